/*
 * Drives Helper, PermissionHelper and FileHandler from a live MainActivity, reading toasts, logs,
 * started intents and permission requests back from it. Runtime permissions are granted one at a
 * time to get a mixed result. The write-settings and all-files checks are steered by setting the
 * app-op mode for this app's uid and package: ERRORED makes the helper open that setting's screen
 * and answer false, and ALLOWED makes it answer true. File tests work in a per-test temporary
 * folder.
 */
package com.galvator.bohacsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import com.galvator.bohacsdk.Helpers.FileHandler;
import com.galvator.bohacsdk.Helpers.Helper;
import com.galvator.bohacsdk.Helpers.PermissionHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The helpers as an activity of the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Two runtime permissions, so granting only the first gives the partly-granted case.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

    /**
     * Gives each test its own empty directory, removed afterwards, for the file and
     * external-storage tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;
    private PermissionHelper permissionHelper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same activity is passed as both constructor arguments.
        permissionHelper = new PermissionHelper(activity, activity);
    }

    private void setMode(String op, int mode) {
        // Sets the mode for this app's own uid and package; both Manage*Permissions tests flip
        // this to change the helper's answer.
        shadowOf(activity.getSystemService(AppOpsManager.class))
                .setMode(op, Process.myUid(), activity.getPackageName(), mode);
    }

    private void assertStarted(String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        // The settings screen must be opened for this app only, through a "package:" data URI.
        assertEquals("package:com.galvator.bohacsdk", intent.getDataString());
    }

    @Test
    public void messagesShowToastsAndLog() {
        Helper helper = new Helper(activity);
        helper.ShowInfoMessage("saved");
        // ShowInfoMessage adds an "Info: " prefix to the toast; ExceptionHandler adds "Error: " to
        // the exception's message.
        assertEquals("Info: saved", ShadowToast.getTextOfLatestToast());
        helper.Log("Tag", "line");
        // Helper.Log writes at DEBUG level.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("Tag").get(0).type);
        helper.ExceptionHandler("Tag", "1", new Exception("boom"));
        assertEquals("Error: boom", ShadowToast.getTextOfLatestToast());
        // Indexes 1 and 2 assume the exception handler logs exactly one line per call under the
        // given tag, after the Log line at index 0.
        assertEquals("boom", ShadowLog.getLogsForTag("Tag").get(1).msg);
        helper.ExceptionHandler("Tag", "2", new Exception());
        // An exception with no message is logged as the text "null".
        assertEquals("null", ShadowLog.getLogsForTag("Tag").get(2).msg);
    }

    @Test
    public void checkPermissionsIsTrueOnlyWhenAllAreGranted() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS[0]);
        // One of two granted gives false, and the request then asks for the full array, not just
        // the missing permission.
        assertFalse(permissionHelper.CheckPermissions(PERMISSIONS));
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS[1]);
        assertTrue(permissionHelper.CheckPermissions(PERMISSIONS));
    }

    @Test
    public void permissionResultLogsEachState() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS[0]);
        // The log lines follow the results array in order (GRANTED, then DENIED), paired with the
        // permission at the same index.
        permissionHelper.onRequestPermissionsResult(100, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PermissionHelpers");
        assertEquals("Permission granted: " + PERMISSIONS[0], logs.get(0).msg);
        assertEquals("Permission not granted: " + PERMISSIONS[1], logs.get(1).msg);
    }

    @Test
    public void writeSettingsAccessOpensItsScreenUntilAllowed() {
        setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ERRORED);
        assertFalse(permissionHelper.SetManageWritePermissions());
        assertStarted(Settings.ACTION_MANAGE_WRITE_SETTINGS);

        setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ALLOWED);
        assertTrue(permissionHelper.SetManageWritePermissions());
    }

    @Test
    public void allFilesAccessOpensItsScreenUntilAllowed() {
        // Registers the temporary folder as external storage before the all-files check runs.
        ShadowEnvironment.addExternalDir(folder.getRoot().getPath());
        setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ERRORED);
        assertFalse(permissionHelper.SetManageFilesPermissions());
        assertStarted(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

        setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_ALLOWED);
        assertTrue(permissionHelper.SetManageFilesPermissions());
    }

    @Test
    public void fileHandlerReadsBackWhatItWrote() {
        FileHandler fileHandler = new FileHandler();
        fileHandler.setFile(new File(folder.getRoot(), "DeviceInfo.txt"));
        // A new file path reports false until something is written.
        assertFalse(fileHandler.FileExists());

        fileHandler.WriteFile("serial=1\nmodel=A");
        fileHandler.ReadFile();
        // ReadFile puts a newline after every line, including the last, so "serial=1\nmodel=A"
        // comes back with a trailing "\n".
        assertEquals("serial=1\nmodel=A\n", fileHandler.getFileData());
        assertTrue(fileHandler.FileExists());

        fileHandler.WriteFile("serial=2");
        fileHandler.ReadFile();
        // The second write replaces the file, and the second read replaces the stored text: only
        // "serial=2\n" remains.
        assertEquals("serial=2\n", fileHandler.getFileData());
    }
}
