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

import e0.a.a.c.c;

@SuppressLint("Registered")
public final class PrescriptionDeliveryHomeActivity_ extends ReviewOrderActivity implements e0.a.a.c.a, e0.a.a.c.b {
    public final c viewInjector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.b holds this activity's viewInjector only while super.onCreate runs. The previous
        // value is put back right after.
        c injector = viewInjector;
        c previousInjector = c.b;
        c.b = injector;
        // Android requires window features to be requested before content is set, so this comes
        // before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        c.b(this);
        super.onCreate(savedInstanceState);
        c.b = previousInjector;
        setContentView(R.layout.activity_prescription_delivery_home);
    }

    @Override
    public <T extends View> T n(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Each setContentView overload passes this activity to viewInjector.a after the content is
        // set.
        super.setContentView(layoutResId);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.a(this);
    }

    @Override
    public void w(e0.a.a.c.a view) {
        // The result listener is subscribed before the navigation graph is set up with the intent
        // extras.
        disposables.b(bundleStore.listen2(PrescriptionsReviewOrderFragment.ArgumentsHolder.class)
                .v(new ReviewOrderResultConsumer(this), y.b.z.b.a.e, y.b.z.b.a.c, y.b.z.b.a.d));
        v.v.a.c(this, R.id.nav_host_fragment).j(R.navigation.prescriptions_nav_graph, getIntent().getExtras());
    }
}
