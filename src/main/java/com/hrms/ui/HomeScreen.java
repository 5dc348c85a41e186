/*
 * Shows the main menu screen. Six buttons each open a separate screen, and a badge on the
 * greetings button shows how many greetings are pending. onCreate binds the buttons to one shared
 * click listener and reads counts from the employee data access object before the screen is first
 * drawn. Every navigation closes this screen after starting the next one. The back key and the
 * logout menu item both go through yes/no dialogs, and logout clears stored user data and restarts
 * the task at the login screen.
 */
package com.hrms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.hrmsmobile.R;
import com.hrms.leave.LeaveHistorywise;
import com.hrms.salary.SalaryHistory;
import com.hrms.viewbadger.BadgeView;

import java.lang.reflect.Field;

public class HomeScreen extends Activity {

    private Button btnAlerts;
    private Button btnGreetings;
    private Button btnEmployee;
    private EmployeeAcess empAccess;
    private BadgeView badge1;
    private Button btnChart,btnGeneralInfo;
    private Button btnLeaveApproval;
    private Button btnBloodBank,btnLeavehistory;
    private Button btnSalaryhistory;
    private BadgeView badge2;
    private int greetingsCount;
    private int leaveApprovalCount;
    /**
     * Created in onCreate and used later only by the logout dialog, so that dialog relies on
     * onCreate having run.
     */
    private UserAccess userAccess = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen);

        // Each id must exist in the homescreen layout; a missing id gives null and the
        // setOnClickListener call below throws.
        btnEmployee = (Button) findViewById(R.id.employee);
        btnGreetings = (Button) findViewById(R.id.greetings);
        btnBloodBank=(Button)findViewById(R.id.btnbloodbank);
        btnSalaryhistory=(Button)findViewById(R.id.btnsalaryhistory);
        btnLeavehistory=(Button)findViewById(R.id.btnleavehistory);
        btnGeneralInfo=(Button)findViewById(R.id.btngeneralinfo);

        // All six buttons share one listener, which tells them apart by reference against these
        // fields, so the fields must be assigned before any click can arrive.
        btnEmployee.setOnClickListener(listener);
        btnGreetings.setOnClickListener(listener);
        btnBloodBank.setOnClickListener(listener);
        btnLeavehistory.setOnClickListener(listener);
        btnGeneralInfo.setOnClickListener(listener);
        btnSalaryhistory.setOnClickListener(listener);

        userAccess = new UserAccess();
        empAccess = new EmployeeAcess();

        // Counts are read once, synchronously on the UI thread, so the badge shows the data as it
        // was at creation and nothing in this class updates it afterwards.
        greetingsCount = empAccess.getGreetingsCount();
        leaveApprovalCount=empAccess.getPendingLeaveApprovalCount();
        Log.e("","count greetings : "+greetingsCount);
        // The badge is created only for a positive count. With 0, badge1 stays null and the button
        // has no badge; a count of 3 shows "3" at the top right.
        if (greetingsCount> 0) {
            badge1 = new BadgeView(this, btnGreetings);
            badge1.setText("" + greetingsCount);
            badge1.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badge1.toggle();
        }

        getOverflowMenu();
    }

    // Forces the overflow menu to show even on devices with a hardware menu key
    private void getOverflowMenu()
    {
        // Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false, so the
        // framework treats the device as having no menu key. Any failure, such as the field being
        // absent, is caught and printed and leaves the default behaviour in place.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each branch starts its screen and then finishes this one, which removes the home
            // screen from the back stack. A click from any other view does nothing.
            if (v == btnEmployee) {
                Intent intent = new Intent(HomeScreen.this, CopyEmployeeDetailsActivity.class);
                startActivity(intent);
                HomeScreen.this.finish();
            } else if (v == btnGreetings) {
                Intent intent = new Intent(HomeScreen.this, GreetingsScreen.class);
                startActivity(intent);
                HomeScreen.this.finish();
            } else if (v == btnBloodBank) {
                Intent intent = new Intent(HomeScreen.this, BloodBankScreen.class);
                startActivity(intent);
                HomeScreen.this.finish();
            }
            else if (v == btnSalaryhistory) {
                Intent intent = new Intent(HomeScreen.this, SalaryHistory.class);
                startActivity(intent);
                HomeScreen.this.finish();
            }
            else if (v == btnLeavehistory) {
                Intent intent = new Intent(HomeScreen.this, LeaveHistorywise.class);
                startActivity(intent);
                HomeScreen.this.finish();
            } else if (v == btnGeneralInfo) {
                Intent intent = new Intent(HomeScreen.this, GeneralAlerts.class);
                startActivity(intent);
                HomeScreen.this.finish();
            }
        }
    };



    /**
     * Exit confirmation used by the back key: Yes finishes this activity, and No only dismisses
     * the dialog.
     */
    public void showWarning(String message) {

        new AlertDialog.Builder(this).setTitle(
                "HRMS").setMessage(message).setPositiveButton(
                "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        HomeScreen.this.finish();
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                    }
                }).show();
    }

    /**
     * Logout confirmation: Yes deletes the stored user data first. It then opens the login screen
     * with CLEAR_TASK plus NEW_TASK, so every activity in the task is removed and the back key
     * cannot return to signed-in screens.
     */
    public void showWarninglogout(String message) {

        new AlertDialog.Builder(this).setTitle(
                "HRMS").setMessage(message).setPositiveButton(
                "Yes", new DialogInterface.OnClickListener() {
                    final Context context = HomeScreen.this.getApplicationContext();
                    public void onClick(DialogInterface dialoginterface, int i) {
                        userAccess.deleteUserData();
                        Intent intent = new Intent(context, LoginScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        HomeScreen.this.finish();
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                    }
                }).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Only the logout item is handled here; every item, handled or not, still returns the
            // superclass result.
            case R.id.action_Logout:
                showWarninglogout("Are you sure you want to Logout?");
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {

        // super is not called, so the back key never closes the screen directly; the app exits
        // only through the dialog's Yes button.
        showWarning("Are you sure you want to exit Application?");
    }

}
