// Stand-in for the MPAndroidChart library's IBarDataSet, covering only what this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A set of bar entries as read by BarChart when it draws. */
public interface IBarDataSet {

	int getEntryCount();

	BarEntry getEntryForIndex(int index);

	/** Colour for the bar at the given position; the colours repeat when there are more bars than colours. */
	int getColor(int index);

	/** Part of each bar's slot, in percent, left empty as a gap. */
	float getBarSpacePercent();
}
