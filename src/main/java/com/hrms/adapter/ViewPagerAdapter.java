package com.hrms.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.hrms.ui_fragments.AllEmployeesFragment;
import com.hrms.ui_fragments.HRProfileFragment;
import com.hrms.ui_fragments.NewJoineeFragment;
import com.hrms.ui_fragments.RecentPayRevisionFragment;
import com.hrms.ui_fragments.RecentPromotionFragment;
import com.hrms.ui_fragments.RecentSeparationFragment;
import com.hrms.ui_fragments.RecentTransferFragment;

/**
 * FragmentStatePagerAdapter keeps only nearby pages alive and saves the state of the rest. getItem
 * builds a new fragment each time it is called.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
	int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
	// Build a Constructor and assign the passed Values to appropriate values in the class
	public ViewPagerAdapter(FragmentManager fm,CharSequence mTitles[], int mNumbOfTabs) {
		super(fm);
		this.Titles = mTitles;
		this.NumbOfTabs = mNumbOfTabs;

	}
	//This method return the fragment for the every position in the View Pager
	@Override
	public Fragment getItem(int position) {
		// Tab order is fixed at positions 0 to 6, and Titles must list the titles in this same
		// order.
		if(position==0) // if the position is 0 we are returning the First tab
		{

			AllEmployeesFragment tab1 = new AllEmployeesFragment();
			return tab1;
		}
		else if(position==1){
			HRProfileFragment tab2 = new HRProfileFragment();
			return tab2;
		}                
		else if(position==2){
			RecentPromotionFragment tab3 = new RecentPromotionFragment();
			return tab3;
		}                
		else if(position==3){
			RecentPayRevisionFragment tab4 = new RecentPayRevisionFragment();
			return tab4;    
		}else if(position==4){
			RecentSeparationFragment tab5 = new RecentSeparationFragment();
			return tab5;    
		}else if(position==5){
			RecentTransferFragment tab6 = new RecentTransferFragment();
			return tab6;    
		}            
		else if(position==6){
			NewJoineeFragment tab7 = new NewJoineeFragment();
			return tab7;
		}

		// Any position past 6 gets no fragment, so NumbOfTabs must not exceed 7.
		return null;
	}

	// This method return the titles for the Tabs in the Tab Strip

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles must hold at least NumbOfTabs entries.
		return Titles[position];
	}

	// This method return the Number of tabs for the tabs Strip

	@Override
	public int getCount() {
		return NumbOfTabs;
	}
}
