/*
 * Address tab of the contact popup. It reads the IsFrom extra to choose its data source. For
 * greetings or BloodBank it shows the name, address and street address of AppState.contactInfo;
 * for any other value it shows the name and address lines of AppState.selectedEmployee. It reuses
 * the tabpopupthird layout.
 */
package com.hrms.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;

public class TabAddress extends Activity {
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
	private String isfrom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabpopupthird);

		address1=(TextView) findViewById(R.id.textaddress1);
		address2=(TextView) findViewById(R.id.textaddress2);
		address3=(TextView) findViewById(R.id.textaddress3);
		address4=(TextView) findViewById(R.id.textaddress4);
		address5=(TextView) findViewById(R.id.textaddress5);
		
		// IsFrom must be present, because equals is called on it directly; a missing extra throws
		// a NullPointerException here.
		isfrom = getIntent().getStringExtra("IsFrom");

		if(isfrom.equals("greetings")){
			address1.setText(AppState.contactInfo.getName());
			address2.setText(AppState.contactInfo.getAddress());
			address3.setText(AppState.contactInfo.getStreetAddress());
			address4.setText(AppState.contactInfo.getStreetAddress());
			address5.setText(AppState.contactInfo.getStreetAddress());
		}
		
		else if(isfrom.equals("BloodBank")){
			address1.setText(AppState.contactInfo.getName());
			address2.setText(AppState.contactInfo.getAddress());
			address3.setText(AppState.contactInfo.getStreetAddress());
			address4.setText(AppState.contactInfo.getStreetAddress());
			address5.setText(AppState.contactInfo.getStreetAddress());
		}
		
		else{
			address1.setText(AppState.selectedEmployee.empName);
			address2.setText(AppState.selectedEmployee.empAddress1);
			address3.setText(AppState.selectedEmployee.empAddress2);
			address4.setText(AppState.selectedEmployee.empAddress3);
			address5.setText(AppState.selectedEmployee.empAddress5);
		}
	}


}
