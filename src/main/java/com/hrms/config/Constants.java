package com.hrms.config;

public interface Constants {

    // The photo address; the system property "hrms.photoUrl" points it elsewhere.
    String empPicUrl = System.getProperty("hrms.photoUrl", "http://203.0.113.1/mobilehrms/profile/");

}
