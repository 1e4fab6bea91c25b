/*
 * Stand-in for the Android support library's Toolbar (appcompat-v7), written for this app: the framework
 * Toolbar, so AppCompatActivity.setSupportActionBar can hand it to setActionBar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
