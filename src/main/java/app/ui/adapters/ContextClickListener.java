package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Listener that handles the click event for the info button
 * by opening the how-it-works screen
 */
public final class ContextClickListener implements View.OnClickListener {

    public final Context context;

    public ContextClickListener(Context context) {
        this.context = context;
    }

    /**
     * The clicked view is ignored. Opens the how-it-works screen with the same argument the
     * long-press listener uses.
     */
    @Override
    public final void onClick(View view) {
        NavigationKt.openHowItWorks(this.context, 4);
    }
}
