/*
 * Passes the tapped section to the adapter's itemClickListener, which is looked up at click time
 * rather than at bind time.
 */
package app.ui.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class MentalHealthItemClickListener
implements View.OnClickListener {
    public final MentalHealthSectionAdapter adapter;
    public final int position;

    public MentalHealthItemClickListener(MentalHealthSectionAdapter mentalHealthSectionAdapter, int position) {
        this.adapter = mentalHealthSectionAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MentalHealthSectionAdapter adapter = this.adapter;
        Function1 itemClickListener = adapter.itemClickListener;
        // An unset listener throws UninitializedPropertyAccessException reporting the name
        // listener.
        if (itemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        Object item = adapter.items.get(this.position);
        // A null item at that index throws IllegalStateException before the listener runs.
        Intrinsics.checkExpressionValueIsNotNull(item, "items[position]");
        itemClickListener.invoke(item);
    }
}
