/*
 * Plain object around a Context that shows long toasts prefixed with Error: or Info: and writes
 * debug log lines; ExceptionHandler does both with the exception's message.
 */
package com.galvator.bohacsdk.Helpers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Helper extends AppCompatActivity {
    Context context;
    public Helper(Context context){
        this.context = context;
    }
    public void ShowErrorMessage(String message){
        Toast.makeText(context, "Error: "+message, Toast.LENGTH_LONG).show();
    }
    public void ShowInfoMessage(String message){
        Toast.makeText(context, "Info: "+message, Toast.LENGTH_LONG).show();
    }
    public void Log (String tag, String message){
        // String.valueOf turns a null message into the text null, as from an exception without a
        // message.
        Log.d (tag, String.valueOf(message));
    }
    public void ExceptionHandler(String tag, String code, Exception e){
        ShowErrorMessage(e.getMessage());
        Log(tag, e.getMessage());
    }

}
