/*
 * Tab content that displays the email address from AppState.contactInfo. On tap, it builds a
 * plain-text ACTION_SEND intent addressed to that address and shows the system chooser so the user
 * can pick a mail app.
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

public class Tab2Activity extends Activity {
	String Email;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabpopupsecond);

		TextView email =(TextView)findViewById(R.id.textemail);

		Intent intent=getIntent();
		intent.getStringArrayListExtra("obj");
		Email=AppState.contactInfo.getEmail();
		email.setText(Email);

		email.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sendEmail(Email);
				Toast.makeText(getApplicationContext(), "Sending Mail", Toast.LENGTH_SHORT).show();
			}
			private void sendEmail(String email) {


				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in
				// a one-element array.
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject of mail");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your mail content");
				// createChooser shows the app picker on every tap instead of going straight to a
				// saved default handler.
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));

			}
		});
	}
}
