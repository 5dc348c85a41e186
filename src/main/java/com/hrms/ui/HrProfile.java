/*
 * Shows an expandable list of HR summary groups, each filled with rows read from the employee data
 * access object when the screen is created. Tapping a row maps the group title to an employee
 * column name. It then opens the detailed summary screen with that column name, the row's first
 * value and the title as extras, and closes this screen. The back key returns to the main
 * navigation screen.
 */
package com.hrms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.hrms.adapter.HrSummaryListAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HrProfile extends Activity {

    private EmployeeAcess access = null;
    ArrayList<String[]> nameList = null;
    private ExpandableListView expListView;
    private HrSummaryListAdapter listAdapter;
    private List<String> listDataHeader;
    private HashMap<String, List<String[]>> listDataChild;
    String parentvalue, parent1, child;
    /**
     * Order matters here: prepareListData picks each group's query by its index in this array, and
     * parentData matches these exact strings to column names.
     */
    private String headerArr[] = {"Company", "Division", "Branch", "Category", "Department", "Salary", "Service","Gender"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hrprofilescreen);

        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        access = new EmployeeAcess();

        // preparing list data
        prepareListData();

        listAdapter = new HrSummaryListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // parentData must run before the intent is built, because it sets parent1 from
                // parentvalue.
                parentvalue = listDataHeader.get(groupPosition);
                parentData();
                // Child rows are string arrays; only element 0 is sent on, as the Child extra.
                String[] childvalue = listDataChild.get(parentvalue).get(childPosition);
                child = childvalue[0];
                Intent i1 = new Intent(HrProfile.this,
                        HrSummaryDetailed.class);
                i1.putExtra("Parent", parent1);
                i1.putExtra("Child", child);
                i1.putExtra("heading", parentvalue);
                startActivity(i1);
                HrProfile.this.finish();

                // Reports the click as not consumed, even though this screen is already finishing.
                return false;
            }

            // Maps the selected header to its employee column name
            private void parentData() {
                // A title that matches none of these cases leaves parent1 holding the value from
                // an earlier click, or null on the first click.
                if(parentvalue=="Company"){
                    parent1="empCompany";
                }
                else if(parentvalue=="Division"){
                    parent1="empDivision";
                }
                else if(parentvalue=="Branch"){
                    parent1="empBranch";
                }
                else if(parentvalue=="Category"){
                    parent1="empCategory";
                }
                else if(parentvalue=="Department"){
                    parent1="empDepartment";
                }else if(parentvalue=="Salary"){
                    parent1="empgrosspay";
                }
                else if(parentvalue=="Service"){
                    parent1="empService";
                }
                else if(parentvalue=="Gender"){
                    parent1="empGender";
                }
            }
        });
    }

    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String[]>>();
        List<String[]> children = null;
        // ix tracks the position in headerArr, so index 0 loads company rows, 5 loads salary rows,
        // and so on. Every index from 0 to 7 has a branch, so each header gets its own query
        // result rather than the previous one.
        int ix = 0;
        for (String phead : headerArr) {
            listDataHeader.add(phead);

            if (ix == 1) {
                // Adding child data
                children = access.hrProfileDivision();
            } else if (ix == 2) {
                children = access.hrProfileBranch();
            } else if (ix == 3) {
                children = access.hrProfileCategory();
            } else if (ix == 0) {
                children = access.hrProfileCompany();
            } else if (ix == 4) {
                children = access.hrProfiledepartment();
            } else if (ix ==5 ) {
                children = access.salary();
            }else if (ix ==6 ) {
                children = access.hrProfileService();
            }else if (ix ==7 ) {
                children = access.hrProfileGender();
            }

            // Children are keyed by the header string, and onChildClick uses that same string from
            // listDataHeader to look them up again.
            listDataChild.put(listDataHeader.get(ix), children);
            ix++;

        }
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(HrProfile.this, MainActivity.class);
        // Passes n=1 to the main navigation screen and closes this one.
        intent.putExtra("n", 1);
        startActivity(intent);
        HrProfile.this.finish();
    }
}
