package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.booking.FinishClickListener;
import app.booking.HealthReviewActivity;
import app.booking.ProfileCompletionClickListener2;
import app.booking.presenter.InfoDisposable;
import app.booking.presenter.InfoSubscriber;
import app.lifecycle.NavigationKt;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.widgets.DualButtonView;

import com.perkbox.medical.R;

import e0.a.a.c.c;

/**
 * Information screen shown before booking a health review. It has a dual-button header.
 */
@SuppressLint("Registered")
public final class HealthReviewInfoActivity_ extends HealthReviewActivity implements e0.a.a.c.a, e0.a.a.c.b {
    public final c injectionHelper = new c();

    @Override
    public <T extends View> T n(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A 132 result with RESULT_OK must carry an intent, because it is read without a null
        // check.
        if (requestCode == 132 && resultCode == -1) {
            String navigation = intent.getStringExtra("unverifiedUsersNavigation");
            // Navigation is followed only when isNotNullOrEmpty accepts the value.
            if (NavigationKt.isNotNullOrEmpty(navigation)) {
                NavigationKt.handleNavigationAction(navigation, this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view notifications to this activity's notifier while the superclass is created
        c previousNotifier = c.b;
        c.b = this.injectionHelper;
        c.b(this);
        // The helpers are created before super.onCreate, so they already exist while the
        // superclass is created.
        this.infoSubscriber = new InfoSubscriber(this);
        this.infoDisposable = new InfoDisposable(this);
        this.textPresenter = new ViewSpannableTextHelper(this);
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        c.b = previousNotifier;
        setContentView(R.layout.activity_health_review_info);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.a(this);
    }

    @Override
    public void w(e0.a.a.c.a viewFinder) {
        this.dialogRouter = (DualButtonView) viewFinder.n(R.id.book_a_health_review_info_header);
        this.dialogRouter.setNegativeButtonListener(new FinishClickListener(this));
        // The positive button is shown explicitly before its listener is attached.
        this.dialogRouter.showPositiveButton();
        this.dialogRouter.setPositiveButtonListener(new ProfileCompletionClickListener2(this));
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.a(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injectionHelper.a(this);
    }
}
