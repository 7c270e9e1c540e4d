/*
 * Activity with no layout whose launch alone does its work: it passes the power key code and true
 * to requestKeyControl_V3, then finishes at once.
 */
package com.galvator.bohacsdk.Configurator;

import android.app.csdk.CSDKManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

public class PowerButton_Disabled extends AppCompatActivity {
    CSDKManager csdkManager = new CSDKManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csdkManager.requestKeyControl_V3(KeyEvent.KEYCODE_POWER, true);
        finish();

    }
}
