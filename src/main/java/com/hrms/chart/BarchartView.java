/*
 * Draws a bar chart whose data set is picked by the Integer tag on the view: 1 for division head
 * counts, 8 for salary history and 10 for leave totals over six months. On every draw, onDraw
 * reads the tag and calls loadData, which refills the shared arrays valuesArray and itemArr and
 * the scale top max from EmployeeAcess. onDraw then draws the axes, y labels in five steps and one
 * gradient-filled bar per positive value. The tag must be set before the first draw, and
 * onSizeChanged supplies the bar gradient once the height is known.
 */
package com.hrms.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

public class BarchartView extends View {

	private Paint paintLine = null;
	private Paint paintText = null;
	private Paint paintChart = null;
	private Paint paintChart1 = null;
	private Paint paintRect = null;
	private Random random = null;
	private int low = 0;
	private int high = 600;
	private Path path = null;
	private int y = 0;
	private double maxValue = 25;
	EmployeeAcess access = new EmployeeAcess();
	DisplayMetrics metrics = null;
	private int startX = 5;
	private int chartWidth = 17;
	private float scaleFactor = 0;
	/**
	 * Static, so every instance shares the bar values and labels; loadData refills them on each
	 * draw and onDraw reads them by index, so position i of both arrays belongs to the same bar.
	 */
	private static double[] valuesArray;
	private int code = 0;
	private static String[] itemArr;
	private static ArrayList<Integer> countArray;
	/**
	 * Top of the data range from the latest loadData; onDraw raises it to at least 5 before
	 * scaling.
	 */
	private int max;
	
	
	private ArrayList<String> monthArray = new ArrayList<String>();
	ArrayList<Employee> listItems;
	private Calendar cal;
	private int preMonth;
	private String newPremonth;
	private String previousMonth;
	private String currentMonth;

	public BarchartView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// metrics object to calculate the screen dpi
		metrics = getResources().getDisplayMetrics();
		// scaleFactor set to screen density
		scaleFactor = metrics.density;
		paintLine = new Paint();
		paintLine.setColor(Color.WHITE);
		paintLine.setStyle(Style.STROKE);
		paintLine.setStrokeWidth(2);

		paintText = new Paint();
		paintText.setTextSize(20);
		paintText.setColor(Color.WHITE);
		paintText.setStyle(Style.STROKE);
		paintText.setAntiAlias(true);
		paintText.setDither(true);

		paintChart = new Paint();
		paintChart.setDither(true);

		// paintLine only measures label widths for right-aligning, so its text size must match the
		// 20 px of paintText, which actually draws the labels.
		paintLine.setTextSize(20);

		paintChart.setStyle(Style.FILL);

		paintRect = new Paint();
		paintRect.setDither(true);
		paintRect.setTextSize(10);
		paintRect.setStyle(Style.FILL);
		paintRect.setColor(Color.GRAY);

