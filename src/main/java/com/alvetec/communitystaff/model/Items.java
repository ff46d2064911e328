package com.alvetec.communitystaff.model;

/**
 * One withdrawal record of "staff/money/txlog".
 */
public class Items {
    public String money;
    public String time;
}
