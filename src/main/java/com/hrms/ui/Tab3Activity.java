/*
 * Tab content that fills the five rows of the address layout from AppState.contactInfo with the
 * name, the address and the street address. The last three rows all show the street address.
 */
package com.hrms.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;

public class Tab3Activity extends Activity {
	TextView address1;
	TextView address2;
	TextView address3;
	TextView address4;
	TextView address5;
	String Address1;
	String Address2;
	String Address3;
	String Address4;
	String Address5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabpopupthird);

		// These lookups depend on setContentView having run above; before the layout is set,
		// findViewById finds none of these views.
		address1=(TextView) findViewById(R.id.textaddress1);
		address2=(TextView) findViewById(R.id.textaddress2);
		address3=(TextView) findViewById(R.id.textaddress3);
		address4=(TextView) findViewById(R.id.textaddress4);
		address5=(TextView) findViewById(R.id.textaddress5);


		getIntent();
		
		address1.setText(AppState.contactInfo.getName());
		address2.setText(AppState.contactInfo.getAddress());
		address3.setText(AppState.contactInfo.getStreetAddress());
		address4.setText(AppState.contactInfo.getStreetAddress());
		address5.setText(AppState.contactInfo.getStreetAddress());

	}

}
