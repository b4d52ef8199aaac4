/*
 * Works as a gate, then a menu. onCreate reads the boolean "status" from the private MyPref
 * preferences. When it is false or missing, onCreate starts the consent screen and finishes
 * without inflating a layout. Otherwise it wires ten buttons to ten page activities, pairing them
 * by position in two parallel arrays.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall1;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall10;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall2;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall3;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall4;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall5;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall6;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall7;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall8;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall9;

/**
 * Main menu: a button for each of the ten wallpaper pages. Until the privacy policy has been agreed
 * ("status" in MyPref), the consent screen opens instead.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // A missing key reads as false, so a first run always goes to the consent screen, as
        // StartTest checks.
        if (!pref.getBoolean("status", false)) {
            startActivity(new Intent(MainActivity.this, Privacy_Policy_Activity.class));
            // Calling finish and then returning keeps this activity off the back stack and skips
            // setContentView, so no menu is drawn behind the consent screen.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        // buttons[i] opens pages[i]. The two arrays must stay the same length and order: the loop
        // bound is buttons.length, and a shorter pages array would throw
        // ArrayIndexOutOfBoundsException.
        int[] buttons = {R.id.wall1, R.id.wall2, R.id.wall3, R.id.wall4, R.id.wall5,
                R.id.wall6, R.id.wall7, R.id.wall8, R.id.wall9, R.id.wall10};
        Class<?>[] pages = {Page_Wall1.class, Page_Wall2.class, Page_Wall3.class, Page_Wall4.class, Page_Wall5.class,
                Page_Wall6.class, Page_Wall7.class, Page_Wall8.class, Page_Wall9.class, Page_Wall10.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local so that each anonymous listener captures its own class.
            // For example, the third button (i = 2) keeps Page_Wall3.
            final Class<?> page = pages[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, page));
                }
            });
        }
    }
}
