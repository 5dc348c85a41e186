/*
 * Builds an expandable list of six greeting groups whose titles come from headerArr, each filled
 * with Employee records from an EmployeeAcess query. onCreateView creates the access objects,
 * adjusts the menu key setting, and calls prepareListData to build the header list and the
 * header-to-employees map. It then passes both to GreetingsAdapter in "greetings" mode.
 */
package com.hrms.ui_fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hrms.adapter.GreetingsAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GreetingsFragment extends Fragment {
	String child;
	String parentvalue;
	String greetings;
	private ExpandableListView expListView;
	private GreetingsAdapter listAdapter;
	private List<String> listDataHeader;
	/**
	 * Keyed by header text, so headers must stay unique; a repeated header would overwrite the
	 * earlier group's list.
	 */
	private HashMap<String, List<Employee>> listDataChild;
	
	private RecyclerView mRecyclerView;
	private EmployeeAcess access = null;
	private UserAccess userAccess = null;
	/**
	 * Position matters: index i chooses which EmployeeAcess query fills the group in
	 * prepareListData.
	 */
	private String headerArr[] = { "Birthday Today", "Wedding Anniversary Today",
			"Joining Anniversary Today", "Birthdays in 7 days",
			"Wedding Anniversaries in 7 days", "Joining Anniversaries in 7 days" };
	String parent1;
	public GreetingsFragment() {}
	         
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.greetings_fragment, container, false);
		expListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView1);
		
		access = new EmployeeAcess();
		userAccess = new UserAccess();
		getOverflowMenu();

		// Must run after access is created, because it queries it, and before the adapter is
		// built, because the adapter takes the lists it fills.
		prepareListData();
		listAdapter = new GreetingsAdapter(getActivity(), listDataHeader, listDataChild,"greetings");
		expListView.setAdapter(listAdapter);
		

		return rootView;
	}
	/**
	 * Same reflection step as in the general info screen: failures are only printed, and the menu
	 * key setting stays unchanged.
	 */
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(getActivity());
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<Employee>>();
		List<Employee> nameList = null;
		// An index past 5 would reuse the previous list under the new header.

		for (int i = 0; i < headerArr.length; i++) {
			listDataHeader.add(headerArr[i]);
			if (i==0) {
				nameList = access.getGreetingsBirthday();
			} else if(i==1){
				nameList = access.getGreetingsWedding();
			}else if(i==2){
				nameList = access.getGreetingsJoining();
			}else if(i==3){
				nameList = access.getGreetingsBirthdaywk();
			}else if(i==4){
				nameList = access.getGreetingsWeddingwk();
				
			}else if(i==5){
				
				nameList = access.getGreetingsJoiningwk();
			}
			// Example: at i=3 the result of getGreetingsBirthdaywk is stored under "Birthdays in 7
			// days"; whatever the query returns, null included, is stored as it is.
			listDataChild.put(listDataHeader.get(i), nameList);
		}
	}
	
}
