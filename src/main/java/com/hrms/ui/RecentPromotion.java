/*
 * Recent promotion screen: FragmentHostActivity hosts a RecentPromotionFragment under its toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.RecentPromotionFragment;

public class RecentPromotion extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new RecentPromotionFragment();
	}
}
