/*
 * Stand-in for the device's CSDK service, which is the device's own and is not rebuilt here: it
 * only logs what it is told (tag CSDKManager), and hands component switches on to the
 * PackageManager.
 */
package android.app.csdk;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public class CSDKManager {
    private static final String TAG = "CSDKManager";
    private final Context context;

    /** Only keeps the context: the activities make this before their base context is attached. */
    public CSDKManager(Context context) {
        this.context = context;
    }

    public void disallowBatteryProtectMode(boolean disallow) {
        Log.i(TAG, "disallowBatteryProtectMode(" + disallow + ")");
    }

    public void disableBatteryProtectMode(boolean disable) {
        Log.i(TAG, "disableBatteryProtectMode(" + disable + ")");
    }

    public void requestKeyControl_V3(int keyCode, boolean control) {
        Log.i(TAG, "requestKeyControl_V3(" + keyCode + ", " + control + ")");
    }

    public void disallowWifiAdvanceSettingsV3(boolean disallow) {
        Log.i(TAG, "disallowWifiAdvanceSettingsV3(" + disallow + ")");
    }

    public void setComponentEnabled(ComponentName componentName, int state, int flags) {
        Log.i(TAG, "setComponentEnabled(" + componentName.flattenToShortString() + ", " + state + ", " + flags + ")");
        context.getPackageManager().setComponentEnabledSetting(componentName, state, flags);
    }
}
