/*
 * Checks that each headless activity in Configurator finishes after one launch by explicit intent
 * and passes the expected call and argument to CSDKManager. Each such call is read back as the
 * most recent log line under the CSDKManager tag. The Wi-Fi QR pair is checked through the package
 * manager's enabled state for a Settings component instead. MainActivity is the counter-case: it
 * stays open.
 */
package com.galvator.bohacsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galvator.bohacsdk.Configurator.ChargeProtection_Allow;
import com.galvator.bohacsdk.Configurator.ChargeProtection_Disallow;
import com.galvator.bohacsdk.Configurator.ChargeProtection_Off;
import com.galvator.bohacsdk.Configurator.ChargeProtection_On;
import com.galvator.bohacsdk.Configurator.PowerButton_Disabled;
import com.galvator.bohacsdk.Configurator.PowerButton_Enabled;
import com.galvator.bohacsdk.Configurator.ShareWiFiQR_Disable;
import com.galvator.bohacsdk.Configurator.ShareWiFiQR_Enable;
import com.galvator.bohacsdk.Configurator.WifiAdvance_Off;
import com.galvator.bohacsdk.Configurator.WifiAdvance_On;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Each activity launched by an explicit intent, as another app or `am start -n` launches it. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguratorTest {
    /**
     * This is the Settings component that the ShareWiFiQR activities switch on and off; only its
     * enabled state is asserted.
     */
    private static final ComponentName WIFI_DPP = new ComponentName("com.android.settings",
            "com.android.settings.wifi.dpp.WifiDppConfiguratorActivity");

    private Activity launch(Class<? extends Activity> type) {
        // Naming the app package and class explicitly gives the activity the same intent an
        // outside launch would; setup() then runs it through create, start and resume.
        Intent intent = new Intent().setClassName("com.galvator.bohacsdk", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the activity, checks that it finished, and gives what the device was told last. */
    private String deviceCall(Class<? extends Activity> type) {
        assertTrue(launch(type).isFinishing());
        // Only the last line counts, so the second assert in a test reads the second activity's
        // call, not the first; if nothing was logged, get(-1) throws.
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("CSDKManager");
        return calls.get(calls.size() - 1).msg;
    }

    @Test
    public void chargeProtectionAllowAndDisallow() {
        // The flag is the "disallow" argument, so Allow sends false and Disallow sends true.
        assertEquals("disallowBatteryProtectMode(false)", deviceCall(ChargeProtection_Allow.class));
        assertEquals("disallowBatteryProtectMode(true)", deviceCall(ChargeProtection_Disallow.class));
    }

    @Test
    public void chargeProtectionOnAndOff() {
        // On means protection is not disabled, so On sends false and Off sends true.
        assertEquals("disableBatteryProtectMode(false)", deviceCall(ChargeProtection_On.class));
        assertEquals("disableBatteryProtectMode(true)", deviceCall(ChargeProtection_Off.class));
    }

    @Test
    public void powerButtonEnabledAndDisabled() {
        // 26 is KeyEvent.KEYCODE_POWER, and the flag asks for key control, so Enabled sends false
        // and Disabled sends true.
        assertEquals("requestKeyControl_V3(26, false)", deviceCall(PowerButton_Enabled.class));
        assertEquals("requestKeyControl_V3(26, true)", deviceCall(PowerButton_Disabled.class));
    }

    @Test
    public void shareWiFiQrEnableAndDisable() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Disable runs first, so the later ENABLED check proves the state actually flipped back;
        // CSDKManager.setComponentEnabled hands the switch on to this PackageManager.
        assertTrue(launch(ShareWiFiQR_Disable.class).isFinishing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                packageManager.getComponentEnabledSetting(WIFI_DPP));
        assertTrue(launch(ShareWiFiQR_Enable.class).isFinishing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                packageManager.getComponentEnabledSetting(WIFI_DPP));
    }

    @Test
    public void wifiAdvanceOnAndOff() {
        assertEquals("disallowWifiAdvanceSettingsV3(false)", deviceCall(WifiAdvance_On.class));
        assertEquals("disallowWifiAdvanceSettingsV3(true)", deviceCall(WifiAdvance_Off.class));
    }

    @Test
    public void mainActivityStarts() {
        // Unlike the Configurator activities, it must not finish itself.
        assertFalse(launch(MainActivity.class).isFinishing());
    }
}
