package com.hrms.navigation;

import android.view.View;

import java.util.HashMap;

/**
 * Keeps the views that should slide away in a given direction when their screen scrolls, and the
 * offset they start from. No screen attaches a scrolling view yet, so the views stay in place.
 */
public class ScrollManager {

	public enum Direction {
		UP
	}

	private HashMap<View, Direction> viewsToHide = new HashMap<View, Direction>();
	private int initialOffset;

	public void addView(View view, Direction direction) {
		viewsToHide.put(view, direction);
	}

	public void setInitialOffset(int initialOffset) {
		this.initialOffset = initialOffset;
	}
}
