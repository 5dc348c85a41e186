/*
 * Tests the app's start and sign-in screens under Robolectric, using helpers from AppTestBase.
 * startFromLauncher runs the splash screen, lets 3 s pass on the main looper and follows the
 * activity it starts. loginMessage types a user and password, presses login and reads the latest
 * alert dialog's message. The tests cover the database copy on first start, the stored sign-in,
 * the messages for bad input and behaviour when the company and user tables are emptied.
 */
package com.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.hrms.db.access.SqliteDbHelper;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;
import com.hrms.ui.LoginScreen;
import com.hrms.ui.SplashScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Start and sign-in. */
public class SignInTest extends AppTestBase {

	private Activity startFromLauncher() {
		SplashScreen splash = start(SplashScreen.class);
		// The splash screen moves on only once this time has run on the paused main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return follow(splash);
	}

	private String loginMessage(LoginScreen login, String user, String password) {
		((EditText) login.findViewById(R.id.edtUserName)).setText(user);
		((EditText) login.findViewById(R.id.edtPassword)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		idle();
		// Returns null when no dialog has been shown yet; otherwise the message of the most recent
		// dialog.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void firstStartCopiesTheDatabaseAndOpensLogin() {
		// The delete has to succeed, so the database file must exist before the launch, which then
		// has to write it again with content.
		assertTrue(app.getDatabasePath("EmpDetails.sqlite").delete());
		Activity next = startFromLauncher();
		assertTrue(next instanceof LoginScreen);
		assertTrue(app.getDatabasePath("EmpDetails.sqlite").length() > 0);
		assertEquals(2, ((Spinner) next.findViewById(R.id.spinner)).getCount());
	}

	@Test
	public void signInStoresTheUserAndTheNextStartSkipsLogin() {
		LoginScreen login = start(LoginScreen.class);
		Button proceed = (Button) login.findViewById(R.id.btnproceed);
		// Proceed starts disabled and is enabled only after a correct pair is accepted.
		assertFalse(proceed.isEnabled());
		loginMessage(login, "admin", "admin123");
		assertTrue(proceed.isEnabled());
		proceed.performClick();
		assertTrue(follow(login) instanceof MainActivity);
		assertTrue(new UserAccess().isLogin());
		// A second launch finds the stored user and goes straight to MainActivity instead of the
		// login screen.
		assertTrue(startFromLauncher() instanceof MainActivity);
	}

	@Test
	public void signInRejectsEmptyFieldsAndAWrongPair() {
		LoginScreen login = start(LoginScreen.class);
		assertEquals("Enter Username.", loginMessage(login, "", "admin123"));
		assertEquals("Enter Password.", loginMessage(login, "admin", ""));
		assertEquals("Invalid Login Credentials.", loginMessage(login, "admin", "wrong"));
		assertFalse(login.findViewById(R.id.btnproceed).isEnabled());
		// After this correct login, a wrong pair must disable proceed again.
		loginMessage(login, "admin", "admin123");
		assertEquals("Invalid Login Credentials.", loginMessage(login, "admin", "wrong"));
		assertFalse(login.findViewById(R.id.btnproceed).isEnabled());
	}

	@Test
	public void loginOpensWithEmptyCompanyAndUserTables() {
		// Rows are removed through the static database handle before the login screen is created,
		// so the screen reads the emptied tables.
		SqliteDbHelper.dbFile.execSQL("delete from mobmstCompany");
		SqliteDbHelper.dbFile.execSQL("delete from mobmstUser");
		LoginScreen login = start(LoginScreen.class);
		assertEquals(0, ((Spinner) login.findViewById(R.id.spinner)).getCount());
		// With the user table empty, even the pair accepted in the other tests is rejected.
		assertEquals("Invalid Login Credentials.", loginMessage(login, "admin", "admin123"));
	}
}
