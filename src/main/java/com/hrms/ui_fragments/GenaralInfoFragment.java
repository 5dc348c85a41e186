/*
 * Shows a screen of employee counts (PF applicable and not, ESI applicable and not, missing PAN,
 * email and mobile, male and female), read from EmployeeAcess when the view is built. Each count
 * row is a link to GeneralAlertsList. onCreateView inflates the layout, binds the text views and
 * fills each one from its own EmployeeAcess query. It then attaches the one shared rowlistener to
 * every row id in arr. The listener turns the clicked row id into a tag and a title extra, and
 * getOverflowMenu uses reflection so the device is treated as having no permanent menu key.
 */
package com.hrms.ui_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.ui.GeneralAlertsList;

import java.lang.reflect.Field;

public class GenaralInfoFragment extends Fragment {

	private TextView txtMale = null, txtFemale = null, txtPfApplicable = null,
			txtPfNotApplicable = null, txtEsiApplicable = null,
			txtEsiNotApplicable = null, txtPan = null, txtEmail = null,
			txtMobCount = null;
	private EmployeeAcess access = null;
	private UserAccess userAccess = null;
	/**
	 * Row layouts that become clickable; each id must name a RelativeLayout in
	 * generalalerts_fragment and have a branch in rowlistener, or its intent is sent with no tag
	 * or title.
	 */
	private int arr[] = {R.id.lnemail, R.id.lnesi, R.id.lnesinotapp,
			R.id.lnpancard, R.id.lnpfnotapp, R.id.lnmobno, R.id.lnpf,
			R.id.lnmale, R.id.lnfemale };
	public GenaralInfoFragment() {
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.generalalerts_fragment,
				container, false);
		txtPfApplicable = (TextView) rootView.findViewById(R.id.pfcount);
		txtPfNotApplicable = (TextView) rootView.findViewById(R.id.pfnotappcount);
		txtEsiApplicable = (TextView) rootView.findViewById(R.id.esicount);
		txtEsiNotApplicable = (TextView) rootView.findViewById(R.id.esinotcount);
		txtPan = (TextView) rootView.findViewById(R.id.pancount);
		txtEmail = (TextView) rootView.findViewById(R.id.emailcount);
		txtMobCount = (TextView) rootView.findViewById(R.id.mobcount);
		txtMale = (TextView) rootView.findViewById(R.id.male);
		txtFemale = (TextView) rootView.findViewById(R.id.female);
		userAccess = new UserAccess();
		access = new EmployeeAcess();
		// The counts are queried on the UI thread each time the view is created, so they are
		// refreshed whenever the fragment's view is rebuilt.
		txtPfNotApplicable.setText(access.pfNotApplicable());
		txtPfApplicable.setText(access.pfApplicable());
		txtEsiApplicable.setText(access.getEsiApplicable());
		txtEsiNotApplicable.setText(access.getEsiNotApplicable());
		txtPan.setText(access.getPanNotApplicable());
		txtEmail.setText(access.getEmailNotApplicable());
		txtMobCount.setText(access.getMobNotApplicable());
		txtMale.setText(access.getMalecount());
		txtFemale.setText(access.getFemalecount());

		// The cast needs every id to resolve to a RelativeLayout in this layout; an id that is
		// missing or names another view type fails here.
		for (int id : arr) {
			((RelativeLayout) rootView.findViewById(id)).setOnClickListener(rowlistener);
		}
		getOverflowMenu();
		return rootView;
	}
	private void getOverflowMenu() {

		// Any failure, such as the private field being absent on a platform version, is caught and
		// printed, and the menu key setting is left as it was.
		try {
			ViewConfiguration config = ViewConfiguration.get(getActivity());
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
	 * As an instance field initializer this runs at construction, so it is already non-null when
	 * onCreateView attaches it in the loop above.
	 */
	private View.OnClickListener rowlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(getActivity(), GeneralAlertsList.class);
			// Example: tapping lnesinotapp sends tag "esinot" and title "ESI Not Applicable"; an
			// id with no branch sends neither extra.
			if (v.getId() == R.id.lnemail) {
				intent.putExtra("tag", "email");
				intent.putExtra("title", "Emp Without Email");
			} else if (v.getId() == R.id.lnmobno) {
				intent.putExtra("tag", "mob");
				intent.putExtra("title", "Emp Without MobNo");
			} else if (v.getId() == R.id.lnpancard) {
				intent.putExtra("tag", "pan");
				intent.putExtra("title", "Emp Without PanCard");
			} else if (v.getId() == R.id.lnesinotapp) {
				intent.putExtra("tag", "esinot");
				intent.putExtra("title", "ESI Not Applicable");
			} else if (v.getId() == R.id.lnesi) {
				intent.putExtra("tag", "esi");
				intent.putExtra("title", "ESI Applicable");
			} else if (v.getId() == R.id.lnpf) {
				intent.putExtra("tag", "pf");
				intent.putExtra("title", "PF  Applicable");
			} else if (v.getId() == R.id.lnpfnotapp) {
				intent.putExtra("tag", "pfnot");
				intent.putExtra("title", "PF Not Applicable");
			}else if (v.getId() == R.id.lnfemale) {
				intent.putExtra("tag", "female");
				intent.putExtra("title", "Female Employee");
			}
			else if (v.getId() == R.id.lnmale) {
				intent.putExtra("tag", "male");
				intent.putExtra("title", "Male Employee");
			}
			// CLEAR_TOP removes any activities above an existing GeneralAlertsList in the task
			// before the new intent is delivered.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
}
