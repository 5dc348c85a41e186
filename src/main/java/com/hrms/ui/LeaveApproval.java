/*
 * Uses a list adapter in "pending" mode over the rows from EmployeeAcess.leaveApprovalPending.
 */
package com.hrms.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.hrms.adapter.LeaveApprovalAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.hrmsmobile.R;

/**
 * Pending leave requests; a row opens LeaveApprovalDetails.
 */
public class LeaveApproval extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employeesearch);

		ListView lstEmployee = (ListView) findViewById(R.id.lstemployee);
		// The rows are loaded once, in onCreate, so the list shows the database as it was when
		// this screen was created.
		lstEmployee.setAdapter(new LeaveApprovalAdapter(this, new EmployeeAcess().leaveApprovalPending(), "pending"));
	}
}
