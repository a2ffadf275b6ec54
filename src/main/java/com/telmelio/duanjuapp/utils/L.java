/*
 * A thin wrapper around android.util.Log that drops every message while the static isDebug flag is
 * false. The one-argument methods log under the fixed tag "juhai", and the two-argument methods
 * take the caller's tag.
 */
package com.telmelio.duanjuapp.utils;

import android.util.Log;

public class L {

    private static final String TAG = "juhai";

    /**
     * Shared by the whole process and starts true, so logging is on until setDebug(false) is
     * called.
     */
    private static boolean isDebug = true;

    /**
     * Takes effect for every later call from any class.
     */
    public static void setDebug(boolean isDebug) {
        L.isDebug = isDebug;
    }

    public static void i(String msg) {
        if(isDebug)
            Log.i(TAG, msg);
    }
    public static void d(String msg) {
        if(isDebug)
            Log.d(TAG, msg);
    }
    public static void e(String msg) {
        if(isDebug)
            Log.e(TAG, msg);
    }
    public static void v(String msg) {
        if(isDebug)
            Log.v(TAG, msg);
    }
    public static void w(String msg) {
        if(isDebug)
            Log.w(TAG, msg);
    }

    /**
     * These overloads check the same flag but log under the tag the caller passes.
     */
    public static void i(String tag,String msg) {
        if(isDebug)
            Log.i(tag, msg);
    }
    public static void d(String tag,String msg) {
        if(isDebug)
            Log.d(tag, msg);
    }
    public static void e(String tag,String msg) {
        if(isDebug)
            Log.e(tag, msg);
    }
    public static void v(String tag, String msg) {
        if(isDebug)
            Log.v(tag, msg);
    }
    public static void w(String tag,String msg) {
        if(isDebug)
            Log.w(tag, msg);
    }

}
