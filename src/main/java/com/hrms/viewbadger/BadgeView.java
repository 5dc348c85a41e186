package com.hrms.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count shown over a corner of another view. The target is wrapped in a FrameLayout that
 * takes its place and its layout parameters, so the badge can sit on top of it.
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_RIGHT = 2;

	private View target;
	private FrameLayout container;
	private int badgePosition = POSITION_TOP_RIGHT;
	private boolean isShown;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setBackgroundColor(Color.RED);
		setGravity(Gravity.CENTER);
		int pad = (int) (5 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		setVisibility(View.GONE);
	}

	public void setBadgePosition(int badgePosition) {
		this.badgePosition = badgePosition;
	}

	/**
	 * Shows the badge over the target, or hides it when it is shown.
	 */
	public void toggle() {
		if (container == null) {
			wrapTarget();
		}
		isShown = !isShown;
		if (isShown) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			if (badgePosition == POSITION_TOP_RIGHT) {
				lp.gravity = Gravity.TOP | Gravity.RIGHT;
			}
			setLayoutParams(lp);
		}
		setVisibility(isShown ? View.VISIBLE : View.GONE);
	}

	private void wrapTarget() {
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		container = new FrameLayout(getContext());
		parent.removeView(target);
		parent.addView(container, index, target.getLayoutParams());
		target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(target);
		container.addView(this);
	}
}
