/*
 * Plain holder for one mobmstCompany row, filled by CompanyAccess.
 */
package com.hrms.db.data;

public class Company {
	public int companyId;
	public String companyName;
}
