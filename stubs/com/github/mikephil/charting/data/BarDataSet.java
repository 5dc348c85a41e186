// Stand-in for the MPAndroidChart library's BarDataSet, covering only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of bar entries with the colours to draw them in. */
public class BarDataSet implements IBarDataSet {

	private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

	private final List<BarEntry> entries;
	private final String label;
	private final List<Integer> colors = new ArrayList<Integer>();
	private float barSpacePercent;

	public BarDataSet(List<BarEntry> yVals, String label) {
		this.entries = yVals == null ? new ArrayList<BarEntry>() : new ArrayList<BarEntry>(yVals);
		this.label = label;
		colors.add(DEFAULT_COLOR);
	}

	public void setBarSpacePercent(float percent) {
		barSpacePercent = percent;
	}

	/** Replaces the colours; an empty or null list restores the default colour. */
	public void setColors(List<Integer> colors) {
		this.colors.clear();
		if (colors != null) {
			for (Integer c : colors) {
				if (c != null) {
					this.colors.add(c);
				}
			}
		}
		if (this.colors.isEmpty()) {
			this.colors.add(DEFAULT_COLOR);
		}
	}

	@Override
	public int getEntryCount() {
		return entries.size();
	}

	@Override
	public BarEntry getEntryForIndex(int index) {
		return entries.get(index);
	}

	@Override
	public int getColor(int index) {
		return colors.get(Math.abs(index) % colors.size());
	}

	@Override
	public float getBarSpacePercent() {
		return barSpacePercent;
	}
}
