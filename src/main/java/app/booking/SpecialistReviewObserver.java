/*
 * Observer that binds each emitted specialist review to PostApptNotesActivity's data binding and
 * makes the review view visible.
 */
package app.booking;

import android.view.View;

import androidx.lifecycle.Observer;

import app.specialist.review2.SpecialistReviewUiBinding;

public final class SpecialistReviewObserver implements Observer {
    public final PostApptNotesActivity activity;

    public SpecialistReviewObserver(PostApptNotesActivity postApptNotesActivity) {
        this.activity = postApptNotesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PostApptNotesActivity activity = this.activity;
        SpecialistReviewUiBinding reviewData = (SpecialistReviewUiBinding) obj;
        activity.binding.setSpecialistReviewData(reviewData);
        // Visibility is only ever set to VISIBLE here, so a later emission does not hide the view.
        activity.binding.specialistReviewView.setVisibility(View.VISIBLE);
    }
}
