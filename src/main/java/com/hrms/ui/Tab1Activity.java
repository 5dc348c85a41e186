/*
 * Tab content that shows the mobile number held in AppState.contactInfo. When the number is
 * tapped, it places a call to that number straight away with ACTION_CALL and shows a short toast.
 */
package com.hrms.ui;

import android.app.Activity;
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

public class Tab1Activity extends Activity {

	private String mobile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabpopupfirst);

		TextView phone = (TextView)findViewById(R.id.textphone);

		Intent intent=getIntent();
		intent.getStringArrayListExtra("obj");
		mobile=AppState.contactInfo.getMobNo();
		// Joining with an empty string makes a null number display as the text "null" instead of
		// passing null to setText.
		phone.setText(""+mobile);

		phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callPhone(""+mobile);
				Log.e("Mob", "mobile  "+mobile);
				Toast.makeText(getApplicationContext(), "Calling", Toast.LENGTH_SHORT).show();
			}

			private void callPhone(String phoneNo) {
				// ACTION_CALL starts the call at once instead of opening the dialer for the user
				// to confirm.
				Intent callIntent=new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:"+phoneNo));
				startActivity(callIntent);
			}
		});
	}
}
