package com.hrms.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.hrms.hrmsmobile.R;

/**
 * A screen that shows one fragment under a toolbar titled with the activity's label.
 */
public abstract class FragmentHostActivity extends ToolbarActivity {

	protected abstract Fragment createFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_host);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content_frame, createFragment()).commit();
		}
	}
}
