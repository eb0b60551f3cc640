/*
 * Each account field is kept as a string under its own key in the private "account" preferences
 * file, with a getter and a putter per key. init must run before any get or put, because both use
 * the static preferences field, which stays null until then.
 */
package com.fl.bhl.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account, kept in the app's preferences. A value never stored reads as "".
 */
public class AccountUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // A missing key and a key stored as "" read the same here, so callers cannot tell them
        // apart.
        return preferences.getString(key, "");
    }

    private static void put(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background. A get
        // right after a put sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static String getUserNo() { return get("userNo"); }
    public static void putUserNo(String value) { put("userNo", value); }
    public static String getToken() { return get("token"); }
    public static void putToken(String value) { put("token", value); }
    public static String getLoginstatus() { return get("loginstatus"); }
    public static void putLoginstatus(String value) { put("loginstatus", value); }
    public static String getPhone() { return get("phone"); }
    public static void putPhone(String value) { put("phone", value); }
    public static String getNickname() { return get("nickname"); }
    public static void putNickname(String value) { put("nickname", value); }
    public static String getPhoto() { return get("photo"); }
    public static void putPhoto(String value) { put("photo", value); }
    public static String getSex() { return get("sex"); }
    public static void putSex(String value) { put("sex", value); }
    public static String getBirthdayStr() { return get("birthdayStr"); }
    public static void putBirthdayStr(String value) { put("birthdayStr", value); }
}
