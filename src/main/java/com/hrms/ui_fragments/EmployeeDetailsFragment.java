/*
 * Hosts seven tabs in a TabHost, each backed by an activity: Employees, HrProfile,
 * RecentPromotion, RecentPayRevision, RecentSeparation, RecentTransfer and NewJoinee. onCreateView
 * reads the starting tab index "n" from the host activity's intent and builds one TabSpec per
 * screen. It runs the tabs through a LocalActivityManager and selects tab n. The lifecycle
 * overrides pass resume, pause and destroy on to that manager, and onTabChanged restyles the tab
 * strip on every switch.
 */
package com.hrms.ui_fragments;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.ui.Employees;
import com.hrms.ui.HrProfile;
import com.hrms.ui.NewJoinee;
import com.hrms.ui.RecentPayRevision;
import com.hrms.ui.RecentPromotion;
import com.hrms.ui.RecentSeparation;
import com.hrms.ui.RecentTransfer;

public class EmployeeDetailsFragment extends Fragment implements OnTabChangeListener{
Filter filter;
	private UserAccess userAccess=null;
	private Intent intent;
	/**
	 * Starting tab index; onCreateView overwrites it from the intent extra, which defaults to 0
	 * when absent.
	 */
	private int n=1;
	private int width;
	private TabHost tabHost;
	private LocalActivityManager manager;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView =inflater.inflate(R.layout.tabhostemployee,
				container, false);

		userAccess =new UserAccess();

		Resources res = getResources();
	

		Intent in=getActivity().getIntent();
		// Valid values are 0 to 6, one for each of the seven tabs added below.
		n=in.getIntExtra("n", 0);
		
		WindowManager wm= (WindowManager) getActivity().getApplicationContext().
				getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		Point size=new Point();
		display.getSize(size);
		width=size.x;

		tabHost=(TabHost)rootView.findViewById(android.R.id.tabhost);
		// Registered before any tab is added, so onTabChanged also runs when TabHost makes the
		// first added tab current.
		tabHost.setOnTabChangedListener(this);
		TabHost.TabSpec spec=tabHost.newTabSpec("firsttab");
		TabHost.TabSpec spec1=tabHost.newTabSpec("secondtab");
		TabHost.TabSpec spec2=tabHost.newTabSpec("thirdtab");
		TabHost.TabSpec spec3=tabHost.newTabSpec("fourthtab");
		TabHost.TabSpec spec4=tabHost.newTabSpec("fifthtab");
		TabHost.TabSpec spec5=tabHost.newTabSpec("sixthtab");
		TabHost.TabSpec spec6=tabHost.newTabSpec("seventhtab");

		// The intent field is still null at this point; each spec's content is set again below
		// with its own activity, and that setting replaces this one.
		spec.setIndicator("All Employee",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);
		spec1.setIndicator("HR Profile",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);
		spec2.setIndicator("Recent Promotion",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);
		spec3.setIndicator("Recent Pay-revision",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);
		spec4.setIndicator("Recent Separation",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);
		spec5.setIndicator("Recent Transfer",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);
		spec6.setIndicator("New Joineess",res.
				getDrawable(R.drawable.ic_launcher)).setContent(intent);

		spec.setContent(new Intent(getActivity(),Employees.class));
		spec1.setContent(new Intent(getActivity(),HrProfile.class));
		spec2.setContent(new Intent(getActivity(),RecentPromotion.class));
		spec3.setContent(new Intent(getActivity(),RecentPayRevision.class));

		spec4.setContent(new Intent(getActivity(),RecentSeparation.class));
		spec5.setContent(new Intent(getActivity(),RecentTransfer.class));
		spec6.setContent(new Intent(getActivity(),NewJoinee.class));

		// The tabs' activities run in a LocalActivityManager that follows this fragment's life cycle.
		manager = new LocalActivityManager(getActivity(), false);
		// The manager is created and sent its create event before setup hands it to the TabHost,
		// which starts the tab activities through it.
		manager.dispatchCreate(savedInstanceState);
		tabHost.setup(manager);
		tabHost.addTab(spec);
		tabHost.addTab(spec1);
		tabHost.addTab(spec2);
		tabHost.addTab(spec3);
		tabHost.addTab(spec4);
		tabHost.addTab(spec5);
		tabHost.addTab(spec6);
		tabHost.setCurrentTab(n);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		manager.dispatchResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// isFinishing tells the manager whether its child activities should finish as well.
		manager.dispatchPause(getActivity().isFinishing());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each onCreateView builds a new manager, so destroying it together with the view keeps
		// one manager per view.
		manager.dispatchDestroy(getActivity().isFinishing());
	}

	/**
	 * Resets every tab to the unselected background with a white title, then gives only the
	 * current tab the selected background and a black title. The tag s is not read; the current
	 * index comes from tabHost.
	 */
	public void onTabChanged(String s) {
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++)
		{
			tabHost.getTabWidget().getChildAt(i)
			.setBackgroundResource(R.drawable.tab_unselected); //unselected

			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs

			tv.setTextColor(Color.parseColor("#FFFFFF"));

		}
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
		.setBackgroundResource(R.drawable.tab_selected); //selected
	
		TextView tv = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title); //for Selected Tab

		tv.setTextColor(Color.parseColor("#000000"));//Selected Tab Text Color

	}
}
