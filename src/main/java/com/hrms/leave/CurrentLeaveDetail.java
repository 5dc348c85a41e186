/*
 * Shows one month's leave records as a vertical list of inflated rows. onCreate reads the month
 * code from the intent extra "MonthCode" and fetches the records through
 * EmployeeAcess.getLeaveHistoryMonthWise. It then adds one leave_history_row per record to
 * approvedContainer, each with a photo loaded from the configured photo address by employee code.
 * The toolbar handles home, search and logout; logout asks for confirmation, clears the stored
 * login and opens the login screen. Back reopens LeaveHistorywiseNew for the same month in a fresh
 * task.
 */
package com.hrms.leave;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hrms.config.Constants;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;
import com.hrms.navigation.ScrollManager;
import com.hrms.navigation.picasso.CircleTransform;
import com.hrms.ui.LoginScreen;
import com.hrms.util.Util;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class CurrentLeaveDetail extends AppCompatActivity {
	private LayoutInflater inflater = null;
	private EmployeeAcess empAccess = null;
	private LinearLayout approvedContainer;
	private LinearLayout layoutRow;
	private ArrayList<Employee> approvedEmpList;
	private LinearLayout pendingContainer = null;
	private ArrayList<Employee> pendingEmpList;
	private String imgUrl;
	private UserAccess userAccess = null;
	private ListView lstEmployee;
    Intent intent;
String pDate;
	String mCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currentleavedetail);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		approvedContainer = (LinearLayout) findViewById(R.id.approvedContainer);
		this.pendingContainer = (LinearLayout) findViewById(R.id.pendingcontainer);
        intent = getIntent();
        // getStringExtra gives null when the extra is absent; the value goes unchanged to the
        // query and back out in onBackPressed.
        mCode = intent.getStringExtra("MonthCode");
		Log.e("","mCode "+mCode);
		imgUrl = Constants.empPicUrl;
		userAccess = new UserAccess();
		empAccess = new EmployeeAcess();
		approvedEmpList = empAccess.getLeaveHistoryMonthWise(mCode);
		Log.e("","approvedEmpList "+approvedEmpList.size());
		// approvedEmpList and the inflater must be assigned before this call, since
		// loadApprovedData reads both.
		loadApprovedData();
		getOverflowMenu();
		initToolbar();
	}

	private void initToolbar() {


		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Posted so it runs after layout, when toolbar.getHeight() has been measured; run directly
		// here, the height would still be 0.
		toolbar.post(new Runnable() {
			@Override
			public void run() {
				ScrollManager scrollManager = new ScrollManager();
				scrollManager.addView(toolbar, ScrollManager.Direction.UP);
				scrollManager.setInitialOffset(toolbar.getHeight());
			}
		});
	}
	/**
	 * Adds one row per record, in list order, and reads only the accessor copies (getEmpNamee,
	 * getEmpDesignationn, getEmpDepartmentt, getLeaveFromm, getLeaveToo, getEmpCodee), so the
	 * query must fill those rather than the public fields.
	 */
	private void loadApprovedData() {
		for (int i = 0; i < approvedEmpList.size(); i++) {
			layoutRow = (LinearLayout) inflater.inflate(
					R.layout.leave_history_row, null);
			TextView txtEmpName = (TextView) layoutRow
					.findViewById(R.id.txtEmpName);
			TextView txtDivision = (TextView) layoutRow
					.findViewById(R.id.txtDivision);
			TextView txtDepart = (TextView) layoutRow
					.findViewById(R.id.txtDepart);
			ImageView imageView = (ImageView) layoutRow.findViewById(R.id.icon);
			TextView txtLeaveFrom = (TextView) layoutRow
					.findViewById(R.id.txtLeaveFrom);
			TextView txtLeaveTo = (TextView) layoutRow
					.findViewById(R.id.txtLeaveTo);
			TextView txtLeaveTaken = (TextView) layoutRow
					.findViewById(R.id.txtLeaveTaken);
			txtEmpName.setText(approvedEmpList.get(i).getEmpNamee());
			// For example, designation Manager and department Sales show as "Manager - Sales"; a
			// value that was never set prints as "null".
			txtDepart.setText(approvedEmpList.get(i).getEmpDesignationn() + " - "
					+ approvedEmpList.get(i).getEmpDepartmentt());
			txtLeaveFrom.setText("Leave From: "
					+ approvedEmpList.get(i).getLeaveFromm() + " - "
					+ approvedEmpList.get(i).getLeaveToo());

			// The URL is the base address, then the employee code, then ".jpg", so code 1021 gives
			// base + "1021.jpg"; emptyuser shows while loading and on error, and the image passes
			// through CircleTransform.
			Picasso.with(this)
					.load(imgUrl + approvedEmpList.get(i).getEmpCodee() + ".jpg")
					.placeholder(R.drawable.emptyuser)
					.error(R.drawable.emptyuser).transform(new CircleTransform())
					.into(imageView);
			approvedContainer.addView(layoutRow);

			// Each row carries its Employee as its view tag.
			layoutRow.setTag(approvedEmpList.get(i));
		}

	}
	/**
	 * Builds a gray "Pending" header followed by one currentleaveapproval row per entry, filled
	 * from the public fields with photos from the assets; for an empty list, not even the header
	 * is added.
	 */
	private void loadPendingData() {
		Log.e("", "pendingemplist :" + pendingEmpList.size());
		if (pendingEmpList.size() > 0) {
			LinearLayout layoutHdr = (LinearLayout) inflater.inflate(
					R.layout.currentlvhdr, null);
			TextView title = (TextView) layoutHdr.findViewById(R.id.title);
			title.setText("Pending");
			title.setTextColor(Color.BLACK);
			layoutHdr.setBackgroundColor(getResources().getColor(R.color.gray));
			pendingContainer.addView(layoutHdr);
			for (int i = 0; i < pendingEmpList.size(); i++) {
				RelativeLayout layoutRow = (RelativeLayout) inflater.inflate(
						R.layout.currentleaveapproval, null);
				TextView txtName = (TextView) layoutRow
						.findViewById(R.id.empname);
				TextView txtEmpId = (TextView) layoutRow.findViewById(R.id.empid);
				TextView txtDesignation = (TextView) layoutRow
						.findViewById(R.id.designation);
				TextView txtDepartment = (TextView) layoutRow
						.findViewById(R.id.department);
				ImageView imageView = (ImageView) layoutRow
						.findViewById(R.id.icon);
				TextView txtDoj = (TextView) layoutRow.findViewById(R.id.txtdoj);
				TextView txtBranch = (TextView) layoutRow
						.findViewById(R.id.branch);
				TextView txtLeaveto = (TextView) layoutRow
						.findViewById(R.id.txtleaveto);
				TextView txtleavedays = (TextView) layoutRow
						.findViewById(R.id.txtleavedays);
				txtName.setText(pendingEmpList.get(i).empName);
				txtDesignation.setText(pendingEmpList.get(i).empDesignation);
				txtDepartment.setText(pendingEmpList.get(i).empDepartment);
				// The asset name is the employee code plus ".jpg", e.g. 1021.jpg.
				imageView.setImageBitmap(getBitmapFromAsset(pendingEmpList
						.get(i).empCode
						+ ".jpg"));
				txtDoj.setText(pendingEmpList.get(i).leaveFrom);
				txtLeaveto.setText(pendingEmpList.get(i).leaveTo);
				txtBranch.setText(pendingEmpList.get(i).empBranch);
				txtleavedays.setText(pendingEmpList.get(i).leaveDays + "");
				pendingContainer.addView(layoutRow);
				layoutRow.setTag(pendingEmpList.get(i));
			}
		}
	}
	/**
	 * If opening the named asset throws, istr stays null and the bundled
	 * drawable-xhdpi/emptyuser.png is decoded instead. Either way the stream is handed to
	 * Util.closeAsset after decoding.
	 */
	public Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager = getAssets();

		InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap;
		if (istr == null) {
			try {
				istr = assetManager.open("drawable-xhdpi/emptyuser.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmap = BitmapFactory.decodeStream(istr);
		} else {
			bitmap = BitmapFactory.decodeStream(istr);
		}

		Util.closeAsset(istr);
		return bitmap;
	}

	// Forces the overflow menu to show even on devices with a hardware menu key
	private void getOverflowMenu() {

		// The private static sHasPermanentMenuKey flag is cleared through reflection; any failure,
		// such as the field not existing, is only printed, and the default menu behaviour is kept.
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
	 * Opens MainActivity and finishes this screen, so it leaves the back stack; used for the
	 * toolbar's up button.
	 */
	private void moveToHomeScreen() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();

	}



	/**
	 * Only Yes acts: it deletes the usersettings rows, so UserAccess.isLogin then reports false,
	 * opens LoginScreen and finishes this activity; No just dismisses.
	 */
	public void showWarning(String message) {
		new AlertDialog.Builder(this)
				.setTitle("HRMS")
				.setMessage(message)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							// Captured when the listener is built, so LoginScreen is started from
							// the application context.
							final Context context = getApplicationContext();

							public void onClick(DialogInterface dialog,
												int whichButton) {
								userAccess.deleteUserData();

								Intent intent = new Intent(context,
										LoginScreen.class);
								startActivity(intent);
								finish();

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).show();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle button activities

		switch (item.getItemId()) {
			case android.R.id.home:
				this.moveToHomeScreen();
				break;
			case R.id.action_search:
				Toast.makeText(this, "Selected Item: " + item.getTitle(),
						Toast.LENGTH_SHORT).show();
				break;
			case R.id.action_Logout:
				showWarning("Are you sure you want to Logout?");
				break;
		}
		// Every case falls through to the superclass call, whose result is returned even for items
		// handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back starts LeaveHistorywiseNew instead of popping the stack; the month goes under the
		// key "Month", not "MonthCode". NEW_TASK with CLEAR_TASK first discards every activity
		// already in the task.
		Intent intent = new Intent(this,LeaveHistorywiseNew.class);
		intent.putExtra("Month",mCode);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

}
