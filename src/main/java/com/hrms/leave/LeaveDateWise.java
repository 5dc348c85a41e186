/*
 * Reads a one-based month number from the launching intent and fetches one leave-count record for
 * each day of that month. It then draws a gray header followed by one tappable row per record.
 * Each row carries its record's date string as its tag, and the shared click listener passes that
 * date and the two-digit month to CurrentLeaveDetail. A row tap, Up, Back or a confirmed logout
 * each start another screen and finish this one.
 */
package com.hrms.leave;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hrms.adapter.LeaveApprovalAdapter;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.ScrollManager;
import com.hrms.ui.HomeScreen;
import com.hrms.ui.LoginScreen;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Lists every day of one month in the current year, with the leave count for each day. Tapping a
 * day opens CurrentLeaveDetail for that month.
 */
public class LeaveDateWise extends AppCompatActivity{
/**
 * Holds one Employee per day, in day order; each record supplies both the count shown and the date
 * string used to parse, display and tag its row.
 */
private ArrayList<Employee> dateGroups = null;
private LeaveApprovalAdapter adapter = null;
private EmployeeAcess empAccess = null;
private LayoutInflater inflater = null;
private LinearLayout lnContainer;
private LinearLayout layoutRow;
TextView txtDate;
TextView txtDay;
TextView txtCount;
String date;
ActionBar actionBar;
String month_name;
/**
 * One-based month (1 for January) from the intent, defaulting to 1 when no "Month" extra is
 * present; loadDbData and rowlistener both read it.
 */
private int month;
private LinearLayout titleContainer = null;
private ArrayList<Employee> DateGroups1;
private UserAccess userAccess = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.new_date_wise);
       

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       lnContainer =(LinearLayout)findViewById(R.id.lncontainer);
        titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        month= getIntent().getIntExtra("Month", 1);
		
        userAccess = new UserAccess();

        dateGroups = new ArrayList<Employee>();
        loadDbData();
        
        getOverflowMenu();
        initToolbar();
    }
    /**
     * Sets the layout's toolbar as the action bar with an Up arrow. The scroll setup is posted so
     * it runs after layout, when toolbar.getHeight() returns the measured height rather than 0.
     */
    private void initToolbar() {

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		android.support.v7.app.ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {

			actionBar.setDisplayHomeAsUpEnabled(true);
		}


		toolbar.post(new Runnable() { // top ScrollManager

			@Override
			public void run() {
				ScrollManager scroll = new ScrollManager();
				scroll.addView(toolbar, ScrollManager.Direction.UP);
				scroll.setInitialOffset(toolbar.getHeight());
			}
		});

		getSupportActionBar().setTitle("Leave History");


	}

  
   @SuppressLint("ResourceAsColor")
	private void loadDbData() 
    {

		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar months are zero-based, so month 3 becomes index 2. getActualMaximum then yields
		// 31 for March, and 28 or 29 for February depending on the year.
		Calendar mycal = new GregorianCalendar(year, month - 1, 1);
      //Get the number of days in that month 
        int daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
	    
        dateGroups = new ArrayList<Employee>();

        // i is zero-based, so the day is i + 1. The i < 9 test pads days 1 to 9: i = 8 gives "09"
        // and i = 9 gives "10". This keeps each string in the yyyy-MM-dd form that the parser
        // below expects.
        for(int i =0;i<daysInMonth;i++){
        	
        	String localMonth= month <10?"0"+month:String.valueOf(month);
			String localDate = i < 9 ? ("0" + (i + 1)) : String.valueOf(i + 1);
			date = year + "-" + localMonth + "-" + localDate;
				
    		
			empAccess = new EmployeeAcess();
			
			Employee emplist = empAccess.getLeaveCountbyDate(date);
    				
    					dateGroups.add(emplist);
    					Log.e("getcount","get"+emplist.count);
    		
        }
		LinearLayout layoutHdr = (LinearLayout) this.inflater.inflate(R.layout.report_row,null);
		txtDate = (TextView) layoutHdr.findViewById(R.id.txtname);
		txtDay = (TextView) layoutHdr.findViewById(R.id.txtpercentage);
		txtCount = (TextView) layoutHdr.findViewById(R.id.txtcount);

		txtDate.setText("Date");
		txtDate.setTextColor(Color.BLACK);
		txtDay.setText("Day");
		txtDay.setTextColor(Color.BLACK);
		txtCount.setText("Count");
		txtCount.setTextColor(Color.BLACK);

		layoutHdr.setBackgroundColor(getResources().getColor(R.color.gray));

		// The header goes into the separate title container at index 0, so it stays above the day
		// rows that are added to lnContainer.
		titleContainer.addView(layoutHdr, 0);

		//add dynamic records
		for (int j = 0; j < dateGroups.size(); j++) {

			this.layoutRow = (LinearLayout) this.inflater.inflate(R.layout.report_row, null);
			txtDate = (TextView) layoutRow.findViewById(R.id.txtname);
			txtDay = (TextView) layoutRow.findViewById(R.id.txtpercentage);
			txtCount = (TextView) layoutRow.findViewById(R.id.txtcount);

			layoutRow.setBackgroundColor(getResources().getColor(R.color.deepblue));

			// Parses the record's yyyy-MM-dd date and shows it as dd-MM-yy, with the weekday name
			// beside it. If parsing fails, the date and day cells keep their layout defaults, but
			// the count is still set.
			SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat formatter1=new SimpleDateFormat("dd-MM-yy");

			Date date = null;
			try {
				date = formatter.parse(dateGroups.get(j).date);
				String formattedDate = formatter1.format(date);
				txtDate.setText(formattedDate);
				String dayOfTheWeek = (String) DateFormat.format("EEEE", date);//Thursday
				txtDay.setText(dayOfTheWeek);

			} catch (ParseException e) {
				e.printStackTrace();
			}
			txtCount.setText(""+dateGroups.get(j).count);

			lnContainer.addView(layoutRow);

			layoutRow.setOnClickListener(rowlistener);

			// The tag is the record's own date string, which rowlistener reads back on tap.
			layoutRow.setTag(dateGroups.get(j).date);
			Log.e("", "loop count " + j);
		}

      
		adapter = new LeaveApprovalAdapter(LeaveDateWise.this, dateGroups, date);
		
	}
    
