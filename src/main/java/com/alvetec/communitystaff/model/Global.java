package com.alvetec.communitystaff.model;

/**
 * App-wide values shared between screens.
 */
public class Global {
    /** The staff member's intro, prefilled by UpdateIntroActivity. */
    public static String intro;
}
