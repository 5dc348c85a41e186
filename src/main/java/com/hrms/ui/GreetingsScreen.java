/*
 * Greetings screen: FragmentHostActivity hosts a GreetingsFragment under its toolbar.
 */
package com.hrms.ui;

import android.support.v4.app.Fragment;

import com.hrms.ui_fragments.GreetingsFragment;

public class GreetingsScreen extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new GreetingsFragment();
	}
}
