package com.renleria.IshqMeinMarjawanHDWallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Files that the tests give the app (a database and images), and a wait for Glide's loads. */
final class TestFiles {

    /** Writes a solid 40 x 30 PNG image in the given colour. */
    static File png(TemporaryFolder folder, String name, int argb) throws Exception {
        // TYPE_INT_RGB drops alpha, so only opaque colours such as the Color constants read back
        // equal.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, argb);
            }
        }
        File file = new File(folder.getRoot(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The colour at the centre of an image file. */
    static int centre(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** Points the database replacement at a new file holding this JSON tree. */
    static void database(TemporaryFolder folder, String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // The database replacement reads this system property. The last call wins, so each test
        // sets it before opening a screen.
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Runs the main looper until Glide has put an image of this colour into the view. */
    static void waitForImage(ImageView view, int argb) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. Glide decodes off the main thread, so the looper
        // is idled and this thread sleeps between checks.
        for (int i = 0; i < 250 && !shows(view, argb); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the view shows the loaded image", shows(view, argb));
    }

    private static boolean shows(ImageView view, int argb) {
        Drawable drawable = view.getDrawable();
        // The image has a single colour, so pixel (1, 1) works for any size the bitmap is decoded
        // at.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1) == argb;
    }
}
