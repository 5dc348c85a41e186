/*
 * Blood bank screen: FragmentHostActivity hosts a BloodBankFragment under its toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.BloodBankFragment;

public class BloodBankScreen extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new BloodBankFragment();
	}
}
