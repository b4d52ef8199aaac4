/*
 * A single test walks all ten wallpaper pages against a database with two children under each
 * "Ishak Mein n" node. Each page is built step by step so that its loading dialog can be caught
 * right after create. The test then checks four things: the dialog closes once the looper runs,
 * and the leftmost row opens ImageFullView with the node's last child's link. Rebinding leaves
 * every thumbnail visible, and a stop and restart swaps in a new adapter. Finally, back starts
 * MainActivity.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void eachPageShowsItsNodeLastChildFirstOpensTheTappedImageAndStopsListeningWhenStopped() throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (int n = 1; n <= 10; n++) {
            // For n = 2 this appends ,"Ishak Mein 2": {"a": {"img_link_3D": "first2"}, "b":
            // {"img_link_3D": "last2"}}. The comma is left out only before the first node, so the
            // JSON stays valid.
            json.append(n == 1 ? "" : ",").append("\"Ishak Mein ").append(n).append("\": {")
                    .append("\"a\": {\"img_link_3D\": \"first").append(n).append("\"}, ")
                    .append("\"b\": {\"img_link_3D\": \"last").append(n).append("\"}}");
        }
        TestFiles.database(folder, json.append("}").toString());

        for (int n = 1; n <= 10; n++) {
            Class<? extends Activity> pageClass = Class.forName(
                    "com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall" + n).asSubclass(Activity.class);
            // Only create has run at this point, so the latest dialog is the one the page showed
            // during create.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(pageClass).create();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            Activity page = controller.start().postCreate(null).resume().visible().get();
            // Idling runs the work that start-up posted to the main looper; until then the loading
            // dialog is still showing.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("the interstitial's answer closes the loading dialog", loading.isShowing());

            RecyclerView strip = page.findViewById(R.id.img_list);
            assertEquals(2, strip.getAdapter().getItemCount());
            // Picks the row with the smallest left edge, the first one shown in a horizontal
            // strip, instead of trusting child order. Its link must be "last" + n, so each page
            // lists the node's children in reverse, b before a.
            View first = strip.getChildAt(0);
            for (int i = 1; i < strip.getChildCount(); i++) {
                if (strip.getChildAt(i).getLeft() < first.getLeft()) {
                    first = strip.getChildAt(i);
                }
            }
            first.findViewById(R.id.post_image).performClick();
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals(ImageFullView.class.getName(), open.getComponent().getClassName());
            assertEquals("last" + n, open.getStringExtra("news_Item"));
            // Forces every row to rebind, then idles so that the layout pass runs, before each
            // row's thumbnail visibility is read.
            strip.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < strip.getChildCount(); i++) {
                assertEquals("a rebound row shows its thumbnail again", View.VISIBLE,
                        strip.getChildAt(i).findViewById(R.id.post_image).getVisibility());
            }

            RecyclerView.Adapter<?> stopped = strip.getAdapter();
            // As on the full-image screen, the old adapter's zero count next to the current
            // adapter's two shows the page replaced its adapter after the stop and restart.
            controller.pause().stop().restart().resume();
            assertEquals("a stopped page's adapter stops listening", 0, stopped.getItemCount());
            assertEquals(2, strip.getAdapter().getItemCount());

            // Back on a page must start MainActivity explicitly, not only finish the page.
            page.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
