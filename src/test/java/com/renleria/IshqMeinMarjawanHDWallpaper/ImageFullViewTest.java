/*
 * Robolectric tests of the full-image screen, run with native graphics so that real bitmaps are
 * decoded and compared by colour. open writes a solid PNG and a two-entry "Appw" database, starts
 * ImageFullView with the PNG path as its news_Item extra, and waits until Glide shows that colour.
 * Each test then clicks one control and checks the effect: the wallpaper, a saved file, the share
 * intent, the promoted-app grid, a missing network or the back press. The controller field keeps
 * the last opened activity so a test can drive its lifecycle.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFullViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<ImageFullView> controller;

    @After
    public void tearDown() {
        // Clears Glide's singleton so that each test's load starts without the previous test's
        // caches or request managers.
        Glide.tearDown();
    }

    /** Opens the full view of a new image in this colour, beside two promoted apps, and waits for the image. */
    private ImageFullView open(int argb) throws Exception {
        // Every call writes the same name, wall.png, so calling open twice in one test would
        // overwrite the first image.
        File png = TestFiles.png(folder, "wall.png", argb);
        TestFiles.database(folder, "{\"Appw\": {"
                + "\"a\": {\"img_link\": \"" + png + "\", \"name\": \"First App\", \"pacage\": \"com.example.first\"},"
                + "\"b\": {\"img_link\": \"" + png + "\", \"name\": \"Second App\", \"pacage\": \"com.example.second\"}}}");
        // setup runs the whole start-up through visible, so the screen's listeners are attached
        // before the test clicks anything.
        controller = Robolectric.buildActivity(ImageFullView.class,
                new Intent().putExtra("news_Item", png.getPath())).setup();
        ImageFullView view = controller.get();
        TestFiles.waitForImage((ImageView) view.findViewById(R.id.image_details), argb);
        return view;
    }

    private static int centre(Bitmap bitmap) {
        // The test images are solid, so any pixel represents them; for example, a 40 x 30 bitmap
        // is sampled at (20, 15).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsTheImageNamedByTheIntent() throws Exception {
        // open already asserts that the image appears, so this test needs no further check.
        open(Color.CYAN);
    }

    @Test
    public void setsTheWallpaperWithAndWithoutAReadyAd() throws Exception {
        ImageFullView view = open(Color.BLUE);
        WallpaperManager wallpapers = WallpaperManager.getInstance(view);
        Button set = view.findViewById(R.id.set_btn);

        set.performClick();
        assertTrue(set.getText().toString().startsWith("Done"));
        assertEquals(Color.BLUE, centre(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));

        // The transparent 4 x 4 bitmap overwrites the wallpaper. Reading blue again after the
        // second click therefore proves that click set it again, even though the label now begins
        // "Try Again".
        wallpapers.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        set.performClick();
        assertTrue(set.getText().toString().startsWith("Try Again"));
        assertEquals(Color.BLUE, centre(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    @Test
    public void withoutAConnectionNoWallpaperIsSet() throws Exception {
        ImageFullView view = open(Color.BLUE);
        // A null active network makes the click stop early. The dialog title, the toast and the
        // still-empty system wallpaper show that nothing was set.
        shadowOf(view.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        view.findViewById(R.id.set_btn).performClick();

        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("Connect With Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(WallpaperManager.getInstance(view)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void saveWritesThePngOrSaysTryAgain() throws Exception {
        ImageFullView view = open(Color.GREEN);
        Button save = view.findViewById(R.id.dn_button);
        File appFolder = new File(Environment.getExternalStorageDirectory(), "A Troll Image Folder");

        save.performClick();
        File[] saved = appFolder.listFiles();
        // A single click must leave exactly one .png file in the folder, and that file's centre
        // must match the green source.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertEquals(Color.GREEN, TestFiles.centre(saved[0]));
        assertTrue(save.getText().toString().startsWith("Done"));
        assertEquals("Download Completed!", ShadowToast.getTextOfLatestToast());

        saved[0].delete();
        appFolder.delete();
        // Replacing the folder with a plain file of the same name makes the next save fail, which
        // drives the "Try Again" label and the error toast.
        assertTrue(appFolder.createNewFile());
        save.performClick();
        assertTrue(save.getText().toString().startsWith("Try Again"));
        assertEquals(" Error in Download !\n TRY AGAIN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSharesTheFileItWrote() throws Exception {
        ImageFullView view = open(Color.RED);

        view.findViewById(R.id.shr_btn).performClick();

        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT. That intent's stream must be
        // the file URI of Imagedemo.jpg in external storage.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        File written = new File(Environment.getExternalStorageDirectory(), "Imagedemo.jpg");
        assertEquals(Uri.fromFile(written), share.getParcelableExtra(Intent.EXTRA_STREAM));
        int jpeg = TestFiles.centre(written);
        // JPEG is lossy, so red is checked by range rather than by exact value; for example, a
        // decoded (254, 1, 0) passes.
        assertTrue(Color.red(jpeg) > 200 && Color.green(jpeg) < 50 && Color.blue(jpeg) < 50);
    }

    @Test
    public void promotedAppsShowOpenTheirStorePageAndStopListeningWhenStopped() throws Exception {
        ImageFullView view = open(Color.BLUE);
        RecyclerView grid = view.findViewById(R.id.ads_list);

        // The grid has two children, one per Appw entry. The rows may come in any order, so the
        // loop finds the second app by its package text.
        assertEquals(2, grid.getChildCount());
        View second = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (((TextView) row.findViewById(R.id.apps_link)).getText().toString().equals("com.example.second")) {
                second = row;
            }
        }
        assertEquals("Second App", ((TextView) second.findViewById(R.id.ads_text)).getText().toString());
        second.findViewById(R.id.ads_image).performClick();

        Intent store = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the Play details URL with the row's pacage value as its id.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.second", store.getDataString());

        RecyclerView.Adapter<?> stopped = grid.getAdapter();
        // After the stop and restart, the old adapter reports zero items while the grid's current
        // adapter reports two. The two adapters are therefore different objects: the screen
        // replaced its adapter and the old one dropped its data.
        controller.pause().stop().restart().resume();
        assertEquals("a stopped screen's adapter stops listening", 0, stopped.getItemCount());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void thanksTheUserOnceTheInterstitialCloses() throws Exception {
        ImageFullView view = open(Color.BLUE);

        view.onBackPressed();
        // The toast and the finish come from work posted to the main looper during the back press,
        // so the looper must be idled before checking them.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for Watching!"));
    }
}
