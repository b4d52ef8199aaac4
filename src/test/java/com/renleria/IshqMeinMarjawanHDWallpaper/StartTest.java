package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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
    public void afterConsentTheMenuShows() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putBoolean("status", true).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.wall1).isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wall10).getVisibility());
    }
}