		random = new Random();
		path = new Path();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The gradient spans the view's height, which is known only once the view is laid out.
		paintChart.setShader(new LinearGradient(0, 0, 0, h,
				getResources().getColor(R.color.white), Color.BLUE,
				Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The tag must already hold an Integer when the view first draws, since it is unboxed
		// here.
		code = (Integer) getTag();

		// Data is read from the database again on every redraw rather than kept between draws.
		loadData(code);

		// create a dynamic width using scalefactor
		chartWidth = (int) (35 * scaleFactor);
		Log.e("chartWidth Sum", "test chartWidth Sum" + chartWidth);
		path.reset();
		// The axes sit at x = 50 and 20 px above the bottom; the bars below share this baseline.
		canvas.drawLine(50, 0, 50, getHeight() - 20, paintLine); // verticle line
		canvas.drawLine(50, getHeight() - 20, getWidth(), getHeight() - 20,
				paintLine); // horizontal line
		path.moveTo(51, getHeight()); // start drawing the chart from this
										// coordinates
		int colHeight = getHeight() / 5;
		startX = 80;
		int index = 0;

		// The scale reaches at least 5, so the label step below is never 0.
		maxValue = Math.max(max, 5);
		Log.e("", "maxValue count " + maxValue);
		int yVal = (int) (maxValue / 5);
		int value = yVal;
		// Converts a value to pixels over the height above the baseline: with height 350 and
		// maxValue 12, unit = 330 / 12 = 27.5, so a value of 6 becomes a 165 px bar.
		double unit = (getHeight() - 20) / maxValue;

		canvas.drawText("0", 40 - paintLine.measureText("0"), getHeight() - 10,
				paintText);
		for (int i = colHeight; i <= getHeight() - 30; i += colHeight) {
			canvas.drawText(value + "- ",
					45 - paintLine.measureText("" + value), getHeight() - i
							- 10, paintText);
			Log.e("", "values " + i + " :" + value);
			value = value + yVal;
		}

		// The arrays can be longer than the data, so trailing zero slots are skipped by the val >
		// 0 tests, but startX still advances for them. Each slot is two bar widths, 140 px at
		// density 2.
		for (double val : valuesArray) {
			int unitVal = (int) (val * unit);
			Log.e("", "chart value " + val);
			Rect rect = new Rect();
			rect.left = startX;
			// For value 6 above, top = 350 - 165 - 30 = 155 and bottom = 330.
			rect.top = getHeight() - unitVal - 30;
			rect.bottom = getHeight() - 20;
			rect.right = startX + chartWidth;
			if (val > 0) {
				canvas.drawRect(rect, paintChart);
			}
			if (val > 0) {
				canvas.drawText(itemArr[index], startX, getHeight(), paintText);
			}
			index++;
			startX += chartWidth * 2;
		}

	}

	/**
	 * Fills valuesArray, itemArr and max for the given code; any other code keeps the previous
	 * data.
	 */
	private void loadData(int code) {

		if (code == 1) {
			countArray = new ArrayList<Integer>();
			listItems = access.getDivisions();
			int arraySize = listItems.size();
			valuesArray = new double[100];
			itemArr = new String[50];

			for (int i = 0; i < arraySize; i++) {
				countArray.add(listItems.get(i).count);
				valuesArray[i] = listItems.get(i).count;
				// Names longer than 8 characters are cut to 8 plus "..".
				if (listItems.get(i).empDivision.length() > 8) {
					itemArr[i] = listItems.get(i).empDivision.substring(0, 8)
							+ "..";
				} else {
					itemArr[i] = listItems.get(i).empDivision;
				}
			}

			max = Collections.max(countArray);
			Log.e("", "max count " + max);

		} else if (code == 8) {
			ArrayList<Integer> countArray = new ArrayList<Integer>();
			listItems = access.getSalaryHistory();
			int arraySize = listItems.size();
			valuesArray = new double[100];
			itemArr = new String[50];

			for (int i = 0; i < arraySize; i++) {
				countArray.add(listItems.get(i).salary);
				valuesArray[i] = listItems.get(i).salary;
				Log.e("", "valuesArray " + i + " : " + listItems.get(i).salary);
				// Same truncation, so "September" becomes "Septembe..".
				if (listItems.get(i).monthName.length() > 8) {
					itemArr[i] = listItems.get(i).monthName.substring(0, 8)
							+ "..";
				} else {
					itemArr[i] = listItems.get(i).monthName;
				}
			}
			// An empty history gives max 0, which onDraw lifts to 5.
			max = countArray.isEmpty() ? 0 : Collections.max(countArray);
			Log.e("", "max count " + max);

		} else if (code == 10) {
			itemArr = new String[6];
			valuesArray = new double[6];
			monthArray.clear();
			DateFormat dateFormat = new SimpleDateFormat("M");
			Date date = new Date();
			currentMonth = dateFormat.format(date);

			Log.e("Month", "currentMonth " + currentMonth);
			int j = 0;
			// Six slots run from three months before the current one to two after it. Calendar
			// months start at 0, hence the + 1, and single digits are zero-padded, so March is
			// queried as "03".
			for (int i = -3; i < 3; i++) {
				cal = Calendar.getInstance();
				cal.add(Calendar.MONTH, i);
				preMonth = (cal.get(Calendar.MONTH)) + 1;
				if (preMonth < 10) {
					newPremonth = "0" + preMonth;
				} else {
					newPremonth = preMonth + "";
				}
				Log.e("", "Premonth " + preMonth);
				monthArray.add(newPremonth);
				// The label is the full month name followed by a space.
				previousMonth = new SimpleDateFormat("MMMM ").format(cal
						.getTime());
				Log.e("", "chart previousMonth " + previousMonth);
				itemArr[j] = "" + previousMonth;
				double codes = access.getLeaveHistory(newPremonth);
				valuesArray[j] = codes;
				j++;
			}
			// Leave totals use a fixed scale top of 500 instead of the data maximum.
			max = 500;

		}

	}

}
