/*
 * Shows HR summary groups in an expandable list: the header list fixes group order, and the map
 * supplies each header's rows. Both view methods resolve a position through the header list and
 * then the map, so every header must be a key with a non-null list. A missing header makes
 * getChild and getChildrenCount throw NullPointerException.
 */
package com.hrms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.hrms.hrmsmobile.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable HR summary. Each header shows its number of rows, and each child row holds a value,
 * its employee count and its percentage of all employees.
 */
public class HrSummaryListAdapter extends BaseExpandableListAdapter {

	/**
	 * Used only to get the layout inflater; the lists are kept as passed, so later changes by the
	 * caller show up on the next redraw.
	 */
	private Context context;
	private List<String> _listDataHeader;
	private HashMap<String, List<String[]>> _listDataChild;

	public HrSummaryListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String[]>> listChildData) {
		this.context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Two-step lookup: the group position picks a header string, which keys the map, and the
		// child position indexes the returned list.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are just positions and hasStableIds reports false, so the list cannot track rows
		// across data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Each row is read as a String[] and indices 0 to 2 are read, so every row needs at least
		// three entries or an ArrayIndexOutOfBoundsException follows.
		String[] row = (String[]) getChild(groupPosition, childPosition);
		// A recycled row view is reused as is, and only its texts are overwritten below.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.salarysummaryrow, null);
		}
		((TextView) convertView.findViewById(R.id.txtcategory)).setText(row[0]);
		((TextView) convertView.findViewById(R.id.txtcount)).setText(row[1]);
		((TextView) convertView.findViewById(R.id.txtgrosspay)).setText(row[2] + "%");
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The header's child count, which getGroupView also shows as the group's number.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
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

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}
		TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		TextView lblListCount = (TextView) convertView.findViewById(R.id.lblListCount);
		// Style is set on every call, not only on inflation, so a reused header view always ends
		// up bold and white.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListCount.setTypeface(null, Typeface.BOLD);
		lblListHeader.setTextColor(Color.WHITE);
		lblListCount.setTextColor(Color.WHITE);
		lblListHeader.setText((String) getGroup(groupPosition));
		// Concatenating with "" makes a String. setText(int) would treat the count as a string
		// resource id and fail.
		lblListCount.setText(getChildrenCount(groupPosition) + "");
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// False because the ids above are positions rather than keys tied to the data.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
