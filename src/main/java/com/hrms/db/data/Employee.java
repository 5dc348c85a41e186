/*
 * Mutable holder for employee, leave, event, address and headcount or pay figures, with no logic
 * beyond getters and setters. Many values exist twice: a public field, plus a private field
 * reached through accessors whose name has a doubled last letter or another spelling, such as
 * empName and empNamee, or leaveCount and leave_count. The two copies are separate storage, and
 * setting one never changes the other. A reader must use the copy its data source filled:
 * CurrentLeaveDetail reads the accessor copies for its monthly rows and the public fields for its
 * pending rows.
 */
package com.hrms.db.data;

public class Employee {
	public int regid;
	public String empEmailid;
	public String empDow;

	public int getEmpCodee() {
		return empCodee;
	}

	public void setEmpCodee(int empCodee) {
		this.empCodee = empCodee;
	}

	public String getEmpNamee() {
		return empNamee;
	}

	public void setEmpNamee(String empNamee) {
		this.empNamee = empNamee;
	}

	/**
	 * empCodee and empNamee back the accessors above and are independent of the public empCode and
	 * empName below.
	 */
	private int empCodee;
	private String empNamee;

	public int empCode;
	public String empName;
	public String empBranch;
	public String empGrade;
	public String empCategory;
	public String empDepartment;

	private String empDepartmentt;

	public String getEmpDepartmentt() {
		return empDepartmentt;
	}

	public void setEmpDepartmentt(String empDepartmentt) {
		this.empDepartmentt = empDepartmentt;
	}

	public String getLeaveFromm() {
		return leaveFromm;
	}

	public void setLeaveFromm(String leaveFromm) {
		this.leaveFromm = leaveFromm;
	}

	private String leaveFromm;

	public String getEmpBranchh() {
		return empBranchh;
	}

	public void setEmpBranchh(String empBranchh) {
		this.empBranchh = empBranchh;
	}

	private String empBranchh;

	public String getEmpDesignationn() {
		return empDesignationn;
	}

	public void setEmpDesignationn(String empDesignationn) {
		this.empDesignationn = empDesignationn;
	}

	private String empDesignationn;



	/**
	 * This is a boxed Float, so it is null until set, and unboxing it into a float then throws;
	 * leave_count below is a primitive that defaults to 0.
	 */
	public Float getLeaveCount() {
		return leaveCount;
	}

	public void setLeaveCount(Float leaveCount) {
		this.leaveCount = leaveCount;
	}

	private Float leaveCount;



	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	private String month;

	/**
	 * monthcode, reached through these accessors, and the public monthCode are distinct fields
	 * that differ only in case.
	 */
	public int getMonthcode() {
		return monthcode;
	}

	public void setMonthcode(int monthcode) {
		this.monthcode = monthcode;
	}

	private int monthcode;

	public String empDesignation;
	public String date;
	public String empDob;
	public String empDoj;
	public String empMobile;
	public String empMobno;
	public String leaveType;
	public String leaveFrom;
	public String leaveTo;
	public int leaveDays;

	public String leaveReason;

	public String getLeaveReasonn() {
		return leaveReasonn;
	}

	public void setLeaveReasonn(String leaveReasonn) {
		this.leaveReasonn = leaveReasonn;
	}

	public String getLeaveToo() {
		return leaveToo;
	}

	public void setLeaveToo(String leaveToo) {
		this.leaveToo = leaveToo;
	}



	private String leaveReasonn;
	private String leaveToo;

	public int approvalStatus;
	public String empBloodGroup;
	public String empGender;

	/**
	 * month_name is separate from both month above and the public monthName.
	 */
	public String getMonth_name() {
		return month_name;
	}

	public void setMonth_name(String month_name) {
		this.month_name = month_name;
	}

	private String month_name;

	public float getLeave_count() {
		return leave_count;
	}

	public void setLeave_count(float leave_count) {
		this.leave_count = leave_count;
	}

	private float leave_count;

	public String empPayrevision;
	public String empPromotion;
	public String empTransfer;
	public String empSeparation;

	public String empDivision;

	/**
	 * TotalLeavee is separate from the public TotalLeave and total_leave fields.
	 */
	private int TotalLeavee;
	public int getTotalLeavee() {
		return TotalLeavee;
	}

	public void setTotalLeavee(int totalLeavee) {
		TotalLeavee = totalLeavee;
	}



	public int eventCode;

	public String eventName;

	public String eventDate;
	public String eventType;

	public int userCode;
	public String empPassword;

	public String empUsername;

	public String empAddress;
	public String empAddress1;
	public String empAddress2;
	public String empAddress3;
	public String empAddress4;
	public String empAddress5;
	public String empState;
	public String empCountry;

	public String empDistrict;
	public int monthCode;
	public int empLeave;
	public int serverUpdateStatus;
	public String syncDate;
	public String monthName;
	public int year;
	public int TotalLeave;

	public int Pcount;


	public int maleCount;

	public int femaleCount;

	public int locationCount;
	public int locationGrosspay;
	public int empGrossPay;

	public int total_leave;

	public int salary;

	/**
	 * percentage is a double, while emppercentage and gppercentage are ints, so values stored in
	 * those two lose any fraction.
	 */
	public double percentage;

	public int count;

	public int emppercentage;

	public int gppercentage;

}
