/*
 * Robolectric tests of the consent screen's two MyPref preferences. "terms" follows the checkbox,
 * and "status" becomes true only by agreeing with the box ticked, after which the screen starts
 * MainActivity and finishes. Each test opens the activity through setup and reads the same
 * preferences the app writes.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    private static Privacy_Policy_Activity open() {
        return Robolectric.buildActivity(Privacy_Policy_Activity.class).setup().get();
    }

    private static void assertOpensMain(Privacy_Policy_Activity screen) {
        // Reads the explicit component the screen started, then checks that the screen finished
        // itself so that back does not return to consent.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreeWorksOnlyOnceTheTermsAreTicked() {
        Privacy_Policy_Activity screen = open();
        CheckBox terms = screen.findViewById(R.id.terms_condition);

        screen.findViewById(R.id.btnagree).performClick();
        // The default here is true, so this passes only if the unticked agree click stored an
        // explicit false rather than leaving the key unwritten.
        assertFalse(pref.getBoolean("status", true));
        assertNull(shadowOf(screen).getNextStartedActivity());

        terms.performClick();
        assertTrue(pref.getBoolean("terms", false));
        terms.performClick();
        // Same check with default true: the untick must write false back, not remove the key.
        assertFalse(pref.getBoolean("terms", true));

        // The third click ticks the box again (an odd number of clicks), so the next agree click
        // is accepted.
        terms.performClick();
        screen.findViewById(R.id.btnagree).performClick();
        assertTrue(pref.getBoolean("status", false));
        assertOpensMain(screen);
    }

    @Test
    public void theTickIsRestoredAndAgreeWorksAtOnce() {
        ((CheckBox) open().findViewById(R.id.terms_condition)).performClick();

        // A new activity instance shows the tick saved by the first one, so the tick is restored
        // from the preference rather than from saved instance state.
        Privacy_Policy_Activity again = open();

        assertTrue(((CheckBox) again.findViewById(R.id.terms_condition)).isChecked());
        again.findViewById(R.id.btnagree).performClick();
        assertTrue(pref.getBoolean("status", false));
        assertOpensMain(again);
    }
}
