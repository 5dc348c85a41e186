/*
 * New joinee screen: FragmentHostActivity hosts a NewJoineeFragment under its toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.NewJoineeFragment;

public class NewJoinee extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new NewJoineeFragment();
	}
}
