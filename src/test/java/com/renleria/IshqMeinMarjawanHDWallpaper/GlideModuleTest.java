/*
 * Checks end to end that the app's Glide module is in use. A file-backed database points the first
 * wallpaper page at a local magenta PNG, and the test asserts that Glide.with returns
 * GlideRequests. It then polls until the strip's first row shows magenta.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renleria.IshqMeinMarjawanHDWallpaper.WallList.Page_Wall1;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideModuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton; tearing it down after each test stops one test's
        // module and caches from reaching the next.
        Glide.tearDown();
    }

    @Test
    public void theAppsRequestsLoadAThumbnailFromALocalFile() throws Exception {
        File png = TestFiles.png(folder, "thumb.png", Color.MAGENTA);
        // The PNG's path goes under img_link_3D of one child of "Ishak Mein 1", the node that
        // WallpaperPageTest shows the first page listing.
        TestFiles.database(folder, "{\"Ishak Mein 1\": {\"a\": {\"img_link_3D\": \"" + png + "\"}}}");

        Page_Wall1 page = Robolectric.buildActivity(Page_Wall1.class).setup().get();

        assertTrue(Glide.with(page) instanceof GlideRequests);
        RecyclerView strip = page.findViewById(R.id.img_list);
        TestFiles.waitForImage((ImageView) strip.getChildAt(0).findViewById(R.id.post_image), Color.MAGENTA);
    }
}
