/*
 * Lists salary totals per month as hand-inflated rows under a grey header row, with a thin divider
 * after each row. The data comes from EmployeeAcess.salarySummary as string arrays. Tapping a row
 * opens DetailedSummary with that month. The Up item and Back go to HomeScreen, and the logout
 * item asks for confirmation through showWarning.
 */
package com.hrms.salary;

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
import com.hrms.ui.HomeScreen;
import com.hrms.ui.LoginScreen;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SalarySummary extends Activity {

	 private LayoutInflater inflater = null;
	 private LinearLayout lnContainer=null;
	 private UserAccess userAccess = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salarysummary);
		
		
		 // Must be set before loadData, which inflates every row with it.
		 inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		 lnContainer=(LinearLayout)findViewById(R.id.lncontainer);
		 getOverflowMenu();
		 // Created before any menu action can call showWarning, which uses it.
		 userAccess = new UserAccess();
		 
		loadData();
		
		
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
	
	
	
	private void loadData(){
		
		EmployeeAcess access = new EmployeeAcess();
		// Each array must hold at least three strings (month, count, gross pay), which are shown
		// unchanged. An empty list shows only the header.
		ArrayList<String[]> list=access.salarySummary();
		// The header reuses the row layout so its columns line up with the data rows.
		LinearLayout layoutHdr = (LinearLayout) inflater.inflate(R.layout.salarysummaryrow, null);
		
		TextView txtCategoryHdr = (TextView) layoutHdr.findViewById(R.id.txtcategory);
		TextView txtCountHdr = (TextView) layoutHdr.findViewById(R.id.txtcount);
		TextView txtGrosspayHdr = (TextView) layoutHdr.findViewById(R.id.txtgrosspay);						
	
		txtCategoryHdr.setText("Month"); 
		txtCountHdr.setText("Count");
		txtGrosspayHdr.setText("GP(lak)");
		
	
		
		
	
		lnContainer.addView(layoutHdr);
		layoutHdr.setBackgroundColor(getResources().getColor(R.color.lightGray));
		
		for(String[] arr : list){
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.salarysummaryrow, null);
			
			TextView txtCategory = (TextView) layout.findViewById(R.id.txtcategory);
			TextView txtCount = (TextView) layout.findViewById(R.id.txtcount);
			TextView txtGrosspay = (TextView) layout.findViewById(R.id.txtgrosspay);
							
		
		txtCategory.setText(arr[0]);  			
		txtCount.setText(arr[1]);							
		txtGrosspay.setText(arr[2]); 
		
		// The month string becomes the tag that rowlistener reads.
		layout.setTag(arr[0]);
	txtCategory.setTextColor(Color.BLACK);
	txtCount.setTextColor(Color.BLACK);
	txtGrosspay.setTextColor(Color.BLACK);
		
		lnContainer.addView(layout);
		layout.setOnClickListener(rowlistener);
		
		
		
		View view =new View(this);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
		view.setBackgroundColor(getResources().getColor(R.color.lightGray));
		lnContainer.addView(view);
		}
	}
	
	private View.OnClickListener rowlistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			// Only "month" is sent, so DetailedSummary gets no "Pass" or "SortBy" extra and reads
			// a month code of 0.
			String month = (String) view.getTag();
			Intent home = new Intent(SalarySummary.this, DetailedSummary.class);
			home.putExtra("month", month);
			startActivity(home);
			finish();
		}
	};
	
	public void showWarning(String msg) {
		new AlertDialog.Builder(this)
				.setTitle("HRMS")
				.setMessage(msg)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {				
					final Context context = getApplicationContext();
					// NEW_TASK with CLEAR_TASK clears the whole back stack before LoginScreen
					// opens, after the stored user data is deleted.
					public void onClick(DialogInterface dialog, int which) {
						userAccess.deleteUserData();
						Intent login = new Intent(context, LoginScreen.class);
						login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(login);
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {				
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();

	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// The Up/home item returns to HomeScreen and closes this screen.
		case android.R.id.home:
			Intent home1 = new Intent(this, HomeScreen.class);			
			startActivity(home1);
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
	
	@Override
	public void onBackPressed() {
		// super is not called; HomeScreen is started explicitly and this screen ends.
		moveToHomeScreen();
		finish();
	 	}
	private void moveToHomeScreen() {
		Intent home = new Intent(this, HomeScreen.class);
		startActivity(home);
		finish();
	}
	
}
