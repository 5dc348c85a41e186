/*
 * Builds a per-month table of head count and gross pay grouped by department, category or
 * location, inflating each row into a LinearLayout instead of using a list adapter. onCreate reads
 * the month and month code, loads department rows through EmployeeAcess and draws them with
 * loadDetails. The options menu reloads the data under another grouping and redraws through the
 * same method. sortMethod tracks the grouping on screen, so a tapped row opens DetailedSummary
 * with the row's name, that grouping, the month and the month code. Back goes to SalaryHistory.
 */
package com.hrms.salary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.ScrollManager;
import com.hrms.util.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SalaryDept extends AppCompatActivity {

	 private LinearLayout lnContainer=null;
	 private LayoutInflater inflater1 = null;
	 private LinearLayout footercontainer=null;
	 private UserAccess userAccess = null;
	 private ArrayList<Employee> locationList=null;
	 private ArrayList<Employee> CategoryList=null;
	 private ArrayList<Employee> deptList = new ArrayList<Employee>();
	 /**
	  * One data-access object is shared by onCreate and every menu reload.
	  */
	 EmployeeAcess access = new EmployeeAcess();
	 Employee employee = new Employee();
	/**
	 * Holds only the last row inflated by loadDetails; each row keeps its own listener and tag.
	 */
	private LinearLayout layoutRow;
	private int monthcode;
	private LinearLayout layoutSum;
	private String month;
	private LinearLayout titleContainer;
	/**
	 * Must match the grouping last passed to loadDetails, because rowlistener forwards it. It
	 * starts as "department" to match the first load in onCreate.
	 */
	private String sortMethod = "department" ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_home);	
		 inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 lnContainer=(LinearLayout)findViewById(R.id.lncontainer);
		 titleContainer=(LinearLayout)findViewById(R.id.titleContainer);
		 footercontainer=(LinearLayout)findViewById(R.id.footercontainer);
		 Intent intent = getIntent();
		 month = intent.getStringExtra("month");
		 // Read with the lowercase key "monthcode" that DetailedSummary's back navigation sends;
		 // it defaults to 0 when absent.
		 monthcode=intent.getIntExtra("monthcode", 0);
		 Log.e("","monthcode: "+monthcode);
		 // Must come after month is read, because initToolbar puts month in the title.
		 initToolbar();
		 // Only the department query takes the month code; getCategorywise and getLocationwise are
		 // called without it.
		 deptList = access.getDeptNames(monthcode);
		 Log.e("","deptList: "+deptList.size());
		 loadDetails(deptList,"department");
		 getOverflowMenu();
		  
		
}
	private void initToolbar() {
	    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	    setSupportActionBar(toolbar);
	     
	    ActionBar ab = getSupportActionBar();
	    if (ab != null) {
	        ab.setDisplayHomeAsUpEnabled(true);
	    }
	    toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager manager = new ScrollManager();
                manager.addView(toolbar, ScrollManager.Direction.UP);
                manager.setInitialOffset(toolbar.getHeight());
            }
        });

	    getSupportActionBar().setTitle("C&B - " + month);
	}
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the table from scratch. Both containers are emptied first so that re-sorting from
	 * the menu replaces the rows instead of appending.
	 */
	public void loadDetails( ArrayList<Employee> sorting,String sortBy){
		// These are the same views as the lnContainer and titleContainer fields, looked up again
		// before clearing.
		LinearLayout Layout=(LinearLayout)findViewById(R.id.lncontainer);
		LinearLayout title=(LinearLayout)findViewById(R.id.titleContainer);
	    Layout.removeAllViews();
	    title.removeAllViews();
		LinearLayout layoutHdr = (LinearLayout) inflater1.inflate(R.layout.depthd,null);	
		TextView Name = (TextView) layoutHdr.findViewById(R.id.Name);
		TextView Emp = (TextView) layoutHdr.findViewById(R.id.Emp);
		TextView GP = (TextView) layoutHdr.findViewById(R.id.GP);
		TextView GpPer = (TextView) layoutHdr.findViewById(R.id.GpPer);
		TextView EmpPer = (TextView) layoutHdr.findViewById(R.id.EmpPer);
		
		// The three groupings share column labels except the first one. Any other sortBy value
		// leaves the header texts as they are in the layout.
		if(sortBy.equals("department")){
		Name.setText("Department");
		Name.setTextColor(Color.WHITE);
		Emp.setText("EC");
		Emp.setTextColor(Color.WHITE);
		GP.setText("GP(k)");
		GP.setTextColor(Color.WHITE);
		GpPer.setText("%");
		GpPer.setTextColor(Color.WHITE);
		EmpPer.setText("%");
		EmpPer.setTextColor(Color.WHITE);
		}
		if(sortBy.equals("category") || sortBy.equals("location")){
		Name.setText(sortBy.equals("category") ? "Category" : "Location");
		Name.setTextColor(Color.WHITE);
	    Emp.setText("EC");
	    Emp.setTextColor(Color.WHITE);
	    GP.setText("GP(k)");
	    GP.setTextColor(Color.WHITE);
	    GpPer.setText("%");
	    GpPer.setTextColor(Color.WHITE);
		EmpPer.setText("%");
		EmpPer.setTextColor(Color.WHITE);
		}
		layoutHdr.setBackgroundColor(getResources().getColor(R.color.deepblue));
	
		// Index 0 places the header first in the title container, which was emptied above.
		titleContainer.addView(layoutHdr, 0);
		
	// Each row shows the group name, count, gross pay and both percentages. Its tag carries the
	// group name that rowlistener passes on. An empty list yields only the header and the footer.
	for(int i=0;i<sorting.size();i++){
		layoutRow = (LinearLayout) inflater1.inflate(R.layout.listrownew, null);
		TextView txtName = (TextView) layoutRow.findViewById(R.id.txtName);
		TextView txtEmp = (TextView) layoutRow.findViewById(R.id.txtEmp);
		TextView txtGP = (TextView) layoutRow.findViewById(R.id.txtGP);
		TextView txtGpPer = (TextView) layoutRow.findViewById(R.id.GpPer);
		TextView txtEmpPer = (TextView) layoutRow.findViewById(R.id.EmpPer);
		layoutRow.setBackgroundColor(getResources().getColor(R.color.white));
		if(sortBy.equals("department")){
		txtName.setText(sorting.get(i).empDepartment);
		txtGP.setText(""+sorting.get(i).empGrossPay);
		txtEmp.setText(""+sorting.get(i).count);
		txtGpPer.setText(""+sorting.get(i).gppercentage);
		txtEmpPer.setText(""+sorting.get(i).emppercentage);
		layoutRow.setOnClickListener(rowlistener);
		layoutRow.setTag(sorting.get(i).empDepartment);
		}
		
		if(sortBy.equals("category")){
		txtName.setText(sorting.get(i).empCategory);
		txtGP.setText(""+sorting.get(i).empGrossPay);
		txtEmp.setText(""+sorting.get(i).count);
		txtGpPer.setText(""+sorting.get(i).gppercentage);
		txtEmpPer.setText(""+sorting.get(i).emppercentage);
		layoutRow.setOnClickListener(rowlistener);
		layoutRow.setTag(sorting.get(i).empCategory);
		}
		// Location rows read locationGrosspay and locationCount instead of empGrossPay and count.
		if(sortBy.equals("location")){
		txtName.setText(sorting.get(i).empDistrict);
		txtGP.setText(""+sorting.get(i).locationGrosspay);
		txtEmp.setText(""+sorting.get(i).locationCount);
		txtGpPer.setText(""+sorting.get(i).gppercentage);
		txtEmpPer.setText(""+sorting.get(i).emppercentage);
		layoutRow.setOnClickListener(rowlistener);
		layoutRow.setTag(sorting.get(i).empDistrict);
		}
	
		
		lnContainer.addView(layoutRow);	
		}
		// Running totals for the footer: sum is the head count and sum1 the gross pay passed to
		// Util.getFormattedAmount.
		int sum=0;
		int sum1=0;
		// The footer is appended to lnContainer below the rows, not to footercontainer, and is
		// added only for the three known groupings.
		layoutSum = (LinearLayout) inflater1.inflate(R.layout.footerdepthd, null);
		layoutSum.setBackgroundColor(getResources().getColor(R.color.deepblue));
		TextView Name1 =(TextView) layoutSum.findViewById(R.id.Name);
		TextView GP1 =(TextView) layoutSum.findViewById(R.id.GP);
		TextView Emp1 =(TextView) layoutSum.findViewById(R.id.Emp);
		Name1.setText("Total: ");
		Name1.setTypeface(null, Typeface.BOLD);
		Name1.setTextColor(Color.WHITE);
		if(sortBy.equals("category") || sortBy.equals("location"))
		{	
		// Each row adds both its count fields and both its gross pay fields. A category row with
		// count 12 and locationCount 0 therefore adds 12, so the total is right whichever field
		// the query filled.
		for(int i=0;i<sorting.size();i++){
		    sum+=sorting.get(i).count+sorting.get(i).locationCount;
		    sum1+=sorting.get(i).empGrossPay+sorting.get(i).locationGrosspay;
		}
		Emp1.setText(""+sum);
		Emp1.setTypeface(null, Typeface.BOLD);
        Emp1.setTextColor(Color.WHITE);
		GP1.setText(""+Util.getFormattedAmount(sum1) );
		GP1.setTypeface(null, Typeface.BOLD);
		GP1.setTextColor(Color.WHITE);
		lnContainer.addView(layoutSum);
		}
		if(sortBy.equals("department"))
		{	
		// Department rows use count and empGrossPay only.
		for(int i=0;i<sorting.size();i++){
		    sum+=sorting.get(i).count;
		    sum1+=sorting.get(i).empGrossPay;
		  }
		Emp1.setText(""+sum);
		Emp1.setTypeface(null, Typeface.BOLD);
		Emp1.setTextColor(Color.WHITE);
		GP1.setText(""+Util.getFormattedAmount(sum1) );
		GP1.setTypeface(null, Typeface.BOLD);
		GP1.setTextColor(Color.WHITE);
		lnContainer.addView(layoutSum);
		}
	
		}
	
	/**
	 * Passes the tapped row's tag as "Pass" along with the current grouping. Because this screen
	 * finishes, DetailedSummary's back button rebuilds it from the month extras.
	 */
	private View.OnClickListener rowlistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			
			String dept = (String) view.getTag();
			Intent home = new Intent(SalaryDept.this, DetailedSummary.class);
			home.putExtra("Pass", dept);
			home.putExtra("month", month);
			home.putExtra("SortBy", sortMethod);
			// The key is "monthCode", which is the name DetailedSummary reads.
			home.putExtra("monthCode", monthcode);
			Log.e("","Pass"+ dept);
			startActivity(home);
			finish();
			
		}
	};
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.locationwise_dept_sort, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The item ids do not name their groupings: action_qty loads categories, action_dept loads
		// departments and action_name loads locations. sortMethod is set before redrawing so that
		// taps on the new rows forward the new grouping.
		switch (item.getItemId()) {
		case R.id.action_qty:
			CategoryList=access.getCategorywise();
			sortMethod = "category";
			loadDetails(CategoryList,"category");
		break;

		case R.id.action_dept:
			deptList=access.getDeptNames(monthcode);
			sortMethod = "department";
			loadDetails(deptList,"department");
			break;
			
		case R.id.action_name:
			locationList=access.getLocationwise();
			sortMethod = "location";
			loadDetails(locationList,"location");
			break;

		default:
			break;
		}
		// Each handled item still returns the superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
		public void onBackPressed() {
			
		 // super.onBackPressed finishes this activity; SalaryHistory is then started explicitly.
		 super.onBackPressed();
		 Intent home = new Intent(this, SalaryHistory.class);
			startActivity(home);
			finish();
			
	 	}
	
}
