/*
 * Shows a table of alert events with their counts and opens the detail list for whichever event
 * row is tapped. loadData builds a gray header row, then one inflated salarysummaryrow per
 * String[] from EmployeeAcess.alertsNotification. Each row is tagged with its event name and
 * followed by a 2-pixel gray divider. rowlistener reads that tag back and hands it to
 * AlertsNotifDetailed as the "event" extra, then finishes this screen. The Logout menu item asks
 * for confirmation before clearing user data and returning to LoginScreen.
 */
package com.hrms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;
import com.hrms.navigation.ScrollManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AlertsNotification extends AppCompatActivity {

	private LayoutInflater inflater=null;
	private LinearLayout lnContainer=null;
	private UserAccess userAccess=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alertsnotification);
		inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lnContainer=(LinearLayout)findViewById(R.id.lncontainer);
		userAccess=new UserAccess();
		
		
		//Menu
		getOverflowMenu();
		
		//Custom ActionBar
		initToolbar();
		loadData();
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
		
		// Posting waits until the toolbar has been laid out, so getHeight gives the real offset
		// rather than 0.
		toolbar.post(new Runnable() {
			@Override
			public void run() {
				
				
				ScrollManager manager = new ScrollManager();
				manager.addView(toolbar, ScrollManager.Direction.UP);
				manager.setInitialOffset(toolbar.getHeight());
				
			}
		});
		getSupportActionBar().setTitle("Alerts");
	}
	
  //Move Menu to Option button from Physical button menu
	private void getOverflowMenu() {

		 try {
		      ViewConfiguration config = ViewConfiguration.get(this);
		      // Setting the hidden permanent-menu-key flag to false forces the overflow button
		      // into the action bar. A failed lookup is printed and otherwise ignored.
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
	
	private void loadData(){
		EmployeeAcess acess=new EmployeeAcess();
		ArrayList<String[]> list=acess.alertsNotification();
		// Inflated with a null parent, the row drops the root layout params from its XML, and the
		// container applies default ones when the row is added.
		LinearLayout lnView=(LinearLayout)inflater.inflate(R.layout.salarysummaryrow,null);
		TextView txtEventHdr=(TextView)lnView.findViewById(R.id.txtcategory);
		// The header variables are crossed with their ids. "Count" lands in txtgrosspay, the same
		// view that holds each data row's count, and txtcount is cleared, so the header lines up
		// with the rows.
		TextView txtGrosspayHdr=(TextView)lnView.findViewById(R.id.txtcount);
		TextView txtCountHdr=(TextView)lnView.findViewById(R.id.txtgrosspay);
		txtEventHdr.setText("Event");
		txtCountHdr.setText("Count");
		txtGrosspayHdr.setText("");
		
		lnContainer.addView(lnView);
		lnView.setBackgroundColor(getResources().getColor(R.color.lightGray));
		
		// Each array needs at least two entries, event name first and count second. An empty list
		// leaves only the header on screen.
		for(String[] arr:list){
			
			LinearLayout lnLayout=(LinearLayout)inflater.inflate(R.layout.salarysummaryrow,null);
			TextView txtEvent=(TextView)lnLayout.findViewById(R.id.txtcategory);
			TextView txtCount=(TextView)lnLayout.findViewById(R.id.txtgrosspay);
			txtEvent.setText(arr[0]);
			txtCount.setText(arr[1]);
			// The event name stored as the row's tag is what rowlistener passes on; the row's text
			// is never read back.
			lnLayout.setTag(arr[0]);
			txtEvent.setTextColor(Color.BLACK);
			txtCount.setTextColor(Color.BLACK);
			lnContainer.addView(lnLayout);
			lnLayout.setOnClickListener(rowlistener);
			
			View view=new View(this);
			// A full-width View 2 pixels high in lightGray acts as the divider under each row.
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
			view.setBackgroundColor(getResources().getColor(R.color.lightGray));
			lnContainer.addView(view);
			
		}
	}
	private View.OnClickListener rowlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String event=(String)v.getTag();
			Intent intent=new Intent(AlertsNotification.this,AlertsNotifDetailed.class);
			intent.putExtra("event", event);
			startActivity(intent);
			// Because this screen finishes here, it is rebuilt and loadData queries again when
			// AlertsNotifDetailed sends the user back.
			finish();
		}
	};
	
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
				// Clearing the task means Back from LoginScreen cannot reach the screens used
				// before logout.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        	startActivity(intent);
	        	AlertsNotification.this.finish();	
	        }

	    })
	    .setNegativeButton("No", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        
	        }
	    })
	    .show();
	}
	
	private void moveToHomeScreen() {
		Intent intent=new Intent(this,MainActivity.class);
		startActivity(intent);
		this.finish();
	
}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_Logout:
			// Logout only opens the confirmation dialog; user data is deleted only if Yes is
			// pressed.
			showWarning("Are you sure you want to Logout?");
			break;
			
		
		}
		return super.onOptionsItemSelected(item);
	}
	
}
