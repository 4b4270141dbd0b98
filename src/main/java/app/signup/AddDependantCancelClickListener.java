/*
 * Closes the add-dependant screen on click by finishing it, without calling setResult first.
 */
package app.signup;

import android.view.View;

public final class AddDependantCancelClickListener implements View.OnClickListener {
    public final AddDependantActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public AddDependantCancelClickListener(AddDependantActivity addDependantActivity) {
        this.activity = addDependantActivity;
    }
}
