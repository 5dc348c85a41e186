/*
 * Lists the employees returned by EmployeeAcess.recentTransfer() and opens Tabbpopup for whichever
 * one is tapped. onCreateView attaches the click listener, then calls loadData to fill empList and
 * bind it through an EmployeeAdapter keyed "DOT". The listener reads that same empList field at
 * click time.
 */
package com.hrms.ui_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;
import com.hrms.ui.EmployeeAdapter;
import com.hrms.ui.Tabbpopup;

import java.util.ArrayList;

public class RecentTransferFragment extends Fragment {
	private ListView lstEmployee;
	private EmployeeAcess empAccess=null;
	private ArrayList<Employee> empList=null;
	private EmployeeAdapter adapter=null;
	String empPop;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.copyrecenttransfer, container, false);
		lstEmployee=(ListView) rootView.findViewById(R.id.lstemployee);

		lstEmployee.setOnItemClickListener(clickListener);

		loadData();
		return rootView;
	}

	/**
	 * The tapped position arg2 is used directly as an index into empList. The Employee is shared
	 * through the static AppState.selectedEmployee rather than the intent, which carries only
	 * "IsFrom" set to the literal "empPop".
	 */
	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {

			Intent intent = new Intent(getActivity(), Tabbpopup.class);
			intent.putExtra("IsFrom", "empPop");
			AppState.selectedEmployee=empList.get(arg2);
			startActivity(intent);
		}
	};

	private void loadData(){
		empAccess = new EmployeeAcess();
		// This must run before any click, since the listener indexes the list it returns.
		empList=empAccess.recentTransfer();
		adapter=new EmployeeAdapter(getActivity(), empList, "DOT",empPop);
		lstEmployee.setAdapter(adapter);
	}
}
