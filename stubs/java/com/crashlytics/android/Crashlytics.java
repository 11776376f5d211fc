// Stands in for com.crashlytics.android.Crashlytics (a crash-report service that no registry here
// serves): the reports go to the Android log instead of a server.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;

public class Crashlytics extends Fabric.Kit {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }
}
