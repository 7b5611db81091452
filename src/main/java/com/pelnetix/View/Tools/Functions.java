package com.pelnetix.View.Tools;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Small static helpers shared by views and presenters.
 */
public class Functions {

    /**
     * Builds the server base URL, e.g. (true, "host", "site") gives https://host/site. The path has
     * no trailing slash, because ServicesBase appends "/Services/..." to it.
     */
    public static URL MakeUrl(boolean useSSL, String host, String site) {
        String path = (site == null || site.length() == 0) ? "" : "/" + site;
        try {
            return new URL(String.format("%s://%s%s", useSSL ? "https" : "http", host, path));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * The app's version name from its package info, or "" if it cannot be read.
     */
    public static String GetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean EqualsString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null-safe equals on the values, not the boxes.
     */
    public static boolean EqualsLong(Long a, Long b) {
        return a == null ? b == null : a.equals(b);
    }
}
