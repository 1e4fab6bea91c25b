/*
 * Stand-in for the Android support library's Preference (preference-v7), written for this app:
 * a setting with a key, a title and a summary that makes its own row view. Its change listener
 * is asked before a new value is kept.
 */
package android.support.v7.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {

    /** Asked with the new value before it is kept; returning false keeps the old value. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    private OnPreferenceChangeListener onChangeListener;

    final Context context;
    String key;
    CharSequence title;
    CharSequence summary;
    View view;

    public Preference(Context context) {
        this.context = context;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        onChangeListener = listener;
    }

    /** True when there is no listener or the listener agrees to the new value. */
    public boolean callChangeListener(Object newValue) {
        return onChangeListener == null || onChangeListener.onPreferenceChange(this, newValue);
    }

    /** Builds a fresh row for this preference, dropping any row made before. */
    View makeView() {
        detach();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        addText(row);
        view = row;
        return row;
    }

    /** Adds the title and, when there is one, the summary to the given row. */
    void addText(LinearLayout row) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);

        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        titleView.setTextSize(16);
        row.addView(titleView);

        if (summary != null) {
            TextView summaryView = new TextView(context);
            summaryView.setId(android.R.id.summary);
            summaryView.setText(summary);
            summaryView.setTextSize(14);
            row.addView(summaryView);
        }
    }

    /** Takes the row out of its parent and forgets it. */
    void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
