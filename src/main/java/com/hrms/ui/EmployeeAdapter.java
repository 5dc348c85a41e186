/*
 * Feeds employee rows to a ListView and filters them by name. Each row shows name, code,
 * designation, department, a photo and one date or summary line. The content of that line depends
 * on the label passed as whichdate and on the flags the owning screen sets before attaching the
 * adapter. getFilter narrows the shown list by a case-insensitive name match and keeps the first
 * full list in orig, so a later, broader query can widen it again. Private helpers start email,
 * call and SMS intents through the adapter's context.
 */
package com.hrms.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hrms.config.Constants;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.util.Util;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class EmployeeAdapter extends BaseAdapter implements Filterable {
	private final Context context;
	private ArrayList<Employee> empList=null;
	private LayoutInflater inflater=null;
	int Date;
	private boolean displayContacts=false;
	private String dateText="DOJ";
	private boolean isSalarySummary=false;
	private boolean isLeaveSummary=false;
	private boolean isLeaveApproval=false;
	/**
	 * employee and imgUrl hold values for the row getView is currently building, so after a call
	 * they refer to the last row drawn, not to any selection.
	 */
	private Employee employee=null;
	private boolean isEventDate=false;
	private String imgUrl;
	
	
	String isfrom;
	
	public EmployeeAdapter(Context context,ArrayList<Employee> empList,String whichdate,String isfrom) {
		this.context=context;
		this.empList=empList;
		// whichdate selects the date line in getView: DOP, DOPR, DOS, DOT or DOJ. Any other value
		// leaves that line as the layout or a recycled row left it.
		this.dateText=whichdate;
		this.isfrom=isfrom;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	
	  }

	public boolean isLeaveSummary() {
		return isLeaveSummary;
	}
	public void setLeaveSummary(boolean isLeaveSummary) {
		this.isLeaveSummary = isLeaveSummary;
	}

	public void setAlertsNotification(boolean b) {
		isEventDate=b;
	}

	public boolean isSalarySummary() {
		return isSalarySummary;
	}
	public void setSalarySummary(boolean isSalarySummary) {
		this.isSalarySummary = isSalarySummary;
	}
	public String getDateText() {
		return dateText;
	}
	public void setDateText(String dateText) {
		this.dateText = dateText;
	}
	
	public boolean isDisplayContacts() {
		return displayContacts;
	}
	public void setDisplayContacts(boolean displayContacts) {
		this.displayContacts = displayContacts;
	}
	public boolean isLeaveApproval() {
		return isLeaveApproval;
	}
	public void setIsLeaveApproval(boolean isLeaveApproval) {
		this.isLeaveApproval = isLeaveApproval;
	}
	@Override
	public int getCount() {
		
		// After filtering, this is the size of the filtered subset, not of the full list.
		return empList.size();
	}
	@Override
	public Object getItem(int index) {
		
		return empList.get(index);
	}
	@Override
	public long getItemId(int index) {
		
		return index;
	}
	
	/* search in listview by employee name */


public ArrayList<Employee> orig;
@Override

public Filter getFilter() {

    return new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) 
        {
            final FilterResults oReturn = new FilterResults();
            final ArrayList<Employee> results = new ArrayList<Employee>();
            // orig is captured on the first filter pass and kept afterwards, so each query
            // searches the full list even after earlier queries shrank empList.
            if (orig == null)
                orig = empList;
            // With a null constraint, values is the full list.
            if (constraint != null) {
                if (orig != null && orig.size() > 0) {
                    for (final Employee g : orig) {
                        // Matching is a lowercase substring test on empName. For example, "ram"
                        // matches "Ramesh", and an empty query matches every employee, which
                        // returns the full list.
                        if (g.empName.toLowerCase().contains(constraint.toString().toLowerCase()))
                            results.add(g);
                    }
                }
                oReturn.values = results;
            } else {
                oReturn.values = orig;
            }
            return oReturn;
        }
        
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) 
        {
            // publishResults runs on the UI thread and swaps empList for the result, so getCount
            // and getItem follow the filtered list.
            empList = (ArrayList<Employee>) results.values;
            notifyDataSetChanged();
        }
    };
}

