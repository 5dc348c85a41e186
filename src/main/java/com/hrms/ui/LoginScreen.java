/*
 * Signs a user in by checking a username and password and then storing the matched user. onCreate
 * fills the company spinner from CompanyAccess and wires one listener to both buttons. Login
 * validates the fields and calls UserAccess.getUserList, enabling Proceed only when at least one
 * user matches. Proceed saves the first match through insertUserData, starts MainActivity and
 * finishes this screen.
 */
package com.hrms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.hrms.adapter.SpinnerAdapter;
import com.hrms.db.access.CompanyAccess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Company;
import com.hrms.db.data.User;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;

import java.util.ArrayList;

public class LoginScreen extends Activity {

	private Button btnLogin = null;
	private Button btnProceed = null;
	private Spinner spinner = null;
	private EditText edtUserName = null;
	private EditText edtPassword = null;
	private ArrayList<Company> companyList = null;
	private UserAccess userAccess = null;

	/**
	 * Result of the last login lookup; Proceed reads its first element.
	 */
	private ArrayList<User > userList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginscreen);

		btnLogin = (Button)findViewById(R.id.btn_login);
		btnProceed = (Button)findViewById(R.id.btnproceed);
		edtUserName = (EditText)findViewById(R.id.edtUserName);
		edtPassword = (EditText)findViewById(R.id.edtPassword);
		spinner = (Spinner)findViewById(R.id.spinner);

		// Proceed starts disabled, is enabled after a lookup returns at least one user and is
		// disabled again after one that returns none, so userList has an entry whenever it is pressed.
		btnProceed.setEnabled(false);

		btnLogin.setOnClickListener(listener);
		btnProceed.setOnClickListener(listener);

		loadData();
		// Created after loadData but still within onCreate, so it exists before any click can
		// reach the listener.
		userAccess = new UserAccess();

	}

	private void loadData() {

		CompanyAccess access = new CompanyAccess();
		companyList = access.getCompanyList();

		SpinnerAdapter adapter = new SpinnerAdapter(LoginScreen.this, companyList);
		spinner.setAdapter(adapter);
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Both buttons share this listener and are told apart by identity.
			if(v == btnLogin) {

				// Checks run in order: both fields filled triggers the lookup, otherwise an empty
				// username is reported first. For example, username "a" with an empty password
				// skips the lookup and the username check and shows "Enter Password.".
				if(edtUserName.getText().toString().length() > 0 &&
						edtPassword.getText().toString().length() > 0) {

					userList = userAccess.getUserList(edtUserName.getText().toString(),
							edtPassword.getText().toString());

					// A null or empty result counts as a failed login and disables Proceed, so an
					// earlier success doesn't carry over.
					if(userList!=null && userList.size() > 0) {
						hideKeyboard();

						btnProceed.setEnabled(true);
					} else {
						btnProceed.setEnabled(false);
						showErrorDialog("Invalid Login Credentials.");
					}
				} else if(edtUserName.getText().toString().length() == 0) {
					showErrorDialog("Enter Username.");
				} else if(edtPassword.getText().toString().length() == 0) {
					showErrorDialog("Enter Password.");
				}

			} else if(v == btnProceed) {

				// Only the first matching user is stored, even when the lookup returned several.
				userAccess.insertUserData(userList.get(0));

				Intent intent = new Intent(LoginScreen.this,MainActivity.class);
				startActivity(intent);
				finish();
			}

		}
	};



	private void showErrorDialog(String message) {

		new AlertDialog.Builder(LoginScreen.this)
		.setTitle("HRMS")
		.setMessage(message)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		})
		.show();

	}

	private void hideKeyboard() {

		InputMethodManager inputManager = (InputMethodManager)
				getSystemService(Context.INPUT_METHOD_SERVICE);

		View v = getCurrentFocus();

		// With no focused view there is no window token, so the keyboard is left as it is.
		if (v != null) {
			inputManager.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
