/*
 * Activity with no layout that, when launched, calls disallowBatteryProtectMode with true, the
 * opposite of ChargeProtection_Allow, then finishes at once.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ChargeProtection_Disallow extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csdkManager.disallowBatteryProtectMode(true);
        finish();
    }
}
