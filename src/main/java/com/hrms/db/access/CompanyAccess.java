/*
 * Reads every row of mobmstCompany through the shared connection SqliteDbHelper.dbFile and turns
 * each into a Company with its id and name, so initializeDatabase must have opened that connection
 * first.
 */
package com.hrms.db.access;

import android.database.Cursor;

import com.hrms.db.data.Company;

import java.util.ArrayList;

public class CompanyAccess {
    public ArrayList<Company> getCompanyList() {
        ArrayList<Company> companyList = new ArrayList<Company>();

        Cursor c = SqliteDbHelper.dbFile.rawQuery(
                "select * from mobmstCompany", null);

        c.moveToFirst();
        // The do-while runs only when the cursor has rows, so an empty table gives an empty list.
        if (c.getCount() > 0) do {
            Company company = new Company();
            company.companyId = c.getInt(c.getColumnIndex("companyId"));
            company.companyName = c.getString(c.getColumnIndex("companyName"));
            companyList.add(company);

        } while (c.moveToNext());
        c.close();
        return companyList;
    }
}
