/*
 * Wraps a review-order arguments Bundle in the fragment's ArgumentsHolder; only the Bundle reaches
 * the superclass.
 */
package app.prescriptions.ui;

import android.os.Bundle;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;

public class ReviewOrderArgs extends PrescriptionsReviewOrderFragment.ArgumentsHolder {

    public ReviewOrderArgs(PrescriptionsReviewOrderFragment fragment, Bundle bundle) {
        super(bundle);
    }
}
