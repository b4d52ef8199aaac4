// Stand-in for the Android support library's AppCompatActivity (not served here): a framework Activity
// whose support action bar is the framework's action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework ActionBar, not the support library's ActionBar class.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
