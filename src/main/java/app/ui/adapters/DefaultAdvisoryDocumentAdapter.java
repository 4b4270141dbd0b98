/*
 * Stores the given context in its own field and in the inherited one used to create item views.
 */
package app.ui.adapters;

import android.content.Context;

public final class DefaultAdvisoryDocumentAdapter extends AdvisoryDocumentAdapter {

    public Context attachedContext;

    public DefaultAdvisoryDocumentAdapter(Context context) {
        this.attachedContext = context;
        this.context = context;
    }

}
