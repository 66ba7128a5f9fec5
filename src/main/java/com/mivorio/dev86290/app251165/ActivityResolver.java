package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.content.Context;

/**
 * Maps the hosts of mivorio:// links to the app's modules, and screens to their up target.
 */
final class ActivityResolver {
    /**
     * The full class name of the module whose class name matches the host, ignoring case; "" for
     * none.
     */
    static String resolve(Context context, String action) {
        for (String module : context.getResources().getStringArray(R.array.activity_000_classes)) {
            if (module.equalsIgnoreCase(action)) {
                return context.getPackageName() + "." + module;
            }
        }
        return "";
    }

    /**
     * Up from any screen leads to the dashboard; the dashboard itself has no up target (null).
     */
    static String resolve(Activity activity) {
        String dashboard = activity.getPackageName() + "." + activity.getString(R.string.activity_launcher_name);
        return dashboard.equals(activity.getClass().getName()) ? null : dashboard;
    }
}
