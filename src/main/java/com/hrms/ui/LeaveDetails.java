package com.hrms.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.hrmsmobile.R;

/**
 * The employees on leave in the month passed as "month", with their days of leave.
 */
public class LeaveDetails extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employeesearch);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		String month = getIntent().getStringExtra("month");
		getSupportActionBar().setTitle(month);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		EmployeeAdapter adapter = new EmployeeAdapter(this, new EmployeeAcess().leaveByDate(month), "DOJ", null);
		adapter.setLeaveSummary(true);
		((ListView) findViewById(R.id.lstemployee)).setAdapter(adapter);
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
