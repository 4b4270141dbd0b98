/*
 * Logs that the patient started changing their preferred postcode, then launches the edit screen
 * with the supplied extras.
 */
package app.appointment.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.messaging.ActionListener;
import com.syrolio.activities.appointment.EditPreferredPostcodeActivity;

public final class EditPreferredPostcodeAction implements ActionListener {
    /**
     * Supplies both the tracker and the event factory that the log call needs.
     */
    public final TrackingContext trackingContext;
    public final Context context;
    public final Bundle extras;

    public EditPreferredPostcodeAction(TrackingContext trackingContext, Context context, Bundle extras) {
        this.trackingContext = trackingContext;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void onAction() {
        TrackingContext trackingContext = this.trackingContext;
        Context context = this.context;
        Bundle extras = this.extras;
        // The event is built with the warning flag off and is logged before the screen starts.
        trackingContext.tracker.logEvent2(trackingContext.eventFactory
            .start("patient - post appointment -  started changing preferred postcode")
            .setWarningVisible(false)
            .build());

        Intent intent = new Intent(context, EditPreferredPostcodeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the launch succeed when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
