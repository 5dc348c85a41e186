/*
 * Shows one employee's leave request to an approver and lets them approve or reject it. onCreate
 * reads the employee code, status, leave dates and day count from the launching intent, sets up
 * the overflow menu and toolbar, then loadData pulls the request's reason, contact details and a
 * per-month leave history from EmployeeAcess and fills the screen. The approve and reject handlers
 * write through the same EmployeeAcess instance that loadData created. Both decisions, the back
 * key and the home button restart LeaveApproval and finish this screen, while logout from the menu
 * clears stored user data and opens LoginScreen.
 */
package com.hrms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.ScrollManager;
import com.hrms.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class LeaveApprovalDetails extends AppCompatActivity {

	/**
	 * Created in loadData and kept so the approve and reject listeners write through it.
	 */
	private EmployeeAcess empAccess = null;
	private String[] empList = null;
	private Employee employee = null;
	private UserAccess userAccess = null;
	private LayoutInflater inflater = null;
	private LinearLayout lnContainer = null;
	private ArrayList<String[]> empLeaveList = null;
	/**
	 * value is the employee code from the intent; apStatus is 1 for an already approved request
	 * and 0 otherwise, and is passed to the leave lookup.
	 */
	int value,apStatus;
	String status;
	TextView txtReasonDesc;
	TextView txtReason;
	Button btnApprove;
	Button btnReject;

	ActionBar actionBar;
	/**
	 * Leave dates as strings from the intent, passed unchanged to insertLeave on approval.
	 */
	String Leaveto,leaveFrom;
	String reason;
	/**
	 * Number of leave days from the intent; Bundle.getInt yields 0 when the extra is absent.
	 */
	int leavedays;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaveapprovaldetails);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		lnContainer = (LinearLayout) findViewById(R.id.lncontainer);
		// getExtras() is dereferenced for every key, so the launching intent must carry extras.
		value = getIntent().getExtras().getInt("empCode");
		status = getIntent().getExtras().getString("Status");

		Leaveto = getIntent().getExtras().getString("Leaveto");
		Log.e("", "Leaveto "+ Leaveto);

		leaveFrom = getIntent().getExtras().getString("leaveFrom");
		Log.e("", "leaveFrom "+ leaveFrom);

		leavedays = getIntent().getExtras().getInt("leavedays");
		Log.e(" ", "leavedays "+leavedays);



		txtReasonDesc = (TextView)findViewById(R.id.txtreasondesc);
		txtReason = (TextView)findViewById(R.id.txtreason);



		btnApprove = (Button)findViewById(R.id.btnApprove);
		btnReject = (Button)findViewById(R.id.btnreject);
		Log.e("","value : "+ value);
		Log.e("","Status : "+ status);
		userAccess = new UserAccess();

		getOverflowMenu();
		initToolbar();

		// Only the exact string "approved" counts as approved; any other value, e.g. "pending",
		// keeps both buttons visible and loads with apStatus 0. The status extra must be non-null
		// here.
		if (status.equals("approved")) {

			apStatus = 1;

			// GONE removes the buttons from the layout, so the listeners attached later in
			// loadData can't fire for an already approved request.
			btnApprove.setVisibility(View.GONE);
			btnReject.setVisibility(View.GONE);
			loadData(value,apStatus);
		} else {
			apStatus = 0;
			loadData(value,apStatus);

		}
	}

	private  void initToolbar(){

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		final ActionBar actionBar = getSupportActionBar();

		if (actionBar != null){
			actionBar.setDisplayHomeAsUpEnabled(true);

		}


		// Posted so it runs after the toolbar has been laid out; before layout getHeight() returns
		// 0 and the scroll manager would start with no offset.
		toolbar.post(new Runnable() {
			@Override
			public void run() {

				final ScrollManager scrollManager = new ScrollManager();
				scrollManager.addView(toolbar, ScrollManager.Direction.UP);
				scrollManager.setInitialOffset(toolbar.getHeight());

			}
		});

		getSupportActionBar().setTitle("Leave Details");

	}

	/**
	 * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey flag to false, so
	 * the device is treated as having no hardware menu key and the overflow button is shown; any
	 * reflection failure is only printed.
	 */
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the request with leaveApproval and the history with leavelistemp, fills the contact
	 * and reason views, builds the history table in lnContainer and wires every button, returning
	 * 0. Elements 1, 2 and 3 of the leaveApproval array are read as reason, mobile number and
	 * email, so the array needs at least four entries.
	 */
	private int loadData(final int empCode, int apStatus) {



		empAccess = new EmployeeAcess();
		empList = empAccess.leaveApproval(empCode,apStatus);
		empLeaveList = empAccess.leavelistemp(empCode);
		final String  leavereason = empList[1];
		final String empmob = empList[2];
		final String empEmail = empList[3];

		TextView txtmob = (TextView)findViewById(R.id.txtmob);
		TextView txtmailid = (TextView)findViewById(R.id.txtmailid);
		// Looked up by the same id as the field, so it is the same view that onCreate may have
		// hidden.
		Button btnApprove = (Button)findViewById(R.id.btnApprove);
		ImageView imagePhone = (ImageView) findViewById(R.id.imgcall);
		ImageView imageEmail = (ImageView) findViewById(R.id.imgmail);
		ImageView imageMessage = (ImageView) findViewById(R.id.imgsms);


		txtmailid.setText(empEmail);
		txtmob.setText(empmob);
		txtReasonDesc.setText(leavereason);
		// Read back from the view so the approval insert uses exactly the text shown.
		reason = txtReasonDesc.getText().toString();
		Log.e("","reason" + reason);

		// The header reuses the row layout so its two columns line up with the data rows; only its
		// gray background sets it apart.
		LinearLayout layoutHdr  =  (LinearLayout) inflater.inflate(R.layout.leaveapprovalleavehistoryrow, null);
		TextView txtMonthHr = (TextView)layoutHdr.findViewById(R.id.txtmonth);
		TextView txtLeaveCountHr = (TextView)layoutHdr.findViewById(R.id.txtleavecount);

		txtMonthHr.setText("Month");
		txtLeaveCountHr.setText("Leaves Taken");


		lnContainer.addView(layoutHdr);
		layoutHdr.setBackgroundColor(getResources().getColor(R.color.lightGray));


		// Each entry gives the month at index 0 and the leave count at index 1; an empty list
		// leaves only the header.
		for (String[] arr : empLeaveList)
		{
			LinearLayout layout  =  (LinearLayout) inflater.inflate(R.layout.leaveapprovalleavehistoryrow, null);
			TextView txtMonth = (TextView)layout.findViewById(R.id.txtmonth);
			TextView txtLeaveCount = (TextView)layout.findViewById(R.id.txtleavecount);
			txtMonth.setText(arr[0]);
			txtLeaveCount.setText(arr[1]);
			lnContainer.addView(layout);
		}
		btnApprove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The status update runs before the leave record is inserted, and the insert uses
				// the intent's dates and day count with the displayed reason.
				empAccess.updateApprovalStatus(empCode);
				empAccess.insertLeave(empCode, leavedays, leaveFrom,Leaveto, reason);
				Toast.makeText(LeaveApprovalDetails.this, "Leave Approved", Toast.LENGTH_LONG).show();
				moveToBack();
			}
		});


		btnReject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rejection only updates the status; no leave record is inserted.
				empAccess.updateReject(empCode);
				Toast.makeText(LeaveApprovalDetails.this, "Leave Rejected", Toast.LENGTH_LONG).show();
				moveToBack();
			}
		});

		imagePhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callPhone(empmob);
			}
		});

		imageEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendEmail(empEmail);
			}

		});

		imageMessage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendSms("" + empmob);
			}

		});

		return 0;
	}

	/**
	 * Opens and decodes the named asset; if opening fails, the placeholder asset is decoded
	 * instead, and the stream is closed through Util.closeAsset before the bitmap is returned.
	 */
	public Bitmap getBitmapFromAsset(String strName) {

		AssetManager assetManager = getAssets();
		InputStream istr = null;
		Bitmap bitmap = null;

		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (istr != null) {
			bitmap = BitmapFactory.decodeStream(istr);
		}

		// Fall back to the placeholder picture when the asset is missing
		if(istr==null){

			try {
				istr = assetManager.open("drawable-xhdpi/emptyuser.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmap = BitmapFactory.decodeStream(istr);
		}

		Util.closeAsset(istr);
		return bitmap;
	}


	private void sendEmail(String empEmail) {

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ empEmail });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject of mail");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your mail content");
		// The chooser lets the user pick the mail app; subject and body are fixed texts.
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}

	private void callPhone(String phoneNo) {

		Intent callIntent = new Intent(Intent.ACTION_CALL);
		// The tel scheme is added here, so callers pass the bare number.
		callIntent.setData(Uri.parse("tel:" + phoneNo));
		startActivity(callIntent);
	}

	private void sendSms(String phoneNo) {
		Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
		// Targets the SMS app by MIME type with the number in the address extra; if it can't be
		// started, the exception is caught and printed.
		smsVIntent.setType("vnd.android-dir/mms-sms");
		smsVIntent.putExtra("address",   phoneNo);

		try {
			startActivity(smsVIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void showWarning(String message) {

		new AlertDialog.Builder(LeaveApprovalDetails.this)
				.setTitle("HRMS")
				.setMessage(message)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					// Application context for the login intent; NEW_TASK with CLEAR_TASK below
					// starts LoginScreen in a fresh task and clears every activity that was on the
					// back stack.
					final Context context = getApplicationContext();

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Stored user data is deleted before LoginScreen opens, so login starts
						// with no saved user.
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

			case android.R.id.home:
				Intent intent = new Intent(this, LeaveApproval.class);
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

	private void moveToBack(){

		Intent intent=new Intent(LeaveApprovalDetails .this, LeaveApproval.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Overrides the default back behavior so it always restarts LeaveApproval, the same as
	 * moveToBack.
	 */
	@Override
	public void onBackPressed()
	{
		Intent intent=new Intent(LeaveApprovalDetails .this, LeaveApproval.class);
		startActivity(intent);
		finish();
	}
}
