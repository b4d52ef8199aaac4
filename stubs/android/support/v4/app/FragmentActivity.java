// Stand-in for the Android support library's FragmentActivity (not served here). Glide 4.8 checks for
// it; nothing in this app extends it.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
