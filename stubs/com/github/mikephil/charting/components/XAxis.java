// Stand-in for the MPAndroidChart library's XAxis, covering only what this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Settings for a chart's x axis. They are stored only; the stand-in chart draws no axis. */
public class XAxis {

	public enum XAxisPosition {
		BOTTOM
	}

	private XAxisPosition position = XAxisPosition.BOTTOM;
	private Typeface typeface;
	private boolean drawGridLines = true;
	private int spaceBetweenLabels;

	public void setPosition(XAxisPosition pos) {
		position = pos;
	}

	public void setTypeface(Typeface tf) {
		typeface = tf;
	}

	public void setDrawGridLines(boolean enabled) {
		drawGridLines = enabled;
	}

	public void setSpaceBetweenLabels(int characters) {
		spaceBetweenLabels = characters;
	}
}
