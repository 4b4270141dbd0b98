/*
 * Closes the NHS GP chooser when its cancel control is clicked, without setting any result, using
 * the activity given at construction.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ChooseNhsActivity;

public final class ChooseNhsCancelListener implements View.OnClickListener {

    public final ChooseNhsActivity activity;

    public ChooseNhsCancelListener(ChooseNhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
