/*
 * Lists the employees behind one alert event, named by the "event" extra that AlertsNotification
 * puts on its intent. onCreate builds the toolbar and overflow menu first. loadData then titles
 * the screen with the event and fills the list from EmployeeAcess.alertsDetailed through an
 * EmployeeAdapter set to show each row's event date. Back always opens a fresh AlertsNotification
 * and finishes this screen.
 */
package com.hrms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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

public class AlertsNotifDetailed extends AppCompatActivity {

	
	private ListView lstEmployee;
	private EmployeeAcess empAccess=null;
	private ArrayList<Employee> empList=null;
	private EmployeeAdapter adapter=null;
	private FloatingActionButton fab;
	Filter filter;
	private UserAccess userAccess=null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employeesearch);
		
		lstEmployee=(ListView)findViewById(R.id.lstemployee);
		// Typed keys filter the list through the adapter's Filterable implementation, which
		// matches on employee name.
		lstEmployee.setTextFilterEnabled(true);
		
		userAccess=new UserAccess();
		
		//Custom ActionBar
		initToolbar();
		
		//Move Menu to Option button from Physical button menu
		getOverflowMenu();
		
		// With no extras, the title stays blank and the list stays empty. When extras exist they
		// must hold "event", or toString on the missing value throws.
		if (getIntent().getExtras() != null) {
		loadData(getIntent().getExtras().get("event").toString());
		}
		
		
	}
	
	//Move Menu to Option button from Physical button menu
		private void getOverflowMenu() {

			 try {
			      ViewConfiguration config = ViewConfiguration.get(this);
			      // Forcing the private ViewConfiguration flag sHasPermanentMenuKey to false makes
			      // the action bar show its overflow button even on devices with a hardware menu
			      // key. Any reflection failure is only printed, and the default behaviour stays.
			      Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			      
			      
			      if(menuKeyField != null) {
			          menuKeyField.setAccessible(true);
			          menuKeyField.setBoolean(config, false);
			      }
			      
			      
			  } catch (Exception ex) {
			      // Ignore
				  ex.printStackTrace();
			      
			  }
			
		}
	
	private void initToolbar(){
		
		//Custom ActionBar
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		
		// Posting defers the ScrollManager setup until the toolbar is laid out, so getHeight
		// returns its measured height instead of 0.
		toolbar.post(new Runnable() {
			@Override
			public void run() {
				
				
				ScrollManager manager = new ScrollManager();
				manager.addView(toolbar, ScrollManager.Direction.UP);
				manager.setInitialOffset(toolbar.getHeight());
				
			}
		});
		// A blank title holds the place until loadData replaces it with the event name.
		getSupportActionBar().setTitle(" ");
	}
	
	
	private void loadData(String event){
		
		empAccess=new EmployeeAcess();
		getSupportActionBar().setTitle(event);
		empList=empAccess.alertsDetailed(event);
		// With alerts notification on, the adapter replaces the DOJ date line with "Event Date:"
		// plus the employee's event date.
		adapter=new EmployeeAdapter(this,empList,"DOJ",null);
		adapter.setSalarySummary(false);
		adapter.setLeaveSummary(false);
		adapter.setAlertsNotification(true);
		lstEmployee.setAdapter(adapter);
		filter=adapter.getFilter();
		
	}
	
	public void showWarning(String message){
		new AlertDialog.Builder(this)
	    
	    .setTitle("HRMS")
	    .setMessage(message)
	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	        final Context context=getApplicationContext();
			public void onClick(DialogInterface dialog, int which) {
	            //Stop the activity
	        	userAccess.deleteUserData();
	        	Intent intent=new Intent(context,LoginScreen.class);
				// NEW_TASK with CLEAR_TASK empties the back stack, so Back from LoginScreen cannot
				// return to this signed-out screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        	startActivity(intent);
	        	AlertsNotifDetailed.this.finish();	
	        }

	    })
	    .setNegativeButton("No", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        
	        }
	    })
	    .show();
	}
	@Override
	public void onBackPressed() {

		moveToAlertsNotification();
	}

	private void moveToAlertsNotification() {
		
		Intent intent=new Intent(this,AlertsNotification.class);
		startActivity(intent);
		this.finish();
		
		
	}

}
