// Stand-in for the MPAndroidChart library's BarChart, covering only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A plain bar chart: one filled bar per entry, in its data set's colours, with heights scaled
 * so the largest value fills the view. Axes, legend, labels and touch handling are not drawn.
 */
public class BarChart extends View {

	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private final Legend legend = new Legend();
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private BarData data;
	private boolean drawBarShadow;
	private boolean drawValueAboveBar = true;
	private String description = "";
	private int maxVisibleValueCount = 100;
	private boolean pinchZoom;
	private boolean drawGridBackground = true;

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setStyle(Paint.Style.FILL);
	}

	public void setDrawBarShadow(boolean enabled) {
		drawBarShadow = enabled;
	}

	public void setDrawValueAboveBar(boolean enabled) {
		drawValueAboveBar = enabled;
	}

	public void setDescription(String desc) {
		description = desc;
	}

	public void setMaxVisibleValueCount(int count) {
		maxVisibleValueCount = count;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public Legend getLegend() {
		return legend;
	}

	/** Stores the data and redraws the chart. */
	public void setData(BarData data) {
		this.data = data;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null) {
			return;
		}
		List<IBarDataSet> sets = data.getDataSets();
		if (sets.isEmpty()) {
			return;
		}

		// One slot per x label (or per x index used, if that is more); each slot is shared
		// side by side among the data sets.
		int slots = data.getXValCount();
		float max = 0f;
		for (IBarDataSet set : sets) {
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry e = set.getEntryForIndex(i);
				slots = Math.max(slots, e.getXIndex() + 1);
				max = Math.max(max, e.getVal());
			}
		}
		if (slots <= 0 || max <= 0f) {
			return;
		}

		float left = getPaddingLeft();
		float top = getPaddingTop();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float bottom = getHeight() - getPaddingBottom();
		float height = bottom - top;
		if (width <= 0f || height <= 0f) {
			return;
		}

		float slotWidth = width / slots;
		float groupWidth = slotWidth / sets.size();
		for (int s = 0; s < sets.size(); s++) {
			IBarDataSet set = sets.get(s);
			float space = Math.max(0f, Math.min(100f, set.getBarSpacePercent())) / 100f;
			float gap = groupWidth * space / 2f;
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry e = set.getEntryForIndex(i);
				if (e.getXIndex() < 0 || e.getVal() <= 0f) {
					continue;
				}
				float x = left + e.getXIndex() * slotWidth + s * groupWidth;
				float barTop = bottom - height * (e.getVal() / max);
				barPaint.setColor(set.getColor(i));
				canvas.drawRect(x + gap, barTop, x + groupWidth - gap, bottom, barPaint);
			}
		}
	}
}
