/*
 * Email tab of the contact popup. It chooses the address from AppState.contactInfo for greetings
 * or BloodBank, and otherwise from AppState.selectedEmployee.empEmailid. On tap, it opens a
 * chooser of mail apps with a plain-text message addressed to that one recipient.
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

public class TabEmail extends Activity{
	String Email;
	private String isfrom;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabpopupsecond);

		TextView email =(TextView)findViewById(R.id.textemail);

		Intent intent=getIntent();
		isfrom= intent.getStringExtra("IsFrom");
	
		intent.getStringArrayListExtra("obj");

		// IsFrom comes from the popup and must be present, since equals is called on it without a
		// null check.
		if(isfrom.equals("greetings")){
			Email=AppState.contactInfo.getEmail();
			email.setText(Email);
		}
		else if(isfrom.equals("BloodBank")){
			Email=AppState.contactInfo.getEmail();
			email.setText(Email);
		}
		
		else{
			Email=AppState.selectedEmployee.empEmailid;
			email.setText(Email);
		}
		
		email.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				sendEmail(Email);
				Toast.makeText(getApplicationContext(), "Sending Mail", Toast.LENGTH_SHORT).show();
			}
			private void sendEmail(String email) {


				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// The recipient goes in as a one-element array because EXTRA_EMAIL takes a list of
				// addresses.
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject of mail");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your mail content");
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));

			}
		});
	}

}
