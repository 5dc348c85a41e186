/*
 * onCreate builds the toolbar, status bar colour and drawer toggle, then fills content_frame with
 * HomeFragment on first creation. Drawer picks either swap a fragment into that same frame or
 * start a separate activity. Both paths then retitle the toolbar and close the drawer. Back closes
 * an open drawer before leaving the activity.
 */
package com.hrms.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.hrms.chart.ChartHome;
import com.hrms.hrmsmobile.R;
import com.hrms.ui.Approved;
import com.hrms.ui.LeaveApproval;
import com.hrms.ui.LeaveSummary;
import com.hrms.ui_fragments.AlertsFragment;
import com.hrms.ui_fragments.GenaralInfoFragment;
import com.hrms.ui_fragments.HomeFragment;

/**
 * The hub after sign-in: HomeFragment under a toolbar, with a drawer that swaps in the alerts and
 * general info fragments or opens the other screens.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	private DrawerLayout drawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		WindowCompatUtils.setStatusBarcolor(getWindow(), getResources().getColor(R.color.deepblue));

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.addDrawerListener(toggle);
		// Syncs the toggle's icon with the drawer's current open or closed state once the listener
		// is attached.
		toggle.syncState();
		((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

		// On recreation the fragment manager restores the fragment that was shown, so adding
		// HomeFragment again would replace the user's current page.
		if (savedInstanceState == null) {
			showFragment(new HomeFragment());
		}
	}

	private void showFragment(Fragment fragment) {
		// replace keeps a single fragment in the frame. No back-stack entry is added, so Back
		// leaves the activity instead of stepping through earlier drawer pages.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.nav_home:
				showFragment(new HomeFragment());
				break;
			case R.id.nav_alerts:
				showFragment(new AlertsFragment());
				break;
			case R.id.nav_general_info:
				showFragment(new GenaralInfoFragment());
				break;
			case R.id.nav_leave_approval:
				startActivity(new Intent(this, LeaveApproval.class));
				break;
			case R.id.nav_approved:
				startActivity(new Intent(this, Approved.class));
				break;
			case R.id.nav_leave_summary:
				startActivity(new Intent(this, LeaveSummary.class));
				break;
			case R.id.nav_reports:
				startActivity(new Intent(this, ChartHome.class));
				break;
		}
		// Runs for every item, including those that open another activity and ids matched by no
		// case, so the title always follows the last tapped entry.
		getSupportActionBar().setTitle(item.getTitle());
		drawerLayout.closeDrawer(GravityCompat.START);
		// Returning true marks the tapped item as the drawer's selected entry.
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer and leaves the activity only when the drawer is already
		// shut.
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}
}
