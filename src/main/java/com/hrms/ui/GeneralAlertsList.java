/*
 * Lists the employees behind one GeneralAlerts count, chosen by the tag extra. onCreate sets up
 * the list and the toolbar, reads tag and title from the intent, and calls the one loader whose
 * tag matches. Every loader follows the same steps: set the title, fetch an ArrayList<Employee>
 * from a new EmployeeAcess, bind it through EmployeeAdapter, keep the adapter's filter, and switch
 * to the no-data layout when the list is empty. Back opens a new GeneralAlerts, and a confirmed
 * logout restarts at LoginScreen.
 */
package com.hrms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.Filter;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.ScrollManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class GeneralAlertsList extends AppCompatActivity{

	private EmployeeAcess empAccess = null;
	private ArrayList<Employee> empList = null;
	private EmployeeAdapter adapter = null;
	private ListView lstEmployee = null;
	private UserAccess userAccess = null;

	/**
	 * filter holds the current adapter's Filter and is replaced by each loader. title holds the
	 * intent's title and is read by initToolbar.
	 */
	Filter filter;
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alertslist);

		lstEmployee = (ListView) this.findViewById(R.id.lstemployee);
		// Enables type-to-filter on the list, which relies on the Filter of whatever adapter is
		// bound.
		lstEmployee.setTextFilterEnabled(true);
		this.userAccess = new UserAccess();
		getOverflowMenu(); 
		// Runs before title is read from the intent, so the toolbar title it sets is built from a
		// still-null title. The loader called below replaces it.
		initToolbar();


		// Stays empty when the intent has no extras. In that case no branch matches, no adapter is
		// set and the list stays blank.
		String tag = "";

		if((getIntent().getExtras()) != null){

			tag = getIntent().getExtras().getString("tag");
			title = getIntent().getExtras().getString("title");
			Log.e("", "title: "+title);
		}

		// Tags match the ones set by GeneralAlerts.rowlistener. A tag with no branch here loads
		// nothing.
		if(tag.equals("email"))
			loadEmailData(title);
		else if(tag.equals("mob"))
			loadMobData(title);
		else if(tag.equals("pan"))
			loadPanData(title);
		else if(tag.equals("esinot"))
			loadEsiNotApplicableData(title);
		else if(tag.equals("esi"))
			loadEsiApplicableData(title);
		else if(tag.equals("pf"))
			loadPfApplicableData(title);
		else if(tag.equals("pfnot"))
			loadPfNotApplicableData(title);
		else if(tag.equals("male"))
			maleInfo(title);
		else if(tag.equals("female"))
			femaleInfo(title);
	}


	private void initToolbar(){
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);         
		setSupportActionBar(toolbar);               
		ActionBar actionBar = getSupportActionBar();               
		if(actionBar != null) {                       
			actionBar.setDisplayHomeAsUpEnabled(true);               
		}
		// Deferred until after layout so that getHeight returns the measured height rather than 0.
		toolbar.post(new Runnable() {               
			@Override               
			public void run() {                       
				ScrollManager manager = new ScrollManager();                       
				manager.addView(toolbar, ScrollManager.Direction.UP);                       
				manager.setInitialOffset(toolbar.getHeight());               
			}       
		});   
		// Adds a leading space, unlike the loaders, which set the title with no prefix.
		getSupportActionBar().setTitle(" "+title);
	}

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


	/**
	 * Shows the pattern shared by all nine loaders. The title parameter shadows the field but
	 * receives the same value from onCreate.
	 */
	private void loadPfNotApplicableData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access PF not applicable list
		empAccess = new EmployeeAcess();
		empList = empAccess.individualPfnotApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		// The adapter is bound before the empty check. When the list is empty, it ends up attached
		// to a ListView that the following setContentView takes off the screen.
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();

		// On an empty result the no-data layout replaces the whole content, including the toolbar.
		// initToolbar therefore runs again to bind the new layout's toolbar, now titled with a
		// space followed by title, so no_data_ui must contain R.id.toolbar.
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}


	}


	private void maleInfo(String title) {
		getSupportActionBar().setTitle(""+title);
		empAccess = new EmployeeAcess();
		empList = empAccess.getMaleInfo();

		// Logs the list size, e.g. maleinfo0 when the no-data layout is about to follow.
		Log.e("", "maleinfo"+empList.size());

		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();

		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		
	}


	private void femaleInfo(String title) {
		Log.e("", "female");
		getSupportActionBar().setTitle(""+title);
		empAccess = new EmployeeAcess();
		// Bound and checked for emptiness in the same way as the male list.
		empList = empAccess.getFemaleInfo();
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		
	}


	private void loadPfApplicableData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access PF applicable list
		empAccess = new EmployeeAcess();
		// Backs the PF applicable row of GeneralAlerts (tag pf).
		empList = empAccess.individualPfApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		

	}


	private void loadEsiApplicableData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access ESI applicable list
		empAccess = new EmployeeAcess();
		// Backs the ESI applicable row (tag esi).
		empList = empAccess.individualEsiApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		
	}


	private void loadEsiNotApplicableData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access ESI not applicable list
		empAccess = new EmployeeAcess();
		// Backs the ESI not applicable row (tag esinot).
		empList = empAccess.individualEsinotApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		

	}


	private void loadEmailData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access the list of employees without email
		empAccess = new EmployeeAcess();
		// Backs the row of employees without an email (tag email).
		empList = empAccess.individualEmailnotApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		

	}


	private void loadMobData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access the list of employees without mobile number
		empAccess = new EmployeeAcess();
		// Backs the row of employees without a mobile number (tag mob).
		empList = empAccess.individualMobnotApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		

	}


	private void loadPanData(String title) {

		getSupportActionBar().setTitle(""+title);

		//Create employee object in order to access the list of employees without PAN card
		empAccess = new EmployeeAcess();
		// Backs the row of employees without a PAN card (tag pan).
		empList = empAccess.individualPannotApplicable();

		//Calling employee adapter to display employee list 
		adapter = new EmployeeAdapter(this,empList,"DOJ",null);
		lstEmployee.setAdapter(adapter);
		filter = adapter.getFilter();
		if(empList.size()==0){
			this.setContentView(R.layout.no_data_ui);
			initToolbar();
		}
		

	}




	@Override
	public void onBackPressed() {

		//Back press to return to general alerts screen
		moveToGeneralAlerts();
		finish();
	}

	public void showWarning(String sMsg)
	{
		// Same logout confirmation as in GeneralAlerts: Yes deletes user data and restarts at
		// LoginScreen in a cleared task, while No only closes the dialog.
		new AlertDialog.Builder(this).setTitle("HRMS").setMessage(sMsg).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			final Context context =  getApplicationContext();

			@Override
			public void onClick(DialogInterface dialog,int which) {
				userAccess.deleteUserData();
				Intent intent = new Intent(context, LoginScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).show();
	}






	//Move back to general alerts screen
	private void moveToGeneralAlerts() {
		// Started with no flags. This activity is finished, so pressing back on GeneralAlerts does
		// not return here.
		Intent intent = new Intent(this,GeneralAlerts.class);
		startActivity(intent);
		finish();
	}

}
