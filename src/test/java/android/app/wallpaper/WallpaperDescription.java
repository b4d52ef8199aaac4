package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * The host's fix, not the app's: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which
 * android-all 35 lacks, so WallpaperManager would not load without it.
 */
public final class WallpaperDescription {

    /**
     * Gives no crop hints: always null.
     */
    public SparseArray<Rect> getCropHints() {
        return null;
    }
}
