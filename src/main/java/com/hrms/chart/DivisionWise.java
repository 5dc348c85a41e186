/*
 * Shows the division head-count report: a BarchartView tagged 1 draws a bar per division, and
 * loadDetails fills lnContainer with a header row, a row per division and a bold total row.
 * onCreate loads the divisions once through EmployeeAcess. When there are none, it hides the chart
 * and its RelativeLayout; otherwise it widens the chart so every bar fits and builds the table.
 * The chart view loads the same divisions again each time it draws. The action bar is styled, the
 * overflow menu forced, and back returns to ChartHome.
 */
package com.hrms.chart;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DivisionWise extends Activity {

	private String lastUpdateTime;
	private TextView lastupdatetime;
	private String lastUpdatetime1;
	private LayoutInflater inflater1 = null;
	private LinearLayout lnContainer = null;
	private ArrayList<String> autocompleteArray = null;
	private AutoCompleteTextView AutoCompleteTextView;
	private Button btnReload = null;
	private String[] itemArray = new String[6];
	private BarchartView chartView = null;
	EmployeeAcess access = new EmployeeAcess();
	ArrayList<Employee> userList = new ArrayList<Employee>();
	Employee employee = new Employee();
	private ArrayList<String> itemList;
	String region, branch;
	TextView heading;
	private ArrayAdapter adapter1;
	private String brCode;
	private String regCode;
	int itemSize;
	DisplayMetrics metrics = null;
	int chartWidth;
	private float scaleFactor;
	TextView tx1, tx2, tx3, tx4;
	BarchartView barchart;
	int branchCode;
	int width, height;
	ScrollView sv;
	LinearLayout layoutSum;
	private TextView txttitle;
	String status;
	private String userType;
	private String userID;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chartlayout);

		lnContainer = (LinearLayout) findViewById(R.id.lncontainer);
		inflater1 = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		txttitle = (TextView) findViewById(R.id.txttitle);
		lastupdatetime = (TextView) findViewById(R.id.lastupdatetime);

		tx1 = (TextView) findViewById(R.id.textView1);
		barchart = (BarchartView) findViewById(R.id.chartview);
		// Tag 1 selects the division data set in BarchartView.loadData and must be in place before
		// the view draws.
		barchart.setTag(1);
		barchart.invalidate();

		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		// Screen size in pixels, the base for the chart width below.
		display.getSize(size);
		width = size.x;
		height = size.y;
		metrics = getResources().getDisplayMetrics();
		scaleFactor = metrics.density;

		txttitle.setText("Division v/s Employees");
		txttitle.setSelected(true);
		userList = access.getDivisions();
		itemSize = userList.size();
		lastupdatetime = (TextView) findViewById(R.id.lastupdatetime);

		Log.e("userList size", "" + userList.size());
		if (userList.size() == 0) {
			barchart.setVisibility(View.GONE);
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.ll1);
			rl.setVisibility(View.GONE);
		} else {
			// The slot width per bar is 80 × density below density 2, else 78 × density.
			int h = 350, w = width;
			if (scaleFactor < 2.0f) {
				chartWidth = (int) (40 * scaleFactor * 2);
			} else {
				chartWidth = (int) (39 * scaleFactor * 2);
			}
			// n estimates the width of all slots; any overflow beyond the screen is added to the
			// chart width. With density 1.5, 10 divisions and a 720 px screen: slot 120, n 1200,
			// diff 480, width 720 - 20 + 480 = 1180, height 350.
			int n = itemSize * chartWidth;
			Log.e("", "test chartWidth :" + chartWidth);
			int diff = 0;
			if (n > width) {
				diff = n - width;
			}
			Log.e("", "test itemSize :" + itemSize);
			Log.e("", "test n :" + n);
			Log.e("", "test scaleFactor :" + scaleFactor);
			Log.e("", "test diff :" + diff);
			Log.e("", "test out :" + (w - 20 + diff));
			LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
					w - 20 + diff, h);
			barchart.setLayoutParams(parms);
			// loadDetails reads userList, so it must run after getDivisions above.
			loadDetails(branchCode);

		}

		ActionBar ab = getActionBar();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#006699")));
		ab.setTitle("Graphical Report");

		getOverflowMenu();

	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected; a null result
		// means no active network.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Sets ViewConfiguration's private sHasPermanentMenuKey to false through reflection, so the
	 * action bar shows its overflow button even on devices with a hardware menu key. If the field
	 * is missing or inaccessible, the exception is printed and the menu stays as it is.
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

	@SuppressLint("ResourceAsColor")
	public void loadDetails(int branch) {
		// Rows are inflated without a parent and appended to lnContainer in order: header,
		// divisions, total. Calling this again appends a second full table.
		LinearLayout layoutHdr = (LinearLayout) inflater1.inflate(
				R.layout.report_row, null);
		TextView txtName = (TextView) layoutHdr.findViewById(R.id.txtname);
		TextView txtCount = (TextView) layoutHdr.findViewById(R.id.txtcount);
		TextView txtPercentage = (TextView) layoutHdr
				.findViewById(R.id.txtpercentage);

		txtName.setText("Division");
		txtName.setTextColor(Color.BLACK);
		txtCount.setText("Nos");
		txtCount.setTextColor(Color.BLACK);
		txtPercentage.setText("Percentage");
		txtPercentage.setTextColor(Color.BLACK);

		lnContainer.addView(layoutHdr);

		for (int i = 0; i < userList.size(); i++) {
			LinearLayout layoutHdr1 = (LinearLayout) inflater1.inflate(
					R.layout.report_row, null);
			TextView txtName1 = (TextView) layoutHdr1.findViewById(R.id.txtname);
			TextView txtCount1 = (TextView) layoutHdr1
					.findViewById(R.id.txtcount);
			TextView txtPercentage1 = (TextView) layoutHdr1
					.findViewById(R.id.txtpercentage);
			// The deep blue background sets the division rows apart from the header and total
			// rows.
			layoutHdr1.setBackgroundColor(getResources().getColor(
					R.color.deepblue));
			txtName1.setText(userList.get(i).empDivision);
			txtCount1.setText("" + userList.get(i).count);
			txtPercentage1.setText(userList.get(i).percentage + "%");
			lnContainer.addView(layoutHdr1);
		}

		// The total is the plain sum of counts; the total row leaves its percentage cell as
		// inflated, since each division's percentage comes ready-made from its Employee.
		int sum = 0;
		for (int i = 0; i < userList.size(); i++) {
			sum = sum + userList.get(i).count;
		}
		layoutSum = (LinearLayout) inflater1.inflate(R.layout.report_row, null);
		TextView txtName1 = (TextView) layoutSum.findViewById(R.id.txtname);
		TextView txtCount1 = (TextView) layoutSum.findViewById(R.id.txtcount);
		txtName1.setText("Total");
		txtName1.setTypeface(null, Typeface.BOLD);
		txtName1.setTextColor(Color.BLACK);
		txtCount1.setGravity(Gravity.RIGHT);
		txtCount1.setText("" + sum);
		txtCount1.setTypeface(null, Typeface.BOLD);
		txtCount1.setTextColor(Color.BLACK);
		lnContainer.addView(layoutSum);

	}

	@Override
	// to set up listeners and processing for the menu
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action; other items go to super.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onBackPressed() {
		// super finishes this activity, then ChartHome is started again, because it finished
		// itself when opening this screen.
		super.onBackPressed();
		Intent home = new Intent(DivisionWise.this, ChartHome.class);
		startActivity(home);
		finish();

	}

}
