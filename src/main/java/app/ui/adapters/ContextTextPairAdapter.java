/*
 * Sets both its own and the inherited context, which TextPairAdapter needs before creating any row
 * view.
 */
package app.ui.adapters;

import android.content.Context;

public final class ContextTextPairAdapter
extends TextPairAdapter {
    public Context adapterContext;

    public ContextTextPairAdapter(Context context) {
        this.adapterContext = context;
        this.context = context;
    }
}
