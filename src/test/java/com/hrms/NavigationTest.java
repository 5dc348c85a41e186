/*
 * Drives the main navigation screens under Robolectric and checks where each home button and
 * drawer entry leads, the greetings badge count, the logout confirmation, and the older home
 * screen's exit prompt. Tests start an activity with the inherited start helper and click views or
 * menu items. They then reach what was opened through follow or through the shadow's next started
 * intent. Dialog answers go through answer, which clicks a button on the latest Robolectric alert
 * dialog. The logout tests call signIn first, so there is a logged-in user for the menu to forget.
 */
package com.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hrms.chart.ChartHome;
import com.hrms.db.access.SqliteDbHelper;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.leave.LeaveHistorywise;
import com.hrms.leave.LeaveHistorywiseNew;
import com.hrms.navigation.MainActivity;
import com.hrms.salary.SalaryHistory;
import com.hrms.ui.AlertsNotification;
import com.hrms.ui.Approved;
import com.hrms.ui.BloodBankScreen;
import com.hrms.ui.CopyEmployeeDetailsActivity;
import com.hrms.ui.GeneralAlerts;
import com.hrms.ui.GreetingsScreen;
import com.hrms.ui.GridAdapter;
import com.hrms.ui.HomeScreen;
import com.hrms.ui.LeaveApproval;
import com.hrms.ui.LeaveSummary;
import com.hrms.ui.LoginScreen;
import com.hrms.ui.SplashScreen;
import com.hrms.ui_fragments.AlertsFragment;
import com.hrms.ui_fragments.GenaralInfoFragment;
import com.hrms.ui_fragments.HomeFragment;
import com.hrms.viewbadger.BadgeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** Home and navigation, log out, and the older home screen. */
public class NavigationTest extends AppTestBase {
	/**
	 * Home button ids in the order that both home-screen tests pair with their expected screen
	 * classes, so reordering them means reordering both expected arrays.
	 */
	private static final int[] BUTTONS = {R.id.employee, R.id.greetings, R.id.btnbloodbank,
			R.id.btnsalaryhistory, R.id.btnleavehistory, R.id.btngeneralinfo};

	/**
	 * Clicks the view and returns what follow yields for the screen, which callers compare by
	 * class with the screen they expect to be opened.
	 */
	private Activity press(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return follow(screen);
	}

