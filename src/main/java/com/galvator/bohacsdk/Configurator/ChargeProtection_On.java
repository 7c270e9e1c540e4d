/*
 * Activity with no layout that, when launched, calls disableBatteryProtectMode with false, the
 * opposite of ChargeProtection_Off, then finishes so no screen stays open.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChargeProtection_On extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csdkManager.disableBatteryProtectMode(false);
        finish();
    }

}
