/*
 * Loads the monthly leave history once, sizes the bar chart from screen width and density, and
 * lists one tappable row per month. Each row shows that month's employee count, and a bold Total
 * row closes the list, with the current month highlighted. Row tags come from monthCode, which is
 * filled from leaveList in the same order, so row j and its tag refer to the same month. Tapping a
 * row opens LeaveDateWise for that month and finishes this screen. When the history is empty, the
 * chart and its container are hidden and no table is built.
 */
package com.hrms.leave;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hrms.chart.BarchartView;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;
import com.hrms.navigation.ScrollManager;
import com.hrms.ui.EmployeeAdapter;
import com.hrms.ui.LoginScreen;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LeaveHistorywise extends AppCompatActivity{
	private LayoutInflater inflater1 = null;
	private LinearLayout lnContainer = null;
	/**
	 * count holds the most recent month's query result; sum adds every row's count for the Total
	 * row and is not reset inside loadDetails.
	 */
	private int count, sum, sum1;
	private String previousMonth;
	private String newPremonth;
	private String currentMonth;
	private EmployeeAdapter Adapter;
	private Calendar cal;
	private LinearLayout layoutRow;
	private ArrayList<Employee> leaveList = new ArrayList<Employee>();
	/**
	 * Month codes in the same index order as leaveList; loadDetails uses them as row tags.
	 */
	private ArrayList<Integer> monthCode;
	private ArrayList<String> monthNames = new ArrayList<String>();

	EmployeeAcess access = new EmployeeAcess();
	Employee employee = new Employee();
	private int preMonth;
	private TextView txttitle;
	private LinearLayout layoutSum;
	private int itemSize;
	private int chartWidth;
	private int width;
	private int height;
	private ArrayList<String> monthArray;
	/**
	 * Display density (pixels per dp), used to choose the per-item chart width.
	 */
	private float scaleFactor;
	DisplayMetrics metrics = null;
	BarchartView barchart;
	private UserAccess userAccess = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copychartlayout);
		lnContainer = (LinearLayout)findViewById(R.id.lncontainer);
		inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		txttitle = (TextView)findViewById(R.id.txttitle);

		monthArray = new ArrayList<String>();
		monthCode =new ArrayList<Integer>();

		barchart = (BarchartView) findViewById(R.id.chartview);
		barchart.setTag(10);

		barchart.invalidate();
		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;// get width of screen
		height = size.y; // get height of screen
		metrics = getResources().getDisplayMetrics();
		scaleFactor = metrics.density;

		txttitle.setText("Month v/s Leave");
		txttitle.setSelected(true);

		userAccess = new UserAccess();
		// Both monthCode and monthNames are derived from this list, in its order.
		leaveList = access.getLeaveHistory();
		for (Employee leave : leaveList) {
			monthCode.add(leave.getMonthcode());
			monthNames.add(leave.getMonth());
		}
		
		// Pattern "M" gives the month without padding, such as "3" for March, which matches the
		// unpadded month-code string compared in loadDetails.
		DateFormat dateFormat = new SimpleDateFormat("M");
		Date date = new Date();
		currentMonth =dateFormat.format(date);
		Log.e("Month","currentMonth "+currentMonth);

		// item size in chart view.
		itemSize = monthArray.size();
		Log.e("leaveList size", "size monthArray :" + monthArray.size());
		Log.e("", "size month :" + monthNames.size());
		
		

		// no result found on blank view
		if (monthNames.size() == 0) {
			barchart.setVisibility(View.GONE);
			RelativeLayout ll = (RelativeLayout) findViewById(R.id.ll1);
			ll.setVisibility(View.GONE);
		} else {// dynamic chartWidth for single chart view.
			int chartHeight = 350;
			if (scaleFactor < 2) { // check width for chart.
				// With density 1.5, this gives 40 * 1.5 * 2 = 120 px per item; with density 3.0,
				// the branch below gives 38 * 3 * 2 = 228 px.
				chartWidth = (int) (((40 * scaleFactor) * 2));
			} else
			{

				chartWidth = (int) (((38 * scaleFactor) * 2));
			}

			int dynamicWidth = 0;
			int singleChartWidth = itemSize * chartWidth;
			
			if (singleChartWidth > width) // if chart view width is greater than
													// screen size need extra
													// scroll.
			{
				// For example, 8 items at 120 px make 960 px. On a 720 px screen the extra is 240,
				// so the chart becomes 720 - 20 + 240 = 940 px wide and 350 px high. When the
				// items fit, the chart is 20 px narrower than the screen.
				dynamicWidth =  (singleChartWidth - width );
			} else {
				dynamicWidth = 0;
			}
			// set chart view params
			LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width-20 + dynamicWidth, chartHeight);
			barchart.setLayoutParams(parms);

			// loadDetails does not read the first argument; the second is the current month to
			// highlight.
			loadDetails(2,currentMonth);
		}
		getOverflowMenu();
		initToolbar();

	}

	/**
	 * Returns true only when an active network exists and reports itself connected; no active
	 * network gives false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void initToolbar() {

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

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

		getSupportActionBar().setTitle("Leave Details");


	}
	/**
	 * Sets ViewConfiguration's private sHasPermanentMenuKey flag to false by reflection; any
	 * failure is printed and ignored.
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

	/**
	 * Appends a header, one row per leaveList entry and a Total row to lnContainer, in that order.
	 * Each row's count is queried separately by month code and added to sum.
	 */
	@SuppressLint("ResourceAsColor")
	public void loadDetails(int index, String highlight) {

		LinearLayout layoutHdr = (LinearLayout) this.inflater1.inflate(R.layout.report_row, null);
		TextView txtName = (TextView) layoutHdr.findViewById(R.id.txtname);
		TextView txtCount = (TextView) layoutHdr.findViewById(R.id.txtcount);
		TextView txtPercentage = (TextView) layoutHdr.findViewById(R.id.txtpercentage);

		txtName.setText("Month");
		txtName.setTextColor(Color.BLACK);
		txtCount.setText("Employees");
		txtCount.setTextColor(Color.BLACK);
		// The percentage column is hidden in the header and in every month row, so only the name
		// and count show.
		txtPercentage.setVisibility(View.GONE);
		txtPercentage.setText("Total Leave");
		txtPercentage.setTextColor(Color.BLACK);

		lnContainer.addView(layoutHdr);

		for (int j = 0; j < leaveList.size(); j++) {

			this.layoutRow = (LinearLayout) this.inflater1.inflate(R.layout.report_row, null);
			TextView txtName1 = (TextView) layoutRow.findViewById(R.id.txtname);
			TextView txtCount1 = (TextView) layoutRow.findViewById(R.id.txtcount);
			TextView txtPercentage1 = (TextView) layoutRow.findViewById(R.id.txtpercentage);
			txtPercentage1.setVisibility(View.GONE);
			layoutRow.setBackgroundColor(getResources().getColor(R.color.darkblue));
			// Compares the highlight with the unpadded month code, so "3" matches code 3 and that
			// row's text turns yellow.
			if(highlight.equals(""+leaveList.get(j).getMonthcode()))
			{
				txtName1.setTextColor(Color.YELLOW);
				txtCount1.setTextColor(Color.YELLOW);
				txtPercentage1.setTextColor(Color.YELLOW);
			}
			txtName1.setText(leaveList.get(j).getMonth());
			Log.e("", "montharray " + leaveList.get(j).getMonth());
			// The query key is zero-padded to two digits, so code 3 is sent as "03", unlike the
			// unpadded highlight comparison above.
			count = access.getLeaveHistoryCount(String.format("%02d", leaveList.get(j).getMonthcode()));
			sum += count;
			txtCount1.setText("" + count);
			Log.e("", "count" + sum);

			lnContainer.addView(layoutRow);
			layoutRow.setOnClickListener(rowlistener);


			// The tag is an Integer month code, which rowlistener casts back to Integer.
			layoutRow.setTag(monthCode.get(j));
		}

		layoutSum = (LinearLayout) this.inflater1.inflate(R.layout.report_row, null);
		TextView txtName1 = (TextView) layoutSum.findViewById(R.id.txtname);
		TextView txtCount1 = (TextView) layoutSum.findViewById(R.id.txtcount);

		txtName1.setText("Total");
		
		txtName1.setTypeface(null,Typeface.BOLD);
		txtName1.setTextColor(Color.BLACK);
		txtCount1.setText("" +sum);
		txtCount1.setTypeface(null,Typeface.BOLD);
		txtCount1.setTextColor(Color.BLACK);
		
		lnContainer.addView(layoutSum);
	}

	/**
	 * Sends the tapped month code as the "Month" extra, which LeaveDateWise reads as an int, then
	 * finishes this screen.
	 */
	private View.OnClickListener rowlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer mCode = (Integer)v.getTag();
			
			Intent in = new Intent(LeaveHistorywise.this,LeaveDateWise.class);
			in.putExtra("Month",mCode);
			startActivity(in);
			finish();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{

		// Only logout is handled here; Up and every other item go to the superclass.
		switch(item.getItemId()) 
		{  

			case R.id.action_Logout:
				showWarning("Are you sure you want to Logout?");
				break;
		}

		return super.onOptionsItemSelected(item);
	}
	public void showWarning( String msg ) {
		new AlertDialog.Builder( this )
		.setTitle( "HRMS" )
		.setMessage( msg )
		.setPositiveButton( "Yes", new DialogInterface.OnClickListener() {
			// The Yes button signs out, goes to the login screen and finishes this activity. No is
			// a no-op.
			final Context context = getApplicationContext();
			public void onClick(DialogInterface dialog, int which) {
				userAccess.deleteUserData();
				Intent intent = new Intent(context, LoginScreen.class);
				startActivity(intent);
				finish();
			}

		})
		.setNegativeButton( "No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.show();
	}
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed() already finishes this activity, and MainActivity is then started
		// in its place.
		super.onBackPressed();

		Intent intent = new Intent(LeaveHistorywise.this, MainActivity.class);

		startActivity(intent);
		finish();
	}
}
