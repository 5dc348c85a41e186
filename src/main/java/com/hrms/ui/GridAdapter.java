/*
 * Feeds a grid of labelled icons from a String array of labels. getCount sizes the grid to the
 * array. getView inflates or reuses grid_item, puts the label in its text view and picks an icon
 * by exact label match, using leaveapproval for any label that is not listed. getItem returns null
 * and getItemId returns 0 for every position, so code that handles clicks has to work from the
 * position itself.
 */
package com.hrms.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hrms.hrmsmobile.R;

public class GridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Labels in display order: position n shows gridValues[n] as both its text and its icon key.
	 */
	private final String[] gridValues;

	//Constructor to initialize values
	public GridAdapter(Context context, String[] gridValues) {

		this.context = context;
		this.gridValues = gridValues;
	}

	@Override
	public int getCount() {

		// Number of times getView method call depends upon gridValues.length
		return gridValues.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	// Number of times getView method call depends upon gridValues.length
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;

		// Reuses the recycled view when one is given. A fresh inflate passes a null parent, so the
		// root layout params in grid_item are ignored.
		if (convertView == null) {

			// get layout grid_item.xml
			gridView = inflater.inflate(R.layout.grid_item, null);
		} else {
			gridView = convertView;
		}

			// set value to text view
			TextView textView = (TextView) gridView
					.findViewById(R.id.grid_item_label);
			textView.setText(gridValues[position]);

			// set image to image view
			ImageView imageView = (ImageView) gridView
					.findViewById(R.id.grid_item_image);

			// Dynamically set image to image view based on the label
			String arrLabel = gridValues[position];
			// The default icon is set first so a reused cell never keeps the previous label's
			// image. For example, a recycled Sync cell given an unlisted label shows
			// leaveapproval.
			imageView.setImageResource(R.drawable.leaveapproval);

			// Matches are exact and case-sensitive. Gen.Info and Alerts share one drawable, as do
			// Salary History and Summary, and the Leave Approval branch sets the same image as the
			// default.
			if (arrLabel.equals("Employee")) {
				imageView.setImageResource(R.drawable.employeesearch);

			} else if (arrLabel.equals("BloodBank")) {
				imageView.setImageResource(R.drawable.bloodbank);

			} else if (arrLabel.equals("Leave Approval")) {
				imageView.setImageResource(R.drawable.leaveapproval);

			} 
			
			else if (arrLabel.equals("Salary History")) {
				imageView.setImageResource(R.drawable.salarysummary);

			} else if (arrLabel.equals("Leave History")) {
				imageView.setImageResource(R.drawable.leavesummary);

			} else if (arrLabel.equals("Gen.Info")) {
				imageView.setImageResource(R.drawable.alerts);

			}else if (arrLabel.equals("Alerts")) {
				imageView.setImageResource(R.drawable.alerts);

			} else if (arrLabel.equals("Greetings")) {
				imageView.setImageResource(R.drawable.greetings);

			} else if (arrLabel.equals("Report")) {
				imageView.setImageResource(R.drawable.reportondemand);

			} else if (arrLabel.equals("Summary")) {
				imageView.setImageResource(R.drawable.salarysummary);

			} else if (arrLabel.equals("hrstrength")) {
				imageView.setImageResource(R.drawable.hrstrength);
			}
			else if (arrLabel.equals("Settings")) {
				imageView.setImageResource(R.drawable.settings);
			} 
			else if (arrLabel.equals("Sync")) {
				imageView.setImageResource(R.drawable.sync);

			} else if (arrLabel.equals("Help")) {
				imageView.setImageResource(R.drawable.help);

			} 

		return gridView;
	}
}
