/*
 * Hosts a four-tab contact popup for call, email, address and message, with the contact's name
 * shown above the tabs. The IsFrom extra received here chooses the name source and is passed
 * unchanged to each tab activity, which uses it to read the same source. AppState.contactInfo or
 * AppState.selectedEmployee must therefore be filled before this starts. The tabs have blank
 * indicators replaced by drawables, and the tab strip is sized from the screen width.
 */
package com.hrms.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.state.AppState;

public class Tabbpopup extends TabActivity {
	private Employee employee = null;
	private TextView name;
	private int width;
	String isfrom;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; once content is added, the
		// framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tabbpopup);
		name=(TextView) findViewById(R.id.textname);

		isfrom = getIntent().getStringExtra("IsFrom");
		
		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// The display width in pixels, kept for narrowing the tab strip at the end of onCreate.
		width = size.x;


		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);

		TabSpec tab1 = tabHost.newTabSpec("First Tab");
		TabSpec tab2 = tabHost.newTabSpec("Second Tab");
		TabSpec tab3 = tabHost.newTabSpec("Third tab");
		TabSpec tab4 = tabHost.newTabSpec("Fourth Tab");

		// Empty indicator text leaves each tab blank, so the drawable backgrounds set below are
		// the tabs' only visuals.
		tab1.setIndicator("");
		tab2.setIndicator("");
		tab3.setIndicator("");
		tab4.setIndicator("");

		if(isfrom.equals("greetings")){
			name.setText(AppState.contactInfo.getName());
			Log.e("name", "Cname"+name);
		}
		
		else if(isfrom.equals("BloodBank")){
			name.setText(AppState.contactInfo.getName());
			Log.e("name", "Cname"+name);
		}
		
		else{
			name.setText(AppState.selectedEmployee.empName);
		}
		Log.e("name", "Sname"+name);

		Intent intent1=new Intent(this,TabCallPhone.class);
		intent1.putExtra("IsFrom", isfrom);


		// An Intent as tab content runs each tab as its own embedded activity. Forwarding IsFrom
		// makes every tab read the same record whose name is shown here.
		tab1.setContent(intent1);

		Intent intent2=new Intent(this,TabEmail.class);
		intent2.putExtra("IsFrom", isfrom);

		tab2.setContent(intent2);

		Intent intent4=new Intent(this,TabAddress.class);
		intent4.putExtra("IsFrom", isfrom);

		tab3.setContent(intent4);

		Intent intent6=new Intent(this,TabMessage.class);
		intent6.putExtra("IsFrom", isfrom);

		tab4.setContent(intent6);


		tabHost.addTab(tab1);
		tabHost.addTab(tab2);
		tabHost.addTab(tab3);
		tabHost.addTab(tab4);


		// Child indexes follow the addTab order: 0 is call, 1 email, 2 address and 3 message.
		// These calls must come after the tabs are added, since the children do not exist before
		// that.
		getTabHost().getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.call);
		getTabHost().getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.newemail);
		getTabHost().getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.address);
		getTabHost().getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.newsms);


		// The tab widget is made 100 pixels narrower than the screen. For example, a
		// 720-pixel-wide display gives a 620-pixel strip.
		tabHost.getTabWidget().getLayoutParams().width=width-100;

	}



}
