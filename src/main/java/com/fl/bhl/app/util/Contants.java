package com.fl.bhl.app.util;

/**
 * App-wide constants. baseUrl is the app's server, on this machine unless the "baseUrl" system
 * property names another; tests and runs may set it (and UPLOADPATH with it).
 */
public class Contants {

    public static String baseUrl = System.getProperty("baseUrl", "http://localhost:8090/");
    /** Prefix of an uploaded file's path on the server. */
    public static String UPLOADPATH = baseUrl + "upload/";
    public static final String WXAPPID = "wx0000000000000000";

    /** EventBus types: profile saved, signed out, city picked. Search posts 10002. */
    public static final int MINEWAN = 10001;
    public static final int MAINEVBUS = 10003;
    public static final int CITY = 10004;

    /** Default coordinates (Xi'an) when none are stored. */
    public static final String longitude = "108.94";
    public static final String latitude = "34.34";
}
