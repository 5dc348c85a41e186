/*
 * Checks the employee screens against the seeded employee table: the paged employee lists, the HR
 * profile counts and the lists they open, the contact tabs, greetings, and the blood bank.
 * Expected values are either fixed names and numbers or SQL run on SqliteDbHelper.dbFile. Tests
 * that change data edit rows in that database before starting the screen. Expandable lists are
 * read through their adapters: groups flattens group and child views into one line of text, and
 * tap finds a child row by group and leading text and clicks it as the list would. Screens opened
 * by clicks are reached through follow or the next started intent, and the chosen employee or
 * contact is read back from AppState.
 */
package com.hrms;

import static com.hrms.db.access.SqliteDbHelper.dbFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;
import com.hrms.ui.BloodBankScreen;
import com.hrms.ui.CopyEmployeeDetailsActivity;
import com.hrms.ui.GreetingsScreen;
import com.hrms.ui.HrProfile;
import com.hrms.ui.HrSummaryDetailed;
import com.hrms.ui.TabAddress;
import com.hrms.ui.TabCallPhone;
import com.hrms.ui.TabEmail;
import com.hrms.ui.TabMessage;
import com.hrms.ui.Tabbpopup;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Employee lists, HR profile, contact tabs, greetings and blood bank; HR summary slabs. */
public class PeopleTest extends AppTestBase {
	/**
	 * Switches pages without animation and idles so the page's fragment is attached. It then
	 * returns the view of the first fragment whose user-visible hint is set, which the pager gives
	 * its current page; get throws if none is visible.
	 */
	private View page(CopyEmployeeDetailsActivity screen, int n) {
		((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(n, false);
		idle();
		return screen.getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get().getView();
	}

	/**
	 * Builds "group | group" text: each group view's lines become one space-joined label, e.g.
	 * "Female\n5\n50%\n" becomes "Female 5 50%", and with withChildren each child's first text
	 * line follows after ": " and ", ".
	 */
	private static String groups(ExpandableListView list, boolean withChildren) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder out = new StringBuilder();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			out.append(texts(adapter.getGroupView(g, false, null, list)).trim().replace('\n', ' '));
			for (int c = 0; withChildren && c < adapter.getChildrenCount(g); c++) {
				out.append(c == 0 ? ": " : ", ").append(texts(adapter.getChildView(g, c, false, null, list)).split("\n")[0]);
			}
			// The separator goes only between groups, so nothing trails the last one.
			out.append(g + 1 < adapter.getGroupCount() ? " | " : "");
		}
		return out.toString();
	}

