/*
 * Runs the general-info and alerts screens both as standalone activities and as fragments inside
 * MainActivity's drawer frame, and checks that both show the same counts from the shipped
 * database. A click on a row is followed with AppTestBase.follow, which starts whatever activity
 * the click asked for. The opened list's title and rows are then compared. Writes through dbFile
 * drive the no-data branch, where the list view is absent and "No data" text appears instead.
 */
package com.hrms;

import static com.hrms.db.access.SqliteDbHelper.dbFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hrms.hrmsmobile.R;
import com.hrms.navigation.MainActivity;
import com.hrms.ui.AlertsNotifDetailed;
import com.hrms.ui.AlertsNotification;
import com.hrms.ui.GeneralAlerts;
import com.hrms.ui.GeneralAlertsList;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** General info and alerts; the general-info lists' switch to the no-data screen. */
public class InfoTest extends AppTestBase {
	/**
	 * ROWS, COUNTS and TITLES are parallel arrays. Index i gives a clickable row, its count view
	 * and the title its list must carry, so an entry added to one must go into all three at the
	 * same index.
	 */
	private static final int[] ROWS = {R.id.lnpf, R.id.lnpfnotapp, R.id.lnesi, R.id.lnesinotapp, R.id.lnpancard,
			R.id.lnemail, R.id.lnmobno, R.id.lnmale, R.id.lnfemale};
	private static final int[] COUNTS = {R.id.pfcount, R.id.pfnotappcount, R.id.esicount, R.id.esinotcount,
			R.id.pancount, R.id.emailcount, R.id.mobcount, R.id.male, R.id.female};
	private static final String[] TITLES = {"PF  Applicable", "PF Not Applicable", "ESI Applicable",
			"ESI Not Applicable", "Emp Without PanCard", "Emp Without Email", "Emp Without MobNo", "Male Employee",
			"Female Employee"};
	/**
	 * Matches any dd-MM-yyyy date, so joining dates in list rows are checked for shape only.
	 */
	private static final String DATE = "\\d\\d-\\d\\d-\\d{4}";

	/**
	 * Reads the count views in COUNTS order, joined by single spaces, so assertion strings list
	 * the counts in that same order.
	 */
	private static String counts(View screen) {
		StringBuilder out = new StringBuilder();
		for (int id : COUNTS) {
			out.append(((TextView) screen.findViewById(id)).getText()).append(' ');
		}
		return out.toString().trim();
	}

