// Small working replacement for AndroidAutoSize's AutoSizeConfig: stop(activity) cancels the
// adaptation for that activity by putting its display metrics back to the system's density.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {}

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void stop(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        for (DisplayMetrics dm : new DisplayMetrics[] {activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            dm.density = system.density;
            dm.densityDpi = system.densityDpi;
            dm.scaledDensity = system.scaledDensity;
        }
    }
}
