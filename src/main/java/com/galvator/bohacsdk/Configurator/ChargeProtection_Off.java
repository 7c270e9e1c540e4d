/*
 * Activity with no layout that, when launched, calls disableBatteryProtectMode with true, the
 * opposite of ChargeProtection_On, then finishes so no screen stays open.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChargeProtection_Off extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csdkManager.disableBatteryProtectMode(true);
        finish();
    }
}
