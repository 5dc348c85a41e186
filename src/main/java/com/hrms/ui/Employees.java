/*
 * Employees screen: FragmentHostActivity hosts an AllEmployeesFragment under its toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.AllEmployeesFragment;

public class Employees extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new AllEmployeesFragment();
	}
}
