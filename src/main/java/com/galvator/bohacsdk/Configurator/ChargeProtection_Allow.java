/*
 * Activity with no layout that, when launched, calls disallowBatteryProtectMode with false on a
 * CSDKManager built from itself, then finishes at once.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChargeProtection_Allow extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csdkManager.disallowBatteryProtectMode(false);
        finish();
    }
}
