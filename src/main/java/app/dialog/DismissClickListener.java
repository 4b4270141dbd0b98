/*
 * Closes a TermsAndConditionsDialog on click, calling dismiss with no isShowing check.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final TermsAndConditionsDialog target;

    @Override
    public final void onClick(View v) {
        this.target.dismiss();
    }

    public DismissClickListener(TermsAndConditionsDialog target) {
        this.target = target;
    }
}
