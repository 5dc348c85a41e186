/*
 * Adapts a list of Employee objects to rows showing name, designation and department, each with
 * call, mail and message icons. getView reuses a recycled row when given one, then rebinds the
 * text and replaces all three click listeners, so a recycled row never keeps a previous employee's
 * handlers. The icons start activities through the context passed to the constructor.
 */
package com.hrms.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter{

	private ArrayList<Employee> empList = null;
	private LayoutInflater inflater = null;
	/**
	 * Overwritten on every getView call, so it holds only the most recently bound employee; the
	 * handlers use a per-row copy instead.
	 */
	private Employee employee = null;
	private final Context context;

	public ListAdapter(Context context,ArrayList<Employee> list) {

		this.context = context;
		empList = list;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = null;

		// A recycled view already has the row layout, so only a missing one is inflated, using
		// parent for layout params without attaching to it.
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.greetingsrow, parent, false);
		} else {
			rowView = convertView;
		}

		employee = empList.get(position);
		// Each row's buttons act on the employee shown in that row
		final Employee rowEmployee = employee;

		TextView txtName = (TextView)rowView.findViewById(R.id.empname);
		TextView txtDesignation = (TextView)rowView.findViewById(R.id.designation);
		TextView txtDepartment = (TextView)rowView.findViewById(R.id.department);
		ImageView view = (ImageView)rowView.findViewById(R.id.icon);

		txtName.setText(employee.empName);
		txtDesignation.setText(employee.empDesignation);
		txtDepartment.setText(employee.empDepartment);

		ImageView imagePhone = (ImageView) rowView.findViewById(R.id.imgcall);
		ImageView imageEmail = (ImageView) rowView.findViewById(R.id.imgmail);
		ImageView imageMessage = (ImageView) rowView.findViewById(R.id.imgsms);

		imagePhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tel scheme is added here, so callPhone takes a full URI string, unlike the
				// bare number LeaveApprovalDetails passes to its own callPhone.
				callPhone("tel:" + rowEmployee.empMobno);
			}
		});

		imageEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendEmail(rowEmployee.empEmailid);
			}

		});

		imageMessage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendSms("" + rowEmployee.empMobno);
			}

		});

		return rowView;
	}

	private void sendEmail(String email) {

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ email });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject of mail");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your mail content");
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}

	private void callPhone(String phoneNo) {

		Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
		phoneCallIntent.setData(Uri.parse(phoneNo));
		context.startActivity(phoneCallIntent);

	}

	private void sendSms(String phoneNo) {
		Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
		smsVIntent.setType("vnd.android-dir/mms-sms");
		// Selects the SMS app by MIME type with the number in the address extra; if it can't be
		// started, the exception is printed and the tap does nothing.
		smsVIntent.putExtra("address",   phoneNo);

		try {
			context.startActivity(smsVIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return empList.size();
	}

	@Override
	public Object getItem(int index) {
		return empList.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The position doubles as the id, so an id follows its list position, not the employee.
		return index;
	}

}
