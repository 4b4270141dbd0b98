package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Listener that handles the long-press event for the info button
 * by opening the how-it-works screen
 */
public final class SelectionResetLongClickListener implements View.OnLongClickListener {

    public final MedicalHistoryAdapter.SubtitleHolder holder;
    public final Context context;

    public SelectionResetLongClickListener(MedicalHistoryAdapter.SubtitleHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    /**
     * Clears the selected and pressed state so the button does not stay highlighted once the
     * screen opens.
     */
    @Override
    public final boolean onLongClick(View view) {

        // de-select button
        this.holder.infoButton.setSelected(false);
        this.holder.infoButton.setPressed(false);

        NavigationKt.openHowItWorks(this.context, 4);

        // Returning true consumes the long press, so no click is delivered for the same gesture.
        return true;
    }
}
