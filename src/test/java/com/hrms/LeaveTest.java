/*
 * Drives the leave screens under Robolectric and builds every expected value from SQL on the
 * shipped database, so the asserts follow whatever leave rows it holds. Each test starts a screen,
 * reads its rows as '|'-joined texts, taps a row found by tag, and follows the activity that tap
 * started. The approval tests write to mobLeaveApplication through the decide helper and then
 * check both tables.
 */
package com.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.SqliteDbHelper;
import com.hrms.hrmsmobile.R;
import com.hrms.leave.CurrentLeaveDetail;
import com.hrms.leave.LeaveDateWise;
import com.hrms.leave.LeaveHistorywise;
import com.hrms.leave.LeaveHistorywiseNew;
import com.hrms.ui.Approved;
import com.hrms.ui.LeaveApproval;
import com.hrms.ui.LeaveApprovalDetails;
import com.hrms.ui.LeaveDetails;
import com.hrms.ui.LeaveSummary;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** Leave history, leave by day, leave approval, approved leave and the leave summary. */
public class LeaveTest extends AppTestBase {
	/**
	 * SQLite's current month as a two-digit string, such as "03", in the form the month screens
	 * use for tags and extras.
	 */
	private static final String MONTH = "select strftime('%m', 'now')";
	/**
	 * Builds the exact row text the leave detail screens show: name, designation - department, and
	 * the leave range as dd-mm-yyyy, by employee name.
	 */
	private static final String ON_LEAVE = "select e.empName || '|' || e.empDesignation || ' - ' || e.empDepartment || '|Leave From: '"
			+ " || strftime('%d-%m-%Y', l.leaveFrom) || ' - ' || strftime('%d-%m-%Y', l.leaveTo) from mobmstEmployee e, mobLeaveSummary l"
			+ " where e.empCode = l.empCode and strftime('%m', l.leaveFrom) = ? order by e.empName";
	/**
	 * Employee names for one approval status, in application order, as the approval lists show
	 * them; status "0" is pending and "1" approved.
	 */
	private static final String REQUESTS = "select e.empName from mobmstEmployee e, mobLeaveApplication a"
			+ " where e.empCode = a.empCode and a.approvalStatus = ? order by a.applicationId";

