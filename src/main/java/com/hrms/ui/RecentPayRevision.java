/*
 * Recent pay revision screen: FragmentHostActivity hosts a RecentPayRevisionFragment under its
 * toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.RecentPayRevisionFragment;

public class RecentPayRevision extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new RecentPayRevisionFragment();
	}
}
