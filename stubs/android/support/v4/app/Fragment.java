// Stand-in for the Android support library's Fragment (not served here). Glide 4.8 names it; with
// AppCompatActivity's stand-in extending Activity, Glide uses the framework's fragments instead.
package android.support.v4.app;

public class Fragment {
}
