/*
 * Activity with no layout that, when launched, sets the Settings app's Wi-Fi DPP configurator
 * activity to the enabled state through CSDKManager, then closes.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ShareWiFiQR_Enable extends AppCompatActivity {

    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentName componentName = new ComponentName(
                "com.android.settings",
                "com.android.settings.wifi.dpp.WifiDppConfiguratorActivity"
        );
        // Exceptions are only printed, so finish runs whether or not the change took effect;
        // DONT_KILL_APP keeps the settings package running.
        try{
            csdkManager.setComponentEnabled(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }catch (Exception e){
            e.printStackTrace();
        }
        finish();
    }
}
