/*
 * Plain mutable holder of contact strings. Callers fill it through setters and read it through
 * getters, with no validation or defaults, so any field never set stays null.
 */
package com.hrms.db.data;

/**
 * Contact details handed to the contact tabs through AppState.contactInfo.
 */
public class ContactInfo {
	private String name;
	private String email;
	private String mobNo;
	private String address;
	private String streetAddress;
	private String dob;
	private String dow;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobNo() {
		return mobNo;
	}

	public void setMobNo(String mobNo) {
		this.mobNo = mobNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setDow(String dow) {
		this.dow = dow;
	}
}
