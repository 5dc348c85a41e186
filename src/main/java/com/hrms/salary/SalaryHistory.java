/*
 * Salary history screen: hosts a CompBenifitsFragment under the toolbar supplied by
 * FragmentHostActivity.
 */
package com.hrms.salary;

import android.support.v4.app.Fragment;

import com.hrms.ui.FragmentHostActivity;
import com.hrms.ui_fragments.CompBenifitsFragment;

public class SalaryHistory extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new CompBenifitsFragment();
	}
}
