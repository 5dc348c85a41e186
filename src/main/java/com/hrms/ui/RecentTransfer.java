/*
 * Recent transfer screen: FragmentHostActivity hosts a RecentTransferFragment under its toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.RecentTransferFragment;

public class RecentTransfer extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new RecentTransferFragment();
	}
}
