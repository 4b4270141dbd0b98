/*
 * Item click listener that ignores every click. It holds no state, so the single shared INSTANCE
 * can be set on any list.
 */
package app.appointments;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int defaultPosition, long j) {
        int i = PrescriptionsFragment.DEFAULT_POSITION;
    }
}
