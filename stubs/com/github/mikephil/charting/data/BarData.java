// Stand-in for the MPAndroidChart library's BarData, covering only what this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the bar data sets shown by a BarChart. */
public class BarData {

	private final List<String> xVals;
	private final List<IBarDataSet> dataSets;
	private float valueTextSize;
	private Typeface valueTypeface;

	public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : new ArrayList<String>(xVals);
		this.dataSets = dataSets == null ? new ArrayList<IBarDataSet>() : new ArrayList<IBarDataSet>(dataSets);
	}

	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	public void setValueTypeface(Typeface tf) {
		valueTypeface = tf;
	}

	public int getXValCount() {
		return xVals.size();
	}

	public List<IBarDataSet> getDataSets() {
		return dataSets;
	}
}
