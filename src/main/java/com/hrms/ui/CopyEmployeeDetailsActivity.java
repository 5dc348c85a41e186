/*
 * Builds a ViewPager whose adapter gets the titles and their count, then jumps to the page given
 * by the intent.
 */
package com.hrms.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.hrms.adapter.ViewPagerAdapter;
import com.hrms.hrmsmobile.R;

/**
 * The seven employee lists as swipeable pages, opening on page "n" (default 0).
 */
public class CopyEmployeeDetailsActivity extends ToolbarActivity {

	/**
	 * The array order is the page order, so the "n" extra indexes this array; for example, n = 2
	 * opens the third title.
	 */
	private CharSequence Titles[] = {"All Employee", "HR Profile", "Recent Promotion", "Recent Pay-revision",
			"Recent Separation", "Recent Transfer", "New Joineess"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employee_pager);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), Titles, Titles.length));
		// When "n" is absent the pager stays on page 0.
		pager.setCurrentItem(getIntent().getIntExtra("n", 0));
	}
}
