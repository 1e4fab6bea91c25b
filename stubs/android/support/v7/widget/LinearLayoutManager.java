/*
 * Stand-in for the Android support library's LinearLayoutManager (recyclerview-v7), written for this app:
 * RecyclerView lays its items out in a single column.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