	/**
	 * idle follows the click so that any work queued by the dialog's listener has run before the
	 * caller checks login state, finishing or started intents.
	 */
	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/**
	 * Reads whichever fragment currently sits in content_frame, the container both the home check
	 * and the drawer checks inspect.
	 */
	private static Fragment shown(AppCompatActivity screen) {
		return screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Finds the badge as a sibling of the greetings button rather than by its own id, and returns
	 * null when the parent holds no BadgeView, which the badge test treats as no badge shown.
	 */
	private static BadgeView badgeOn(Activity home) {
		ViewGroup parent = (ViewGroup) home.findViewById(R.id.greetings).getParent();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof BadgeView) {
				return (BadgeView) parent.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Stores the first user matched for these credentials as the logged-in user; get(0) throws if
	 * nothing matches.
	 */
	private void signIn() {
		new UserAccess().insertUserData(new UserAccess().getUserList("admin", "admin123").get(0));
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		MainActivity main = start(MainActivity.class);
		// The buttons pressed below are looked up in main's view tree while this fragment is the
		// one showing.
		assertTrue(shown(main) instanceof HomeFragment);
		Class<?>[] expected = {CopyEmployeeDetailsActivity.class, GreetingsScreen.class, BloodBankScreen.class,
				SalaryHistory.class, LeaveHistorywiseNew.class, GeneralAlerts.class};
		for (int i = 0; i < BUTTONS.length; i++) {
			assertEquals(expected[i], press(main, BUTTONS[i]).getClass());
		}
	}

	@Test
	public void greetingsBadgeShowsTodaysCountFromTheDatabase() {
		// The badge counts employees whose birth, wedding or joining date falls on today's month
		// and day in UTC; substr(x, 6, 5) takes the MM-dd part of a yyyy-MM-dd value, e.g.
		// 1990-03-14 gives 03-14.
		String today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MM-dd"));
		Cursor c = SqliteDbHelper.dbFile.rawQuery("SELECT count(*) FROM mobmstEmployee WHERE ? IN "
				+ "(substr(empDob, 6, 5), substr(empDow, 6, 5), substr(empDoj, 6, 5))", new String[] {today});
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		// At least one match today is needed, or the visible-badge checks below would have no
		// count to compare.
		assertTrue(count > 0);
		BadgeView badge = badgeOn(start(MainActivity.class));
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(String.valueOf(count), badge.getText().toString());
		// Nulling all three dates on every row drives the count to zero, and a freshly started
		// screen is then expected to add no badge at all.
		SqliteDbHelper.dbFile.execSQL("UPDATE mobmstEmployee SET empDob = ?, empDow = ?, empDoj = ?",
				new Object[] {null, null, null});
		assertNull(badgeOn(start(MainActivity.class)));
	}

	@Test
	public void drawerEntriesShowFragmentsOrOpenScreens() {
		MainActivity main = start(MainActivity.class);
		NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
		int[] fragmentEntries = {R.id.nav_alerts, R.id.nav_general_info, R.id.nav_home};
		Class<?>[] fragments = {AlertsFragment.class, GenaralInfoFragment.class, HomeFragment.class};
		for (int i = 0; i < fragmentEntries.length; i++) {
			// performIdentifierAction runs the menu item's handler directly, like a tap on the
			// drawer entry; idle lets the fragment change settle before content_frame is read.
			drawer.getMenu().performIdentifierAction(fragmentEntries[i], 0);
			idle();
			assertEquals(fragments[i], shown(main).getClass());
			// The action bar title must follow the selected entry's menu title.
			assertEquals(drawer.getMenu().findItem(fragmentEntries[i]).getTitle(), main.getSupportActionBar().getTitle());
		}
		int[] screenEntries = {R.id.nav_leave_approval, R.id.nav_approved, R.id.nav_leave_summary, R.id.nav_reports};
		Class<?>[] screens = {LeaveApproval.class, Approved.class, LeaveSummary.class, ChartHome.class};
		for (int i = 0; i < screenEntries.length; i++) {
			// These entries open activities instead of swapping fragments, so the result is read
			// through follow rather than from content_frame.
			drawer.getMenu().performIdentifierAction(screenEntries[i], 0);
			assertEquals(screens[i], follow(main).getClass());
		}
	}

	@Test
	public void logoutAsksThenForgetsTheUserAndTheNextStartGoesToLogin() {
		signIn();
		// Logout is reached from the general info screen, which the home screen's button opens.
		Activity info = press(start(MainActivity.class), R.id.btngeneralinfo);
		shadowOf(info).clickMenuItem(R.id.action_Logout);
		assertEquals("Are you sure you want to Logout?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Declining must leave the user logged in and start no activity.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(new UserAccess().isLogin());
		assertNull(shadowOf(info).getNextStartedActivity());
		shadowOf(info).clickMenuItem(R.id.action_Logout);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new UserAccess().isLogin());
		Intent login = shadowOf(info).getNextStartedActivity();
		assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
		// The flag is tested as a single bit, so other flags on the login intent do not affect the
		// check.
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertTrue(info.isFinishing());
		SplashScreen splash = start(SplashScreen.class);
		// Advancing the main looper three seconds lets the splash screen's delayed step run; with
		// the user forgotten it must lead to LoginScreen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(follow(splash) instanceof LoginScreen);
	}

	@Test
	public void everyLogoutMenuForgetsTheUser() {
		Class<?>[] screens = {HomeScreen.class, AlertsNotification.class, LeaveSummary.class, Approved.class,
				LeaveHistorywise.class};
		// Each screen needs its own signIn, because the previous iteration's positive answer
		// logged the user out.
		for (Class<?> screen : screens) {
			signIn();
			Activity activity = start(screen.asSubclass(Activity.class));
			shadowOf(activity).clickMenuItem(R.id.action_Logout);
			answer(DialogInterface.BUTTON_POSITIVE);
			// The screen's simple name is the assertion message, so a failure names the screen
			// whose logout left the user signed in.
			assertFalse(screen.getSimpleName(), new UserAccess().isLogin());
			assertEquals(LoginScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void recycledGridCellShowsItsOwnLabel() {
		GridAdapter grid = new GridAdapter(app, new String[] {"Employee", "BloodBank"});
		// The Employee cell built at position 0 is passed back as convertView for position 1, so
		// its label must be rebound to BloodBank rather than keep Employee.
		View recycled = grid.getView(1, grid.getView(0, null, null), null);
		assertEquals("BloodBank", ((TextView) recycled.findViewById(R.id.grid_item_label)).getText().toString());
	}

	@Test
	public void olderHomeScreenOpensTheSixScreensAndBackAsksBeforeExiting() {
		// Same order as BUTTONS; unlike the newer home, the leave button here opens
		// LeaveHistorywise.
		Class<?>[] expected = {CopyEmployeeDetailsActivity.class, GreetingsScreen.class, BloodBankScreen.class,
				SalaryHistory.class, LeaveHistorywise.class, GeneralAlerts.class};
		for (int i = 0; i < BUTTONS.length; i++) {
			// A fresh HomeScreen each time, since each button press is expected to finish the
			// screen it was pressed on.
			HomeScreen home = start(HomeScreen.class);
			assertEquals(expected[i], press(home, BUTTONS[i]).getClass());
			assertTrue(home.isFinishing());
		}
		HomeScreen home = start(HomeScreen.class);
		home.onBackPressed();
		assertEquals("Are you sure you want to exit Application?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The negative answer keeps the activity; the positive answer that follows finishes it.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		home.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
}
