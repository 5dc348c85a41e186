/*
 * Menu screen with three buttons that open the division, leave history and salary history chart
 * screens. One shared listener compares the clicked view with each button, starts the matching
 * activity and finishes this one. Back goes explicitly to HomeScreen.
 */
package com.hrms.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.hrms.hrmsmobile.R;
import com.hrms.leave.LeaveHistorywise;
import com.hrms.salary.SalaryHistory;
import com.hrms.ui.HomeScreen;

public class ChartHome extends Activity {

	private Button btnDivision;
	private Button btnLeave;
	private Button btnSalaryHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphical_representation);

		btnDivision = (Button) findViewById(R.id.btn_division);
		btnLeave = (Button) findViewById(R.id.btn_leavehis);
		btnSalaryHistory = (Button) findViewById(R.id.btn_salaryhis);

		btnDivision.setOnClickListener(listener);
		btnLeave.setOnClickListener(listener);
		btnSalaryHistory.setOnClickListener(listener);
	}

	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == btnDivision) {
				Intent homepage = new Intent(ChartHome.this, DivisionWise.class);
				startActivity(homepage);
				// Since this screen finishes, chart screens restart it themselves on back, as
				// DivisionWise does.
				finish();
			}
			if (v == btnLeave) {
				Intent homepage = new Intent(ChartHome.this,
						LeaveHistorywise.class);
				startActivity(homepage);
				finish();
			}
			if (v == btnSalaryHistory) {
				Intent homepage = new Intent(ChartHome.this,
						SalaryHistory.class);
				startActivity(homepage);
				finish();
			}

		}
	};
	
	/**
	 * super is not called; finishing after starting HomeScreen removes this menu from the stack.
	 */
	public void onBackPressed() {
		Intent homescreen = new Intent(ChartHome.this, HomeScreen.class);
		startActivity(homescreen);
		finish();
	}

}
