package com.hrms.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.hrmsmobile.R;

/**
 * The employees on leave in the month passed as "month", with their days of leave.
 */
public class LeaveDetails extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employeesearch);
		String month = getIntent().getStringExtra("month");
		getSupportActionBar().setTitle(month);

		EmployeeAdapter adapter = new EmployeeAdapter(this, new EmployeeAcess().leaveByDate(month), "DOJ", null);
		adapter.setLeaveSummary(true);
		((ListView) findViewById(R.id.lstemployee)).setAdapter(adapter);
	}
}
