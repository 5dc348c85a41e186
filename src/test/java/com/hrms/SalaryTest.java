/*
 * Checks the salary screens against totals computed in SQL over tbSalaryHistory, mobSalarySummary
 * and mobmstEmployee. rows flattens a container's child rows into "|"-joined cell text, and lead
 * keeps only the first two cells, so most comparisons check a label and employee count while
 * amounts get their own assertions. Clicking a row starts the next level; its extras are read with
 * peekNextStartedActivity before follow opens it. This goes from month to departments to
 * employees, and from category to employees. The division report test also draws its chart onto a
 * recording Canvas to check bar heights.
 */
package com.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hrms.chart.ChartHome;
import com.hrms.chart.DivisionWise;
import com.hrms.hrmsmobile.R;
import com.hrms.salary.DetailedSummary;
import com.hrms.salary.SalaryDept;
import com.hrms.salary.SalaryHistory;
import com.hrms.salary.SalarySummary;
import com.hrms.util.Util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Compensation and benefits, the division report and the salary summary. */
public class SalaryTest extends AppTestBase {

	/**
	 * Flattens the rows inside the container with the given id.
	 */
	private static List<String> rows(Activity screen, int container) {
		return rows((ViewGroup) screen.findViewById(container));
	}

	/**
	 * Employees per department for one month, as "department|count". The screen rows are compared
	 * index for index, so the screen must list departments in the same order the query groups
	 * them.
	 */
	private static List<String> departments(int monthCode) {
		return query("select e.empDepartment || '|' || count(*) from mobmstEmployee e, tbSalaryHistory s"
				+ " where e.empCode = s.empCode and s.monthCode = ? group by e.empDepartment", String.valueOf(monthCode));
	}

