/*
 * Activity with no layout that, when launched, calls disallowWifiAdvanceSettingsV3 with true, the
 * opposite of WifiAdvance_On, then finishes at once.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WifiAdvance_Off extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csdkManager.disallowWifiAdvanceSettingsV3(true);
        finish();
    }
}
