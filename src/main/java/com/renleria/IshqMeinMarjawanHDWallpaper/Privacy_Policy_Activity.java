/*
 * Shows a privacy policy bundled in the app's assets and records consent in the MyPref shared
 * preferences. Ticking the box stores terms as true and arms the Agree button, which then stores
 * status as true and opens MainActivity. Unticking stores false and removes the button's listener.
 * Both keys are set to false on first run, and the Exit button ends the process.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Privacy_Policy_Activity extends AppCompatActivity {
    boolean isChecked=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy__policy_);
        getSupportActionBar().hide();
        WebView  wv = findViewById(R.id.webvew);
        String url = "file:///android_asset/privacy_policy.html";
        wv.loadUrl(url);
        final CheckBox checkBox = findViewById(R.id.terms_condition);
        final SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        // Seeding happens only when a key is absent, so values saved earlier persist and a
        // previous tick survives restarts.
        if(!pref.contains("terms")){
            editor.putBoolean("terms",false);
            editor.commit();

        }
        if(!pref.contains("status")){
            editor.putBoolean("status",false);
            editor.commit();

        }
        checkBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    // Each commit writes to disk synchronously before the next step runs.
                    editor.putBoolean("terms",true );
                    editor.commit();

                    // The Agree button works only while the box is ticked; unticking removes the
                    // listener again.
                    Button btn = findViewById(R.id.btnagree);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putBoolean("status",true );
                            editor.commit();
                            Intent i = new Intent(Privacy_Policy_Activity.this,MainActivity.class);
                            startActivity(i);
                            finish();
                        }
                    });
                }
                else
                {
                    editor.putBoolean("terms",false );
                    editor.commit();
                    findViewById(R.id.btnagree).setOnClickListener(null);
                }
            }
        });

        // Restoring the tick after the listener is attached makes setChecked fire
        // onCheckedChanged, which arms the Agree button for a returning user without another tap.
        boolean flag = pref.getBoolean("terms", false);
        if (flag==true){
            checkBox.setChecked(true);
        }

        Button extBtn = findViewById(R.id.btnexit);
        extBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Ends the whole app process, not just this screen, and leaves status as it
                    // was.
                    System.exit(0);
                finish();
            }
        });
    }
}
