/*
 * Rx consumer that ends the review-order screen. It returns the received holder's bundle under
 * reviewOrderFragmentBundle with RESULT_OK, then finishes the activity.
 */
package app.review.order;

import android.app.Activity;
import android.content.Intent;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;

import io.reactivex.functions.Consumer;

public final class ReviewOrderResultConsumer implements Consumer {

    public final ReviewOrderActivity activity;

    public ReviewOrderResultConsumer(ReviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Activity activity = this.activity;
        // The value must be an ArgumentsHolder; any other type throws ClassCastException.
        PrescriptionsReviewOrderFragment.ArgumentsHolder it = (PrescriptionsReviewOrderFragment.ArgumentsHolder) o;
        // Hand the reviewed order back to the calling screen
        Intent intent = new Intent();
        intent.putExtra("reviewOrderFragmentBundle", it.bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
