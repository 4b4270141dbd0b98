/*
 * Hosts the prescription delivery flow in a navigation graph and listens for review-order results.
 * onCreate swaps in this activity's notifier while the superclass is created, then sets the
 * layout; each setContentView overload calls notifyViewChanged, which calls back onViewChanged.
 * onViewChanged subscribes a ReviewOrderResultConsumer to ArgumentsHolder events from bundleStore
 * and starts prescriptions_nav_graph with the launching intent's extras as its arguments.
 */
package com.syrolio.activities.prescriptionDelivery;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.review.order.ReviewOrderActivity;
import app.review.order.ReviewOrderResultConsumer;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class PrescriptionDeliveryHomeActivity_ extends ReviewOrderActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // currentNotifier holds this activity's viewInjector only while super.onCreate runs. The previous
        // value is put back right after.
        OnViewChangedNotifier injector = viewInjector;
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // A window feature has to be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers on the notifier just swapped in, which is viewInjector, so that its
        // notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Called after the previous notifier is put back; this call is what triggers
        // onViewChanged.
        setContentView(R.layout.activity_prescription_delivery_home);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Runs again on every setContentView call, each time adding another subscription to
        // disposables.
        disposables.add(bundleStore.listen(PrescriptionsReviewOrderFragment.ArgumentsHolder.class)
                .subscribe(new ReviewOrderResultConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
        // The layout set in onCreate has to contain nav_host_fragment, otherwise findNavController
        // throws.
        androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment).setGraph(R.navigation.prescriptions_nav_graph, getIntent().getExtras());
    }
}
