/*
 * Tests both branches of MainActivity. With no stored consent, it starts the consent screen and
 * finishes. With "status" committed as true, it stays open, and each of its ten buttons starts the
 * matching page activity.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunOpensThePrivacyScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(main.isFinishing());
        assertEquals(Privacy_Policy_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterConsentTheMenuOpensEachPage() {
        // commit writes synchronously, so the flag is stored before the activity reads it in
        // onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("status", true).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(main.isFinishing());
        int[] buttons = {R.id.wall1, R.id.wall2, R.id.wall3, R.id.wall4, R.id.wall5,
                R.id.wall6, R.id.wall7, R.id.wall8, R.id.wall9, R.id.wall10};
        for (int i = 0; i < buttons.length; i++) {
            View button = main.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            // Derives each expected name from Page_Wall1's full name. Removing every "1" gives
            // ...WallList.Page_Wall, and i + 1 is appended, so i = 9 gives Page_Wall10. This works
            // because the full name contains no other "1".
            assertEquals(Page_Wall1.class.getName().replace("1", "") + (i + 1),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
