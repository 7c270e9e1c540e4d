/*
 * Checks runtime permissions for a given Activity and Context, requests missing ones through
 * ActivityCompat, and sends the user to system settings screens for the write-settings and
 * all-files-access grants. The Set methods return true only when the grant already exists, so a
 * caller must check again after the user comes back from the settings screen. Failures inside any
 * method are shown as an error toast and logged through Helper instead of being thrown.
 */
package com.galvator.bohacsdk.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class PermissionHelper extends AppCompatActivity {

    /**
     * onRequestPermissionsResult logs only requests made with this code, the ones from
     * CheckPermissions; RequestPermissions uses 0.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final String TAG = "PermissionHelpers";


    Context context;
    Activity activity;

    Helper helper;
    public PermissionHelper(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        helper = new Helper(context);
    }


    public void RequestPermissions(String [] permissions){
        ActivityCompat.requestPermissions(activity, permissions, 0);
    }


    /**
     * Returns true only when every listed permission is already granted; missing ones are
     * requested.
     */
    public Boolean CheckPermissions(String[] permissions) {
        // Example: for three permissions with two missing, the whole array is requested twice and
        // the result is false; an empty array also yields false because permsgranted never becomes
        // true.
        boolean permsgranted = false;
        boolean allgranted = true;
        try {
            for (String permission : permissions) {

                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allgranted = false;
                    ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);

                } else {
                    permsgranted = true;
                    // Granted permissions are logged only on Android 9 (API 28) and later.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                        helper.Log(TAG, "Permissions Granted for " + permission);
                    }
                }
            }
        } catch (Exception e) {
            helper.ShowErrorMessage(e.getMessage());
            helper.Log(TAG, e.getMessage());
        }
        // After an exception the result reflects only the permissions checked before it.
        return permsgranted && allgranted;
    }
    public Boolean SetManageWritePermissions(){
        boolean granted = false;
        try {
            // When the grant is missing, this package's settings screen opens and false returns at
            // once, whatever the user then chooses.
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
                context.startActivity(intent);
            } else
                granted = true;
        }catch (Exception e){
            helper.ShowErrorMessage(e.getMessage());
            helper.Log(TAG, e.getMessage());

        }
        return granted;
    }
    public Boolean SetManageFilesPermissions() {
        boolean granted = false;
        try {
            // Below Android 11 (API 30) nothing is checked or opened and the result stays false.
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()){

                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + context.getApplicationContext().getPackageName()));
                    context.startActivity(intent);
                }
                else
                    granted = true;
            }
        }catch (Exception e){
            helper.ShowErrorMessage(e.getMessage());
            helper.Log(TAG, e.getMessage());
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (String permission : permissions) {
                // Reads the current grant state of each permission rather than grantResults.
                if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {

                    helper.Log(TAG, "Permission not granted: " + permission);
                } else{
                    helper.Log(TAG, "Permission granted: " + permission);
                }
            }
        }
    }
}
