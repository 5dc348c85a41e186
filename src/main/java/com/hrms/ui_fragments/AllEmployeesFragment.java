/*
 * Lists every employee from EmployeeAcess in a ListView through an EmployeeAdapter, which is set
 * to show contacts and uses the date text "DOJ". Tapping a row stores that employee in
 * AppState.selectedEmployee and opens Tabbpopup with "IsFrom" set to "empPop".
 */
package com.hrms.ui_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Filter;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;
import com.hrms.ui.EmployeeAdapter;
import com.hrms.ui.Tabbpopup;

import java.util.ArrayList;

public class AllEmployeesFragment extends Fragment {
Filter filter;
String empPop;
	private ListView lstEmployee;
	private EmployeeAcess empAccess=null;
	private ArrayList<Employee> empList=null;
	private EmployeeAdapter adapter=null;
	private UserAccess userAccess=null;


	private OnItemClickListener clickListener=new OnItemClickListener() {
		@Override 
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// arg2 is the tapped position and indexes empList directly, so the right employee is
			// picked only while the adapter's rows follow empList's order. The employee is placed
			// in the static AppState field before the activity starts.
			Intent intent = new Intent(getActivity(), Tabbpopup.class);
			intent.putExtra("IsFrom", "empPop");
			AppState.selectedEmployee =empList.get(arg2);
			startActivity(intent);
			
		} 
	}; 



	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.copyemployeeallsearch, container, false);
		lstEmployee=(ListView)rootView.findViewById(R.id.lstemployee);
		// Listening to ListView Item click
		lstEmployee.setOnItemClickListener(clickListener);
		loadData();
		return rootView;
	}

	private void loadData(){
		empAccess = new EmployeeAcess();
		empList=empAccess.getEmployeeList();
		adapter=new EmployeeAdapter(getActivity(), empList,"DOJ","empPop");
		adapter.setDisplayContacts(true);
		adapter.setDateText("DOJ");
		filter=adapter.getFilter();
		lstEmployee.setAdapter(adapter);
	}

}
