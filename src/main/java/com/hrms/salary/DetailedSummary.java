/*
 * Shows the employee salary list for one group picked on the SalaryDept table. onCreate reads the
 * group name ("Pass"), month, month code and grouping ("SortBy") from the launching intent and
 * sets up the toolbar. loadDatas then runs the matching EmployeeAcess query and hands the
 * employees to an EmployeeAdapter in salary-summary mode. Back starts SalaryDept again with the
 * month and month code, and showWarning's "Yes" clears stored user data and restarts at
 * LoginScreen as a fresh task.
 */
package com.hrms.salary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.ScrollManager;
import com.hrms.ui.EmployeeAdapter;
import com.hrms.ui.LoginScreen;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DetailedSummary extends AppCompatActivity {
	private EmployeeAcess empAccess = null;
	private ArrayList<Employee> empList = null;
	private EmployeeAdapter adapter = null;
	private UserAccess userAccess = null;
	private ListView lstEmployee;
	/**
	 * Group name shown in the title and passed to the query; SalaryDept fills it from the tapped
	 * row's tag.
	 */
	private String isFrom;
	private String month;
	private int monthcode;
	private LayoutInflater inflater1 = null;
	private LinearLayout lnContainer=null;
	Filter filter;
	private String sortMethod;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailedsalary);
		lstEmployee = (ListView) findViewById(R.id.lstemployee);		
		lstEmployee.setTextFilterEnabled(true);
		userAccess = new UserAccess();
		Intent intent = getIntent();
		isFrom = intent.getStringExtra("Pass");
		// The key is "monthCode" with a capital C, matching SalaryDept's row listener; when the
		// extra is absent the value is 0.
		monthcode=intent.getIntExtra("monthCode", 0);
		month=intent.getStringExtra("month");
		// Chooses the query in loadDatas; SalaryDept sends "department", "category" or "location".
		this.sortMethod=intent.getStringExtra("SortBy");
		// Starts empty so the adapter has a list even if loadDatas matches none of the three
		// groupings.
		empList=new ArrayList<Employee>();
		initToolbar();
		loadDatas(isFrom);
		getOverflowMenu();		
	}
	private void initToolbar() {
	    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	    setSupportActionBar(toolbar);
	     
	    ActionBar ab = getSupportActionBar();
	    if (ab != null) {
	        ab.setDisplayHomeAsUpEnabled(true);
	    }
	    // Posted so it runs after the first layout pass, when toolbar.getHeight() returns the
	    // measured height rather than 0.
	    toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager manager = new ScrollManager();
                manager.addView(toolbar, ScrollManager.Direction.UP);
                manager.setInitialOffset(toolbar.getHeight());
            }
        });
		// A blank title hides the default label until loadDatas sets "C&B - <group>".
		getSupportActionBar().setTitle(" ");
		  
	}
	/**
	 * The three checks are independent, so at most one query replaces empList; for example SortBy
	 * "category" with Pass "Staff" sets the title "C&B - Staff" and calls
	 * empsalarysummaryCategory("Staff"). Any other SortBy value leaves the empty list from
	 * onCreate, and the list shows no rows.
	 */
	private void loadDatas(String isFrom) {
	   empAccess = new EmployeeAcess();
	   getActionBar();
	   if(sortMethod.equals("department")){
		   getSupportActionBar().setTitle("C&B - " + isFrom);
	   Log.e("", "dept "+isFrom);
	   empList = empAccess.empsalarysummary(isFrom);
	   }
	   if(sortMethod.equals("category")){
		   getSupportActionBar().setTitle("C&B - " + isFrom);
	   Log.e("", "dept "+isFrom);
	   empList = empAccess.empsalarysummaryCategory(isFrom);
	   }
	   if(sortMethod.equals("location")){
		   getSupportActionBar().setTitle("C&B - " + isFrom);
	   Log.e("", "dept "+isFrom);
	   empList = empAccess.empsalarysummaryLocation(isFrom);
	   }
	   adapter = new EmployeeAdapter(this, empList, "DOJ", null);
		// These flags switch the adapter to salary rows instead of leave rows.
		adapter.setLeaveSummary(false);
		adapter.setSalarySummary(true);
		lstEmployee.setAdapter(adapter);
		// Taken from the new adapter, so it always filters the list currently shown.
		filter = adapter.getFilter();
   }
	/**
	 * Uses reflection to force ViewConfiguration's private sHasPermanentMenuKey to false, so the
	 * overflow button shows even on devices with a hardware menu key. If the field cannot be found
	 * or set, the exception is printed and the default behaviour remains.
	 */
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(this);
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

	@SuppressWarnings("unused")
	private void loadData(String category2) {
		empAccess = new EmployeeAcess();
		getActionBar();
		getSupportActionBar().setTitle("C&B - " + category2);
		Log.e("", "dept "+category2);
		empList = empAccess.empsalarysummary(category2);
		adapter = new EmployeeAdapter(this, empList, "DOJ", null);
		adapter.setLeaveSummary(false);
		adapter.setSalarySummary(true);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
	}

	
		private void loadDataCategory(String category) {
			empAccess = new EmployeeAcess();
			getActionBar();
			getSupportActionBar().setTitle("C&B - " + category);
			Log.e("", "category "+category);
			empList = empAccess.empsalarysummaryCategory(category);
			Log.e("", "category size :"+empList.size());
			adapter = new EmployeeAdapter(this, empList, "DOJ", null);
			adapter.setLeaveSummary(false);
			adapter.setSalarySummary(true);
			lstEmployee.setAdapter(adapter);
			filter = adapter.getFilter();
		}

		private void loadDataLocation(String category1) {
			empAccess = new EmployeeAcess();
			getActionBar();
			getSupportActionBar().setTitle("C&B - " + category1);
			Log.e("", "location "+category1);
			empList = empAccess.empsalarysummaryLocation(category1);
			adapter = new EmployeeAdapter(this, empList, "DOJ", null);
			adapter.setLeaveSummary(false);
			adapter.setSalarySummary(true);
			lstEmployee.setAdapter(adapter);
			filter = adapter.getFilter();
		}

	/**
	 * Asks for confirmation. userAccess is created in onCreate, so this must only be called after
	 * onCreate.
	 */
	public void showWarning(String msg) {
		new AlertDialog.Builder(this)
				.setTitle("HRMS")
				.setMessage(msg)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					final Context context = getApplicationContext();

					public void onClick(DialogInterface dialog, int which) {
						userAccess.deleteUserData();
						Intent login = new Intent(context, LoginScreen.class);
						// NEW_TASK with CLEAR_TASK drops every activity on the back stack, so Back
						// from the login screen cannot return to salary data.
						login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(login);
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					// "No" only dismisses the dialog.
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

		@Override
		public void onBackPressed() {
			// super is not called; moveToSalaryDept starts the table screen and ends this one
			// instead.
			moveToSalaryDept();
			finish();
		}
		private void moveToSalaryDept() {
			Intent home = new Intent(this, SalaryDept.class);
			// The key here is lowercase "monthcode", which is what SalaryDept reads. No grouping
			// is sent, so SalaryDept reopens grouped by department.
			home.putExtra("month", month);
			home.putExtra("monthcode", monthcode);
			startActivity(home);
			finish();
		}
}
