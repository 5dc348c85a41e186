/*
 * Recent separation screen: FragmentHostActivity hosts a RecentSeparationFragment under its
 * toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.RecentSeparationFragment;

public class RecentSeparation extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new RecentSeparationFragment();
	}
}
