/*
 * Closes the flow from the review-order screen by passing the fragment's host activity to
 * closeFlow. The event value is unused, and a detached fragment makes requireActivity throw.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;

import app.lifecycle.NavigationKt;
import app.functional.ValueConsumer;

public final class ReviewExitConsumer implements ValueConsumer {
    public final PrescriptionsReviewOrderFragment fragment;

    public ReviewExitConsumer(PrescriptionsReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        NavigationKt.closeFlow(fragment.requireActivity());
    }
}
