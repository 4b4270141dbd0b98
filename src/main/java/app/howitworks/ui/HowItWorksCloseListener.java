/*
 * Closes the how-it-works screen whenever the view it is registered on is clicked, by finishing
 * the activity given at construction.
 */
package app.howitworks.ui;

import android.view.View;

import com.syrolio.activities.main.HowItWorksActivity;

public final class HowItWorksCloseListener implements View.OnClickListener {

    public final HowItWorksActivity activity;

    public HowItWorksCloseListener(HowItWorksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
