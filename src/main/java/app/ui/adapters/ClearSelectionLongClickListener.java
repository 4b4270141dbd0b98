/*
 * On a long press in an upload-list header, clears the info button's selected and pressed look,
 * then opens the how-it-works screen with argument 3.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

public final class ClearSelectionLongClickListener
implements View.OnLongClickListener {
    public final Context context;
    public final UploadListAdapter.HeaderHolder holder;

    public ClearSelectionLongClickListener(UploadListAdapter.HeaderHolder headerHolder, Context context) {
        this.holder = headerHolder;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        UploadListAdapter.HeaderHolder holder = this.holder;
        Context context = this.context;
        holder.infoButton.setSelected(false);
        holder.infoButton.setPressed(false);
        NavigationKt.openHowItWorks(context, 3);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
