/*
 * Search button on the postcode screen. It shows the loader, asks the pharmacy service for
 * pharmacies near the fragment's postcode, routes the result to PharmacyListSubscriber, and hides
 * the keyboard.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PostcodeSearchFragment;
import com.syrolio.webservice.entities.DcaPharmacy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import io.reactivex.Maybe;

public final class PharmacySearchClickListener implements View.OnClickListener {
    public final PostcodeSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.loader.show(fragment.getContext());
        CompositeDisposable disposables = fragment.disposables;
        Maybe<List<DcaPharmacy>> pharmacies = fragment.pharmacyService.getPharmacies(fragment.postcode);
        // The fragment is passed twice: once as the screen to navigate from, and once as the
        // ErrorHandlingView the base observer reports to.
        PharmacyListSubscriber subscriber = new PharmacyListSubscriber(fragment, fragment);

        pharmacies.subscribe(subscriber);
        // Adding the subscriber to the fragment's CompositeDisposable ties the request to that
        // container, so clearing it disposes a request that is still pending.
        disposables.add(subscriber);
        fragment.hideKeyboard();
    }

    public PharmacySearchClickListener(PostcodeSearchFragment fragment) {
        this.fragment = fragment;
    }
}
