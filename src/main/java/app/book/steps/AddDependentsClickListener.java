/*
 * Click handler that opens the screen for choosing who can be booked for, then logs an analytics
 * event recording how many dependent slots are in use.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepTwoView;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEventBuilder;
import app.booking2.AmplitudeTracker;

public final class AddDependentsClickListener implements View.OnClickListener {
    public final DcaBookStepTwoView view;
    public final int dependentsCount;
    public final int offset;
    public final AmplitudeTracker tracker;
    public final AnalyticsEventBuilder eventBuilder;

    @Override
    public final void onClick(View clickedView) {
        NavigationKt.openWhoCanYouBookFor(view.getContext());
        // The event name is fixed, and setDependentSlotsUsed gets dependentsCount + offset and
        // offset, so 2 dependents with offset 1 pass 3 and 1.
        tracker.logEvent2(eventBuilder.start("patient - add dependents - navigated to manage my account").setDependentSlotsUsed(dependentsCount + offset, offset).build());
    }

    public AddDependentsClickListener(DcaBookStepTwoView view, int dependentsCount, int offset, AmplitudeTracker tracker, AnalyticsEventBuilder eventBuilder) {
        this.view = view;
        this.dependentsCount = dependentsCount;
        this.offset = offset;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
    }
}
