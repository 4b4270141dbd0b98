/*
 * Item click listener that ignores every tap; INSTANCE is the single shared object set on the
 * medical history list, which works because the listener holds no state.
 */
package app.appointments;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemClickListener2 implements AdapterView.OnItemClickListener {

    public static final NoOpItemClickListener2 INSTANCE = new NoOpItemClickListener2();

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j)
    {
        // disabled click event
    }
}
