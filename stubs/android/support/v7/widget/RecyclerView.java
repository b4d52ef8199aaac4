// Stand-in for the Android support library's RecyclerView (not served here): the framework's own copy
// in android-all, under the support library's name so that layouts can inflate it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
