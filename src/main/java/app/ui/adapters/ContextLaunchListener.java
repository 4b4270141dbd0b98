/*
 * Click listener that calls NavigationKt.openHowItWorks with the context it was built with and a
 * fixed argument of 2.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

public final class ContextLaunchListener implements View.OnClickListener {
    public final Context context;

    public ContextLaunchListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NavigationKt.openHowItWorks(this.context, 2);
    }
}
