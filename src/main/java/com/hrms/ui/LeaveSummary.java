/*
 * Lists leave totals per month and opens a month's details on tap. onCreate sets up the overflow
 * menu and then calls loadData, which takes rows from EmployeeAcess.leaveSummary and adds a gray
 * header plus one row and a thin divider per entry to lnContainer. Each row is tagged with its
 * month, and the shared row listener reads that tag to start LeaveDetails. Back opens
 * MainActivity, the home button HomeScreen, and logout clears stored user data before showing
 * LoginScreen.
 */
package com.hrms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import java.lang.reflect.Field;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class LeaveSummary extends Activity{

	private LayoutInflater inflater = null;
	private LinearLayout lnContainer = null;
	private UserAccess userAccess = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leavesummary);
		
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		lnContainer = (LinearLayout)findViewById(R.id.lncontainer);
		
		userAccess = new UserAccess();
		
		getOverflowMenu();
		loadData();
		
	}
	
	/**
	 * Forces the overflow button by clearing ViewConfiguration's private permanent-menu-key flag
	 * through reflection; any failure is printed and ignored.
	 */
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if(menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadData() {
		
		EmployeeAcess acess = new EmployeeAcess();
		
		// Each entry holds month, count and total leave at indexes 0 to 2.
		ArrayList<String[]>  list = acess.leaveSummary();
		
		// Reuses the salary summary row layout; its gross pay column, txtgrosspay, carries the
		// total leave here.
		LinearLayout layoutHdr  =  (LinearLayout) inflater.inflate(R.layout.salarysummaryrow, null);
		
		TextView txtCategoryHdr = (TextView)layoutHdr.findViewById(R.id.txtcategory);
		TextView txtCountHdr = (TextView)layoutHdr.findViewById(R.id.txtcount);
		TextView txtTotalLeaveHdr = (TextView)layoutHdr.findViewById(R.id.txtgrosspay);
		
		txtCategoryHdr.setText("Month");
		txtCountHdr.setText("Count");
		txtTotalLeaveHdr.setText("Total Leave");

		lnContainer.addView(layoutHdr);
		layoutHdr.setBackgroundColor(getResources().getColor(R.color.lightGray));
		
		// Data rows get black text, while the header keeps the layout's default text color.
		for(String[] arr : list) {
			
			LinearLayout layout  =  (LinearLayout) inflater.inflate(R.layout.salarysummaryrow, null);
			
			TextView txtCategory = (TextView)layout.findViewById(R.id.txtcategory);
			TextView txtCount = (TextView)layout.findViewById(R.id.txtcount);
			TextView txtTotalLeave = (TextView)layout.findViewById(R.id.txtgrosspay);
			
			txtCategory.setText(arr[0]);
			txtCount.setText(arr[1]);
			txtTotalLeave.setText(arr[2]);
			txtCategory.setTextColor(Color.BLACK);
			txtCount.setTextColor(Color.BLACK);
			txtTotalLeave.setTextColor(Color.BLACK);
			
			lnContainer.addView(layout);
			layout.setOnClickListener(rowlistener);
			// The month string becomes the row's tag and is read back by rowlistener, so two rows
			// with the same month open the same details.
			layout.setTag(arr[0]);
			
			// A gray view 2 pixels high follows each row as a divider; FILL_PARENT makes it span
			// the container width.
			View view = new View(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			         LinearLayout.LayoutParams.FILL_PARENT, 2);
		    view.setLayoutParams(params);
		    view.setBackgroundColor(getResources().getColor(R.color.lightGray));
		    lnContainer.addView(view);
			
		}

	}
	
	/**
	 * One listener serves every row and tells them apart only by the tag; it finishes this screen
	 * after starting LeaveDetails with the month extra.
	 */
	private View.OnClickListener rowlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {


			String month = (String)v.getTag();
			Intent intent = new Intent(LeaveSummary.this,LeaveDetails.class);
			intent.putExtra("month", month);
			startActivity(intent);
			finish();
		}
	};
	
	
	public void showWarning(String message) {

		new AlertDialog.Builder(LeaveSummary.this)
		.setTitle("HRMS")
		.setMessage(message)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			// Application context for the login intent; NEW_TASK with CLEAR_TASK starts
			// LoginScreen in a fresh task and clears every activity below it.
			final Context context = getApplicationContext();

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// User data is deleted before the login screen starts, so no stored user remains.
				userAccess.deleteUserData();

				Intent intent = new Intent(context, LoginScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}

		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		})
		.show();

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

			// Home opens HomeScreen, while the back key opens MainActivity through
			// moveToHomeScreen.
			case android.R.id.home:
				Intent intent = new Intent(this, HomeScreen.class);
				startActivity(intent);
				finish();
				break;

			case R.id.action_Logout:
				showWarning("Are you sure you want to Logout?");
				break;

			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Overrides the default back behavior so it always opens MainActivity rather than the previous
	 * screen.
	 */
	@Override
	public void onBackPressed() {

		moveToHomeScreen();
		finish();

	}

	private void moveToHomeScreen() {

		Intent intent = new Intent(LeaveSummary.this,MainActivity.class);
		startActivity(intent);
		finish();

	}
}
