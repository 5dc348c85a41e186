/*
 * Shows an HR summary as an expandable list with groups Company, Division, Category, Department,
 * Salary and Gender, each filled with String[] rows from EmployeeAcess. Tapping a row opens
 * HrSummaryDetailed. The click handler reads the group title into parentvalue and calls parentData
 * to turn it into a field key in parent1. It then sends that key, the row's first element and the
 * group title.
 */
package com.hrms.ui_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.hrms.adapter.HrSummaryListAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.hrmsmobile.R;
import com.hrms.ui.HrSummaryDetailed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HRProfileFragment extends Fragment {
	String child;
    String parentvalue;
    private ExpandableListView expListView;
    private HrSummaryListAdapter listAdapter;
    private List<String> listDataHeader;
    /**
     * Each child row is a String[]; the click handler uses only element 0.
     */
    private HashMap<String, List<String[]>> listDataChild;
    private EmployeeAcess access = null;
    String parent1;
    ArrayList<String[]> nameList = null;
    private String headerArr[] = { "Company", "Division", "Category",
			"Department", "Salary", "Gender" };
	public HRProfileFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.copyhrprofilescreen,
				container, false);
		expListView = (ExpandableListView) rootView.findViewById(R.id.lvExp);
	      access = new EmployeeAcess();
	      prepareListData();
	      listAdapter = new HrSummaryListAdapter(getActivity(), listDataHeader, listDataChild);
	      expListView.setAdapter(listAdapter);
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
					// parentvalue must be set before parentData runs, since parentData reads it;
					// if no branch matches, parent1 keeps the key from the previous click.
					parentvalue = listDataHeader.get(groupPosition);
					parentData();
					String[] childvalue= listDataChild.get(parentvalue).get(childPosition);
					// Example: tapping a row under "Department" sends Parent "empDepartment",
					// Child that row's first element, and heading "Department".
					child =childvalue[0];
					Intent intent1 = new Intent(getActivity(),HrSummaryDetailed.class);
					intent1.putExtra("Parent", parent1);
					intent1.putExtra("Child", child);
					intent1.putExtra("heading", parentvalue);
					startActivity(intent1);
					// Returning false reports the click as not consumed to the ExpandableListView.
					return false;
			}
		});
		return rootView;
	}
	/**
	 * The == checks compare object identity; they match because listDataHeader holds the same
	 * string literals from headerArr, so a header built at run time would match no branch.
	 */
	private void parentData() {
		if(parentvalue=="Company"){
			parent1="empCompany";
		}
		else if(parentvalue=="Division"){
			parent1="empDivision";
		}
		else if(parentvalue=="Category"){
			parent1="empCategory";
		}
		else if(parentvalue=="Department"){
			parent1="empDepartment";
		}
		else if(parentvalue=="Salary"){
			parent1="empgrosspay";
		}
		else if(parentvalue=="Gender"){
			parent1="empGender";
		}
	}
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String,List<String[]>>();
		List<String []> nameList = null;

		// The branches are not written in index order, but the mapping follows headerArr: 0
		// company, 1 division, 2 category, 3 department, 4 salary, 5 gender.
		for (int i = 0; i < headerArr.length; i++) {
			listDataHeader.add(headerArr[i]);
			if (i==1) {		
				nameList = access.hrProfileDivision();
			} else if(i==2){	
				nameList = access.hrProfileCategory();
			}
			else if(i==0){
				nameList = access.hrProfileCompany();
		    }
			else if(i==3){
				nameList = access.hrProfiledepartment();
		    }
			else if(i==4){
				nameList = access.salary();
		    }
			else if(i==5){
				nameList = access.hrProfileGender();
		    }			
			listDataChild.put(listDataHeader.get(i), nameList);
		}
	}
}
