/*
 * Groups employees by blood group in an ExpandableListView. prepareListData asks EmployeeAcess for
 * the group names, then for the employees in each group. The header list and the name-to-employees
 * map are then handed to a GreetingsAdapter along with the "BloodBank" string.
 */
package com.hrms.ui_fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hrms.adapter.GreetingsAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;

import java.util.HashMap;
import java.util.List;

public class BloodBankFragment extends Fragment {
String BloodBank;
	private ExpandableListView expListView;
	private EmployeeAcess access=null;
	private UserAccess userAccess=null;
	private List<String> listDataHeader;
	private HashMap<String, List<Employee>> listDataChild;
	private GreetingsAdapter listAdapter;


	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView=inflater.inflate(R.layout.bloodbankscreen_fragment,container, false);
		expListView=(ExpandableListView)rootView.findViewById(R.id.lvExp);
		access=new EmployeeAcess();
		expListView.setTextFilterEnabled(true); 
		userAccess=new UserAccess();
		// Must run before the adapter is built, because the adapter receives listDataHeader and
		// listDataChild as they are at that moment.
		prepareListData();
		listAdapter=new GreetingsAdapter(getActivity(), listDataHeader, listDataChild,"BloodBank");
		// setting list adapter
		expListView.setAdapter(listAdapter);

		return rootView;
	}

	private void prepareListData() { 
		listDataHeader = access.getBloodGroup();
		listDataChild = new HashMap<String, List<Employee>>();
		for (String bloodGroup: listDataHeader) {
			List<Employee> list=access.getBloodGroup(bloodGroup);
			// A duplicate header replaces the earlier group's list.
			listDataChild.put(bloodGroup, list);
		}
	}
}
