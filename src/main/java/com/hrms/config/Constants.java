package com.hrms.config;

public interface Constants {

    String empPicUrl = "http://203.0.113.1/mobilehrms/profile/";

}
