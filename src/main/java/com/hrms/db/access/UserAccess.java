/*
 * Checks credentials against mobmstUser and keeps the signed-in user in usersettings.
 * insertUserData writes that user's row, isLogin checks for one, and deleteUserData empties the
 * table. Every query uses SqliteDbHelper.dbFile, which must already be open.
 */
package com.hrms.db.access;

import android.database.Cursor;

import com.hrms.db.data.User;

import java.util.ArrayList;

public class UserAccess {
	public ArrayList<User> getUserList(String userName, String password) {
		ArrayList<User> userList = new ArrayList<User>();

		Cursor c = SqliteDbHelper.dbFile.rawQuery("select * from mobmstUser",
				null);

		c.moveToFirst();
		if (c.getCount() > 0) do {
			// Matching is an exact, case-sensitive equals on both username and password, so the
			// list is empty when no row matches.
			if (c.getString(c.getColumnIndex("empUsername")).equals(userName)
					&& c.getString(c.getColumnIndex("empPassword")).equals(
							password)) {
				User user = new User();
				user.empCode = c.getString(c.getColumnIndex("empCode"));
				user.regId = c.getInt(c.getColumnIndex("regid"));
				user.userName = c.getString(c.getColumnIndex("empUsername"));
				user.password = c.getString(c.getColumnIndex("empPassword"));
				userList.add(user);
			}

		} while (c.moveToNext());
		c.close();
		return userList;
	}

	public boolean isLogin() {
		boolean isLogin = false;
		Cursor c = SqliteDbHelper.dbFile.rawQuery(
				"select * from usersettings", null);
		if (c != null) {

			if ((c.getCount() > 0)) {
				// Any row in usersettings counts as logged in, whatever its values.
				isLogin = true;
			}
			c.close();

		}

		return isLogin;
	}

	public void insertUserData(User user) {

		SqliteDbHelper.dbFile.execSQL("insert into usersettings values(?,?)",
				new Object[] { user.regId, user.empCode });

	}




	public void deleteUserData() {
		SqliteDbHelper.dbFile.execSQL("delete from usersettings");
	}

}
