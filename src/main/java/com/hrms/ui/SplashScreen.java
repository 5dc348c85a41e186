/*
 * Shows the splash layout, then after a three-second delay prepares the local SQLite database and
 * sends the user on to the main screen or the login screen, depending on the login state reported
 * by UserAccess. Either route finishes the splash so it does not stay behind them.
 */
package com.hrms.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.hrms.db.access.SqliteDbHelper;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;

import java.io.IOException;

public class SplashScreen extends Activity {

	private UserAccess access = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
	 
		access = new UserAccess();
		
		// The Handler is created without a looper argument inside onCreate, so it binds to the UI
		// thread. The database setup and the navigation both run there once 3000 ms have passed.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadDatabase();
				
				if (access.isLogin()) {
					moveToHomeScreen();
				} else {
				moveToLoginScreen();
				}
			}
		}, 3000);
	}

	private void moveToHomeScreen() {
		Intent intent = new Intent(this, MainActivity.class);
 
		startActivity(intent);
		// finish() takes the splash off the back stack, so pressing Back from the next screen does
		// not return here.
		finish();
	}
 
	private void moveToLoginScreen() {
 
		Intent intent = new Intent(this, LoginScreen.class);
 
		startActivity(intent);
		finish();
 
	}
 
	private void loadDatabase() {
		SqliteDbHelper db = new SqliteDbHelper(getApplicationContext(), "", null, 1);
        try {
			db.initializeDatabase();
        } catch (IOException e) {
			// A failed initialisation is only logged. The login check in the delayed task still
			// runs afterwards.
			e.printStackTrace();
		}
    }
}