	/**
	 * Takes each list row's first text line as the name, and fails on any row that lacks its
	 * GrossPay text.
	 */
	private static List<String> names(Activity screen) {
		ListView list = screen.findViewById(R.id.lstemployee);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String row = texts(list.getAdapter().getView(i, null, list));
			assertTrue(row, row.contains("GrossPay: "));
			names.add(row.substring(0, row.indexOf('\n')));
		}
		return names;
	}

	/**
	 * Keeps the first two cells, e.g. "Admin|3|a|b|c" gives "Admin|3"; a row with fewer than two
	 * cells throws.
	 */
	private static String lead(String row) {
		String[] cells = row.split("\\|");
		return cells[0] + "|" + cells[1];
	}

	@Test
	public void monthOpensItsDepartmentsAndADepartmentItsEmployees() {
		Activity history = start(SalaryHistory.class);
		// One row per month code from 86 to 98, ordered by month name, plus the total row the
		// screen appends.
		List<String> months = query("select monthCode || '|' || sum(empGrosspay) from tbSalaryHistory"
				+ " where monthCode between 86 and 98 group by monthName order by monthName");
		List<String> shown = rows(history, R.id.lncontainer);
		assertEquals(months.size() + 1, shown.size());
		long total = 0;
		for (int i = 0; i < months.size(); i++) {
			// The sum may come back as a real such as "125000.0", so it is parsed as a double and
			// truncated before formatting and totalling.
			long pay = (long) Double.parseDouble(months.get(i).split("\\|")[1]);
			total += pay;
			assertTrue(shown.get(i), shown.get(i).endsWith("|" + Util.getFormattedAmount(pay)));
		}
		assertEquals("Total:|" + Util.getFormattedAmount(total), shown.get(months.size()));

		((ViewGroup) history.findViewById(R.id.lncontainer)).getChildAt(0).performClick();
		// Peeking leaves the intent in place for follow to open below.
		Intent next = shadowOf(history).peekNextStartedActivity();
		int monthCode = Integer.parseInt(months.get(0).split("\\|")[0]);
		assertEquals(monthCode, next.getIntExtra("monthcode", -1));
		assertEquals(shown.get(0).split("\\|")[0], next.getStringExtra("month"));
		Activity dept = follow(history);
		List<String> depts = departments(monthCode);
		List<String> deptRows = rows(dept, R.id.lncontainer);
		int employees = 0;
		for (int i = 0; i < depts.size(); i++) {
			assertEquals(depts.get(i), lead(deptRows.get(i)));
			// Each department row has five cells: name, count and three further values.
			assertEquals(5, deptRows.get(i).split("\\|").length);
			employees += Integer.parseInt(deptRows.get(i).split("\\|")[1]);
		}
		// The total row must start with the sum of the department counts.
		assertTrue(deptRows.get(depts.size()).startsWith("Total:|" + employees + "|"));

		((ViewGroup) dept.findViewById(R.id.lncontainer)).getChildAt(0).performClick();
		String department = depts.get(0).split("\\|")[0];
		Activity detail = follow(dept);
		assertTrue(detail instanceof DetailedSummary);
		// Employees with any salary history in that department, each once, sorted by name.
		assertEquals(query("select distinct e.empName from mobmstEmployee e, tbSalaryHistory s where e.empCode = s.empCode"
				+ " and e.empDepartment = ? order by e.empName", department), names(detail));
	}

	@Test
	public void menuRegroupsByCategoryDepartmentAndLocation() {
		// The latest month code in the history table.
		String monthCode = query("select max(monthCode) from tbSalaryHistory").get(0);
		SalaryDept dept = start(SalaryDept.class, new Intent().putExtra("month", "m").putExtra("monthcode", Integer.parseInt(monthCode)));
		// action_qty regroups the rows by category.
		shadowOf(dept).clickMenuItem(R.id.action_qty);
		// Categories ordered by gross pay rounded to thousands, largest first, matching the order
		// the screen rows must follow.
		List<String> categories = query("select empCategory || '|' || count(*) from mobmstEmployee group by empCategory"
				+ " order by round(sum(empGrosspay) / 1000) desc");
		assertTrue(rows(dept, R.id.titleContainer).get(0).startsWith("Category|EC|"));
		List<String> shown = rows(dept, R.id.lncontainer);
		for (int i = 0; i < categories.size(); i++) {
			assertEquals(categories.get(i), lead(shown.get(i)));
		}
		assertTrue(shown.get(categories.size()).startsWith("Total:|" + query("select count(*) from mobmstEmployee").get(0) + "|"));

		shadowOf(dept).clickMenuItem(R.id.action_dept);
		shown = rows(dept, R.id.lncontainer);
		assertTrue(rows(dept, R.id.titleContainer).get(0).startsWith("Department|EC|"));
		List<String> depts = departments(Integer.parseInt(monthCode));
		assertEquals(depts.size() + 1, shown.size());
		for (int i = 0; i < depts.size(); i++) {
			assertEquals(depts.get(i), lead(shown.get(i)));
		}

		shadowOf(dept).clickMenuItem(R.id.action_name);
		assertTrue(rows(dept, R.id.titleContainer).get(0).startsWith("Location|EC|"));
		List<String> districts = query("select empDistrict || '|' || count(*) from mobmstEmployee group by empDistrict"
				+ " order by round(sum(empGrosspay) / 1000) desc");
		shown = rows(dept, R.id.lncontainer);
		for (int i = 0; i < districts.size(); i++) {
			assertEquals(districts.get(i), lead(shown.get(i)));
		}
		assertTrue(shown.get(districts.size()).startsWith("Total:|" + query("select count(*) from mobmstEmployee").get(0) + "|"));

		// Switches back to categories so the first row clicked is the top category, which must
		// pass SortBy "category" and the category name.
		shadowOf(dept).clickMenuItem(R.id.action_qty);
		((ViewGroup) dept.findViewById(R.id.lncontainer)).getChildAt(0).performClick();
		Intent next = shadowOf(dept).peekNextStartedActivity();
		String category = categories.get(0).split("\\|")[0];
		assertEquals("category", next.getStringExtra("SortBy"));
		assertEquals(category, next.getStringExtra("Pass"));
		assertEquals(query("select distinct e.empName from mobmstEmployee e, mobSalarySummary s where e.empCode = s.empCode"
				+ " and e.empCategory = ? order by e.empName", category), names(follow(dept)));
	}

	@Test
	public void divisionReportListsEachDivisionWithItsShareAndTotal() {
		ChartHome home = start(ChartHome.class);
		home.findViewById(R.id.btn_division).performClick();
		Activity report = follow(home);
		assertTrue(report instanceof DivisionWise);
		List<String> expected = new ArrayList<>();
		expected.add("Division|Percentage|Nos");
		// The percentage uses integer division before ".0%" is appended, e.g. 3 of 10 gives 300 /
		// 10 = 30 and "30.0%", and 1 of 3 gives "33.0%".
		expected.addAll(query("select empDivision || '|' || (count(*) * 100 / (select count(*) from mobmstEmployee)) || '.0%|' || count(*)"
				+ " from mobmstEmployee group by empDivision order by count(*) desc"));
		expected.add("Total|" + query("select count(*) from mobmstEmployee").get(0));
		assertEquals(expected, rows(report, R.id.lncontainer));

		View chart = report.findViewById(R.id.chartview);
		chart.setTag(8);
		List<Integer> tops = new ArrayList<>();
		// Laying the chart out at 1000 by 350 gives drawRect real coordinates to compare.
		chart.layout(0, 0, 1000, 350);
		// This Canvas records the top of every rectangle whose bottom sits on the axis and draws
		// nothing itself.
		chart.draw(new Canvas(Bitmap.createBitmap(1000, 350, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawRect(Rect bar, Paint paint) {
				if (bar.bottom == 330) {
					tops.add(bar.top);
				}
			}
		});
		// The salary chart scales to its largest month, whose bar (standing on the axis 20 px above the
		// bottom) reaches above the chart's middle.
		assertTrue(tops.toString(), Collections.min(tops) < 175);
	}

	@Test
	public void salarySummaryListsEveryMonthNewestFirst() {
		Activity summary = start(SalarySummary.class);
		List<String> expected = new ArrayList<>();
		expected.add("Month|Count|GP(lak)");
		// Month, employee count and gross pay in lakhs rounded to two places, e.g. 1250000 gives
		// 12.5, newest month first.
		expected.addAll(query("select monthName || '|' || count(*) || '|' || round(sum(empGrosspay) / 100000, 2)"
				+ " from mobSalarySummary group by monthName order by max(monthCode) desc"));
		List<String> shown = rows(summary, R.id.lncontainer);
		// Empty rows are dropped before comparing.
		shown.removeIf(String::isEmpty);
		assertEquals(expected, shown);
	}
}
