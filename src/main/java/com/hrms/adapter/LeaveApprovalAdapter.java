/*
 * Shows a list of employee leave requests and lets the user open one for approval. Each row is
 * bound from the current list, possibly filtered, and carries its employee as the view tag. A
 * click reads that tag and starts LeaveApprovalDetails with the employee code, the status given at
 * construction, the leave dates and the number of days. getFilter narrows the list by a
 * case-insensitive name match. The full list is kept in orig on the first filter, so every later
 * filter searches all employees and not the previous result.
 */
package com.hrms.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.ui.LeaveApprovalDetails;
import com.hrms.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LeaveApprovalAdapter extends BaseAdapter implements Filterable{
	ArrayList<Employee> empList = null;
	private LayoutInflater inflater = null;
	private Employee employee = null;
	private Context context;
	private String dateText = "Leave From";
	/**
	 * Passed unchanged to every details screen as the "Status" extra.
	 */
	String status;
	/**
	 * Null until the first filter runs; from then on it holds the unfiltered list.
	 */
	private ArrayList<Employee> orig;

	public String getDateText(){
		return dateText;
	}
	public void setDateText(String dateText){
		this.dateText = dateText;
	}
	 
	public LeaveApprovalAdapter(Context context , ArrayList<Employee> List, String Status) {
	     
	    this.context= context;
	    empList = List;
	    status = Status;
	    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   
	    View rowView = convertView;
	   
	    if(convertView == null) {
	        rowView = inflater.inflate(R.layout.leaveapproval, parent,false);
	    }
	    try {

	    	// Any exception from here on skips the rest of the binding, including the tag and
	    	// click listener, and the row is still returned.
	    	employee = empList.get(position);

	    	//Load the Layout
	    TextView txtName = (TextView)rowView.findViewById(R.id.empname);
	    TextView empid = (TextView)rowView.findViewById(R.id.empid);
	    TextView txtDesignation = (TextView)rowView.findViewById(R.id.designation);
	    TextView txtDepartment = (TextView)rowView.findViewById(R.id.department);
	    ImageView imageView = (ImageView)rowView.findViewById(R.id.icon);
	    TextView txtDoj = (TextView)rowView.findViewById(R.id.txtdoj);
	    TextView txtBranch = (TextView)rowView.findViewById(R.id.branch);
	    TextView txtLeaveto = (TextView)rowView.findViewById(R.id.txtleaveto);
	    TextView txtleavedays = (TextView)rowView.findViewById(R.id.txtleavedays);

	    //Set the datasource to the Layout
	    txtName.setText(employee.empName);
	    txtDesignation.setText(employee.empDesignation);
	    txtDepartment.setText(employee.empDepartment);
	    imageView.setImageBitmap(getBitmapFromAsset(employee.empCode + ".jpg"));

	    txtDoj.setText(employee.leaveFrom);
	    txtLeaveto.setText(employee.leaveTo);
	    txtleavedays.setText(Integer.toString(employee.leaveDays));
	    txtBranch.setText(employee.empBranch);
		        
		    // The click handler reads the employee from this tag rather than from the shared
		    // employee field, which by click time holds whichever row was bound last.
		    rowView.setTag(employee);
		 
		
		    rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Employee emp = (Employee) v.getTag();
					int empcode=emp.empCode;
					int leavedays=emp.leaveDays;
					String Leaveto=emp.leaveTo;
					String leaveFrom=emp.leaveFrom;
				
					Intent intent = new Intent(context,LeaveApprovalDetails.class);
					// Extra keys are case-sensitive ("Leaveto" and "leaveFrom") and must match
					// what LeaveApprovalDetails reads.
					intent.putExtra("empCode", empcode);
					intent.putExtra("Status", status);
					intent.putExtra("Leaveto", Leaveto);
					intent.putExtra("leaveFrom",leaveFrom);	
					intent.putExtra("leavedays",leavedays);
					Log.e("", "leaveFrom ad :"+leaveFrom);
					Log.e("", "Leaveto ad :"+Leaveto);
					context.startActivity(intent);
					
				}
			});        
	    } catch(Exception ae) {
	
	    }

	    return rowView;
	}

	@Override
	public int getCount() {
		   
		// Counts the current list, which after filtering holds only the matching employees.
		return empList.size();
}
 
@Override
public Object getItem(int position) {
    return empList.get(position);
}
 
@Override
public long getItemId(int position) {
    // The id is the position in the current list, so it changes when the filter changes.
    return position;
}
	
	public android.widget.Filter getFilter() {
	  return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults oReturn = new FilterResults();
				ArrayList<Employee> results = new ArrayList<Employee>();
			    // Captured once, so later filters always start from the full list.
			    if (orig == null)
			      orig = empList;
			    // Both sides are lower-cased, so "ram" matches "Ramesh" and "Sriram". An empty
			    // constraint matches every name, and a null one restores the full list.
			    if (constraint != null) {
			      if (orig != null && orig.size() > 0) {
			        for (final Employee g : orig) {
			          if (g.empName.toLowerCase()
			              .contains(constraint.toString().toLowerCase()))
			            results.add(g);
			        }
			      }
			      oReturn.values = results;
			    } else {
			      oReturn.values = orig;
			    }
			    return oReturn;
			  }

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				  // The result list replaces empList, so getCount, getItem and getView all read
				  // the filtered list after the notify.
				  empList = (ArrayList<Employee>) results.values;
					notifyDataSetChanged();
			}
		  
		};
	}
	/**
	 * Opens the named asset, or the placeholder asset if that fails, decodes it to a bitmap and
	 * closes the opened stream through Util.closeAsset.
	 */
	public Bitmap getBitmapFromAsset(String strName)
	{
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;

		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			// handle exception
			e.printStackTrace();
		}
		Bitmap bitmap = null;
		if(istr == null)
		{
			try {
				istr = assetManager.open("drawable-xhdpi/emptyuser.png");
			} catch (IOException e) {
				// handle exception
				e.printStackTrace();
			}
			bitmap = BitmapFactory.decodeStream(istr);
		}
		else
			bitmap = BitmapFactory.decodeStream(istr);

		Util.closeAsset(istr);
		return bitmap;
	}
}
