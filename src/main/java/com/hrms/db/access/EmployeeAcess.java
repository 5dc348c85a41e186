/*
 * Reads and writes a local SQLite database for the app's employee, login, greetings, HR profile,
 * salary, leave, alert and leave-approval screens. Every method goes through the shared static
 * handle dbFile. Most query methods run one SQL statement, walk the Cursor, copy each row into an
 * Employee, a String or a String array, close the cursor and return the result. The class has no
 * fields, so all shared state lives in the tables, and a few methods write to them.
 * userVerification stores the signed-in user in EmpLoginDetails, which IsLogin checks;
 * hrProfileService refreshes empService, which hrSummaryDetails filters on; updateApprovalStatus
 * and updateReject move leave applications out of status 0, the status the pending queries read;
 * insertLeave adds leave summary rows. The slab labels built by salary and hrProfileService are
 * the strings hrSummaryDetails turns back into numeric ranges, so both sides must agree.
 */
package com.hrms.db.access;

import static com.hrms.db.access.SqliteDbHelper.dbFile;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.hrms.db.data.Employee;

import java.util.ArrayList;

/**
 * Has no instance state, so any number of instances behave the same. Every call goes to the static
 * dbFile, which has to refer to an open database before any method here runs, because each method
 * dereferences it without a check.
 */
public class EmployeeAcess {


