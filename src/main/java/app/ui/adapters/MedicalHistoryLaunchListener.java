/*
 * Opens the how-it-works screen with argument 3 on click, the same call
 * ClearSelectionLongClickListener makes on a long press.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

public final class MedicalHistoryLaunchListener
implements View.OnClickListener {
    public final Context context;

    public MedicalHistoryLaunchListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NavigationKt.openHowItWorks(this.context, 3);
    }
}
