package com.hrms.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.hrms.hrmsmobile.R;

/**
 * A screen whose layout holds its own toolbar, titled with the activity's label; Up closes it.
 */
public abstract class ToolbarActivity extends AppCompatActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
