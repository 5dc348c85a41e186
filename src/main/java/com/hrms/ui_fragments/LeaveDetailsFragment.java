/*
 * Builds a leave-history screen from EmployeeAcess.getLeaveHistory(): a bar chart with one bar per
 * entry, and a table with a header row, one row per month and a Total row. onCreateView loads the
 * list into leaveHistoryList and configures the chart. It then calls setData and loadDetails,
 * which both read that field, so the list must be loaded first. Tapping a month row starts
 * CurrentLeaveDetail with that row's two-digit month code. The logout menu item asks for
 * confirmation before opening LoginScreen.
 */
package com.hrms.ui_fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.hrms.db.access.EmployeeAcess;
import com.hrms.db.access.UserAccess;
import com.hrms.db.data.Employee;
import com.hrms.hrmsmobile.R;
import com.hrms.leave.CurrentLeaveDetail;
import com.hrms.ui.EmployeeAdapter;
import com.hrms.ui.LoginScreen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LeaveDetailsFragment extends Fragment {

    private EmployeeAdapter Adapter;
    private LayoutInflater inflater1 = null;
    private LinearLayout lnContainer = null, layoutSum, layoutRow;

    private ArrayList<Employee> leaveList = new ArrayList<Employee>(),leaveHistoryList;
    private ArrayList<String> monthNames = new ArrayList<>();
    private ArrayList<Integer> monthCode;
    private ArrayList<String> monthArray;

    EmployeeAcess access = new EmployeeAcess();
    Employee employee = new Employee();
    private UserAccess userAccess = null;
    DisplayMetrics metrics = null;
    /**
     * Running total for the table's Total row. loadDetails resets it and adds each row to it.
     */
    private int sum;
    private String previousMonth;

    private Calendar cal ;
    private String currentMonth;
    protected BarChart mChart;
    private float scaleFactor;

    /**
     * loadDetails writes preMonth and newPremonth for each row, so after the loop they hold the
     * last row's values.
     */
    private int preMonth;
    private String newPremonth;

    private int chartWidth, width, height;
    private int itemSize;
    private Typeface mTf;
    private TextView txtLeaveHistory,txtMonth,txtYear,txtLeaveCnt;
    private LinearLayout lncontainer=null;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.leave_history, container, false);

        txtLeaveHistory = (TextView) rootView.findViewById(R.id.txtLeaveHistory);

        // Kept in a field because loadDetails inflates every table row through it; both it and
        // lncontainer must be set before loadDetails runs.
        inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lncontainer = (LinearLayout) rootView.findViewById(R.id.lncontainer);


        monthCode = new ArrayList<>();
        monthArray = new ArrayList<>();
        // setData and loadDetails both index into this list, so it is fetched before either of
        // them is called.
        leaveHistoryList=access.getLeaveHistory();

        mChart = (BarChart) rootView.findViewById(R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both axes start at zero, so each bar is drawn up from a zero baseline.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTf);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinValue(0f);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // The "M" pattern gives the month without padding, so March is "3", the same form
        // loadDetails builds with monthcode + "" when choosing the highlighted row.
        DateFormat dateFormat = new SimpleDateFormat("M");
        Date date = new Date();
        currentMonth = dateFormat.format(date);
        Log.e("Month", "currentMonth " + currentMonth);
        // count is the list's size, so setData charts every entry in list order.
        setData(leaveHistoryList.size(), 50);

        // list all months, highlighting the current one
        loadDetails(2,currentMonth);

        return rootView;
    }
    /**
     * Returns true only when the system reports an active network that is connected; when there is
     * no active network (null), it returns false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Appends a header, one row per leaveHistoryList entry and a Total row to lncontainer, all
     * inflated from leave_report_row. It adds views without removing any, so each call appends
     * another full table.
     */
    @SuppressLint("ResourceAsColor")
    public void loadDetails(int branch, String highlight) {
        LinearLayout layoutHdr = (LinearLayout) inflater1.inflate(R.layout.leave_report_row, null);
        TextView txtName, txtCount;

        txtName = (TextView) layoutHdr.findViewById(R.id.txtname);
        txtCount = (TextView) layoutHdr.findViewById(R.id.txtcount);

        layoutHdr.setBackgroundColor(getResources().getColor(R.color.deepblue));
        txtName.setText("Month");
        txtName.setTextColor(Color.WHITE);
        txtCount.setText("Employees");
        txtCount.setTextColor(Color.WHITE);
        lncontainer.addView(layoutHdr);

        // Reset here so the Total row counts only this call's rows; with an empty list the table
        // shows just the header and a Total of 0.
        sum = 0;
        for (int j = 0; j < leaveHistoryList.size(); j++) {

            layoutRow = (LinearLayout) inflater1.inflate(R.layout.leave_report_row, null);
            TextView txtName1, txtCount1;

            txtName1 = (TextView) layoutRow.findViewById(R.id.txtname);
            txtCount1 = (TextView) layoutRow.findViewById(R.id.txtcount);
            layoutRow.setBackgroundColor(getResources().getColor(R.color.white));

            // Compares unpadded text: highlight "3" matches month code 3, while the zero-padded
            // tag "03" set below plays no part here.
            if (highlight.equals(leaveHistoryList.get(j).getMonthcode() + "")) {

                txtName1.setTextColor(Color.BLUE);
                txtCount1.setTextColor(Color.BLUE);
            }

            txtName1.setText(leaveHistoryList.get(j).getMonth());
            // The int cast applies to the running total after each addition, so if a leave count
            // carries a fraction it is dropped at each step, e.g. 0 + 1.5 gives 1.
            sum = (int) (sum + leaveHistoryList.get(j).getLeaveCount());
            txtCount1.setText("" + leaveHistoryList.get(j).getLeaveCount());

            lncontainer.addView(layoutRow);
            // Every row shares rowlistener, which tells the rows apart only through the tag set
            // below.
            layoutRow.setOnClickListener(rowlistener);
            preMonth = leaveHistoryList.get(j).getMonthcode();
            Log.e("", "tag" + leaveHistoryList.get(j).getMonthcode());
            // month code as a two-digit string for the detail screen
            if (preMonth < 10) {
                newPremonth = "0" + preMonth;
            } else {
                newPremonth = preMonth + "";
            }
            Log.e("", "newPremonth " + newPremonth);
            // For example, month code 4 is tagged "04" and month code 11 is tagged "11";
            // rowlistener forwards this tag unchanged.
            layoutRow.setTag(newPremonth);
        }

        // The Total row shows the sum built in the loop; for example, rows of 2, 0 and 5 give 7.
        layoutSum = (LinearLayout) inflater1.inflate(R.layout.leave_report_row, null);
        TextView txtName1, txtCount1;

        txtName1 = (TextView) layoutSum.findViewById(R.id.txtname);
        txtCount1 = (TextView) layoutSum.findViewById(R.id.txtcount);
        layoutSum.setBackgroundColor(getResources().getColor(R.color.deepblue));
        txtName1.setText("Total");
        txtName1.setTypeface(null, Typeface.BOLD);
        txtName1.setTextColor(Color.WHITE);
        txtCount1.setText("" + sum);
        Log.e("", "sum " + sum);

        txtCount1.setTypeface(null, Typeface.BOLD);
        txtCount1.setTextColor(Color.WHITE);
        lncontainer.addView(layoutSum);

    }

    /**
     * Bar i gets entry i's leave count at x index i, and entry i's month becomes x label i, so
     * labels and bars stay aligned. count must not exceed leaveHistoryList's size, or get(i)
     * throws.
     */
    private void setData(int count, float range) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < count; i++) {

            xVals.add(leaveHistoryList.get(i).getMonth());
            yVals1.add(new BarEntry(leaveHistoryList.get(i).getLeaveCount(), i));

        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "DataSet");
        set1.setBarSpacePercent(35f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#82B1FF"));
        colors.add(Color.parseColor("#F44336"));
        colors.add(Color.parseColor("#18FFFF"));
        colors.add(Color.parseColor("#64DD17"));
        colors.add(Color.parseColor("#FFEA00"));
        colors.add(Color.parseColor("#E91E63"));
        colors.add(Color.parseColor("#9C27B0"));
        colors.add(Color.parseColor("#4CAF50"));
        colors.add(Color.parseColor("#3F51B5"));


        // MPAndroidChart gives bars these nine colors in order and starts again from the first
        // after the ninth, so a tenth bar reuses the first color.
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);

        mChart.setData(data);

    }


    private View.OnClickListener rowlistener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v) {
            // The tag is the zero-padded month string set in loadDetails; the cast requires every
            // view using this listener to carry a String tag.
            String mCode = (String) v.getTag();

            Intent in = new Intent(getActivity(), CurrentLeaveDetail.class);
            in.putExtra("MonthCode", mCode);
            Log.e("", "mCodetag" + mCode);
            startActivity(in);


        }
    };

    /**
     * Only the logout item is handled. After the dialog opens, the method still returns the
     * superclass result rather than true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_Logout:
                showWarning("Are you sure you want to Logout?");

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    // asks for confirmation before returning to the login screen
    public void showWarning(String message) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
        dlgAlert.setTitle("HRMS");
        dlgAlert.setMessage(message);
        dlgAlert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    // Captured when showWarning builds the dialog; the Yes handler only starts
                    // LoginScreen with it.
                    final Context context = getActivity();

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(context, LoginScreen.class);
                        startActivity(intent);
                    }
                });
        dlgAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // if this button is clicked, just close
                // the dialog box and do nothing
            }
        });
        dlgAlert.show();
    }



}
