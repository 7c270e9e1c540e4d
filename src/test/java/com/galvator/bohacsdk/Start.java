package com.galvator.bohacsdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, left out of the default test run: launches the activity named by -Dactivity (as
 * `adb shell am start -n com.galvator.bohacsdk/NAME` would; MainActivity by default), then prints
 * what the device stand-in was told and whether the activity finished.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws ClassNotFoundException {
        // A name starting with "." gets the package put in front; a full class name is kept as it
        // is.
        ComponentName component = ComponentName.createRelative(
                "com.galvator.bohacsdk", System.getProperty("activity", ".MainActivity"));
        // An unknown name throws ClassNotFoundException; a class that is not an Activity throws
        // ClassCastException.
        Class<? extends Activity> type =
                Class.forName(component.getClassName()).asSubclass(Activity.class);
        Activity activity =
                Robolectric.buildActivity(type, new Intent().setComponent(component)).setup().get();
        // Every call is printed, not only the last.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CSDKManager")) {
            System.out.println("CSDKManager: " + item.msg);
        }
        System.out.println(component.flattenToShortString()
                + (activity.isFinishing() ? " finished" : " started"));
    }
}
