/*
 * Lists the employees that match one HR summary group value, read from the employee data access
 * object. The toolbar is titled with the group heading and that value. onCreate sets up the
 * overflow menu and the toolbar first, then loadData reads the Parent, Child and heading extras
 * sent by the HR profile screen. The confirmation dialog logs out by clearing stored user data and
 * restarting the task at the login screen.
 */
package com.hrms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewConfiguration;
import android.widget.Filter;
import android.widget.ListView;

import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.navigation.ScrollManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HrSummaryDetailed extends AppCompatActivity {


    private EmployeeAcess empAccess = null;
    private ArrayList<Employee> empList = null;
    private EmployeeAdapter adapter = null;

    private UserAccess userAccess = null;
    private ListView lstEmployee;
    Filter filter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employeeallsearch);
        lstEmployee = (ListView) findViewById(R.id.lstemployee);
        userAccess = new UserAccess();

        getOverflowMenu();

        // initToolbar must run before loadData, which writes its title through the support action
        // bar installed here.
        initToolbar();

        // When extras exist, all three keys must be present, because a missing key makes get
        // return null and toString throw. Without any extras the list stays empty.
        if (getIntent().getExtras() != null) {
            loadData(getIntent().getExtras().get("Parent").toString(), getIntent().getExtras().get("Child").toString(),



                    getIntent().getExtras().get("heading").toString());
        }
    }

    private void initToolbar() {
        final Toolbar toolbar =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Posted so it runs after layout, when getHeight returns the measured toolbar height
        // instead of 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager m = new ScrollManager();
                m.addView(toolbar, ScrollManager.Direction.UP);
                m.setInitialOffset(toolbar.getHeight());
            }
        });
        // The title starts blank, and loadData replaces it when extras are present.
        getSupportActionBar().setTitle(" ");
    }
    // Forces the overflow menu to show even on devices with a hardware menu key
    private void getOverflowMenu() {

        // Sets ViewConfiguration's private sHasPermanentMenuKey to false through reflection; any
        // failure is printed and otherwise ignored.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }



    private void loadData(String parentname, String name, String heading) {
        // For example, heading "Branch" with value "North" gives the title "Branch - North".
        getSupportActionBar().setTitle(heading+" - "+ name);
        empAccess = new EmployeeAcess();
        // parentname is an employee column name such as empBranch, chosen on the HR profile
        // screen, and name is the row value selected there.
        empList = empAccess.hrSummaryDetails(parentname, name);
        adapter = new EmployeeAdapter(this, empList, "DOJ", null);
        adapter.setSalarySummary(true);
        lstEmployee.setAdapter(adapter);

        filter = adapter.getFilter();
    }

    /**
     * Yes logs out: it deletes the stored user data, then opens the login screen with CLEAR_TASK
     * and NEW_TASK so the whole task is replaced. No only dismisses the dialog.
     */
    public void showWarning(String message) {

        new AlertDialog.Builder(this).setTitle(
                "HRMS").setMessage(message).setPositiveButton(
                "Yes", new DialogInterface.OnClickListener() {
                    final Context context = HrSummaryDetailed.this.getApplicationContext();
                    public void onClick(DialogInterface dialoginterface, int i) {
                        userAccess.deleteUserData();
                        Intent intent = new Intent(context, LoginScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        HrSummaryDetailed.this.finish();
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                    }
                }).show();
    }




    /**
     * Opens the employee details screen with the extra n=1 and closes this one.
     */
    private void moveToEmployeeScreen() {
        Intent i = new Intent(HrSummaryDetailed.this, CopyEmployeeDetailsActivity.class);
        i.putExtra("n", 1);
        startActivity(i);
        finish();
    }



}
