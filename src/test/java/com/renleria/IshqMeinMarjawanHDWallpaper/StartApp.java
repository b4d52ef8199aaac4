/*
 * Walks the app's launch chain; it makes no assertions. It builds the launcher activity from the
 * package manager's launch intent, then keeps building whatever explicit intent the newest
 * activity started, until one starts nothing. The last activity built is the front screen. Its
 * shown texts are printed depth first, and its decor view is drawn into a bitmap and saved as a
 * PNG.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start on its host, Robolectric (mvn test -Dtest=StartApp): opens the manifest's launcher
 * activity, follows each activity that the app starts, then prints the texts on the front screen and
 * saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = null;
        // A null intent, or one without a component, ends the walk because there is no class to
        // build. On a fresh install MainActivity starts the consent screen, so the front screen is
        // Privacy_Policy_Activity.
        while (next != null && next.getComponent() != null) {
            // Class.forName throws if the component names no loadable class, and asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> activity = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            front = Robolectric.buildActivity(activity, next).setup().get();
            next = shadowOf(front).getNextStartedActivity();
        }
        System.out.println("Front screen: " + front.getClass().getSimpleName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        // The decor view has a size only after setup's visible step has laid it out; createBitmap
        // throws on a zero width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // Android ignores the quality value for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void printTexts(View view) {
        // Only shown TextViews print, so text inside hidden or gone branches is skipped. Buttons
        // print too, since Button extends TextView.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
