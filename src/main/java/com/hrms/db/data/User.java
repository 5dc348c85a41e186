/*
 * Plain holder for one mobmstUser row, filled by UserAccess.getUserList; regId and empCode are
 * what insertUserData stores.
 */
package com.hrms.db.data;

public class User {
	public int regId;
	public String empCode;
	public String userName;
	public String password;
}
