/*
 * Hosts the postcode search flow. onCreate puts a PostcodeSearchFragment into the nav host
 * container with the intent extras as arguments and sets postcode_nav_graph on the same container;
 * onStart listens on the event bus for SearchListener events and passes them to a
 * PostcodeSearchResultConsumer.
 */
package com.syrolio.activities.profile;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import app.event.bus.EventBus;
import app.profile.PostcodeSearchResultConsumer;

import com.syrolio.PostcodeSearchFragment;
import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

public class PostcodeSearchActivity extends BaseActivity {

    public EventBus disposableRunner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.appointment_details_past_postcode_search_flow);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        final PostcodeSearchFragment fragment =
                new PostcodeSearchFragment();
        final Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The button label is added only when the intent had extras; otherwise the fragment
            // and the graph both get null arguments.
            extras.putString("findNearbyPharmacy", getString(R.string.prescriptions_find_a_nearby_pharmacy_button));
        }

        fragment.setArguments(extras);

        ft.replace(R.id.nav_host_postcode_fragment, fragment, null);
        // commit schedules the transaction rather than running it at once.
        ft.commit();

        // The graph gets the same extras bundle, including the added label, as the fragment.
        androidx.navigation.Navigation.findNavController(this, R.id.nav_host_postcode_fragment)
                .setGraph(R.navigation.postcode_nav_graph, extras);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Errors on the bus are not handled here and go to RxJava's global error handler.
        disposables.add(disposableRunner
                .listen(PostcodeSearchFragment.SearchListener.class)
                .subscribe(new PostcodeSearchResultConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    @Override
    public boolean hasTransparentStatusBar() {
        return true;
    }
}
