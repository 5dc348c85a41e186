/*
 * Shows a dashboard of employee counts, each in a tappable row, and opens the matching detail
 * list. onCreate fills nine TextViews from EmployeeAcess queries, attaches the shared rowlistener
 * to each row layout in arr, then sets up the overflow menu and the toolbar. A row tap passes a
 * tag and a title to GeneralAlertsList and closes this screen. The logout menu item asks for
 * confirmation through showWarning before user data is cleared and LoginScreen opens. Back returns
 * to MainActivity.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;
import com.hrms.navigation.ScrollManager;

import java.lang.reflect.Field;

public class GeneralAlerts extends AppCompatActivity{
	private TextView txtMale = null;
	private TextView txtFemale = null;
	
	private TextView txtPfApplicable = null;
	private TextView txtPfNotApplicable = null;
	private TextView txtEsiApplicable = null;
	private TextView txtEsiNotApplicable = null;
	private TextView txtPan = null;
	private TextView txtEmail = null;
	private TextView txtMobCount = null;
	private EmployeeAcess access = null;
	private UserAccess userAccess = null;
	
	/**
	 * Row container ids that get the click listener. Each must be a RelativeLayout in the
	 * generalalerts layout, since onCreate casts findViewById's result, and each has its own
	 * branch in rowlistener.
	 */
	private int[] arr = new int[] { R.id.lnemail,R.id.lnesi,R.id.lnesinotapp,R.id.lnpancard,R.id.lnpfnotapp,R.id.lnmobno,R.id.lnpf,R.id.lnmale,R.id.lnfemale }; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.generalalerts);
		
		txtPfApplicable = (TextView) this.findViewById(R.id.pfcount);
		txtPfNotApplicable = (TextView) this.findViewById(R.id.pfnotappcount);
		txtEsiApplicable = (TextView) this.findViewById(R.id.esicount);
		txtEsiNotApplicable = (TextView) this.findViewById(R.id.esinotcount);
		txtPan = (TextView) this.findViewById(R.id.pancount);
		txtEmail = (TextView) this.findViewById(R.id.emailcount);
		txtMobCount = (TextView) this.findViewById(R.id.mobcount);
		txtMale = (TextView) this.findViewById(R.id.male);
		txtFemale = (TextView) this.findViewById(R.id.female);
				
		userAccess = new UserAccess();
		this.access = new EmployeeAcess();
		
		// Each count comes from a separate EmployeeAcess call, made on the main thread while the
		// screen is created, and is passed straight to setText.
		txtPfNotApplicable.setText(access.pfNotApplicable());
		txtPfApplicable.setText(access.pfApplicable());
		txtEsiApplicable.setText(access.getEsiApplicable());
		txtEsiNotApplicable.setText(access.getEsiNotApplicable());
		txtPan.setText(access.getPanNotApplicable());
		txtEmail.setText(access.getEmailNotApplicable());
		txtMobCount.setText(access.getMobNotApplicable());
		txtMale.setText(access.getMalecount());
		txtFemale.setText(access.getFemalecount());
		
		// rowlistener is set by a field initialiser, so it is already assigned when onCreate runs,
		// even though it is declared further down.
		for (int id : arr) {
		  (( RelativeLayout) findViewById(id)).setOnClickListener(rowlistener);
		}
		// Both calls run after setContentView, because initToolbar looks up R.id.toolbar in the
		// inflated layout.
		getOverflowMenu(); 
		initToolbar();
	}
	private void initToolbar(){
    	final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);         
    	setSupportActionBar(toolbar);               
    	ActionBar actionBar = getSupportActionBar();               
    	if(actionBar != null) {                       
    		actionBar.setDisplayHomeAsUpEnabled(true);               
    	}
        // Posted so it runs after the toolbar has been laid out. Called directly, getHeight would
        // still return 0 and ScrollManager would get a zero initial offset.
        toolbar.post(new Runnable() {               
        	@Override               
        	public void run() {                       
        		ScrollManager manager = new ScrollManager();                       
        		manager.addView(toolbar, ScrollManager.Direction.UP);                       
        		manager.setInitialOffset(toolbar.getHeight());               
        	}       
        });   
        getSupportActionBar().setTitle("General Alerts");
	}

	/**
	 * Uses reflection to set the private static ViewConfiguration field to false, so the framework
	 * reports no hardware menu key and the action bar shows an overflow button. If the field does
	 * not exist, getDeclaredField throws, the stack trace is printed and the screen keeps the
	 * default behaviour.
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

	private View.OnClickListener rowlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			 // Every id in arr has a branch here, so each registered row sends both extras.
			 // GeneralAlertsList picks its query by tag and shows the title in its toolbar.
			 Intent intent = new Intent(GeneralAlerts.this,GeneralAlertsList.class);
			 if(v.getId() == R.id.lnemail)
			 {
				 intent.putExtra("tag", "email");
				 intent.putExtra("title", "Emp Without Email");
			 }else if(v.getId() == R.id.lnmobno){
				 intent.putExtra("tag","mob");
				 intent.putExtra("title", "Emp Without MobNo");
			 }else if(v.getId() == R.id.lnpancard){
				 intent.putExtra("tag","pan");
				 intent.putExtra("title", "Emp Without PanCard");
			 }else if(v.getId() == R.id.lnesinotapp){
				 intent.putExtra("tag","esinot");
				 intent.putExtra("title", "ESI Not Applicable");
			 }else if(v.getId() == R.id.lnesi){
				 intent.putExtra("tag","esi");
				 intent.putExtra("title", "ESI Applicable");
			 }else if(v.getId() == R.id.lnpf){
				 intent.putExtra("tag","pf");
				 intent.putExtra("title", "PF  Applicable");
			 }else if(v.getId() == R.id.lnpfnotapp){
				 intent.putExtra("tag","pfnot");
				 intent.putExtra("title", "PF Not Applicable");
			 }else if(v.getId() == R.id.lnfemale){
				 intent.putExtra("tag","female");
				 intent.putExtra("title", "Female Employee");
			 }else if(v.getId() == R.id.lnmale){
				 intent.putExtra("tag","male");
				 intent.putExtra("title", "Male Employee");
			 }
			 startActivity(intent);
			 // This screen is finished, so it is not left on the back stack. GeneralAlertsList
			 // returns by starting a fresh GeneralAlerts, which runs all the count queries again.
			 finish();
		}
	};
	
	public void showWarning(String sMsg)
	{
		// Logout confirmation. Yes deletes the stored user data and then opens LoginScreen; No
		// only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("HRMS").setMessage(sMsg).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								  final Context context =  getApplicationContext();

								   @Override
								   public void onClick(DialogInterface dialog,int which) {
									   userAccess.deleteUserData();
									   Intent intent = new Intent(context, LoginScreen.class);
									   // NEW_TASK together with CLEAR_TASK removes every activity
									   // in the task, so pressing back on the login screen cannot
									   // reach the screens of the signed-out user.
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
	
	@Override
	public  boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.main, menu);
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) { 
       // Only opens the dialog, so nothing is cleared until the user confirms. Every item,
       // including this one, still reaches the superclass handler.
       case R.id.action_Logout:
    	   showWarning("Are you sure you want to Logout?");
    	   break;         
		default:  
			break;
		} 
		return super.onOptionsItemSelected(item);
	}
	
	private void moveToHomeScreen()
	{
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity first. MainActivity is then started with
		// CLEAR_TOP, which clears any activities above an existing MainActivity instance in the
		// task.
		super.onBackPressed();
		Intent intent = new Intent(this,MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
				Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
		
	}

}
