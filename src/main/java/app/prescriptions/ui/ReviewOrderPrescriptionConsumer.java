/*
 * Reads the prescription from the review fragment's arguments and writes it back under the same
 * key. It then publishes a ReviewOrderArgs built from those arguments through the fragment's
 * analytics tracker. The event value is ignored, and requireArguments throws if the fragment has
 * no arguments.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;
import com.syrolio.webservice.entities.DcaPrescription;

import app.functional.ValueConsumer;

public final class ReviewOrderPrescriptionConsumer implements ValueConsumer {

    public final PrescriptionsReviewOrderFragment fragment;

    public ReviewOrderPrescriptionConsumer(PrescriptionsReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        final DcaPrescription prescription = (DcaPrescription) fragment.requireArguments()
                .getSerializable("prescription");
        fragment.requireArguments().putSerializable("prescription", prescription);
        fragment.analyticsTracker.publish(new ReviewOrderArgs(fragment, fragment.requireArguments()));
    }
}
