package com.alvetec.communitystaff.model;

import java.util.List;

/**
 * The staff server's answer. An error of "0" means success; otherwise message says what failed.
 */
public class StaffResponse {
    public String error;
    public String message;
    public Data data;

    public static class Data {
        public List<Items> items;
    }
}
