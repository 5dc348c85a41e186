/*
 * Keeps a selected Employee and its ContactInfo in static fields that any class can read or
 * replace.
 */
package com.hrms.state;

import com.hrms.db.data.ContactInfo;
import com.hrms.db.data.Employee;

public class AppState {
	public static Employee selectedEmployee;
	public static ContactInfo contactInfo;
}
