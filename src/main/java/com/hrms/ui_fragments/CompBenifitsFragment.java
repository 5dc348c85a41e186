/*
 * Shows monthly gross pay as a table: a header row in titleContainer, then one row per month and a
 * total row in lnContainer. onCreateView measures the screen and loads the salary list from
 * EmployeeAcess. If the list is empty it hides the ll1 layout; otherwise it works out a chart
 * width and calls loadDetails. Month rows share rowlistener, which opens SalaryDept with the row's
 * "month - year" label and that month's code.
 */
package com.hrms.ui_fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hrms.chart.BarchartView;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.salary.SalaryDept;
import com.hrms.util.Util;

import java.util.ArrayList;

public class CompBenifitsFragment extends Fragment {
	BarchartView barchart;
	private int chartWidth;
	private float scaleFactor;
	private int width;
	private int height;
	private int itemSize;
	private LinearLayout lnContainer, titleContainer;
	private TextView txttitle;
	private LayoutInflater inflater=null;
	/**
	 * onCreateView replaces this list with access.getSalary(). rowlistener and loadDetails both
	 * index into it, so it must stay unchanged between building rows and handling clicks.
	 */
	private ArrayList<Employee> salaryList=new ArrayList<Employee>();
	private UserAccess userAccess=null;
	private LinearLayout layoutSum, layoutRow;
	LinearLayout lnparentrow;
	EmployeeAcess access=new EmployeeAcess();
	Employee employee = new Employee();
	private OnClickListener rowlistener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			String month=(String)v.getTag();
			Intent intent=new Intent(getActivity(),SalaryDept.class);
			intent.putExtra("month", month);
			// Rows sit in lnContainer in salaryList order, so the row's index gives its month.
			intent.putExtra("monthcode", salaryList.get(lnContainer.indexOfChild(v)).monthCode);
			startActivity(intent);
		}
	};
	DisplayMetrics metrics = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field because loadDetails inflates through it; onCreate always runs before
		// onCreateView.
		inflater = (LayoutInflater)getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.chartlayout_fragment, container, false);
		lnContainer =(LinearLayout)rootView.findViewById(R.id.lncontainer);
		titleContainer =(LinearLayout)rootView.findViewById(R.id.titleContainer);
		txttitle=(TextView)rootView.findViewById(R.id.txttitle);

		WindowManager wm=(WindowManager)getActivity().
				getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		Point size=new Point();
		display.getSize(size);
		width=size.x;
		height=size.y;
		metrics = getResources().getDisplayMetrics();
		scaleFactor=metrics.density;
		salaryList=access.getSalary();
		itemSize=salaryList.size();
		Log.e("salaryList size", ""+salaryList.size());
		if(salaryList.size()==0){
			// the chart view is never assigned in this class
			if(barchart!=null)
				barchart.setVisibility(View.GONE);
			RelativeLayout llLayout=(RelativeLayout)rootView.findViewById(R.id.ll1);
			llLayout.setVisibility(View.GONE);
		}else{
			int h=350;
			int n;
			int a=width;
			int out;
			int m = 0;
			// Pixel width per month, scaled by screen density: density 1.5 gives 40*1.5*2 = 120,
			// and density 3 gives 39*3*2 = 234; the int cast drops any fraction.
			if(scaleFactor<2)
				chartWidth=(int)(40*scaleFactor*2);
			else
				chartWidth=(int)(39*scaleFactor*2);

			// n is the width all months need together, and m is how far n exceeds the screen. For
			// example, 12 months at 120 px give n = 1440; on a 1080 px screen m = 360, so out =
			// 1060 + 360 = 1420. When n is at or below the width, m stays 0.
			n=itemSize*chartWidth;
			Log.e("", "test chartWidth :"+chartWidth); 
			if(n>width)
				m=n-width;
			
			Log.e("", "test itemSize :"+itemSize);
			Log.e("", "test n :"+n);
			Log.e("", "test scaleFactor :"+scaleFactor);
			Log.e("", "test diff :"+m);
			out=(a-20)+(m);
			Log.e("", "test out :"+out);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(a-20+m, h);

			loadDetails();
		}
		return rootView;
	}

	public CompBenifitsFragment() {
	}

	public void loadDetails(){
		LinearLayout layoutHdr=(LinearLayout)inflater.
				inflate(R.layout.report_row, null);
		
		TextView txtName=(TextView)layoutHdr.findViewById(R.id.txtname);
		TextView pecentage =(TextView)layoutHdr.findViewById(R.id.txtpercentage);
		TextView txtCount =(TextView)layoutHdr.findViewById(R.id.txtcount);
		txtName.setText("Month");
		txtName.setTextColor(Color.WHITE);
		txtCount.setText("GrossPay");
		txtCount.setGravity(Gravity.RIGHT);
		txtCount.setTextColor(Color.WHITE);
		
		// Index 0 puts the header ahead of anything already in titleContainer.
		titleContainer.addView(layoutHdr,0);
		layoutHdr.setBackgroundColor(getResources().getColor(R.color.deepblue));

		for (int i = 0; i < salaryList.size(); i++) {
			double salary = salaryList.get(i).empGrossPay;
		// Rows are inflated with no parent, so report_row's root layout attributes are not applied
		// and lnContainer's default layout parameters are used.
		layoutRow=(LinearLayout)inflater.inflate(R.layout.report_row, null);		
			TextView txtName1 =(TextView)layoutRow.findViewById(R.id.txtname);
			TextView txtCount1 =(TextView)layoutRow.findViewById(R.id.txtcount);
			TextView pecentage1 =(TextView)layoutRow.findViewById(R.id.txtpercentage);
			layoutRow.setBackgroundColor(getResources().getColor(R.color.white));

			txtName1.setText(salaryList.get(i).monthName+" - "+salaryList.get(i).year);
			txtCount1.setText(""+Util.getFormattedAmount(salary));
			txtCount1.setGravity(Gravity.RIGHT);
			txtCount1.setTextColor(Color.BLACK);
			txtName1.setTextColor(Color.BLACK);

			lnContainer.addView(layoutRow);
			layoutRow.setOnClickListener(rowlistener);
			// rowlistener passes this tag on as the "month" extra.
			layoutRow.setTag(salaryList.get(i).monthName+" - "+salaryList.get(i).year);

		}

		int sum=0,salarySum=0;
		// Adds up each month's count and gross pay; the total row below shows only the gross-pay
		// sum.
		for(int i=0;i<salaryList.size();i++){
			sum=sum+salaryList.get(i).count;
			salarySum+=salaryList.get(i).empGrossPay;
		}

		// The total row gets no click listener and no tag, so tapping it does not open SalaryDept.
		layoutSum=(LinearLayout)inflater.inflate(R.layout.report_row, null);
		layoutSum.setBackgroundColor(getResources().getColor(R.color.deepblue));

		TextView txtName1 =(TextView)layoutSum.findViewById(R.id.txtname);
		TextView txtCount1 =(TextView)layoutSum.findViewById(R.id.txtcount);

		txtName1.setText("Total: ");
		txtName1.setTypeface(null, Typeface.BOLD);
		txtName1.setTextColor(Color.WHITE);

		txtCount1.setText(""+Util.getFormattedAmount(salarySum));
		txtCount1.setTypeface(null, Typeface.BOLD);
		txtCount1.setTextColor(Color.WHITE);
		txtCount1.setGravity(Gravity.RIGHT);
		
		lnContainer.addView(layoutSum);
		

	}

}
