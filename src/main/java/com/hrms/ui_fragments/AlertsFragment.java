/*
 * Lists alert events as rows built by hand. onCreate fetches an inflater, and onCreateView
 * inflates the container, turns on the action-bar overflow menu and calls loadData. loadData reads
 * event/count pairs from EmployeeAcess. It adds a gray header row, then one clickable row and one
 * separator for each pair. Tapping a row opens AlertsNotifDetailed with the event name that was
 * stored in the row's tag.
 */
package com.hrms.ui_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.ui.AlertsNotifDetailed;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AlertsFragment extends Fragment {

	private LayoutInflater inflater=null;
	private LinearLayout lnContainer=null;
	private UserAccess userAccess=null;
	/**
	 * Every data row shares this listener; it reads the event name that loadData stored as the
	 * view's tag and passes it as the "event" extra.
	 */
	private OnClickListener rowlistener=new OnClickListener() {
		@Override 
		public void onClick(View v) { 
			String event=(String)v.getTag();
			Intent intent=new Intent(getActivity(),AlertsNotifDetailed.class);
			intent.putExtra("event", event);
			startActivity(intent);
			
	} 
	}; 
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for loadData, which inflates rows through this field and not through the
		// onCreateView parameter; onCreate runs before onCreateView, so the field is set by then.
		inflater = (LayoutInflater)getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.alertsnotification_fragment, container, false);
		lnContainer =(LinearLayout)rootView.findViewById(R.id.lncontainer);
		userAccess =new UserAccess();
		getOverflowMenu();
		loadData();
		return rootView;
	}

	/**
	 * Clears the private sHasPermanentMenuKey flag by reflection so the action bar shows its
	 * overflow button even on devices with a hardware menu key; if the field cannot be found or
	 * set, the exception is caught and printed and the menu is left alone.
	 */
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(getActivity());
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if(menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadData(){
		EmployeeAcess acess=new EmployeeAcess();
		ArrayList<String[]> list =acess.alertsNotification();
		LinearLayout layout;

		LinearLayout layoutHdr=(LinearLayout)inflater.
				inflate(R.layout.salarysummaryrow, null);
		TextView txtEventHdr =(TextView)layoutHdr.findViewById(R.id.txtcategory);
		TextView txtGrosspayHdr =(TextView)layoutHdr.findViewById(R.id.txtcount);
		// The "Count" label goes into the txtgrosspay view, the same view each data row fills with
		// its count, so the header sits above the numbers.
		TextView txtCountHdr =(TextView)layoutHdr.findViewById(R.id.txtgrosspay);
		txtEventHdr.setText("Event");
		txtCountHdr.setText("Count");
		txtGrosspayHdr.setText("");
		lnContainer.addView(layoutHdr);
		layoutHdr.setBackgroundColor(getResources().getColor(R.color.lightGray));


		// Each entry needs at least two elements: index 0 is the event shown and used as the tag,
		// index 1 its count; an empty list leaves only the header.
		for (String[] arr : list) {
			layout=(LinearLayout)inflater.inflate(R.layout.salarysummaryrow, null);
			TextView txtEvent=(TextView)layout.findViewById(R.id.txtcategory);
			TextView txtCount =(TextView)layout.findViewById(R.id.txtgrosspay);
			txtEvent.setText(arr[0]);
			txtCount.setText(arr[1]);
			layout.setTag(arr[0]);
			txtEvent.setTextColor(Color.BLACK);
			txtCount.setTextColor(Color.BLACK);
			lnContainer.addView(layout);
			layout.setOnClickListener(rowlistener);
			final View separator=new View(getActivity());
			// The height of 2 is in pixels, because LayoutParams takes pixel sizes.
			separator.setLayoutParams(new
					LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
			separator.setBackgroundColor(getResources().getColor(R.color.lightGray));
			lnContainer.addView(separator);
		}
	}



	public AlertsFragment() {
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

}
