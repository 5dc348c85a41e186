// Stand-in for the MPAndroidChart library's YAxis, covering only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Settings for a chart's y axis. They are stored only; the stand-in chart draws no axis. */
public class YAxis {

	public enum YAxisLabelPosition {
		OUTSIDE_CHART
	}

	private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
	private Typeface typeface;
	private boolean drawGridLines = true;
	private int labelCount;
	private boolean forceLabels;
	private float spaceTop;
	private float axisMinValue;

	public void setPosition(YAxisLabelPosition pos) {
		position = pos;
	}

	public void setTypeface(Typeface tf) {
		typeface = tf;
	}

	public void setDrawGridLines(boolean enabled) {
		drawGridLines = enabled;
	}

	public void setLabelCount(int count, boolean force) {
		labelCount = count;
		forceLabels = force;
	}

	public void setSpaceTop(float percent) {
		spaceTop = percent;
	}

	public void setAxisMinValue(float min) {
		axisMinValue = min;
	}
}
