/*
 * Presents a list of companies as plain text rows, one company name per row. Each item is the
 * Company object itself, and its id is its index in the list.
 */
package com.hrms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hrms.db.data.Company;
import com.hrms.db.data.Employee;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter{
	private ArrayList<Company> compList = null;
	private LayoutInflater inflater = null;
	private Employee employee = null;
	private final Context context;
	 
	public SpinnerAdapter(Context context , ArrayList<Company> list) {
	     
	    this.context= context;
	    compList = list;
	    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    Company companyData = compList.get(position);
	    TextView textView;
	    // New rows get black text at size 15, in scaled pixels, and 10 pixels of padding on each
	    // side. A recycled view is cast straight to TextView, which holds only while every view
	    // comes from this method.
	    if (convertView == null) {
	      textView = new TextView(context);
	      textView.setTextColor(Color.BLACK);
	      textView.setPadding(10, 10, 10, 10);
	      textView.setTextSize(15);
	    } else {
	      textView = (TextView) convertView;
	    }
	    // Only the text changes per position; the styling set when the view was created is kept.
	    textView.setText(companyData.companyName);
	    return textView;
	}

	@Override
	public int getCount() {
		return compList.size();
	}

	@Override
	public Object getItem(int index) {
		return compList.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

}