/**
 * Shared by every day row. It sends the tapped row's date and the month padded to two digits (4
 * becomes "04") to CurrentLeaveDetail, then finishes this screen.
 */
private View.OnClickListener rowlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String date = (String)v.getTag();
			Intent intent = new Intent(LeaveDateWise.this,CurrentLeaveDetail.class);
			intent.putExtra("Date", date);
			intent.putExtra("MonthCode", month < 10 ? "0" + month : String.valueOf(month));
			startActivity(intent);
			finish();
		}
	};

   
    
    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey flag to false, so
     * the action bar treats the device as having no hardware menu key. Any failure is printed and
     * ignored.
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
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	
    @Override
   	public boolean onOptionsItemSelected(MenuItem item) {

   		 // Up starts HomeScreen and finishes; logout only opens the confirmation dialog. Every
   		 // item, handled or not, still falls through to the superclass.
   		 switch(item.getItemId()) {
   		    case android.R.id.home:
   		        // app icon in action bar clicked; goto home screen.
   		        Intent intent = new Intent(LeaveDateWise.this, HomeScreen.class); // Activity name
   		        startActivity(intent);
   		        finish();
   		        break;


   		    case R.id.action_Logout:
   			    showWarning("Are you sure you want to Logout?");
   			    break;
   		}
   		 
   		return super.onOptionsItemSelected(item);
   	}
    /**
     * Yes clears stored user data through UserAccess, opens LoginScreen and finishes this
     * activity; No just dismisses the dialog. userAccess is created in onCreate, before any menu
     * can be shown.
     */
    public void showWarning(String msg) {
		new AlertDialog.Builder(this).setTitle("HRMS").setMessage(msg)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					final Context context = getApplicationContext();

					public void onClick(DialogInterface dialog, int which) {
						userAccess.deleteUserData();
						Intent intent = new Intent(context,
								LoginScreen.class);
						startActivity(intent);
						finish();
					}

				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
    
    /**
     * Back starts LeaveHistorywise as a new activity and finishes this one, instead of the default
     * back-stack behavior.
     */
    @Override
	public void onBackPressed() {

		Intent intent = new Intent(LeaveDateWise.this, LeaveHistorywise.class);
		startActivity(intent);
		finish();
	}
}
