/*
 * Activity with no layout that, when launched, sets the Settings app's Wi-Fi DPP configurator
 * activity to the disabled state through CSDKManager, then closes.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ShareWiFiQR_Disable extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentName componentName = new ComponentName(
                "com.android.settings",
                "com.android.settings.wifi.dpp.WifiDppConfiguratorActivity"
        );
        // Any exception from setComponentEnabled is only printed, so the activity finishes the
        // same way whether or not the state changed; DONT_KILL_APP asks that the settings package
        // not be stopped by the change.
        try {
            csdkManager.setComponentEnabled(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
