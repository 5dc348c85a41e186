/*
 * Drives an expandable list whose groups are header titles and whose children are the employees
 * stored under each title in a map. Child rows show an employee's name, designation, branch and a
 * date that depends on the group title. The photo is loaded with Picasso from a base URL plus the
 * employee code, with a bundled placeholder shown while it loads or if it fails. Tapping the call
 * icon stores a ContactInfo in AppState and opens Tabbpopup. Group rows show the title and the
 * number of children, in cyan for the three "Today" titles. Every header in the list must have an
 * entry in the map, or the lookups fail with a null pointer.
 */
package com.hrms.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hrms.config.Constants;
import com.hrms.db.data.ContactInfo;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;
import com.hrms.ui.Tabbpopup;
import com.hrms.util.Util;
import com.hrms.viewbadger.BadgeView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class GreetingsAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<Employee>> _listDataChild;
	/**
	 * Shared by getChildrenCount and getGroupView, which both overwrite it with the size of the
	 * group they were asked about.
	 */
	private int count;
	private BadgeView badge;
	private String imgUrl;
	private boolean displayContacts = false;
	String isfrom;
	public GreetingsAdapter(Context context, List<String> listDataHeader, HashMap<String, List<Employee>> listChildData,String string) {
		this.context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.isfrom = string; 
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Resolves the group's title first, then indexes that title's list, so the child order
		// follows the map's lists and not the header list.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups because they are just the index within one group.
		return childPosition;
	}
	
	

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final Employee employee = (Employee) getChild(groupPosition, childPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.greetingsrow, null);
		}
		// Load the Layout
		TextView txtName = (TextView) convertView.findViewById(R.id.empname);
		TextView txtDesignation = (TextView) convertView.findViewById(R.id.designation);
		TextView txtDepartment = (TextView) convertView.findViewById(R.id.department);
		TextView txtDate = (TextView) convertView.findViewById(R.id.empdate);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
		// Full photo address is this base plus the employee code plus ".jpg".
		imgUrl = Constants.empPicUrl;
		// Set the datasource to the Layout
		txtName.setText(employee.empName);
		txtDesignation.setText(employee.empDesignation);
		txtDepartment.setText(employee.empBranch);
		// Date of birth is the default; the title checks below may replace it with the wedding or
		// joining date.
		txtDate.setText(employee.empDob);
		Picasso.with(context).load(imgUrl+employee.empCode+".jpg")
		.placeholder(R.drawable.emptyuser)
		.error(R.drawable.emptyuser).into(imageView);
		ImageView imageCall = (ImageView)convertView.findViewById(R.id.imgcall);

		// Titles are compared exactly and case-sensitively: both birthday titles show empDob, both
		// wedding titles empDow, and both joining titles empDoj. Any other title keeps the date of
		// birth set above.
		if(_listDataHeader.get(groupPosition).equals("Birthday Today")){
			txtDate.setText(employee.empDob);
		} 
		if(_listDataHeader.get(groupPosition).equals("Wedding Anniversary Today")){
			txtDate.setText(employee.empDow);
		}
		if(_listDataHeader.get(groupPosition).equals("Joining Anniversary Today")){
			txtDate.setText(employee.empDoj);
		}
		if(_listDataHeader.get(groupPosition).equals("Wedding Anniversaries in 7 days")){
			txtDate.setText(employee.empDow);
		}
		if(_listDataHeader.get(groupPosition).equals("Birthdays in 7 days")){
			txtDate.setText(employee.empDob);
		}
		if(_listDataHeader.get(groupPosition).equals("Joining Anniversaries in 7 days")){
			txtDate.setText(employee.empDoj);
		}

		// A new listener is attached on every bind and captures this call's employee, so a
		// recycled row's icon always acts on the employee now shown in it.
		imageCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the caller tag and the mobile number travel as extras; the fuller contact
				// record is passed through the static AppState.contactInfo, which must be set
				// before startActivity and is overwritten by the next tap.
				Intent intent=new Intent(context,Tabbpopup.class);
				intent.putExtra("IsFrom", "greetings");
				intent.putExtra("Mobile", employee.empMobno);
				ContactInfo info =new ContactInfo();
				info.setName(employee.empName);
				info.setEmail(employee.empEmailid);
				// Concatenating with an empty string turns the mobile number into text whatever
				// its declared type.
				info.setMobNo(employee.empMobno+"");
				info.setAddress(employee.empAddress1);
				// The labels are stored with their prefixes, for example "BirthDay: " followed by
				// the stored birth date.
				info.setDob("BirthDay: "+employee.empDob);
				info.setDow("Anniversary: "+employee.empDow);
				AppState.contactInfo = info;
				context.startActivity(intent);
			}
		});
		return convertView;

	}

	/**
	 * Opens the named asset and decodes it; if opening fails, it decodes the placeholder asset
	 * instead, then closes the opened stream through Util.closeAsset.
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
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws a null pointer if the title has no entry in the map.
		count = this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) { 
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

public boolean isDisplayContacts() {
		return displayContacts;
	}

	public void setDisplayContacts(boolean displayContacts) {
		this.displayContacts = displayContacts;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		String headerTitle = (String) getGroup(groupPosition);
		Log.e("","group pos : "+groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}
			TextView lblListHeader = (TextView) convertView
					.findViewById(R.id.lblListHeader);
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);
			TextView lblListCount = (TextView) convertView
					.findViewById(R.id.lblListCount);

			// Same lookup as getChildrenCount, so the number shown beside the title matches the
			// number of child rows.
			count = this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
			Log.e("","adapte count : "+count);
         	// White is set on every bind because a recycled header view may still carry cyan from
         	// a "Today" group; without this reset a later group would keep that colour.
         	int fontColor = Color.WHITE;
         	lblListCount.setTextColor(fontColor);
			lblListHeader.setTextColor(fontColor);
    		lblListCount.setTypeface(null, Typeface.BOLD);
			
				lblListCount.setText(count+"");
			// Only the three titles ending in "Today" are drawn in cyan; the "in 7 days" titles
			// stay white.
			if(_listDataHeader.get(groupPosition).equals("Birthday Today")){
				lblListCount.setTextColor(Color.CYAN);
				lblListHeader.setTextColor(Color.CYAN); 
			} 
			if(_listDataHeader.get(groupPosition).equals("Wedding Anniversary Today")){
				lblListCount.setTextColor(Color.CYAN);
				lblListHeader.setTextColor(Color.CYAN); 
			}
			if(_listDataHeader.get(groupPosition).equals("Joining Anniversary Today")){
				lblListCount.setTextColor(Color.CYAN);
				lblListHeader.setTextColor(Color.CYAN); 
			}
			return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Returning false tells the list that item ids may not identify the same item after the
		// data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
