/*
 * Leave history screen: FragmentHostActivity hosts a LeaveDetailsFragment under its toolbar.
 */
package com.hrms.leave;

import android.support.v4.app.Fragment;

import com.hrms.ui.FragmentHostActivity;
import com.hrms.ui_fragments.LeaveDetailsFragment;

public class LeaveHistorywiseNew extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new LeaveDetailsFragment();
	}
}
