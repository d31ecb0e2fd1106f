/*
 * Shows a dialog layout whose button closes the activity, reporting RESULT_OK with the launching
 * intent to the caller.
 */
package com.lu.weather.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lu.weatherlib.R;

public class AlertActivity extends Activity {
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The later setResult call replaces this value before onCreate returns.
        setResult(0);  
  
        setContentView(R.layout.widget_dialog);  
        findViewById(R.id.bt_dialog_button).setOnClickListener(new View.OnClickListener() {  
            @Override  
            public void onClick(View v) {  
                finish();  
            }  
        });  
        setResult(Activity.RESULT_OK, getIntent());
    }  
  
}
