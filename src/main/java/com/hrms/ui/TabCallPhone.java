/*
 * Call tab of the contact popup. It takes the mobile number from AppState.contactInfo when IsFrom
 * is greetings or BloodBank, and from AppState.selectedEmployee otherwise. It shows the number
 * and, on tap, hands it to call(), which opens the dialer rather than calling directly.
 */
package com.hrms.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;

public class TabCallPhone extends Activity {
	private String isfrom;
	private String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabpopupfirst);

		TextView phone = (TextView)findViewById(R.id.textphone);

		Intent intent=getIntent();
		isfrom = intent.getStringExtra("IsFrom");
	
		intent.getStringArrayListExtra("obj");

		
		// Both named sources read the same contact record; only the fallback branch reads the
		// employee. IsFrom must not be null here.
		if(isfrom.equals("greetings")){
			mobile=AppState.contactInfo.getMobNo();
			phone.setText(""+mobile);
		}
		else if(isfrom.equals("BloodBank")){
			mobile=AppState.contactInfo.getMobNo();
			phone.setText(""+mobile);
		}
		
		else{
			mobile=AppState.selectedEmployee.empMobile;
			phone.setText(""+mobile);
		}
		

		phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The empty-string join turns a null number into "tel:null" rather than throwing.
				callPhone(""+mobile);
				Log.e("Mob", "mobile  "+mobile);
			}

			private void callPhone(String phoneNo) {
				call(phoneNo);
			}
		});
	}

	// Opens the dialer with the number filled in
	private void call(String phoneNo){
		Intent intent = new Intent(Intent.ACTION_DIAL);
		try{
			intent.setData(Uri.parse("tel:"+phoneNo));
			startActivity(intent);
		}
		catch (ActivityNotFoundException anfe) {
			// Reached when no installed app handles ACTION_DIAL. A toast replaces the crash.
			Toast.makeText(getApplication(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
		}

	}
	}