	/**
	 * Inflates each adapter row without attaching it, then joins its visible texts with '|'. This
	 * reads rows the ListView has not laid out.
	 */
	private static List<String> cells(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)).trim().replaceAll(" *\n+", "|"));
		}
		return rows;
	}

	/**
	 * The first '|' cell of each row, which is the employee name on these list screens.
	 */
	private static List<String> names(Activity screen) {
		List<String> names = new ArrayList<>();
		for (String row : cells((ListView) screen.findViewById(R.id.lstemployee))) {
			names.add(row.split("\\|")[0]);
		}
		return names;
	}

	/**
	 * Matches with equals, so the tag's type matters: a String "03" will not match an Integer 3
	 * tag.
	 */
	private static View rowTagged(Activity screen, int container, Object tag) {
		ViewGroup group = screen.findViewById(container);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (tag.equals(group.getChildAt(i).getTag())) {
				return group.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + tag);
	}

	/**
	 * Expected month table: a header, one row per month with its leave count plus the suffix, and
	 * a total row.
	 */
	private List<String> monthTable(String countSuffix) {
		List<String> expected = new ArrayList<>();
		expected.add("Month|Employees");
		// The suffix matches how each screen prints counts; ".0" turns a count of 4 into "4.0".
		expected.addAll(query("select monthName || '|' || count(*) || ? from mobLeaveSummary group by monthName order by monthCode", countSuffix));
		expected.add("Total|" + query("select count(*) from mobLeaveSummary").get(0));
		return expected;
	}

	/**
	 * Checks the month table, then detaches and reattaches its fragment to confirm the rebuilt
	 * view shows the table once, not appended twice.
	 */
	@Test
	public void leaveHistoryMonthOpensItsEmployeesWithDates() {
		Activity history = start(LeaveHistorywiseNew.class);
		assertEquals(monthTable(".0"), rows((ViewGroup) history.findViewById(R.id.lncontainer)));
		FragmentManager fragments = ((AppCompatActivity) history).getSupportFragmentManager();
		Fragment table = fragments.findFragmentById(R.id.content_frame);
		fragments.beginTransaction().detach(table).commitNow();
		fragments.beginTransaction().attach(table).commitNow();
		assertEquals(monthTable(".0"), rows((ViewGroup) history.findViewById(R.id.lncontainer)));
		String month = query(MONTH).get(0);
		View current = rowTagged(history, R.id.lncontainer, month);
		// The current month's row is singled out in blue.
		assertEquals(Color.BLUE, ((TextView) current.findViewById(R.id.txtname)).getCurrentTextColor());
		current.performClick();
		// The month goes out as the String extra "MonthCode", and the detail screen lists that
		// month's leave rows.
		assertEquals(month, shadowOf(history).peekNextStartedActivity().getStringExtra("MonthCode"));
		Activity detail = follow(history);
		assertEquals(query(ON_LEAVE, month), rows((ViewGroup) detail.findViewById(R.id.approvedContainer)));
	}

	/**
	 * The day screen needs one row per calendar day of the month, each with the number of leaves
	 * covering that day.
	 */
	@Test
	public void leaveByDayListsEveryDayOfTheMonthAndADayOpensThatMonth() {
		LeaveHistorywise history = start(LeaveHistorywise.class);
		assertEquals(monthTable(""), rows((ViewGroup) history.findViewById(R.id.lncontainer)));
		String month = query(MONTH).get(0);
		// This screen tags rows with the month as an Integer, so "03" becomes 3 for the lookup and
		// for the "Month" int extra.
		rowTagged(history, R.id.lncontainer, Integer.valueOf(month)).performClick();
		assertEquals(Integer.parseInt(month), shadowOf(history).peekNextStartedActivity().getIntExtra("Month", 0));
		Activity days = follow(history);
		assertTrue(days instanceof LeaveDateWise);
		List<String> expected = new ArrayList<>();
		LocalDate first = LocalDate.parse(query("select date('now', 'start of month')").get(0));
		// Walks from the first of the month until the month changes, so 28 to 31 rows are
		// expected.
		for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
			// Dates compare as ISO strings in the BETWEEN, and the day name uses the default
			// locale, as the screen does.
			expected.add(day.format(DateTimeFormatter.ofPattern("dd-MM-yy")) + "|" + day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault())
					+ "|" + query("select count(*) from mobLeaveSummary where ? between leaveFrom and leaveTo", day.toString()).get(0));
		}
		assertEquals(expected, rows((ViewGroup) days.findViewById(R.id.lncontainer)));

		// The earliest leave starting this month; its row is tagged with that date string, and a
		// tap passes the month code on.
		String leaveDay = query("select min(leaveFrom) from mobLeaveSummary where leaveFrom >= date('now', 'start of month')").get(0);
		rowTagged(days, R.id.lncontainer, leaveDay).performClick();
		assertEquals(month, shadowOf(days).peekNextStartedActivity().getStringExtra("MonthCode"));
		Activity detail = follow(days);
		assertTrue(detail instanceof CurrentLeaveDetail);
		assertEquals(query(ON_LEAVE, month), rows((ViewGroup) detail.findViewById(R.id.approvedContainer)));
	}

	/** Decides the first pending request; an earlier request of that employee, decided the other way, keeps its status. */
	private Activity decide(int button) {
		// The earlier request gets the opposite outcome: rejected ("2") before an approval,
		// approved ("1") before a rejection.
		String earlier = button == R.id.btnApprove ? "2" : "1";
		// Copies the empCode of the first pending request into application 99. That employee then
		// has two requests, and the decision must change only the pending one.
		SqliteDbHelper.dbFile.execSQL("insert into mobLeaveApplication (applicationId, empCode, leaveDays, leaveReason, approvalStatus)"
				+ " select 99, empCode, 1, 'Earlier request', ? from mobLeaveApplication where approvalStatus = 0 order by applicationId limit 1", new Object[] {earlier});
		LeaveApproval approval = start(LeaveApproval.class);
		assertEquals(query(REQUESTS, "0"), names(approval));
		((ListView) approval.findViewById(R.id.lstemployee)).getChildAt(0).performClick();
		Intent request = shadowOf(approval).peekNextStartedActivity();
		// The row tap carries the employee code as an int extra, which the later queries use as
		// text.
		String code = String.valueOf(request.getIntExtra("empCode", 0));
		Activity details = follow(approval);
		assertTrue(details instanceof LeaveApprovalDetails);
		assertTrue(texts(details).contains(query("select leaveReason from mobLeaveApplication where empCode = ?", code).get(0)));
		// The button's handler starts a fresh LeaveApproval, which follow opens so the reloaded
		// pending list can be checked.
		details.findViewById(button).performClick();
		Activity back = follow(details);
		assertTrue(back instanceof LeaveApproval);
		assertEquals(query(REQUESTS, "0"), names(back));
		assertFalse(names(back).contains(query("select empName from mobmstEmployee where empCode = ?", code).get(0)));
		// Application 99 must still hold the status it was inserted with.
		assertEquals(earlier, query("select approvalStatus from mobLeaveApplication where applicationId = 99").get(0));
		return back;
	}

	/**
	 * After approval the request reads status 1, and the leave summary holds a row with the same
	 * days, as TotalLeave, and the same reason.
	 */
	@Test
	public void approvingARequestRecordsTheLeaveAndDropsItFromPending() {
		String code = query("select empCode from mobLeaveApplication where approvalStatus = 0 order by applicationId").get(0);
		decide(R.id.btnApprove);
		assertEquals("1", query("select approvalStatus from mobLeaveApplication where empCode = ?", code).get(0));
		assertEquals(query("select leaveDays || '|' || leaveReason from mobLeaveApplication where empCode = ? and approvalStatus = 1", code),
				query("select TotalLeave || '|' || leaveReason from mobLeaveSummary where empCode = ? and leaveReason ="
						+ " (select leaveReason from mobLeaveApplication where empCode = ?)", code, code));
	}

	/**
	 * A rejection sets status 2 and leaves the number of leave summary rows unchanged.
	 */
	@Test
	public void rejectingARequestMarksItRejectedWithoutRecordingLeave() {
		String code = query("select empCode from mobLeaveApplication where approvalStatus = 0 order by applicationId").get(0);
		String before = query("select count(*) from mobLeaveSummary").get(0);
		decide(R.id.btnreject);
		assertEquals("2", query("select approvalStatus from mobLeaveApplication where empCode = ?", code).get(0));
		assertEquals(before, query("select count(*) from mobLeaveSummary").get(0));
	}

	/**
	 * Calls EmployeeAcess directly. An empty name must return every pending request, compared
	 * sorted because the order may differ. getMonth must return one entry per distinct month code.
	 */
	@Test
	public void pendingSearchByNameAndMonthListReadEveryRow() {
		EmployeeAcess access = new EmployeeAcess();
		// Compares the empName fields read from the returned employee records.
		List<String> pending = access.LeaveApprovalPendingByName("").stream().map(e -> e.empName).sorted().collect(Collectors.toList());
		assertEquals(query(REQUESTS, "0").stream().sorted().collect(Collectors.toList()), pending);
		assertEquals(query("select count(distinct monthCode) from mobLeaveSummary").get(0), String.valueOf(access.getMonth().size()));
	}

	/**
	 * The filter matches case-insensitively, narrows the list, empties it for a miss, and restores
	 * the full list for a null filter and for an empty query.
	 */
	@Test
	public void approvedSearchFiltersByName() {
		Approved approved = start(Approved.class);
		List<String> all = query(REQUESTS, "1");
		assertEquals(all, names(approved));
		SearchView search = (SearchView) shadowOf(approved).getOptionsMenu().findItem(R.id.action_search).getActionView();
		// Four letters from inside the second name, upper-cased; for a name like "Priya Raman"
		// this is "RIYA". The search must ignore case.
		String part = all.get(1).substring(1, 5).toUpperCase();
		search.setQuery(part, false);
		idle();
		List<String> found = all.stream().filter(name -> name.toUpperCase().contains(part)).collect(Collectors.toList());
		assertEquals(found, names(approved));
		// Confirms the fragment really narrows the list, so the equality above is not met
		// trivially.
		assertTrue(found.size() < all.size());
		// "zz" is expected to match no approved name.
		search.setQuery("zz", false);
		idle();
		assertEquals(0, names(approved).size());
		((Filterable) ((ListView) approved.findViewById(R.id.lstemployee)).getAdapter()).getFilter().filter(null);
		idle();
		// filter(null), sent straight to the adapter, must bring back every row in the original
		// order.
		assertEquals(all, names(approved));
		search.setQuery("", false);
		idle();
		assertEquals(all, names(approved));
	}

	/**
	 * Rows run newest month first, with each month's count and summed TotalLeave. Tapping the
	 * current month opens LeaveDetails with one row per leave, checked by name prefix and
	 * "|Leave:" suffix.
	 */
	@Test
	public void leaveSummaryListsEveryMonthNewestFirstAndAMonthOpensItsEmployees() {
		Activity summary = start(LeaveSummary.class);
		List<String> expected = new ArrayList<>();
		expected.add("Month|Count|Total Leave");
		expected.addAll(query("select monthName || '|' || count(*) || '|' || sum(TotalLeave) from mobLeaveSummary group by monthName order by monthCode desc"));
		assertEquals(expected, rows((ViewGroup) summary.findViewById(R.id.lncontainer)));
		// The month name of leaves starting this month; get(0) needs at least one such row.
		String newest = query("select monthName from mobLeaveSummary where leaveFrom >= date('now', 'start of month')").get(0);
		rowTagged(summary, R.id.lncontainer, newest).performClick();
		Activity detail = follow(summary);
		assertTrue(detail instanceof LeaveDetails);
		List<String> shown = cells((ListView) detail.findViewById(R.id.lstemployee));
		List<String> onLeave = query("select e.empName || '|' || l.TotalLeave from mobmstEmployee e, mobLeaveSummary l where e.empCode = l.empCode"
				+ " and l.monthName = ? order by e.empName", newest);
		// Only the first and last cells are compared below, since the middle cells are not fixed
		// by this query.
		assertEquals(onLeave.size(), shown.size());
		for (int i = 0; i < shown.size(); i++) {
			assertTrue(shown.get(i), shown.get(i).startsWith(onLeave.get(i).split("\\|")[0] + "|"));
			assertTrue(shown.get(i), shown.get(i).endsWith("|Leave:" + onLeave.get(i).split("\\|")[1]));
		}
	}
}