	/**
	 * Matches the group by its adapter object and the child by its first text line, e.g. value
	 * "Female" matches a row reading "Female\n5\n50%". The group is expanded first so that
	 * getFlatListPosition gives a visible-list position for performItemClick.
	 */
	private static View tap(ExpandableListView list, String group, String value) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			for (int c = 0; adapter.getGroup(g).equals(group) && c < adapter.getChildrenCount(g); c++) {
				View row = adapter.getChildView(g, c, false, null, list);
				if (texts(row).startsWith(value + "\n")) {
					list.expandGroup(g);
					list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
					return row;
				}
			}
		}
		// No match fails the test with the group and value that were sought.
		throw new AssertionError(group + " - " + value);
	}

	/**
	 * Starts a contact tab with the IsFrom extra. The tests pair "empPop" with
	 * AppState.selectedEmployee and "greetings" with AppState.contactInfo.
	 */
	private <T extends Activity> T tab(Class<T> screen, String isFrom) {
		return start(screen, new Intent().putExtra("IsFrom", isFrom));
	}

	/**
	 * Clicks the view and returns the intent it started, without launching that activity.
	 */
	private static Intent press(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void employeePagesListTheirPeopleAndARowOpensTheContactPopup() {
		CopyEmployeeDetailsActivity screen = start(CopyEmployeeDetailsActivity.class);
		// Seven pages; page 1 is the HR profile rather than a list, so the loop skips it and its
		// entries below are null.
		assertEquals(7, ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getCount());
		// Each list page's rows carry a date label of their own (DOJ, DOP and so on), which the
		// comparison strips together with its nn-nn-nnnn value.
		String[] dates = {"DOJ", null, "DOP", "DOPR", "DOS", "DOT", "DOJ"};
		String[] names = {"Anitha Selvam, Arjun Menon, Divya Natarajan, Karthik Subramanian, Lakshmi Venkatesh, "
				+ "Meena Krishnan, Murugan Pandi, Priya Raman, Ravi Shankar, Senthil Kumar", null, "Meena Krishnan, Ravi Shankar",
				"Arjun Menon, Divya Natarajan, Lakshmi Venkatesh, Priya Raman", "Arjun Menon, Senthil Kumar",
				"Karthik Subramanian, Lakshmi Venkatesh", "Anitha Selvam, Murugan Pandi"};
		for (int n : new int[] {0, 2, 3, 4, 5, 6}) {
			ListView list = (ListView) page(screen, n).findViewById(R.id.lstemployee);
			List<String> rows = listRows(list);
			int last = rows.size() - 1;
			// Clicking the last row must open the contact popup for that employee.
			list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
			Intent popup = shadowOf(screen).getNextStartedActivity();
			assertEquals(Tabbpopup.class.getName(), popup.getComponent().getClassName());
			assertEquals("empPop", popup.getStringExtra("IsFrom"));
			// A row's text before the first "|" is the employee name, and it must be the one
			// stored as selected.
			assertEquals(rows.get(last).split("\\|")[0], AppState.selectedEmployee.empName);
			// Sorting first makes the name check independent of the order the page lists them in.
			Collections.sort(rows);
			assertEquals(names[n], String.join(", ", rows).replaceAll("\\|" + dates[n] + ":\\d\\d-\\d\\d-\\d{4}", ""));
		}
		ListView all = (ListView) page(screen, 0).findViewById(R.id.lstemployee);
		// Row 7 of the unfiltered list must show name, code, designation followed by " - ",
		// department and location on separate lines, then the joining date.
		assertTrue(texts(all.getAdapter().getView(7, null, all)).startsWith("Priya Raman\n1001\nHR Manager - \nHuman Resources\nCoimbatore\nDOJ:"));
		((Filterable) all.getAdapter()).getFilter().filter(null);
		idle();
		// A null filter must restore all ten employees; filtering runs asynchronously, hence the
		// idle before counting.
		assertEquals(10, all.getAdapter().getCount());
	}

	@Test
	public void hrProfileCountsGroupsAndAValueListsThoseEmployeesWithGrossPay() {
		// The n extra is 1, the index of the profile page read just below.
		CopyEmployeeDetailsActivity screen = start(CopyEmployeeDetailsActivity.class, new Intent().putExtra("n", 1));
		ExpandableListView profile = (ExpandableListView) page(screen, 1).findViewById(R.id.lvExp);
		// Without children, each header reads as name and count only, e.g. "Department 4".
		assertEquals("Company 2 | Division 3 | Category 4 | Department 4 | Salary 7 | Gender 2", groups(profile, false));
		// Three of the ten employees gives the 30% share.
		assertEquals("Human Resources\n3\n30%\n", texts(tap(profile, "Department", "Human Resources")));
		HrSummaryDetailed detail = (HrSummaryDetailed) follow(screen);
		assertEquals("Department - Human Resources", detail.getSupportActionBar().getTitle());
		// The detail list pairs each employee in that department with their gross pay.
		assertEquals(Arrays.asList("Anitha Selvam|GrossPay: 4800", "Lakshmi Venkatesh|GrossPay: 23500",
				"Priya Raman|GrossPay: 72000"), listRows((ListView) detail.findViewById(R.id.lstemployee)));
		// The older profile screen adds Branch and Service groups to the same data.
		HrProfile older = start(HrProfile.class);
		ExpandableListView groups = (ExpandableListView) older.findViewById(R.id.lvExp);
		assertEquals("Company 2 | Division 3 | Branch 3 | Category 4 | Department 4 | Salary 7 | Service 11 | Gender 2",
				groups(groups, false));
		assertEquals("Female\n5\n50%\n", texts(tap(groups, "Gender", "Female")));
		// Tapping a value in the older screen also finishes it.
		assertTrue(older.isFinishing());
		detail = (HrSummaryDetailed) follow(older);
		assertEquals("Gender - Female", detail.getSupportActionBar().getTitle());
		assertEquals(5, ((ListView) detail.findViewById(R.id.lstemployee)).getCount());
	}

	@Test
	public void everySalaryAndServiceSlabListsTheEmployeesItCountsAndTextValuesAreQuoted() {
		// Giving one employee a branch containing an apostrophe lets the Branch tap at the end
		// check that a quoted text value still selects that employee.
		dbFile.execSQL("UPDATE mobmstEmployee SET empBranch = ? WHERE empCode = ?", new Object[] {"St. Mary's", 1005});
		HrProfile profile = start(HrProfile.class);
		ExpandableListView list = (ExpandableListView) profile.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// In the older profile's order (Company 0, Division 1, Branch 2, Category 3, Department 4,
		// Salary 5, Service 6, Gender 7), these are the Salary and Service groups.
		for (int g : new int[] {5, 6}) {
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				// Each slab child is a String array whose first item is the label and second the
				// employee count shown for it.
				String[] slab = (String[]) adapter.getChild(g, c);
				tap(list, (String) adapter.getGroup(g), slab[0]);
				ListView shown = (ListView) follow(profile).findViewById(R.id.lstemployee);
				// The opened list must hold exactly as many employees as the slab claims; the
				// label is the failure message.
				assertEquals(slab[0], Integer.parseInt(slab[1]), shown.getCount());
			}
		}
		tap(list, "Salary", "More than 50000");
		// Only the two employees above 50000 appear, highest gross pay first.
		assertEquals(Arrays.asList("Priya Raman|GrossPay: 72000", "Arjun Menon|GrossPay: 56000"),
				listRows((ListView) follow(profile).findViewById(R.id.lstemployee)));
		assertEquals("St. Mary's\n1\n10%\n", texts(tap(list, "Branch", "St. Mary's")));
		assertEquals(Arrays.asList("Senthil Kumar|GrossPay: 12500"), listRows((ListView) follow(profile).findViewById(R.id.lstemployee)));
	}

	@Test
	public void contactTabsShowTheChosenEmployeeAndStartDialMailAndSms() {
		// Employee 1001 is chosen directly, as a click on that employee's row would do.
		AppState.selectedEmployee = new EmployeeAcess().getEmployeeList().stream().filter(e -> e.empCode == 1001).findFirst().get();
		TabCallPhone call = tab(TabCallPhone.class, "empPop");
		assertEquals("9000010001", text(call, R.id.textphone));
		Intent dial = press(call, R.id.textphone);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:9000010001", dial.getDataString());
		TabEmail email = tab(TabEmail.class, "empPop");
		assertEquals("priya.raman@example.com", text(email, R.id.textemail));
		// The email tab starts a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT.
		Intent mail = press(email, R.id.textemail).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("priya.raman@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		TabAddress address = tab(TabAddress.class, "empPop");
		assertEquals("Priya Raman", text(address, R.id.textaddress1));
		assertEquals("14, Race Course Road, Gopalapuram, Coimbatore 641018", text(address, R.id.textaddress2));
		TabMessage message = tab(TabMessage.class, "empPop");
		assertEquals("9000010001", text(message, R.id.txtmsg));
		Intent sms = press(message, R.id.txtmsg);
		// SMS opens as ACTION_VIEW with the SMS/MMS type and the number in the address extra.
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("9000010001", sms.getStringExtra("address"));
	}

	@Test
	public void greetingsGroupTodaysPeopleAndTheCallIconOpensTheirContactTabs() {
		// ISO yyyy-MM-dd in UTC; substring(5) keeps the MM-dd part used in the queries below.
		String today = LocalDate.now(ZoneOffset.UTC).toString();
		// Employee 1002 gets a birthday today so the first group has a member; 1009's is moved ten
		// days ahead, beyond the seven-day window.
		dbFile.execSQL("UPDATE mobmstEmployee SET empDob = ? WHERE empCode = ?", new Object[] {today, 1002});
		dbFile.execSQL("UPDATE mobmstEmployee SET empDob = date('now', '+10 days', '-27 years') WHERE empCode = 1009");
		GreetingsScreen screen = start(GreetingsScreen.class);
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.expandableListView1);
		String[] groups = groups(list, true).split(" \\| ");
		String[] titles = {"Birthday Today", "Wedding Anniversary Today", "Joining Anniversary Today",
				"Birthdays in 7 days", "Wedding Anniversaries in 7 days", "Joining Anniversaries in 7 days"};
		String[] columns = {"empDob", "empDow", "empDoj"};
		assertEquals(titles.length, groups.length);
		for (int g = 0; g < titles.length; g++) {
			// Each header must start with its title followed by the number of children the adapter
			// reports for it.
			assertTrue(groups[g], groups[g].startsWith(titles[g] + " " + list.getExpandableListAdapter().getChildrenCount(g)));
			// Only the three "Today" groups are rebuilt in SQL below.
			if (g < columns.length) {
				// Builds the expected text in SQL: title, count and, when any rows match, ": " and
				// the names in empCode order. With no match, group_concat is null, so ifnull drops
				// the suffix and the text is just e.g. "Birthday Today 0".
				Cursor c = dbFile.rawQuery("SELECT ? || ' ' || count(*) || ifnull(': ' || group_concat(empName, ', '), '') FROM "
						+ "(SELECT empName FROM mobmstEmployee WHERE substr(" + columns[g] + ", 6) = ? ORDER BY empCode)",
						new String[] {titles[g], today.substring(5)});
				c.moveToFirst();
				assertEquals(c.getString(0), groups[g]);
				c.close();
			}
		}
		// Wedding anniversaries after today and before seven days from now, compared as MM-dd
		// strings, both ends exclusive.
		Cursor week = dbFile.rawQuery("SELECT ? || ' ' || count(*) || ifnull(': ' || group_concat(empName, ', '), '') FROM (SELECT empName"
				+ " FROM mobmstEmployee WHERE substr(empDow, 6) > ? AND substr(empDow, 6) < ? ORDER BY empCode)",
				new String[] {titles[4], today.substring(5), LocalDate.now(ZoneOffset.UTC).plusDays(7).toString().substring(5)});
		week.moveToFirst();
		assertEquals(week.getString(0), groups[4]);
		week.close();
		// Clicking the call icon on Karthik Subramanian's row must store that person as the
		// contact and open the popup.
		tap(list, "Birthday Today", "Karthik Subramanian").findViewById(R.id.imgcall).performClick();
		Intent popup = shadowOf(screen).getNextStartedActivity();
		assertEquals(Tabbpopup.class.getName(), popup.getComponent().getClassName());
		assertEquals("greetings", popup.getStringExtra("IsFrom"));
		assertEquals("Karthik Subramanian", AppState.contactInfo.getName());
		assertEquals("karthik.s@example.com", AppState.contactInfo.getEmail());
		// Tabs started with the popup's IsFrom value must show that contact's phone and address.
		assertEquals("9000010002", text(tab(TabCallPhone.class, popup.getStringExtra("IsFrom")), R.id.textphone));
		assertEquals("22/5, Kumaran Road, Tiruppur 641601", text(tab(TabAddress.class, popup.getStringExtra("IsFrom")), R.id.textaddress2));
	}

	@Test
	public void bloodBankShowsOneGroupPerBloodGroupWithItsEmployees() {
		ExpandableListView list = (ExpandableListView) start(BloodBankScreen.class).findViewById(R.id.lvExp);
		// Padding with " | " at both ends lets the first and last groups be found by the same " |
		// group " search.
		String shown = " | " + groups(list, true) + " | ";
		// One group per distinct blood group.
		assertEquals(query("select count(distinct empBloodGroup) from mobmstEmployee").get(0),
				String.valueOf(list.getExpandableListAdapter().getGroupCount()));
		Cursor c = dbFile.rawQuery("select empBloodGroup, empName from mobmstEmployee", null);
		while (c.moveToNext()) {
			// Cuts the text from this employee's blood group onward, then up to the next
			// separator, searched from 3 to skip the leading one. E.g. " | A+ 2: X, Y | B+ ..."
			// yields " | A+ 2: X, Y", which must name the employee.
			String group = shown.substring(shown.indexOf(" | " + c.getString(0) + " "));
			assertTrue(shown, group.substring(0, group.indexOf(" | ", 3)).contains(c.getString(1)));
		}
		c.close();
	}
}
