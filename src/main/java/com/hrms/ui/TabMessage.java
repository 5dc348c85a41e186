/*
 * Message tab of the contact popup. It takes the mobile number from AppState.contactInfo for
 * greetings or BloodBank, and from AppState.selectedEmployee otherwise. On tap, it opens the
 * messaging app addressed to that number.
 */
package com.hrms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;

public class TabMessage extends Activity {
	private String mobile;
	private String isfrom;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabpopupfour);

		TextView message=(TextView)findViewById(R.id.txtmsg);

		Intent intent=getIntent();
		isfrom=intent.getStringExtra("IsFrom");
		
		intent.getStringArrayListExtra("obj");
		// IsFrom must be set by the launching intent, because equals is called on it directly.
		if(isfrom.equals("greetings")){
			mobile=AppState.contactInfo.getMobNo();
			message.setText(""+mobile);
		}
		else if(isfrom.equals("BloodBank")){
			mobile=AppState.contactInfo.getMobNo();
			message.setText(""+mobile);
		}
		
		else{
			mobile=AppState.selectedEmployee.empMobile;
			message.setText(""+mobile);
		}
		message.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sendSms(""+mobile);

			}
			private void sendSms(String phoneNo) {
				Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
				// The SMS MIME type plus the "address" extra opens a compose screen for the
				// number. Any failure is caught and printed, and in that case no toast is shown.
				smsVIntent.setType("vnd.android-dir/mms-sms");
				smsVIntent.putExtra("address", phoneNo);
				try {
					 startActivity(smsVIntent);
					 Toast.makeText(getApplicationContext(), "Sending Message", Toast.LENGTH_SHORT).show();
				} catch (Exception ex) {
				    ex.printStackTrace();
				}
			}

		});

	}

}
