// Stands in for io.fabric.sdk.android.Fabric (the Fabric kit loader, which no registry here
// serves): with() starts each kit once and marks Fabric initialized.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static boolean initialized;

    /** A service that Fabric.with starts; starting one writes a line to the Android log. */
    public abstract static class Kit {
        void start(Context context) {
            Log.i("Fabric", getClass().getSimpleName() + " started for " + context.getPackageName());
        }
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context);
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
