/*
 * Tab content that shows the mobile number from AppState.contactInfo. On tap, it opens the
 * messaging app with that number filled in as the recipient.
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

public class Tab4Activity extends Activity {
	private String mobile;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabpopupfour);

		TextView message=(TextView)findViewById(R.id.txtmsg);

		Intent intent=getIntent();
		intent.getStringArrayListExtra("obj");
		mobile=AppState.contactInfo.getMobNo();
		message.setText(""+mobile);
		message.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sendSms(""+mobile);

			}
			private void sendSms(String phoneNo) {
				Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
				// This MIME type, together with the "address" extra, asks the messaging app to
				// open a compose screen for the number. If starting it throws, the error is only
				// printed, and the toast appears only after startActivity returns normally.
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
