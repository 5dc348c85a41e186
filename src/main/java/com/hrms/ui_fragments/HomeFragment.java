/*
 * Home screen of buttons, each opening one activity: employee details, greetings, blood bank,
 * salary history, leave history and general alerts. A single listener tells the buttons apart by
 * comparing the clicked view with the button fields. When the view is created, the fragment reads
 * the greetings count and the pending leave approval count from EmployeeAcess. It shows a badge on
 * the greetings button only when the greetings count is positive.
 */
package com.hrms.ui_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.leave.LeaveHistorywiseNew;
import com.hrms.salary.SalaryHistory;
import com.hrms.ui.BloodBankScreen;
import com.hrms.ui.CopyEmployeeDetailsActivity;
import com.hrms.ui.GeneralAlerts;
import com.hrms.ui.GreetingsScreen;
import com.hrms.viewbadger.BadgeView;

public class HomeFragment extends Fragment {
	private Button btnEmployee, btnGreetings, btnLeaveApproval, btnAlerts,
			btnSalaryhistory, btnLeavehistory, btnGeneralInfo, btnChart,
			btnBloodBank;
	private UserAccess userAccess = null;
	private int leaveApprovalCount, greetingsCount;
	private EmployeeAcess empAccess;

	/**
	 * Created at construction, so it exists before onCreateView attaches it; matching uses
	 * reference equality, so a button field must be assigned from this view before a click can
	 * match it, and an unmatched view does nothing.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {

			if (v == btnEmployee) {
				Intent intent = new Intent(getActivity(), CopyEmployeeDetailsActivity.class);
				startActivity(intent);
			} else if (v == btnGreetings) {
				Intent intent = new Intent(getActivity(), GreetingsScreen.class);
				startActivity(intent);
			} else if (v == btnBloodBank) {
				Intent intent = new Intent(getActivity(), BloodBankScreen.class);
				startActivity(intent);
			} else if (v == btnSalaryhistory) {
				Intent intent = new Intent(getActivity(), SalaryHistory.class);
				startActivity(intent);
			} else if (v == btnLeavehistory) {
				Intent intent = new Intent(getActivity(), LeaveHistorywiseNew.class);
				startActivity(intent);
			} else if (v == btnGeneralInfo) {
				Intent intent = new Intent(getActivity(), GeneralAlerts.class);
				startActivity(intent);
			}
		}
	};
	/**
	 * badge1 is created only when there are greetings, so it stays null otherwise.
	 */
	private BadgeView badge1, badge2;

	public HomeFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.homescreen, container, false);

		btnEmployee = (Button) rootView.findViewById(R.id.employee);
		btnGreetings = (Button) rootView.findViewById(R.id.greetings);
		btnBloodBank = (Button) rootView.findViewById(R.id.btnbloodbank);
		btnSalaryhistory = (Button) rootView.findViewById(R.id.btnsalaryhistory);
		btnLeavehistory = (Button) rootView.findViewById(R.id.btnleavehistory);
		btnGeneralInfo = (Button) rootView.findViewById(R.id.btngeneralinfo);

		// //////////BUTTON CLICK LISTENERS///////////
		btnEmployee.setOnClickListener(listener);
		btnGreetings.setOnClickListener(listener);
		btnBloodBank.setOnClickListener(listener);
		btnLeavehistory.setOnClickListener(listener);
		btnGeneralInfo.setOnClickListener(listener);
		btnSalaryhistory.setOnClickListener(listener);
		userAccess = new UserAccess();
		empAccess = new EmployeeAcess();
		// Both counts are queried again each time the view is created, so the badge reflects the
		// data as it stands at that moment.
		greetingsCount = empAccess.getGreetingsCount();
		leaveApprovalCount = empAccess.getPendingLeaveApprovalCount();
		// Example: a count of 3 shows a badge reading "3" at the top right; a count of 0 or below
		// shows no badge.
		if (greetingsCount > 0) {
			badge1 = new BadgeView(getActivity(), btnGreetings);
			// String concatenation turns the int count into text for the badge.
			badge1.setText("" + greetingsCount);
			badge1.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			// toggle flips the new badge's visibility so it appears on the button.
			badge1.toggle();
		}

		return rootView;
	}

}