    /**
     * Returns each blood-group value once, thanks to DISTINCT, in whatever order SQLite yields
     * since there is no ORDER BY. Each string can be passed to getBloodGroup(String) to list the
     * employees in that group.
     */
    public ArrayList<String> getBloodGroup() {
        ArrayList<String> bloodGroup = new ArrayList<String>();
        Cursor cursor = dbFile.rawQuery("select distinct empBloodGroup from mobmstEmployee where empBloodGroup !=" + "''", null);

        if (cursor.getCount() > 0) {
            // A fresh cursor already sits before the first row; moving to -1 states that
            // explicitly, so the first moveToNext lands on row 0 and the loop stops after the last
            // row.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String groupName = cursor.getString(0);
                bloodGroup.add(groupName);
            }
        }
        // The list holds plain strings copied out of the cursor, so the cursor can be closed
        // before returning and nothing reads it afterwards.
        cursor.close();
        return bloodGroup;
    }

    /**
     * Finds employees whose blood group contains value anywhere, because the bound argument is
     * wrapped in % wildcards. For example, value B+ matches both B+ and AB+, since + is not a LIKE
     * wildcard. SQLite's LIKE ignores case for ASCII letters, and binding the value keeps quotes
     * in it from changing the SQL.
     */
    public ArrayList<Employee> getBloodGroup(String value) {
        ArrayList<Employee> group = new ArrayList<Employee>();
        // strftime rewrites the stored birth date into day-month-year order, and the bracketed
        // alias empDob names the result, so getColumnIndex("empDob") below finds the formatted
        // value and not the raw one. A stored YYYY-MM-DD value becomes DD-MM-YYYY.
        Cursor cursor = dbFile.rawQuery("select empName,empCode,empBranch,empmobno,strftime('%d-%m-%Y',empDob)[empDob],empAddress,empDesignation,empEmailid,empDepartment from mobmstEmployee where empBloodGroup like ?", new String[]{"%" + value + "%"});
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                // Columns are looked up by name, so the order of columns in the SELECT does not
                // matter here, unlike the methods further down that read by index.
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empDob = cursor.getString(cursor
                        .getColumnIndex("empDob"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                // The single address column goes into empAddress1. The numbered fields empAddress2
                // to empAddress5 are filled only by getEmployeeListByName, which reads them from a
                // details table.
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                group.add(employee);
            }

        }
        cursor.close();
        return group;
    }


    public ArrayList<Employee> getEmployee() {
        ArrayList<Employee> empList = new ArrayList<Employee>();
        Employee employee;

        Cursor c = dbFile.rawQuery("select regid from mobmstUser where empUsername = '+ username +' and empPassword = '+ password +' ", null);

        if (c != null) {
            c.moveToFirst();
            employee = new Employee();
            employee.regid = c.getInt(0);
        }
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (c.moveToNext()) {
                employee = new Employee();
                employee.empCode = c.getInt(0);
                employee.empName = c.getString(1);
                empList.add(employee);
            }
        }

        c.close();

        return empList;

    }

    /**
     * Builds one Employee per distinct monthCode in mobLeaveSummary, with only monthCode set on
     * each. GROUP BY without an aggregate works like DISTINCT here.
     */
    public ArrayList<Employee> getMonth() {
        ArrayList<Employee> empList = new ArrayList<Employee>();
        Employee employee;
        Cursor c = dbFile.rawQuery("SELECT monthCode  FROM mobLeaveSummary group by monthCode ", null);
        // No count check is needed: on an empty result the first moveToNext returns false and the
        // list stays empty.
        while (c.moveToNext()) {
            employee = new Employee();
            employee.monthCode = c.getInt(0);
            empList.add(employee);
        }

        c.close();

        return empList;

    }

    /**
     * Checks a username and password against mobmstUser. On a match it loads that user's employee
     * profile, returns it as the only element of the list, and records it in EmpLoginDetails,
     * which IsLogin reads. When either field is empty it shows a toast and returns null. When no
     * user matches, reading the empty first cursor throws, the catch block absorbs it, and the
     * caller gets an empty list. Because it shows Toasts through ctx, it has to run on a thread
     * with a Looper, normally the main thread.
     */
    public ArrayList<Employee> userVerification(Context ctx, String username, String password) {
        ArrayList<Employee> verifyUser = new ArrayList<Employee>();

        try {

            Employee employee = new Employee();
            // equals is called on both arguments, so a null username or password throws inside the
            // try, and the method returns the still-empty list.
            if (!username.equals("") && !password.equals("")) {
                // The credentials are bound arguments, so quotes inside them are treated as text,
                // not SQL. Only the regid in the first matching row is used.
                Cursor c1 = dbFile.rawQuery("SELECT regid FROM mobmstUser WHERE empUsername = ? and empPassword = ? ", new String[]{username, password});
                int regid = 0;
                if (c1 != null) {
                    c1.moveToFirst();
                    regid = c1.getInt(0);


                    // The user's regid is matched against mobmstEmployee.empCode, so a login row
                    // links to the employee whose code equals its registration id. The column
                    // order in this SELECT fixes indexes 0 to 20 read below and the order of
                    // values in the EmpLoginDetails insert.
                    Cursor c = dbFile.rawQuery("SELECT u.regid,u.empPassword,t.empCode,t.empName,t.empGender,t.empDob,t.empDoj,t.empDow,t.syncDate,t.empCategory,t.empDivision,t.empGrade,t.empDesignation,t.empGrossPay,t.empBloodGroup,t.empDepartment,t.empMobNo,t.empEmailid,t.empCountry,t.empState,t.empDistrict FROM mobmstUser u  INNER JOIN mobmstEmployee t ON u.regid=t.empCode WHERE u.regid ='" + regid + "'", null);
                    if (c != null) {
                        c.moveToFirst();

                        employee.regid = c.getInt(0);
                        employee.empPassword = c.getString(1);
                        employee.empCode = c.getInt(2);
                        employee.empName = c.getString(3);
                        employee.empGender = c.getString(4);
                        employee.empDob = c.getString(5);
                        employee.empDoj = c.getString(6);
                        employee.empDow = c.getString(7);
                        employee.syncDate = c.getString(8);
                        employee.empCategory = c.getString(9);
                        employee.empDivision = c.getString(10);
                        employee.empGrade = c.getString(11);
                        employee.empDesignation = c.getString(12);
                        employee.empGrossPay = c.getInt(13);
                        employee.empBloodGroup = c.getString(14);
                        employee.empDepartment = c.getString(15);
                        employee.empMobno = c.getString(16);
                        employee.empEmailid = c.getString(17);
                        employee.empCountry = c.getString(18);
                        employee.empState = c.getString(19);
                        employee.empDistrict = c.getString(20);

                        verifyUser.add(employee);

                        // Inserts 21 text values with no column list, so they go into
                        // EmpLoginDetails by position, in the same order as the SELECT above. Each
                        // successful login adds another row, and nothing in this class deletes
                        // from that table.
                        dbFile.execSQL("Insert into EmpLoginDetails values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{String.valueOf(employee.regid), String.valueOf(employee.empPassword), String.valueOf(employee.empCode), String.valueOf(employee.empName), String.valueOf(employee.empGender), String.valueOf(employee.empDob), String.valueOf(employee.empDoj), String.valueOf(employee.empDow), String.valueOf(employee.syncDate), String.valueOf(employee.empCategory), String.valueOf(employee.empDivision), String.valueOf(employee.empGrade), String.valueOf(employee.empDesignation), String.valueOf(employee.empGrossPay), String.valueOf(employee.empBloodGroup), String.valueOf(employee.empDepartment), String.valueOf(employee.empMobno), String.valueOf(employee.empEmailid), String.valueOf(employee.empCountry), String.valueOf(employee.empState), String.valueOf(employee.empDistrict)});
                      // Echoes the entered username as a confirmation toast once the profile has
                      // been stored.
                      Toast.makeText(ctx,username, Toast.LENGTH_LONG).show();
                    }

                    c.close();
                }
                c1.close();
            } else {
               // A null result, rather than an empty list, tells the caller that a field was left
               // empty; an empty list means the credentials found no match.
               Toast.makeText(ctx,"Field vacant", Toast.LENGTH_LONG).show();
                verifyUser=null;
            }

        } catch (Exception e) {

        }
        return verifyUser;

    }

    /**
     * Reports a login as present whenever EmpLoginDetails holds at least one row, the table
     * userVerification fills. It does not check which user the rows belong to.
     */
    public boolean IsLogin() {
        boolean log = false;
        String selectQuery = "SELECT * FROM EmpLoginDetails";
        Cursor c = dbFile.rawQuery(selectQuery, null);
        int count = c.getCount();
        log = count > 0;
        c.close();
        return log;

    }


    /**
     * Counts employees whose birth, wedding or joining date falls on today's month and day. It
     * compares MM-DD strings, so the year is ignored. An employee matching two of the dates is
     * counted once, because each row is tested as a whole. SQLite's 'now' is UTC, so near midnight
     * "today" can differ from the device's local date. COUNT(empName) leaves out rows with a null
     * name.
     */
    public int getGreetingsCount() {
        int count = 0;
        Cursor cursor = dbFile.rawQuery("SELECT COUNT( empName) AS count FROM mobmstemployee WHERE strftime('%m-%d',empdob)= strftime('%m-%d','now') OR strftime('%m-%d',empdow)= strftime('%m-%d','now') OR strftime('%m-%d',empdoj)= strftime('%m-%d','now')", null);
        // An aggregate without GROUP BY always yields exactly one row. The loop therefore runs
        // once and reads the count, which is 0 when nothing matched.
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }

        }
        cursor.close();
        return count;
    }

    /**
     * Counts leave applications still at approvalStatus 0, the status updateApprovalStatus and
     * updateReject move rows out of. The single aggregate row is read the same way as in
     * getGreetingsCount.
     */
    public int getPendingLeaveApprovalCount() {
        int count = 0;

        Cursor cursor = dbFile.rawQuery("SELECT COUNT(*) as count FROM  mobLeaveApplication  WHERE approvalStatus=0", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }

        }
        cursor.close();
        return count;

    }
    /**
     * Lists employees whose birthday month and day equal today's, in UTC. Only position and
     * contact fields are copied; the birth date itself is not set on the objects.
     */
    public ArrayList<Employee> getGreetingsBirthday() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empName,empCode,empDesignation,empBranch,empMobno,empEmailid,empAddress from mobmstemployee where  strftime('%m-%d',empdob)= strftime('%m-%d','now')", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }

        }
        cursor.close();
        return greetings;

    }

    /**
     * Lists upcoming birthdays. The stored month-day must sort strictly after today's MM-DD and
     * strictly before the MM-DD seven days ahead, so the window is the six days after today.
     * Today's birthdays belong to getGreetingsBirthday instead. The CASE turns the two-digit month
     * into a month name, and the day and the name are joined below.
     */
    public ArrayList<Employee> getGreetingsBirthdaywk() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("SELECT  empName,empCode,empDesignation,empBranch,empAddress,strftime('%d', empdob)[date],case strftime('%m', empdob) when '01' then 'January' when '02' then 'Febuary' when '03' then 'March' when '04' then 'April' when '05' then 'May' when '06' then 'June' when '07' then 'July' when '08' then 'August' when '09' then 'September' when '10' then 'October' when '11' then 'November' when '12' then 'December' else '' end as month ,empMobno,empEmailid FROM mobmstEmployee WHERE strftime('%m-%d',empdob) > strftime('%m-%d','now') and strftime('%m-%d',empdob) <strftime('%m-%d','now',  '+7 days')", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                // In this method empDob is not a full date: it is the day number, a hyphen and the
                // month name. That differs from the day-month-year form other methods put in the
                // same field.
                employee.empDob = cursor.getString(cursor
                        .getColumnIndex("date"))
                        + "-"
                        + cursor.getString(cursor
                        .getColumnIndex("month"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }


        }
        cursor.close();
        return greetings;

    }

    /**
     * Uses SELECT * and reads columns by name, so empDow and empDoj arrive exactly as stored, not
     * reformatted. Anniversaries are matched on today's month and day only.
     */
    public ArrayList<Employee> getGreetingsWedding() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select * from mobmstemployee where  strftime('%m-%d',empdow)= strftime('%m-%d','now')", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empDow = cursor.getString(cursor
                        .getColumnIndex("empDow"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }

        }
        cursor.close();
        return greetings;

    }

    /**
     * Applies the same six-day look-ahead as getGreetingsBirthdaywk to the wedding date. empDow is
     * returned as day-month-year.
     */
    public ArrayList<Employee> getGreetingsWeddingwk() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empDesignation,empBranch,empAddress,strftime('%d-%m-%Y',empdow)[empDow],empMobno,empEmailid, strftime('%d-%m-%Y',empdow)[empDoj] from mobmstemployee where  strftime('%m-%d',empdow)> strftime('%m-%d','now') and strftime('%m-%d',empdow) <strftime('%m-%d','now',  '+7 days')", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empDow = cursor.getString(cursor
                        .getColumnIndex("empDow"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }

        }
        cursor.close();
        return greetings;

    }


    /**
     * Lists employees whose joining anniversary is today. The joining date is formatted
     * day-month-year under its own column name, so the name lookup below picks up the formatted
     * form.
     */
    public ArrayList<Employee> getGreetingsJoining() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empName,empCode,empDesignation,empBranch,empAddress,strftime('%d-%m-%Y',empdoj)[empDoj],empMobno,empEmailid  from mobmstemployee where  strftime('%m-%d',empdoj)= strftime('%m-%d','now')", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);

            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }

        }
        cursor.close();
        return greetings;

    }

    /**
     * Lists joining anniversaries in the six days after today, with the same strict bounds on both
     * sides as the birthday look-ahead.
     */
    public ArrayList<Employee> getGreetingsJoiningwk() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("SELECT  empName,empCode,empDesignation,empBranch,empAddress,strftime('%d-%m-%Y',empdoj)[empDoj],empMobno,empEmailid FROM mobmstEmployee WHERE strftime('%m-%d',empdoj) > strftime('%m-%d','now') and strftime('%m-%d',empdoj) <strftime('%m-%d','now',  '+7 days')", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);

            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }

        }
        cursor.close();
        return greetings;
    }

    /**
     * Returns every employee sorted by name, with the birth and joining dates reformatted. Here
     * the mobile number goes into empMobile, not empMobno as in most other methods, so views
     * reading this list have to use that field.
     */
    public ArrayList<Employee> getEmployeeList() {

        ArrayList<Employee> greetings = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empName,empCode,empDesignation,strftime('%d-%m-%Y',empDob)[empDob],empDepartment,empDivision,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj],empBranch,empAddress from mobmstemployee  Order by empName", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empDob = cursor.getString(cursor
                        .getColumnIndex("empDob"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));
                employee.empDivision = cursor.getString(cursor
                        .getColumnIndex("empDivision"));
                employee.empMobile = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));

                greetings.add(employee);
            }

        }
        cursor.close();
        return greetings;

    }

    /**
     * Searches for any part of the name and joins mobmstEmpdetails on empCode to get five address
     * lines. The comma join keeps only employees that also have a details row, so an employee
     * missing from mobmstEmpdetails is not returned even when the name matches.
     */
    public ArrayList<Employee> getEmployeeListByName(String value) {
        ArrayList<Employee> empList = new ArrayList<Employee>();

        Cursor cursor = dbFile.rawQuery("select e.empName,e.empCode,e.empDesignation,strftime('%d-%m-%Y',e.empDob)[empDob],e.empDepartment,e.empMobno,e.empEmailid,strftime('%d-%m-%Y',e.empDoj)[empDoj],e.empBranch,d.empAddress1,d.empAddress2,d.empAddress3,d.empAddress4,d.empAddress5 from mobmstemployee e ,mobmstEmpdetails d where e.empCode = d.empCode and empName like ?", new String[]{"%" + value + "%"});

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empDob = cursor.getString(cursor
                        .getColumnIndex("empDob"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));

                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress1"));

                employee.empAddress2 = cursor.getString(cursor
                        .getColumnIndex("empAddress2"));

                employee.empAddress3 = cursor.getString(cursor
                        .getColumnIndex("empAddress3"));

                employee.empAddress4 = cursor.getString(cursor
                        .getColumnIndex("empAddress4"));

                employee.empAddress5 = cursor.getString(cursor
                        .getColumnIndex("empAddress5"));

                empList.add(employee);
            }

        }

        cursor.close();
        return empList;

    }


    /**
     * Flattens each employee into seven consecutive strings: name, designation, division,
     * department, joining date, mobile and email. Callers must read the list in strides of seven;
     * for two employees there are fourteen entries, and indexes 7 to 13 belong to the second.
     */
    public ArrayList<String> employeeList() {
        ArrayList<String> allemployees = new ArrayList<String>();

        Cursor c = dbFile.rawQuery("select empname,empDesignation,empDivision,empDepartment,strftime('%d-%m-%Y',empDoj)[empDoj],empmobno,empEmailid from mobmstEmployee order by empname ", null);
        // moveToFirst runs before the count check. The do-while body runs only when a first row
        // exists, and moveToNext ends it after the last row.
        c.moveToFirst();
        if (c.getCount() > 0) do {
            String name = c.getString(0);
            String designation = c.getString(1);
            String division = c.getString(2);
            String department = c.getString(3);
            String doj = c.getString(4);
            String mob = c.getString(5);
            String emailid = c.getString(6);
            allemployees.add(name);
            allemployees.add(designation);
            allemployees.add(division);
            allemployees.add(department);
            allemployees.add(doj);
            allemployees.add(mob);
            allemployees.add(emailid);
        } while (c.moveToNext());
        c.close();
        return allemployees;
    }

    /**
     * Breaks the workforce down by department. Each array holds the department, its head count and
     * its share of all employees as a whole-number percentage, and the largest department comes
     * first.
     */
    public ArrayList<String[]> hrProfiledepartment() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();
        // The percentage uses integer arithmetic: count(empname) times 100, divided by the total
        // row count and truncated. For example, 7 of 30 employees gives 700/30 = 23. Because of
        // the truncation the shares can add up to less than 100. count(empname) skips null names,
        // while the total counts every row.
        Cursor c = dbFile.rawQuery("select empdepartment,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empdepartment order by count desc", null);
        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());

        c.close();

        return hrprofile;
    }

    /**
     * Gives the same three-column breakdown as hrProfiledepartment, grouped by empCompany, with
     * the largest company first.
     */
    public ArrayList<String[]> hrProfileCompany() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();
        Cursor c = dbFile.rawQuery("select empCompany,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empCompany order by count desc", null);
        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());

        c.close();

        return hrprofile;
    }

    /**
     * Gives the same breakdown by gender. There is no ORDER BY, so the groups come back in
     * whatever order SQLite produces.
     */
    public ArrayList<String[]> hrProfileGender() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();

        Cursor c = dbFile.rawQuery("select empGender,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage]from mobmstEmployee group by empGender", null);
        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());

        c.close();
        return hrprofile;
    }

    /**
     * Lists employees whose gender is exactly 'Male', sorted by name. = uses SQLite's default
     * binary collation, so a lower-case 'male' would not match. Gross pay is read with getInt.
     */
    public ArrayList<Employee> getMaleInfo() {
        ArrayList<Employee> empList = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj],empGrosspay from mobmstEmployee where empGender ='Male' order by empName  ", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);

            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empGrossPay = cursor.getInt(cursor
                        .getColumnIndex("empGrosspay"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));


                empList.add(employee);

            }
        }

        cursor.close();
        return empList;
    }


    /**
     * Female counterpart of getMaleInfo, using the same exact, case-sensitive match and the same
     * fields.
     */
    public ArrayList<Employee> getFemaleInfo() {
        ArrayList<Employee> empList = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empName,empCode,empBranch,empDesignation,empMobno,empDepartment,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj],empGrosspay from mobmstEmployee where empGender ='Female' order by empName ", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);

            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empGrossPay = cursor.getInt(cursor
                        .getColumnIndex("empGrosspay"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));


                empList.add(employee);

            }
        }

        cursor.close();
        return empList;
    }

    /**
     * Gives the three-column breakdown grouped by empcategory, with the largest category first.
     */
    public ArrayList<String[]> hrProfileCategory() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();

        Cursor c = dbFile.rawQuery("select empcategory,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empcategory order by count desc", null);

        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());

        c.close();

        return hrprofile;
    }

    /**
     * Gives the three-column breakdown grouped by empDivision, with the largest division first.
     */
    public ArrayList<String[]> hrProfileDivision() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();

        Cursor c = dbFile.rawQuery("select empDivision,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empDivision order by count desc", null);
        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());
        c.close();
        return hrprofile;
    }

    /**
     * Runs the same division query as hrProfileDivision but returns Employee objects with
     * empDivision, count and percentage set, for callers that want typed fields instead of string
     * arrays.
     */
    public ArrayList<Employee> getDivisions() {
        ArrayList<Employee> divisionDetails = new ArrayList<>();
        Cursor cursor = dbFile.rawQuery("select empDivision,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empDivision order by count desc", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empDivision = cursor.getString(cursor
                        .getColumnIndex("empDivision"));
                employee.count = cursor.getInt(cursor
                        .getColumnIndex("count"));
                employee.percentage = cursor.getInt(cursor
                        .getColumnIndex("percentage"));
                divisionDetails.add(employee);
            }


        }
        cursor.close();
        Log.e("acess", "" + divisionDetails.size());
        return divisionDetails;
    }

    /**
     * Counts leave summary rows whose month span covers preMonth. Both sides are compared as text,
     * so preMonth must be a two-digit month. A leave from month 02 to 04 matches 03 but not 3,
     * because the text 3 sorts after 04. The aggregate yields one row, so the loop reads it once.
     */
    public int getLeaveHistory(String preMonth) {
        int count = 0;
        Cursor cursor = dbFile.rawQuery("SELECT count(*)count,sum(TotalLeave)[sum] FROM mobLeaveSummary where ?"
                + " BETWEEN strftime('%m', leaveFrom) AND strftime('%m', leaveTo)", new String[]{preMonth});

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
                Log.e("acess", "count db " + count);


            }
        }
        cursor.close();
        return count;

    }


    /**
     * Counts leave summary rows whose from-to range includes date. The comparison is done as text,
     * so date must use the same format as the stored leaveFrom and leaveTo. It always returns an
     * Employee: count is 0 when nothing matches, and date is copied back so the caller can tell
     * which day the count is for.
     */
    public Employee getLeaveCountbyDate(String date) {

        Employee employee = new Employee();
        Cursor cursor = dbFile.rawQuery("select count(*)[count] from mobLeaveSummary  where ? between leaveFrom and leaveTo", new String[]{date});
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {

                employee.count = cursor.getInt(cursor
                        .getColumnIndex("count"));
                employee.date = date;
                Log.e("", "lvcount" + employee.count);
            }

        }
        cursor.close();
        return employee;
    }

    /**
     * Lists the leave summary entries active on pDate, with each employee's position, ordered by
     * name; an employee with two overlapping entries appears twice. BETWEEN runs on the raw stored
     * dates while leaveFrom and leaveTo are returned reformatted, so pDate must match the stored
     * format, not the day-month-year output.
     */
    public ArrayList<Employee> getLeaveCountApproved(String pDate) {
        ArrayList<Employee> leaveDetails = new ArrayList<>();
        Log.e("", "access date : " + pDate);
        Cursor cursor = dbFile.rawQuery("select e.empName,e.empDesignation,e.empBranch,e.empDepartment, l.TotalLeave,l.leaveReason,strftime('%d-%m-%Y',l.leaveFrom)[leaveFrom],strftime('%d-%m-%Y',l.leaveTo)[leaveTo],e.empCode from mobmstEmployee e,mobLeaveSummary l where ? between l.leaveFrom and l.leaveTo  and e.empcode = l.empCode order by empName", new String[]{pDate});

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));
                employee.TotalLeave = cursor.getInt(cursor
                        .getColumnIndex("TotalLeave"));
                employee.leaveReason = cursor.getString(cursor
                        .getColumnIndex("leaveReason"));
                employee.leaveFrom = cursor.getString(cursor
                        .getColumnIndex("leaveFrom"));
                employee.leaveTo = cursor.getString(cursor
                        .getColumnIndex("leaveTo"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.date = pDate;

                leaveDetails.add(employee);

            }

        }
        cursor.close();
        Log.e("Lvacess", "Lvacess" + leaveDetails.size());
        return leaveDetails;
    }

    /**
     * Does the same lookup against mobLeaveApplication, limited to approvalstatus 0. It returns
     * leaveDays instead of TotalLeave, and no reason.
     */
    public ArrayList<Employee> getLeaveCountPending(String pDate) {
        ArrayList<Employee> leaveDetails = new ArrayList<>();
        Log.e("", "access date : " + pDate);
        Cursor cursor = dbFile.rawQuery("select e.empName,e.empDesignation,e.empBranch,e.empDepartment,l.leaveDays ,strftime('%d-%m-%Y',l.leaveFrom)[leaveFrom],strftime('%d-%m-%Y',l.leaveTo)[leaveTo],e.empCode from mobmstEmployee e,mobLeaveApplication l where ? between l.leaveFrom and l.leaveTo  and approvalstatus=0 and e.empcode = l.empCode order by empName", new String[]{pDate});

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor
                        .getColumnIndex("empName"));
                employee.empDesignation = cursor.getString(cursor
                        .getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));
                employee.leaveDays = cursor.getInt(cursor
                        .getColumnIndex("leaveDays"));
                employee.leaveFrom = cursor.getString(cursor
                        .getColumnIndex("leaveFrom"));
                employee.leaveTo = cursor.getString(cursor
                        .getColumnIndex("leaveTo"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.date = pDate;

                leaveDetails.add(employee);

            }

        }
        cursor.close();
        Log.e("Lvacess", "Lvacess" + leaveDetails.size());
        return leaveDetails;
    }


    /**
     * Summarises mobSalarySummary per monthName: the row count, and total gross pay divided by
     * 100000 and rounded to two places, ordered by monthCode. If the column holds integers, SQLite
     * divides them as integers, so 2,475,000 gives 24 before rounding. Either way, getInt keeps
     * only the whole-number part.
     */
    public ArrayList<Employee> getSalaryHistory() {
        ArrayList<Employee> leaveDetails = new ArrayList<>();
        Cursor cursor = dbFile.rawQuery("select monthName, count(*)[count],round(sum(empGrosspay)/100000,2) as salary from mobSalarySummary group by monthName order by monthCode ", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.monthName = cursor.getString(cursor
                        .getColumnIndex("monthName"));
                employee.count = cursor.getInt(cursor
                        .getColumnIndex("count"));
                employee.salary = cursor.getInt(cursor
                        .getColumnIndex("salary"));

                leaveDetails.add(employee);

            }

        }
        cursor.close();
        return leaveDetails;
    }


    /**
     * Totals gross pay per monthName from tbSalaryHistory for a fixed monthCode range written into
     * the SQL. Each group is labelled with a three-letter month and a year taken from monthName,
     * so monthName must hold a date string strftime can read. Otherwise the CASE falls to its else
     * branch and the month label is empty.
     */
    public ArrayList<Employee> getSalary() {
        ArrayList<Employee> leaveDetails = new ArrayList<>();
        Cursor cursor = dbFile.rawQuery("SELECT case strftime('%m', monthName) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end [month],strftime('%Y', monthName) [year],SUM(empGrosspay)[empGrosspay],monthCode  FROM tbSalaryHistory WHERE monthCode BETWEEN '86' AND '98' GROUP BY monthName", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.monthName = cursor.getString(cursor
                        .getColumnIndex("month"));
                employee.year = cursor.getInt(cursor
                        .getColumnIndex("year"));
                employee.empGrossPay = cursor.getInt(cursor
                        .getColumnIndex("empGrosspay"));
                employee.monthCode = cursor.getInt(cursor
                        .getColumnIndex("monthCode"));

                leaveDetails.add(employee);
            }

        }
        cursor.close();
        return leaveDetails;
    }

    /**
     * Breaks one month of tbSalaryHistory down by department, joined to employees on empCode. gp
     * is gross pay in thousands, rounded. ec is the number of that department's salary rows in the
     * month. emppercentage is ec as a truncated share of all employees. The month label and year
     * come from monthName, as in getSalary, and month is written into the SQL as a quoted literal.
     */
    public ArrayList<Employee> getDeptNames(int month) {
        ArrayList<Employee> leaveDetails = new ArrayList<>();
        Cursor cursor = dbFile.rawQuery("SELECT case strftime('%m', s.monthName) when '01' then 'Jan' when '02' then 'Feb' when '03' then 'Mar' when '04' then 'Apr' when '05' then 'May' when '06' then 'Jun' when '07' then 'Jul' when '08' then 'Aug' when '09' then 'Sep' when '10' then 'Oct' when '11' then 'Nov' when '12' then 'Dec' else '' end [month],strftime('%Y', monthName) [year], round(sum(s.empGrosspay)/1000) as gp,COUNT(e. empDepartment) as ec,(count(e.empname)*100/(select count(*) from mobmstEmployee))[emppercentage],(round(sum(s.empGrosspay))*100/(select sum(s.empGrosspay) from tbSalaryHistory ))[gppercentage],e.empCode,e.empDepartment from mobmstEmployee e,tbSalaryHistory s where e.empcode = s.empcode and s.monthCode = '" + month + "' Group by e.empDepartment", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.monthName = cursor.getString(cursor
                        .getColumnIndex("month"));
                employee.year = cursor.getInt(cursor
                        .getColumnIndex("year"));
                employee.empGrossPay = cursor.getInt(cursor
                        .getColumnIndex("gp"));
                employee.count = cursor.getInt(cursor
                        .getColumnIndex("ec"));
                employee.emppercentage = cursor.getInt(cursor
                        .getColumnIndex("emppercentage"));

                employee.gppercentage = cursor.getInt(cursor
                        .getColumnIndex("gppercentage"));
                employee.empCode = cursor.getInt(cursor
                        .getColumnIndex("empCode"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));
                leaveDetails.add(employee);

            }

        }
        cursor.close();
        Log.e("acess", "acessdept" + leaveDetails.size());
        return leaveDetails;
    }

    /**
     * Groups all employees by district. For each district it gives gross pay in thousands
     * (salary), head count, share of employees and share of total gross pay, with the highest-paid
     * district first. A district with 150 of 600 employees gets emppercentage 150*100/600 = 25.
     * The values go into locationGrosspay and locationCount, not the general fields.
     */
    public ArrayList<Employee> getLocationwise() {

        ArrayList<Employee> leaveDetails = new ArrayList<>();
        Cursor cursor = dbFile.rawQuery("select empDistrict,round(sum(empGrosspay)/1000) as salary,COUNT(empDistrict) as count,(count(empname)*100/(select count(*) from mobmstEmployee))[emppercentage],(round(sum(empGrosspay))*100/(select sum(empGrosspay) from mobmstEmployee))[gppercentage] from mobmstEmployee group by empDistrict order by salary desc", null);
        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empDistrict = cursor.getString(cursor
                        .getColumnIndex("empDistrict"));
                employee.locationGrosspay = cursor.getInt(cursor
                        .getColumnIndex("salary"));
                employee.locationCount = cursor.getInt(cursor
                        .getColumnIndex("count"));
                employee.emppercentage = cursor.getInt(cursor
                        .getColumnIndex("emppercentage"));
                Log.e("percentage", "Lemppercentage" + employee.emppercentage);


                employee.gppercentage = cursor.getInt(cursor
                        .getColumnIndex("gppercentage"));
                Log.e("percentage", "gppercentage" + employee.gppercentage);
                leaveDetails.add(employee);
            }
        }
        cursor.close();
        Log.e("acesslocation", "" + leaveDetails.size());

        return leaveDetails;
    }

    /**
     * Computes the same four measures grouped by empCategory and stores them in empGrossPay and
     * count instead of the location-specific fields, with the highest-paid category first.
     */
    public ArrayList<Employee> getCategorywise() {
        ArrayList<Employee> leaveDetails = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empCategory,round(sum(empGrosspay)/1000) as salary,COUNT(empCategory ) as count ,(count(empname)*100/(select count(*) from mobmstEmployee))[emppercentage],(round(sum(empGrosspay))*100/(select sum(empGrosspay) from mobmstEmployee))[gppercentage] from mobmstEmployee group by empCategory order by salary desc", null);

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empCategory = cursor.getString(cursor
                        .getColumnIndex("empCategory"));
                employee.empGrossPay = cursor.getInt(cursor
                        .getColumnIndex("salary"));
                employee.count = cursor.getInt(cursor
                        .getColumnIndex("count"));
                employee.emppercentage = cursor.getInt(cursor
                        .getColumnIndex("emppercentage"));
                Log.e("percentage", "Cemppercentage" + employee.emppercentage);

                employee.gppercentage = cursor.getInt(cursor
                        .getColumnIndex("gppercentage"));
                Log.e("percentage", "Cgppercentage" + employee.gppercentage);
                leaveDetails.add(employee);
            }
        }

        cursor.close();
        Log.e("acesscategory", "" + leaveDetails.size());

        return leaveDetails;
    }

    /**
     * Returns one three-slot array per division, largest first. Only slot 0, the division name, is
     * set; slots 1 and 2 stay null.
     */
    public ArrayList<String[]> hrProfileDivisionDetailed(String child) {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();

        Cursor c = dbFile.rawQuery("select  empDivision,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empDivision order by count desc", null);
        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[3];
            arr[0] = c.getString(0);
            hrprofile.add(arr);
        } while (c.moveToNext());

        c.close();
        return hrprofile;
    }

    /**
     * Gives the three-column breakdown grouped by empBranch, with the largest branch first.
     */
    public ArrayList<String[]> hrProfileBranch() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();

        Cursor c = dbFile.rawQuery("select empBranch,count(*)[count],(count(empname)*100/(select count(*) from mobmstEmployee))[percentage] from mobmstEmployee group by empBranch order by count desc", null);
        c.moveToFirst();
        String[] arr;
        if (c.getCount() > 0) do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());

        c.close();

        return hrprofile;
    }

    /**
     * Returns eleven years-of-service slabs, each holding a label, a head count and a truncated
     * percentage of all employees, in fixed order from 0 to 1 years up to more than 10 years. Each
     * query is an aggregate without GROUP BY, so it returns exactly one row even for an empty
     * slab. That is why the do-while loops run without a count check and each adds one array.
     */
    public ArrayList<String[]> hrProfileService() {

        ArrayList<String[]> hrprofile = new ArrayList<String[]>();

        // Recompute each employee's years of service before grouping into slabs
        dbFile.execSQL("Update mobmstEmployee set empService =(Julianday('now')-Julianday(empDoj))/365");

        // The update above stores days since joining divided by 365 in empService, so 730 days
        // gives 2.0. It runs and changes stored data on every call, and hrSummaryDetails filters
        // on whatever value it leaves behind.
        Cursor c = dbFile.rawQuery("select  '0 to 1 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 0 and 1", null);
        c.moveToFirst();

        String[] arr;

        // No count check precedes this do-while because the single aggregate row always exists;
        // moveToNext then returns false and the loop ends after one pass.
        do {
            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        } while (c.moveToNext());
        c.close();

        Cursor c1 = dbFile.rawQuery("select  '1 to 2 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 1 and 2", null);
        c1.moveToFirst();
        do {
            arr = new String[]{c1.getString(0), c1.getString(1), c1.getString(2)};
            hrprofile.add(arr);
        } while (c1.moveToNext());
        c1.close();

        Cursor c2 = dbFile.rawQuery("select  '2 to 3 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 2 and 3", null);
        c2.moveToFirst();
        do {
            arr = new String[]{c2.getString(0), c2.getString(1), c2.getString(2)};
            hrprofile.add(arr);
        } while (c2.moveToNext());
        c2.close();

        Cursor c3 = dbFile.rawQuery("select  '3 to 4 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 3 and 4", null);
        c3.moveToFirst();
        do {
            arr = new String[]{c3.getString(0), c3.getString(1), c3.getString(2)};
            hrprofile.add(arr);
        } while (c3.moveToNext());
        c3.close();

        Cursor c4 = dbFile.rawQuery("select  '4 to 5 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 4 and 5", null);
        c4.moveToFirst();
        do {
            arr = new String[]{c4.getString(0), c4.getString(1), c4.getString(2)};
            hrprofile.add(arr);
        } while (c4.moveToNext());

        c4.close();

        Cursor c5 = dbFile.rawQuery("select  '5 to 6 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 5 and 6", null);
        c5.moveToFirst();
        do {
            arr = new String[]{c5.getString(0), c5.getString(1), c5.getString(2)};
            hrprofile.add(arr);
        } while (c5.moveToNext());
        c5.close();

        Cursor c6 = dbFile.rawQuery("select  '6 to 7 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 6 and 7", null);
        c6.moveToFirst();
        do {
            arr = new String[]{c6.getString(0), c6.getString(1), c6.getString(2)};
            hrprofile.add(arr);
        } while (c6.moveToNext());
        c6.close();

        Cursor c7 = dbFile.rawQuery("select  '7 to 8 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 7 and 8", null);
        c7.moveToFirst();
        do {
            arr = new String[]{c7.getString(0), c7.getString(1), c7.getString(2)};
            hrprofile.add(arr);
        } while (c7.moveToNext());

        c7.close();

        Cursor c8 = dbFile.rawQuery("select  '8 to 9 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 8 and 9", null);
        c8.moveToFirst();
        do {
            arr = new String[]{c8.getString(0), c8.getString(1), c8.getString(2)};
            hrprofile.add(arr);
        } while (c8.moveToNext());

        c8.close();

        Cursor c9 = dbFile.rawQuery("select  '9 to 10 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService between 9 and 10", null);
        c9.moveToFirst();
        do {
            arr = new String[]{c9.getString(0), c9.getString(1), c9.getString(2)};
            hrprofile.add(arr);
        } while (c9.moveToNext());
        c9.close();

        // The last slab is open-ended, using > 10 instead of BETWEEN. Its label must match the
        // string hrSummaryDetails maps to the range 10 and 100.
        Cursor c10 = dbFile.rawQuery("select  'more than 10 years' [slab], count(*),(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]  from mobmstEmployee where empService > 10", null);
        c10.moveToFirst();
        do {
            arr = new String[]{c10.getString(0), c10.getString(1), c10.getString(2)};
            hrprofile.add(arr);
        } while (c10.moveToNext());

        c10.close();

        return hrprofile;

    }

    /**
     * Returns seven gross-pay slabs in ascending order, each holding a label, a head count and a
     * truncated percentage; each single-row aggregate adds exactly one entry. The labels are what
     * hrSummaryDetails expects as child when parent is empgrosspay, so changing one here without
     * changing its mapping there makes numericRange throw for that label.
     */
    public ArrayList<String[]> salary() {
        ArrayList<String[]> hrprofile = new ArrayList<String[]>();
        String[] arr;


        // BETWEEN includes both ends, so a pay of 5000 is counted in this slab, and the next slab
        // starts at 5001. The label is an unnamed literal column read by index 0.
        Cursor cursor6 = dbFile.rawQuery("select '1000 to 5000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay between 1000 and 5000", null);
        Log.e("count" + cursor6.getCount(), "gk");
        cursor6.moveToPosition(-1);
        while (cursor6.moveToNext()) {

            arr = new String[]{cursor6.getString(0), cursor6.getString(1), cursor6.getString(2)};
            hrprofile.add(arr);
        }
        cursor6.close();

        Cursor c = dbFile.rawQuery("select '5001 to 15000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay between 5001 and 15000", null);
        c.moveToPosition(-1);
        while (c.moveToNext()) {

            arr = new String[]{c.getString(0), c.getString(1), c.getString(2)};
            hrprofile.add(arr);
        }
        c.close();

        Cursor cursor1 = dbFile.rawQuery("select '15001 to 25000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay between 15001 and 25000", null);
        cursor1.moveToPosition(-1);
        while (cursor1.moveToNext()) {

            arr = new String[]{cursor1.getString(0), cursor1.getString(1), cursor1.getString(2)};
            hrprofile.add(arr);
        }
        cursor1.close();

        Cursor cursor2 = dbFile.rawQuery("select '25001 to 35000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay between 25001 and 35000", null);
        cursor2.moveToPosition(-1);
        while (cursor2.moveToNext()) {


            arr = new String[]{cursor2.getString(0), cursor2.getString(1), cursor2.getString(2)};
            hrprofile.add(arr);
        }

        cursor2.close();


        Cursor cursor3 = dbFile.rawQuery("select '35001 to 45000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay between 35001 and 45000", null);
        cursor3.moveToPosition(-1);
        while (cursor3.moveToNext()) {
            arr = new String[]{cursor3.getString(0), cursor3.getString(1), cursor3.getString(2)};
            hrprofile.add(arr);
        }

        cursor3.close();

        Cursor cursor4 = dbFile.rawQuery("select '45001 to 50000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay between 45001 and 50000", null);
        cursor4.moveToPosition(-1);
        while (cursor4.moveToNext()) {
            arr = new String[]{cursor4.getString(0), cursor4.getString(1), cursor4.getString(2)};
            hrprofile.add(arr);
        }

        cursor4.close();

        Cursor cursor5 = dbFile.rawQuery("select 'More than 50000', count(*)[count],(count(empDoj)*100/(select count(*)from mobmstEmployee))[percentage]from mobmstEmployee where empgrosspay >=50000", null);
        cursor5.moveToPosition(-1);
        while (cursor5.moveToNext()) {

            arr = new String[]{cursor5.getString(0), cursor5.getString(1), cursor5.getString(2)};
            hrprofile.add(arr);
        }

        cursor5.close();


        return hrprofile;
    }

    /**
     * Lists employees whose empPromotion is later than six months before today, ordered by name.
     * date('now','-6 months') produces YYYY-MM-DD text, so the comparison is textual and acts as a
     * date test only when empPromotion is stored in that same form.
     */
    public ArrayList<Employee> recentPromotion() {
        ArrayList<Employee> promotion = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empname,empcode,empdesignation,empdepartment,empbranch,strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empPromotion)[empPromotion],empmobno,empemailid,empAddress from mobmstEmployee where empPromotion > date('now','-6 months') order by empName", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {

                    Employee employee = new Employee();
                    employee.empName = cursor.getString(cursor
                            .getColumnIndex("empName"));
                    employee.empCode = cursor.getInt(cursor
                            .getColumnIndex("empCode"));
                    employee.empDesignation = cursor.getString(cursor
                            .getColumnIndex("empDesignation"));
                    employee.empDepartment = cursor.getString(cursor
                            .getColumnIndex("empDepartment"));
                    employee.empBranch = cursor.getString(cursor
                            .getColumnIndex("empBranch"));
                    employee.empDoj = cursor.getString(cursor
                            .getColumnIndex("empDoj"));
                    employee.empPromotion = cursor.getString(cursor
                            .getColumnIndex("empPromotion"));
                    employee.empMobno = cursor.getString(cursor
                            .getColumnIndex("empMobno"));
                    employee.empEmailid = cursor.getString(cursor
                            .getColumnIndex("empEmailid"));
                    // The mobile number is copied into empMobile as well as empMobno, so views
                    // using either field see it.
                    employee.empMobile = cursor.getString(cursor
                            .getColumnIndex("empMobno"));
                    employee.empAddress1 = cursor.getString(cursor
                            .getColumnIndex("empAddress"));

                    promotion.add(employee);

                }
            }

        }
        cursor.close();
        return promotion;

    }

    /**
     * Lists employees with a pay revision within the last six months, using the same textual date
     * test as recentPromotion, with the revision date reformatted.
     */
    public ArrayList<Employee> recentPayRevision() {
        ArrayList<Employee> payrevision = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empname,empcode,empdesignation,empdepartment,empbranch,strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empPayrevision)[empPayrevision],empmobno,empemailid from mobmstEmployee where empPayrevision > date('now','-6 months') order by empName", null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {

                    Employee employee = new Employee();
                    employee.empName = cursor.getString(cursor
                            .getColumnIndex("empName"));
                    employee.empCode = cursor.getInt(cursor
                            .getColumnIndex("empCode"));
                    employee.empDesignation = cursor.getString(cursor
                            .getColumnIndex("empDesignation"));
                    employee.empDepartment = cursor.getString(cursor
                            .getColumnIndex("empDepartment"));
                    employee.empBranch = cursor.getString(cursor
                            .getColumnIndex("empBranch"));
                    employee.empDoj = cursor.getString(cursor
                            .getColumnIndex("empDoj"));
                    employee.empPayrevision = cursor.getString(cursor
                            .getColumnIndex("empPayrevision"));
                    employee.empMobno = cursor.getString(cursor
                            .getColumnIndex("empMobno"));
                    employee.empEmailid = cursor.getString(cursor
                            .getColumnIndex("empEmailid"));
                    employee.empMobile = cursor.getString(cursor
                            .getColumnIndex("empMobno"));

                    payrevision.add(employee);


                }
            }

        }
        cursor.close();
        return payrevision;

    }


    /**
     * Lists employees whose empTransfer date falls within the last six months, ordered by name,
     * with both the joining and transfer dates reformatted.
     */
    public ArrayList<Employee> recentTransfer() {
        ArrayList<Employee> transfer = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empname,empcode,empdesignation,empbranch,strftime('%d-%m-%Y',empDoj)[empDoj],strftime('%d-%m-%Y',empTransfer)[empTransfer],empmobno from mobmstEmployee where empTransfer > date('now','-6 months') order by empName", null);
        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {

                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empTransfer = cursor.getString(cursor
                        .getColumnIndex("empTransfer"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empMobile = cursor.getString(cursor
                        .getColumnIndex("empMobno"));

                transfer.add(employee);
            }
        }
        cursor.close();
        return transfer;

    }


    /**
     * Lists employees who joined within the last six months, with contact, department and address
     * fields filled.
     */
    public ArrayList<Employee> recentJoining() {
        ArrayList<Employee> transfer = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empname,empcode,empdesignation,empDepartment,empbranch,empEmailid,empAddress,strftime('%d-%m-%Y',empDoj)[empTransfer],strftime('%d-%m-%Y',empDoj)[empDoj],empmobno from mobmstEmployee where empDoj > date('now','-6 months') order by empDoj", null);
        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {

                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empTransfer = cursor.getString(cursor
                        .getColumnIndex("empTransfer"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empMobile = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empAddress1 = cursor.getString(cursor
                        .getColumnIndex("empAddress"));
                employee.empDepartment = cursor.getString(cursor
                        .getColumnIndex("empDepartment"));

                transfer.add(employee);
            }
        }
        cursor.close();
        return transfer;

    }

    /**
     * Lists employees with a separation date within the last six months, ordered by name, using
     * the same textual six-month test.
     */
    public ArrayList<Employee> recentSeparation() {
        ArrayList<Employee> separation = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select empname,empcode,empdesignation,empdepartment,empbranch,strftime('%d-%m-%Y',empSeparation)[empSeparation],strftime('%d-%m-%Y',empDoj)[empDoj],empmobno,empemailid from mobmstEmployee where empSeparation > date('now','-6 months') order by empName", null);
        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {

                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));
                employee.empBranch = cursor.getString(cursor
                        .getColumnIndex("empBranch"));
                employee.empDoj = cursor.getString(cursor
                        .getColumnIndex("empDoj"));
                employee.empSeparation = cursor.getString(cursor
                        .getColumnIndex("empSeparation"));
                employee.empMobno = cursor.getString(cursor
                        .getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor
                        .getColumnIndex("empEmailid"));
                employee.empMobile = cursor.getString(cursor
                        .getColumnIndex("empMobno"));

                separation.add(employee);
            }

        }
        cursor.close();
        return separation;

    }

    /**
     * String version of getSalaryHistory, with the newest monthCode first. The scaled gross pay is
     * kept as text from getString, so its decimals are not cut off the way getInt cuts them.
     */
    public ArrayList<String[]> salarySummary() {
        ArrayList<String[]> salarySummary = new ArrayList<String[]>();
        Cursor cursor = dbFile.rawQuery("select monthname, count(*)[count],round(sum(empGrosspay)/100000,2) from mobSalarySummary group by monthName order by monthCode desc", null);
        cursor.moveToPosition(-1);
        String[] arr;

        while (cursor.moveToNext()) {

            String salarymonth = cursor.getString(0);
            String count = cursor.getString(1);
            String grosspay = cursor.getString(2);

            arr = new String[]{salarymonth, count, grosspay};
            salarySummary.add(arr);

        }
        cursor.close();
        return salarySummary;

    }


    /**
     * Gives per-month leave totals from mobLeaveSummary, leaving out rows with zero leave, with
     * the newest monthCode first. The bracketed alias contains a space, so the column is read by
     * index 2, not by name.
     */
    public ArrayList<String[]> leaveSummary() {
        ArrayList<String[]> leaveSummary = new ArrayList<String[]>();

        Cursor cursor = dbFile.rawQuery("select monthName, count(*)[count], sum(Totalleave)[Total Leave]  from mobLeaveSummary where TotalLeave !=0 group by monthName order by monthCode desc", null);

        cursor.moveToPosition(-1);
        String[] arr;
        while (cursor.moveToNext()) {

            String month = cursor.getString(0);
            String count = cursor.getString(1);
            String totalleave = cursor.getString(2);


            arr = new String[]{month, count, totalleave};
            leaveSummary.add(arr);

        }
        cursor.close();
        return leaveSummary;

    }

    /**
     * Counts employees whose empPF holds the marker 'NA' and returns the count as text. The
     * aggregate always yields one row, so the starting "0" is replaced by that row's value.
     * empCode is a bare column that SQLite allows next to the aggregate; it is never read.
     */
    public String pfNotApplicable() {
        String count = "0";
        Cursor cursor = dbFile.rawQuery("select  count(*)[count] ,empCode from mobmstEmployee where empPF = 'NA' ", null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }


        cursor.close();


        return count;
    }

    /**
     * Counterpart of pfNotApplicable using != 'NA'. Rows with a null empPF fail both comparisons
     * under SQL null rules, so they appear in neither count.
     */
    public String pfApplicable() {
        String count = "0";

        Cursor cursor = dbFile.rawQuery("select  count(*)[count],empCode from mobmstEmployee where empPF != 'NA'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }
        cursor.close();
        return count;

    }

    /**
     * Counts employees whose empESI is not 'NA'. As with PF, null values fall into neither this
     * count nor getEsiNotApplicable.
     */
    public String getEsiApplicable() {
        String count = "0";

        Cursor cursor = dbFile.rawQuery("select  count(*)[count] ,empCode from mobmstEmployee where empESI != 'NA'", null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }

        cursor.close();

        return count;


    }

    /**
     * Counts employees whose empESI equals 'NA'; the result is text, read from the single
     * aggregate row.
     */
    public String getEsiNotApplicable() {
        String count = "0";


        Cursor cursor = dbFile.rawQuery("select  count(*)[count],empCode from mobmstEmployee where empESI = 'NA' ", null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }
        cursor.close();
        return count;
    }

    /**
     * Counts employees with a null PAN. A stored placeholder such as 'NA' is not null, so it is
     * not counted here.
     */
    public String getPanNotApplicable() {
        String count = "0";

        Cursor cursor = dbFile.rawQuery("select  count(*)[count] ,empCode from mobmstEmployee where empPanNo  is null", null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }

        cursor.close();
        return count;
    }


    /**
     * Counts employees whose email column is null. These are the same rows
     * individualEmailnotApplicable lists.
     */
    public String getEmailNotApplicable() {
        String count = "0";
        Cursor cursor = dbFile.rawQuery("select  count(*)[count],empCode from mobmstEmployee where empemailid  is null", null);


        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }

        cursor.close();

        return count;
    }

    /**
     * Counts employees whose mobile number is null. These are the same rows
     * individualMobnotApplicable lists.
     */
    public String getMobNotApplicable() {

        String count = "0";
        Cursor cursor = dbFile.rawQuery("select  count(*)[count] ,empCode from mobmstEmployee where empMobNo  is null", null);


        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }
        }

        cursor.close();

        return count;

    }

    /**
     * Counts employees whose gender is exactly 'Male'. This is the same binary-collation match
     * getMaleInfo uses, so the count and that list agree.
     */
    public String getMalecount() {

        String count = "0";
        Cursor cursor = dbFile.rawQuery("select  count(*)[count] from mobmstEmployee where empGender ='Male'", null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }

        }
        cursor.close();
        return count;

    }


    /**
     * Counts employees whose gender is exactly 'Female', matching the rows getFemaleInfo lists.
     */
    public String getFemalecount() {
        String count = "0";

        Cursor cursor = dbFile.rawQuery("select  count(*)[count] from mobmstEmployee where empGender ='Female'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getString(0);
            }

        }
        cursor.close();


        return count;
    }


    /**
     * Lists employees in the departments matching isFrom, with their gross pay from
     * tbSalaryHistory. isFrom is bound without added wildcards, so it must match the whole
     * department name (ignoring ASCII case) unless the caller includes % or _. GROUP BY e.empName
     * reduces each name to one row, and the non-aggregated columns, including empGrosspay, come
     * from one of that name's salary rows, chosen by SQLite.
     */
    public ArrayList<Employee> empsalarysummary(String isFrom) {

        ArrayList<Employee> empsalarysummary = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empname, e.empdesignation,e.empCategory,s.empGrosspay,e.empCode,e.empDepartment from mobmstEmployee e,tbSalaryHistory s where e.empcode = s.empcode and  e.empDepartment  like ? Group by e.empName", new String[]{isFrom});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                // Columns are read by position, so the SELECT list above and these indexes have to
                // stay in step.
                employee.empName = cursor.getString(0);
                employee.empDesignation = cursor.getString(1);
                employee.empCategory = cursor.getString(2);
                employee.empGrossPay = cursor.getInt(3);
                employee.empCode = cursor.getInt(4);
                employee.empDepartment = cursor.getString(5);


                empsalarysummary.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.e("dept", "dept" + empsalarysummary.size());


        return empsalarysummary;
    }

    /**
     * Uses the same pattern, filtered on empCategory and joined to mobSalarySummary instead of
     * tbSalaryHistory. Here column 2 is the branch, not the category.
     */
    public ArrayList<Employee> empsalarysummaryCategory(String isFrom) {

        ArrayList<Employee> empsalarysummary = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empname, e.empdesignation,e.empbranch,s.empGrosspay,e.empCode,e.empDepartment,e.empCategory from mobmstEmployee e,mobSalarySummary s where e.empcode = s.empcode and  e.empCategory  like ? Group by e.empName", new String[]{isFrom});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(0);
                employee.empDesignation = cursor.getString(1);
                employee.empBranch = cursor.getString(2);
                employee.empGrossPay = cursor.getInt(3);
                employee.empCode = cursor.getInt(4);
                employee.empDepartment = cursor.getString(5);
                employee.empCategory = cursor.getString(6);

                empsalarysummary.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.e("category", "category" + empsalarysummary.size());
        return empsalarysummary;
    }

    /**
     * Uses the same pattern, filtered on empDistrict and joined to mobSalarySummary. The district
     * comes back in column 6.
     */
    public ArrayList<Employee> empsalarysummaryLocation(String isFrom) {

        ArrayList<Employee> empsalarysummary = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empname, e.empdesignation,e.empbranch,s.empGrosspay,e.empCode,e.empDepartment,e.empDistrict from mobmstEmployee e,mobSalarySummary s where e.empcode = s.empcode and  e.empDistrict  like ? Group by e.empName", new String[]{isFrom});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(0);
                employee.empDesignation = cursor.getString(1);
                employee.empBranch = cursor.getString(2);
                employee.empGrossPay = cursor.getInt(3);
                employee.empCode = cursor.getInt(4);
                employee.empDepartment = cursor.getString(5);
                employee.empDistrict = cursor.getString(6);

                empsalarysummary.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();

        Log.e("category", "District" + empsalarysummary.size());
        return empsalarysummary;
    }


    /**
     * Keeps mobLeaveSummary rows whose monthname contains the given text anywhere and whose
     * totalleave is not zero, joined to the employee and ordered by name. An employee appears once
     * per matching summary row.
     */
    public ArrayList<Employee> leaveByDate(String monthname) {
        ArrayList<Employee> leaveByDate = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empname, e.empdesignation,e.empbranch, l.totalleave,e.empCode from mobmstEmployee e, mobLeaveSummary l where monthname like ? and l.totalleave != 0 and e.empcode=l.empCode order by empName", new String[]{"%" + monthname + "%"});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(0);
                employee.empDesignation = cursor.getString(1);
                employee.empBranch = cursor.getString(2);
                employee.empLeave = cursor.getInt(3);
                employee.empCode = cursor.getInt(4);

                leaveByDate.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return leaveByDate;
    }


    /**
     * Lists employees with a null email, ordered by name: the same rows getEmailNotApplicable
     * counts.
     */
    public ArrayList<Employee> individualEmailnotApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,strftime('%d-%m-%Y',empDoj)[empDoj] from mobmstEmployee where empEmailid  is null order by empName", null);
        // The getCount guard lets the do-while read the first row without a further check after
        // moveToFirst.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));


                pf.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pf;
    }

    /**
     * Lists employees with a null mobile number, ordered by name: the rows getMobNotApplicable
     * counts.
     */
    public ArrayList<Employee> individualMobnotApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj] from mobmstEmployee where empMobno is null  order by empName", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));

                pf.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pf;
    }

    /**
     * Lists employees with a null PAN, ordered by name: the rows getPanNotApplicable counts.
     */
    public ArrayList<Employee> individualPannotApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj]  from mobmstEmployee where empPanNo  is null  order by empName", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));

                pf.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pf;
    }

    /**
     * Lists employees whose ESI column is 'NA': the rows getEsiNotApplicable counts. SQLite column
     * names ignore case, so empEsi and empESI are the same column.
     */
    public ArrayList<Employee> individualEsinotApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj] from mobmstEmployee where empEsi = 'NA'  order by empName ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));

                pf.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pf;
    }

    /**
     * Lists employees whose ESI column is not 'NA': the rows getEsiApplicable counts. Null values
     * are left out here too.
     */
    public ArrayList<Employee> individualEsiApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj] from mobmstEmployee where empEsi != 'NA'  order by empName ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));

                pf.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pf;
    }

    /**
     * Lists employees whose PF column is not 'NA', ordered by name: the rows pfApplicable counts.
     */
    public ArrayList<Employee> individualPfApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj] from mobmstEmployee where empPF != 'NA'  order by empName ", null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));

                pf.add(employee);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return pf;

    }

    /**
     * Lists employees whose PF column is 'NA', ordered by name: the rows pfNotApplicable counts.
     */
    public ArrayList<Employee> individualPfnotApplicable() {
        ArrayList<Employee> pf = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,strftime('%d-%m-%Y',empDoj)[empDoj]  from mobmstEmployee where empPF = 'NA'  order by empName ", null);
        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empDoj = cursor.getString(cursor.getColumnIndex("empDoj"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));

                pf.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pf;
    }


    /**
     * Lists the employees in one bucket of an HR profile: parent names the column and child the
     * bucket label. For empgrosspay and empService the label is turned into a numeric range and
     * matched with BETWEEN. For any other column, child is compared for equality as a bound
     * argument. parent is always written into the SQL as a quoted identifier, so it has to be a
     * column name such as empDepartment or empGender.
     */
    public ArrayList<Employee> hrSummaryDetails(String parent, String child) {
        if (child.equals("Female")) {
            child = "Female";
        }
        if (child.equals("Male")) {
            child = "Male";
        }

        ArrayList<Employee> hr = new ArrayList<Employee>();
        Cursor cursor;
        Log.e("", "parent :" + parent + ":");
        Log.e("", "parent child :" + child + ":");
        // parent must be exactly empgrosspay in this casing to take this branch; any other casing
        // falls to the equality branch. Each label from salary() is rewritten into the
        // low-and-high form numericRange parses. For example, 15001 to 25000 becomes 15001 and
        // 25000, giving the filter empgrosspay between 15001 and 25000. The open-ended top label
        // gets 550000 as its upper bound.
        if (parent.equals("empgrosspay")) {
            if (child.equals("1000 to 5000")) {
                child = "1000 and 5000";
            }
            if (child.equals("5001 to 15000")) {
                child = "5001 and 15000";
            }
            if (child.equals("15001 to 25000")) {
                child = "15001 and 25000";
            }
            if (child.equals("25001 to 35000")) {
                child = "25001 and 35000";
            }
            if (child.equals("35001 to 45000")) {
                child = "35001 and 45000";
            }
            if (child.equals("45001 to 50000")) {
                child = "45001 and 50000";
            }
            if (child.equals("More than 50000")) {
                child = "50000 and 550000";
            }

            // A child label not listed above reaches numericRange unchanged and throws, so the
            // method ends with an exception instead of returning an empty list.
            cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,empGrosspay from mobmstEmployee where " + quoteIdentifier(parent) + " between " + numericRange(child) + " ", null);

        } else if (parent.equals("empService")) {
            // The service labels match those hrProfileService builds, and more than 10 years
            // becomes 10 and 100. empService holds whatever hrProfileService last computed, so
            // this branch reflects service as of that call, not as of now.
            if (child.equals("0 to 1 years")) {
                child = "0 and 1";
            }
            if (child.equals("1 to 2 years")) {
                child = "1 and 2";
            }
            if (child.equals("2 to 3 years")) {
                child = "2 and 3";
            }
            if (child.equals("3 to 4 years")) {
                child = "3 and 4";
            }
            if (child.equals("4 to 5 years")) {
                child = "4 and 5";
            }
            if (child.equals("5 to 6 years")) {
                child = "5 and 6";
            }
            if (child.equals("6 to 7 years")) {
                child = "6 and 7";
            }
            if (child.equals("7 to 8 years")) {
                child = "7 and 8";
            }
            if (child.equals("8 to 9 years")) {
                child = "8 and 9";
            }
            if (child.equals("9 to 10 years")) {
                child = "9 and 10";
            }
            if (child.equals("more than 10 years")) {
                child = "10 and 100";
            }
            cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,empGrosspay from mobmstEmployee where " + quoteIdentifier(parent) + " between " + numericRange(child) + " ", null);

        } else {

            // child is bound, so it is matched as a literal value. This branch orders by name; the
            // two range branches have no ORDER BY.
            cursor = dbFile.rawQuery("select  empName,empCode,empBranch,empDesignation,empDepartment,empMobno,empEmailid,empGrosspay from mobmstEmployee where " + quoteIdentifier(parent) + " = ? order by empName", new String[]{child});
        }

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.empGrossPay = cursor.getInt(cursor.getColumnIndex("empGrosspay"));

                hr.add(employee);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return hr;
    }

    /**
     * Wraps name in double quotes, the SQL identifier quote, and doubles any quote inside it. For
     * example, emp"x becomes "emp""x", so the whole string is read as one identifier.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Splits on " and ", parses both sides as long and rebuilds the text, so only whole numbers,
     * with surrounding spaces trimmed, reach the SQL; "10 and 100" comes back unchanged. A label
     * without " and " throws ArrayIndexOutOfBoundsException, a non-numeric side throws
     * NumberFormatException, and anything after a second " and " is ignored.
     */
    private static String numericRange(String range) {
        String[] bounds = range.split(" and ");
        return Long.parseLong(bounds[0].trim()) + " and " + Long.parseLong(bounds[1].trim());
    }

    /**
     * Counts alert rows per eventName. Each array has three slots: the event name, the count as
     * text, and slot 2 left null. Groups are ordered by an empCode taken from one row of each
     * group.
     */
    public ArrayList<String[]> alertsNotification() {
        ArrayList<String[]> alerts = new ArrayList<String[]>();
        String[] arr;
        Cursor cursor = dbFile.rawQuery("select eventName, count(*)[count] from mobAlertsNotification group by eventName order by empCode", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                arr = new String[3];
                arr[0] = cursor.getString(0);
                arr[1] = cursor.getString(1);
                alerts.add(arr);
            }
        }
        cursor.close();
        return alerts;
    }

    /**
     * Lists employees with an alert whose name exactly equals event, each with the event date as
     * day-month-year. DISTINCT drops rows identical in every selected column, so an employee with
     * the same event on two dates still appears twice.
     */
    public ArrayList<Employee> alertsDetailed(String event) {
        ArrayList<Employee> alerts = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select distinct e.empName,e.empCode,e.empDesignation,e.empBranch,e.empMobno,e.empEmailid,strftime('%d-%m-%Y',a.eventDate)[eventDate] from mobmstEmployee e, mobAlertsNotification a where e.empCode = a.empCode and a.eventName = ? order by e.empName", new String[]{event});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.eventDate = cursor.getString(cursor.getColumnIndex("eventDate"));

                alerts.add(employee);
            }
        }
        cursor.close();
        return alerts;

    }

    /**
     * Returns every pending (status 0) application joined to its employee, with the leave dates
     * reformatted. There is no ORDER BY, so the list order is whatever SQLite produces.
     */
    public ArrayList<Employee> leaveApprovalPending() {
        ArrayList<Employee> leaveapproval = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empName,e.empCode, e.empDesignation,e.empDepartment,e.empBranch,e.empMobno,e.empEmailid,strftime('%d-%m-%Y',a.leaveFrom) [leaveFrom],strftime('%d-%m-%Y',a.leaveTo) [leaveTo],a.leaveReason,a.leaveDays  from mobmstEmployee e, mobLeaveApplication a where e.empCode=a.empCode and a.ApprovalStatus=0", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.leaveFrom = cursor.getString(cursor.getColumnIndex("leaveFrom"));
                employee.leaveTo = cursor.getString(cursor.getColumnIndex("leaveTo"));
                employee.leaveReason = cursor.getString(cursor.getColumnIndex("leaveReason"));
                employee.leaveDays = cursor.getInt(cursor.getColumnIndex("leaveDays"));
                leaveapproval.add(employee);

            }
        }
        cursor.close();
        return leaveapproval;

    }

    /**
     * Returns the status 1 applications. Unlike the pending list, leaveFrom and leaveTo are
     * returned as stored, not reformatted.
     */
    public ArrayList<Employee> leaveApproved() {

        ArrayList<Employee> leaveapproval = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empName,e.empCode, e.empDesignation,e.empDepartment,e.empBranch,e.empMobno,e.empEmailid,a.leaveFrom,a.leaveTo,a.leaveReason,a.leaveDays  from mobmstEmployee e, mobLeaveApplication a where e.empCode=a.empCode and a.ApprovalStatus=1 ", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empDepartment = cursor.getString(cursor.getColumnIndex("empDepartment"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.leaveFrom = cursor.getString(cursor.getColumnIndex("leaveFrom"));
                employee.leaveTo = cursor.getString(cursor.getColumnIndex("leaveTo"));
                employee.leaveReason = cursor.getString(cursor.getColumnIndex("leaveReason"));
                employee.leaveDays = cursor.getInt(cursor.getColumnIndex("leaveDays"));
                leaveapproval.add(employee);

            }
        }
        cursor.close();
        return leaveapproval;
    }


    /**
     * Returns pending applications whose employee name contains value anywhere, ignoring ASCII
     * case. The leave dates are returned as stored.
     */
    public ArrayList<Employee> LeaveApprovalPendingByName(String value) {
        ArrayList<Employee> leaveapproval = new ArrayList<Employee>();
        Cursor cursor = dbFile.rawQuery("select  e.empName,e.empCode, e.empDesignation,e.empDepartment,e.empBranch,e.empMobno,e.empEmailid,a.leaveFrom,a.leaveTo,a.leaveReason,a.leaveDays  from mobmstEmployee e, mobLeaveApplication a where e.empCode=a.empCode and a.ApprovalStatus=0 and empName like ?", new String[]{"%" + value + "%"});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.empName = cursor.getString(cursor.getColumnIndex("empName"));
                employee.empCode = cursor.getInt(cursor.getColumnIndex("empCode"));
                employee.empDesignation = cursor.getString(cursor.getColumnIndex("empDesignation"));
                employee.empBranch = cursor.getString(cursor.getColumnIndex("empBranch"));
                employee.empMobno = cursor.getString(cursor.getColumnIndex("empMobno"));
                employee.empEmailid = cursor.getString(cursor.getColumnIndex("empEmailid"));
                employee.leaveFrom = cursor.getString(cursor.getColumnIndex("leaveFrom"));
                employee.leaveTo = cursor.getString(cursor.getColumnIndex("leaveTo"));
                employee.leaveReason = cursor.getString(cursor.getColumnIndex("leaveReason"));
                employee.leaveDays = cursor.getInt(cursor.getColumnIndex("leaveDays"));
                leaveapproval.add(employee);

            }
        }
        cursor.close();
        return leaveapproval;

    }

    /**
     * Fetches name, mobile, email and leave reason for an employee's applications in status
     * apStatus. When several rows match, each pass overwrites the array, so the last row wins;
     * with no match all four slots stay null. The slot order is name, reason, mobile, email, which
     * is not the SELECT order.
     */
    public String[] leaveApproval(int empCode, int apStatus) {
        String empName;
        String empMobno;
        String empEmailid;
        String leaveReason;
        String[] arr = new String[4];

        Cursor cursor = dbFile.rawQuery("select e.empname,e.empMobno,e.empEmailid,a.leaveReason from mobmstEmployee e, mobLeaveApplication a where e.empCode= a.empCode and e.empCode = '" + empCode + "' and a.approvalStatus = '" + apStatus + "'", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            // The four locals are set again on every pass and copied straight into arr, so only
            // the values from the final row remain after the loop.
            while (cursor.moveToNext()) {
                empName = cursor.getString(0);
                empMobno = cursor.getString(1);
                empEmailid = cursor.getString(2);
                leaveReason = cursor.getString(3);
                arr[0] = empName;
                arr[1] = leaveReason;
                arr[2] = empMobno;
                arr[3] = empEmailid;


            }

        }
        cursor.close();

        return arr;
    }


    /**
     * Approves all of this employee's status 0 applications at once by setting them to 1.
     * Applications already approved or rejected are left unchanged.
     */
    public void updateApprovalStatus(int empCode) {
        dbFile.execSQL("UPDATE mobLeaveApplication SET approvalStatus = 1 WHERE empCode = '" + empCode + "' and approvalStatus = 0");
    }

    /**
     * Returns month and total-leave pairs for one employee, newest monthcode first, in three-slot
     * arrays with slot 2 null. DISTINCT removes repeated month-and-total pairs.
     */
    public ArrayList<String[]> leavelistemp(int empCode) {
        ArrayList<String[]> leaveSummary = new ArrayList<String[]>();
        String[] arr;
        Cursor cursor = dbFile.rawQuery("select distinct monthName,totalLeave from mobLeaveSummary where empCode = '" + empCode + "' order by monthcode desc", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String month = cursor.getString(0);
                String count = cursor.getString(1);
                arr = new String[3];
                arr[0] = month;
                arr[1] = count;
                leaveSummary.add(arr);
            }

        }
        cursor.close();
        return leaveSummary;
    }


    /**
     * Moves every status 0 application of this employee to 2. The pending queries read status 0,
     * so they stop listing these rows.
     */
    public void updateReject(int empCode) {
        dbFile.execSQL("UPDATE mobLeaveApplication SET approvalStatus = 2 WHERE empCode = '" + empCode + "' and approvalStatus = 0");

    }

    /**
     * Runs the same query as leavelistemp and returns a list of the same shape, used after a
     * rejection.
     */
    public ArrayList<String[]> leavelistempReject(int empCode) {
        String[] arr;
        ArrayList<String[]> leaveSummary = new ArrayList<String[]>();
        Cursor cursor = dbFile.rawQuery("select distinct monthName,totalLeave from mobLeaveSummary where empCode = '" + empCode + "' order by monthcode desc", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {

                String month = cursor.getString(0);
                String count = cursor.getString(1);


                arr = new String[3];
                arr[0] = month;
                arr[1] = count;
                leaveSummary.add(arr);
            }

        }
        cursor.close();
        return leaveSummary;
    }

    /**
     * Appends a leave summary row with no column list, so values go to mobLeaveSummary's columns
     * by position: '0', null, employee code, leave days, from, to and reason, seven in all. The
     * insert fails if the table's column count differs. Dates are stored exactly as passed; the
     * month and range queries above apply strftime or text comparison to them, so only dates in a
     * form such as YYYY-MM-DD show up correctly there.
     */
    public void insertLeave(int empcode, int leavedays, String leaveFrom, String Leaveto, String reason) {

        dbFile.execSQL("Insert into mobLeaveSummary values('0',null,?,?,?,?,?)", new Object[]{String.valueOf(empcode), String.valueOf(leavedays), leaveFrom, Leaveto, reason});

    }

    /**
     * Returns one Employee per monthName, with a monthCode from that group and the number of
     * summary rows, ordered by monthCode. The count is passed to setLeaveCount as a float.
     */
    public ArrayList<Employee> getLeaveHistory() {
        ArrayList<Employee> leaveHistory = new ArrayList<Employee>();
        Cursor c = dbFile.rawQuery("SELECT  monthName,monthCode,Count(*)count ,strftime('%m', leaveFrom) FROM mobLeaveSummary   Group By monthName  Order By monthCode ", null);
        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst())
                do {
                    Employee lInfo = new Employee();
                    lInfo.setMonth(c.getString(c.getColumnIndex("monthName")));
                    lInfo.setMonthcode(c.getInt(c.getColumnIndex("monthCode")));
                    lInfo.setLeaveCount(c.getFloat(c.getColumnIndex("count")));
                    leaveHistory.add(lInfo);
                } while (c.moveToNext());
        }
        c.close();
        return leaveHistory;
    }

    /**
     * Returns summary rows whose from and to months enclose mCode, with employee details, filled
     * through setters such as setEmpNamee instead of direct field assignment. mCode follows the
     * same two-digit text rule as getLeaveHistory(String).
     */
    public ArrayList<Employee> getLeaveHistoryMonthWise(String mCode) {
        ArrayList<Employee> leaveHistory = new ArrayList<Employee>();
        Cursor c = dbFile.rawQuery("select e.empName,e.empDesignation,e.empBranch,e.empDepartment, l.TotalLeave,l.leaveReason,strftime('%d-%m-%Y',l.leaveFrom)[leaveFrom],strftime('%d-%m-%Y',l.leaveTo)[leaveTo],e.empCode from mobmstEmployee e,mobLeaveSummary l where ? BETWEEN strftime('%m', leaveFrom) AND strftime('%m', leaveTo)  and e.empcode = l.empCode order by e.empName", new String[]{mCode});

        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    Employee lInfo = new Employee();

                    lInfo.setEmpNamee(c.getString(c.getColumnIndex("empName")));
                    lInfo.setEmpDesignationn(c.getString(c.getColumnIndex("empDesignation")));
                    lInfo.setEmpBranchh(c.getString(c.getColumnIndex("empBranch")));
                    lInfo.setEmpDepartmentt(c.getString(c.getColumnIndex("empDepartment")));
                    lInfo.setTotalLeavee(c.getInt(c.getColumnIndex("TotalLeave")));
                    lInfo.setLeaveReasonn(c.getString(c.getColumnIndex("leaveReason")));
                    lInfo.setLeaveFromm(c.getString(c.getColumnIndex("leaveFrom")));
                    lInfo.setLeaveToo(c.getString(c.getColumnIndex("leaveTo")));
                    lInfo.setEmpCodee(c.getInt(c.getColumnIndex("empCode")));

                    leaveHistory.add(lInfo);
                } while (c.moveToNext());
            }

            Log.e("", "leaveHistory" + leaveHistory.size());
        }
        c.close();

        return leaveHistory;
    }

    /**
     * Uses the same month filter and count as getLeaveHistory(String). The aggregate returns one
     * row, so the loop reads it once and returns 0 when no leave spans the month.
     */
    public int getLeaveHistoryCount(String preMonth) {
        int count = 0;
        Cursor cursor = dbFile.rawQuery("SELECT count(*)count FROM mobLeaveSummary where ? BETWEEN strftime('%m', leaveFrom) AND strftime('%m', leaveTo)", new String[]{preMonth});

        if (cursor.getCount() > 0) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
                Log.e("acess", "count db " + count);
            }

        }
        cursor.close();
        return count;
    }
}
