// Stand-in for the MPAndroidChart library's Legend, covering only what this app calls.
package com.github.mikephil.charting.components;

/** Settings for a chart's legend. They are stored only; the stand-in chart draws no legend. */
public class Legend {

	public enum LegendPosition {
		BELOW_CHART_LEFT
	}

	public enum LegendForm {
		SQUARE
	}

	private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
	private LegendForm form = LegendForm.SQUARE;
	private float formSize;
	private float textSize;
	private float xEntrySpace;

	public void setPosition(LegendPosition pos) {
		position = pos;
	}

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public void setFormSize(float size) {
		formSize = size;
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	public void setXEntrySpace(float space) {
		xEntrySpace = space;
	}
}
