/*
 * Lists leave requests already approved, fetched by EmployeeAcess.leaveApproved and shown through
 * a LeaveApprovalAdapter in its "approved" mode. The action bar's SearchView narrows the list as
 * the user types by passing the text to the adapter's Filter, which loadData stores before the
 * menu is built. Home and Back both return to HomeScreen, and Logout asks for confirmation first.
 */
package com.hrms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.hrms.adapter.LeaveApprovalAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;

import java.util.ArrayList;

public class Approved extends Activity {
	
	private ListView lstEmployee;
	private EmployeeAcess empAccess=null;
	private ArrayList<Employee> empList=null;
	String approved;
	private LeaveApprovalAdapter adapter=null;
	Filter filter;
	
	private UserAccess userAccess=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employeesearch);
		
		lstEmployee=(ListView)findViewById(R.id.lstemployee);
		userAccess=new UserAccess();
		// loadData has to run here, before onCreateOptionsMenu, because the query listener calls
		// filter, which is null until the adapter exists.
		loadData();
		
	}

	private void moveToHomeScreen() {
		Intent intent=new Intent(this,HomeScreen.class);
		startActivity(intent);
		this.finish();
		
		
	}

	private void loadData() 
	{	
		
			empAccess=new EmployeeAcess();
			empList=empAccess.leaveApproved();
			adapter=new LeaveApprovalAdapter(this,empList,"approved");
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
				// NEW_TASK with CLEAR_TASK removes this and earlier activities, so Back from
				// LoginScreen leads out of the app rather than into it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        	startActivity(intent);
	        	Approved.this.finish();	
	        }

	    })
	    .setNegativeButton("No", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        
	        }
	    })
	    .show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.main_search, menu);
	SearchView searchView = (SearchView)menu.findItem(R.id.action_search).getActionView();
	SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
	
	if(searchManager!=null){
		// The searchable configuration is looked up for the LeaveApproval component, not for this
		// activity.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(getApplicationContext(),LeaveApproval.class)));	
	}

    searchView.setSubmitButtonEnabled(true);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
		@Override
		public boolean onQueryTextSubmit(String query) {
			
			Log.e("", "query :" +query);
			// Returning false leaves the submit to the SearchView's default handling; here the
			// query is only logged.
			return false;
		}
		
		@Override
		public boolean onQueryTextChange(String newText) {
			 // An empty query is passed as "" rather than skipped, so clearing the box runs the
			 // filter again instead of leaving the last narrowed list in place.
			 if (newText.length() > 0) {
	        			filter.filter(newText);
	        	} else {
	        		filter.filter("");
	        	}
			return true;
		}
	});
	
    searchView.setIconified(true);
	
	return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// Handle item selection
	switch (item.getItemId()) {
	case android.R.id.home:
		moveToHomeScreen();
		break;
	case R.id.action_search:
		// The search item itself only shows a toast with its title; the searching is done by the
		// SearchView's query listener.
		Toast.makeText(this, "Selected Item: " +item.getTitle(), Toast.LENGTH_SHORT).show();
		break;
	
	case R.id.action_Logout:
		showWarning("Are you sure you want to Logout?");
		break;
	
	}
	return super.onOptionsItemSelected(item);
	
}

@Override
public void onBackPressed() {
	
	moveToHomeScreen();
	finish();

}

}