@Override
public void notifyDataSetChanged()
{
	
	super.notifyDataSetChanged();
} 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		// A recycled convertView keeps whatever its previous row set, so every field below is
		// overwritten for each position.
		if(convertView==null){
		 rowView=inflater.inflate(R.layout.rowlayout,parent, false);
		} else {
			 rowView=convertView;
			
		}
		try
		{
		
			
			imgUrl=Constants.empPicUrl;
		employee=empList.get(position);
		TextView txtName=(TextView)rowView.findViewById(R.id.empname);
		TextView txtcode=(TextView)rowView.findViewById(R.id.empid);
		TextView txtDesignation=(TextView)rowView.findViewById(R.id.designation);
		TextView txtDepartment=(TextView)rowView.findViewById(R.id.department);
		ImageView imageView=(ImageView)rowView.findViewById(R.id.icon);
		TextView txtDoj=(TextView)rowView.findViewById(R.id.txtdoj);
		TextView txtBranch=(TextView)rowView.findViewById(R.id.branch);
		txtName.setText(employee.empName);
		txtcode.setText((Integer.toString(employee.empCode)));		
		txtDesignation.setText(employee.empDesignation + " - ");
		txtDepartment.setText(employee.empDepartment);
		// The bundled asset "<code>.jpg", or the emptyuser fallback, shows at once. Picasso then
		// replaces it with the picture at Constants.empPicUrl plus the same file name, showing
		// emptyuser while loading or on error.
		imageView.setImageBitmap(getBitmapFromAsset(employee.empCode + ".jpg"));
		
	
		
			
	Picasso.with(context).load(imgUrl+employee.empCode+".jpg")
		.placeholder(R.drawable.emptyuser).error(R.drawable.emptyuser)
		.into(imageView); 
		
		
		// The label is the whichdate string itself; for example "DOJ" renders "DOJ:" followed by
		// empDoj.
		if(dateText.equals("DOP")){
		   txtDoj.setText((getDateText())+":"+employee.empPromotion);
		 }
		
		 if(dateText.equals("DOPR")){
				   txtDoj.setText((getDateText())+":"+employee.empPayrevision);
		}
		 if(dateText.equals("DOS")){
		   txtDoj.setText((getDateText())+":"+employee.empSeparation);
		 }
		
		if(dateText.equals("DOT")){
			   txtDoj.setText((getDateText())+":"+employee.empTransfer);
			 }
			
		if(dateText.equals("DOJ")){
			   txtDoj.setText((getDateText())+":"+employee.empDoj);
			 }
		
		
		
		txtBranch.setText(employee.empBranch);
		// The flags are checked in order, and each later one overwrites the date line: leave
		// summary, then event date, then leave approval, so when several are set the last wins.
		// Salary summary instead puts gross pay in the branch line and hides the date line.
		if(isSalarySummary){
			txtBranch.setText("GrossPay: "+ employee.empGrossPay);
			txtDoj.setVisibility(View.GONE);
		}
		if(isLeaveSummary){
		   txtDoj.setText("Leave:"+ employee.empLeave);
		}if(isEventDate){
			   txtDoj.setText("Event Date:"+ employee.eventDate);
			}
		if(isDisplayContacts()){
			
		}
		
		if(isLeaveApproval()){
			   txtDoj.setText("Leave From:"+ employee.leaveFrom);
		}
		
		if(employee.empEmailid!=null && employee.empEmailid.equalsIgnoreCase("NA")){
				
		}
		
		//tag rowview with employee object
		rowView.setTag(employee);
		
		} catch(Exception ex){
			
		}
		return rowView;
	}

       public Bitmap getBitmapFromAsset(String strName)
    
         {
	          AssetManager assetManager = context.getAssets();
	          // istr stays null when the named asset cannot be opened, and that sends the method
	          // to the bundled emptyuser.png fallback below.
	          InputStream istr = null;
	          try {
	               istr = assetManager.open(strName);
	              } 
	          catch (IOException e) {
	              e.printStackTrace();
	              }
	          if(istr==null){
	        	  try {
		               istr = assetManager.open("drawable-xhdpi/emptyuser.png");
		              } 
		          catch (IOException e) 
	          
		          {
		              e.printStackTrace();
		              }
			           Bitmap bitmap = BitmapFactory.decodeStream(istr);
			           Util.closeAsset(istr);
			           return bitmap;
	              }
	                       
	           else
	           {
	           Bitmap bitmap = BitmapFactory.decodeStream(istr);
	           Util.closeAsset(istr);
	           return bitmap;
	           }
	      }
    
	
	private void sendEmail(String email){
		Intent emailIntent=new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject of mail");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your mail content");
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	   
	}
	
	private void callPhone(String phoneNo){
		Intent phoneCallIntent= new Intent(Intent.ACTION_CALL);
		// phoneNo is parsed as given, so it must already be a URI with a scheme such as tel: for
		// ACTION_CALL to dial it.
		phoneCallIntent.setData(Uri.parse(phoneNo));
		context.startActivity(phoneCallIntent);
	}
	
	
	private void sendSms(String phoneNo){
		Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
		smsVIntent.setType("vnd.android-dir/mms-sms");
		smsVIntent.putExtra("address", phoneNo);
		// Starting the SMS view can throw, for example when no app handles it. The exception is
		// printed and the method returns quietly.
		try {
			context.startActivity(smsVIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
