// Stand-in for the Android support library's annotation (not served here); it marks code and does nothing.
package android.support.annotation;

public @interface CheckResult {
}
