/*
 * Turns a list of employee leave records into rows inflated from the leaveapproval layout, with a
 * photo decoded from the app's bundled assets. getView reads each record by position and fills
 * name, designation, department, branch, leave start and end dates and the day count.
 * getBitmapFromAsset opens the photo named by the employee code and falls back to a shared
 * placeholder image. The view inflater is fetched once in the constructor and reused for every new
 * row.
 */
package com.hrms.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.hrms.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CurrentLeaveAdapter extends BaseAdapter implements Filterable{
	ArrayList<Employee> empList = null;
	private LayoutInflater inflater = null;
	/**
	 * Holds the record for the row most recently bound by getView; each call overwrites it.
	 */
	private Employee employee = null;
	private Context context;
	private String dateText = "Leave From";

	public String getDateText(){
		return dateText;
	}
	public void setDateText(String dateText){
		this.dateText = dateText;
	}
	 
	public CurrentLeaveAdapter(Context context , ArrayList<Employee> List) {
	     
	    this.context= context;
	    empList = List;
	    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	@Override
	public int getCount() {
	   
	    return 0;
	}
	 
	@Override
	public Object getItem(int position) {
	    return null;
	}
	 
	@Override
	public long getItemId(int position) {
	    return 0;
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   
	    View rowView = convertView;
	   
	    // A new row is inflated only when no recycled view is offered, so every widget below is
	    // set on each call to replace values left by an earlier row.
	    if(convertView == null) {
	        rowView = inflater.inflate(R.layout.leaveapproval, parent,false);
	    }
	    try {

	    	// Any exception thrown from here to the end of the block stops the binding, and the
	    	// row is still returned with whatever fields were already set.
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
	    // The asset name is the employee code plus ".jpg", so code 1024 looks for the asset
	    // "1024.jpg".
	    imageView.setImageBitmap(getBitmapFromAsset(employee.empCode + ".jpg"));

	    // The leave start date goes into the view whose id is txtdoj.
	    txtDoj.setText(employee.leaveFrom);
	    txtLeaveto.setText(employee.leaveTo);
	    txtleavedays.setText(Integer.toString(employee.leaveDays));
	    txtBranch.setText(employee.empBranch);
	    } catch(Exception ae) {
	
	    }

	    return rowView;
	}

	public android.widget.Filter getFilter() {
	  return null;
	}
	/**
	 * Opens the named asset and decodes it into a bitmap; if opening fails, the exception is
	 * printed and the placeholder asset is decoded instead. The stream that was actually opened is
	 * closed through Util.closeAsset before returning.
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