	/**
	 * Fires the drawer entry as if tapped and idles the looper so the transaction commits. It then
	 * returns the view of the fragment now in content_frame.
	 */
	private View drawerFragment(MainActivity main, int entry) {
		((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
		idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
	}

	private static String title(AppCompatActivity screen) {
		return screen.getSupportActionBar().getTitle().toString().trim();
	}

	private static List<String> rows(AppCompatActivity screen) {
		return listRows((ListView) screen.findViewById(R.id.lstemployee));
	}

	/**
	 * Keeps only children with a tag, keyed by that tag. The TreeMap sorts them by tag, so counted
	 * lists events alphabetically whatever the layout order.
	 */
	private static Map<String, View> events(View screen) {
		ViewGroup container = (ViewGroup) screen.findViewById(R.id.lncontainer);
		Map<String, View> out = new TreeMap<>();
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i).getTag() != null) {
				out.put((String) container.getChildAt(i).getTag(), container.getChildAt(i));
			}
		}
		return out;
	}

	private static String counted(Map<String, View> events) {
		StringBuilder out = new StringBuilder();
		for (Map.Entry<String, View> event : events.entrySet()) {
			out.append(event.getKey()).append(' ')
					.append(((TextView) event.getValue().findViewById(R.id.txtgrosspay)).getText()).append("; ");
		}
		return out.toString();
	}

	/**
	 * Today in UTC shifted by the given days, in the format the detail rows print; inDays(0) is
	 * today.
	 */
	private static String inDays(int days) {
		return LocalDate.now(ZoneOffset.UTC).plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
	}

	@Test
	public void generalInfoCountsAndARowListsThoseEmployeesOrNoData() {
		GeneralAlerts alerts = start(GeneralAlerts.class);
		assertEquals("8 2 4 6 2 2 2 5 5", counts(alerts.getWindow().getDecorView()));
		alerts.findViewById(R.id.lnmobno).performClick();
		// The standalone screen finishes itself when a row is tapped, before the list it opened is
		// followed.
		assertTrue(alerts.isFinishing());
		GeneralAlertsList list = (GeneralAlertsList) follow(alerts);
		assertEquals("Emp Without MobNo", title(list));
		assertTrue(rows(list).toString().matches("\\[Anitha Selvam\\|DOJ:" + DATE + ", Murugan Pandi\\|DOJ:" + DATE + "]"));
		// The drawer fragment must show the same nine counts as the standalone screen.
		MainActivity main = start(MainActivity.class);
		View info = drawerFragment(main, R.id.nav_general_info);
		assertEquals("8 2 4 6 2 2 2 5 5", counts(info));
		info.findViewById(R.id.lnpancard).performClick();
		list = (GeneralAlertsList) follow(main);
		assertEquals("Emp Without PanCard", title(list));
		assertTrue(rows(list).toString().matches("\\[Anitha Selvam\\|DOJ:" + DATE + ", Senthil Kumar\\|DOJ:" + DATE + "]"));
		// Filling every null PAN number should drop that count to zero. Reopening the drawer entry
		// builds a fresh fragment that rereads the database.
		dbFile.execSQL("UPDATE mobmstEmployee SET empPanNo = ? WHERE empPanNo IS NULL", new Object[] {"AAAPA0000A"});
		info = drawerFragment(main, R.id.nav_general_info);
		assertEquals("0", ((TextView) info.findViewById(R.id.pancount)).getText().toString());
		info.findViewById(R.id.lnpancard).performClick();
		list = (GeneralAlertsList) follow(main);
		assertEquals("Emp Without PanCard", title(list));
		// In the no-data branch the list screen has no lstemployee view at all, only the message.
		assertNull(list.findViewById(R.id.lstemployee));
		assertTrue(texts(list).contains("No data"));
	}

	@Test
	public void everyGeneralInfoListSwitchesToNoDataWhenItHasNoEmployees() {
		// Removes every employee with a positive code, after which all nine counts are expected to
		// be zero.
		dbFile.execSQL("DELETE FROM mobmstEmployee WHERE empCode > ?", new Object[] {0});
		GeneralAlerts alerts = start(GeneralAlerts.class);
		assertEquals("0 0 0 0 0 0 0 0 0", counts(alerts.getWindow().getDecorView()));
		// Each pass taps a row on the same GeneralAlerts instance and follows the newest started
		// activity. TITLES[i] is the assertion message, so a failure names the row.
		for (int i = 0; i < ROWS.length; i++) {
			alerts.findViewById(ROWS[i]).performClick();
			GeneralAlertsList list = (GeneralAlertsList) follow(alerts);
			assertEquals(TITLES[i], title(list));
			assertNull(TITLES[i], list.findViewById(R.id.lstemployee));
			assertTrue(TITLES[i], texts(list).contains("No data"));
		}
	}

	@Test
	public void alertsCountEventsAndAnEventListsItsEmployeesWithTheEventDate() {
		// Events appear in TreeMap tag order, each with the count its row shows in txtgrosspay.
		String expected = "Insurance Renewal 3; Medical Check-up Due 2; Probation Completion 2; ";
		AlertsNotification alerts = start(AlertsNotification.class);
		assertEquals(expected, counted(events(alerts.getWindow().getDecorView())));
		MainActivity main = start(MainActivity.class);
		Map<String, View> events = events(drawerFragment(main, R.id.nav_alerts));
		assertEquals(expected, counted(events));
		events.get("Insurance Renewal").performClick();
		AlertsNotifDetailed detail = (AlertsNotifDetailed) follow(main);
		assertEquals("Insurance Renewal", title(detail));
		// Detail rows pair each name with an event date a fixed number of days from today, listed
		// by name.
		assertEquals(Arrays.asList("Divya Natarajan|Event Date:" + inDays(20), "Lakshmi Venkatesh|Event Date:" + inDays(27),
				"Priya Raman|Event Date:" + inDays(12)), rows(detail));
		// Goes back to the standalone AlertsNotification opened first; tapping its event must also
		// finish it.
		events(alerts.getWindow().getDecorView()).get("Medical Check-up Due").performClick();
		assertTrue(alerts.isFinishing());
		detail = (AlertsNotifDetailed) follow(alerts);
		assertEquals(Arrays.asList("Karthik Subramanian|Event Date:" + inDays(7), "Ravi Shankar|Event Date:" + inDays(15)),
				rows(detail));
	}
}
