/*
 * Shows information about booking a health review under a two-button header. The negative button
 * closes the screen and the positive one starts profile completion. onCreate creates the
 * presenters and text helper and sets window flags before the superclass onCreate, between
 * swapping in and restoring this activity's notifier. It then sets the layout so onViewChanged can
 * wire the buttons. A result for request 132 may carry a navigation action, which is then carried
 * out.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.booking.FinishClickListener;
import app.booking.HealthReviewActivity;
import app.booking.ProfileCompletionClickListener2;
import app.booking.presenter.BookingPresenterWithContext;
import app.booking.presenter.LegacyBookingPresenterWithContext;
import app.lifecycle.NavigationKt;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.widgets.DualButtonView;

import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class HealthReviewInfoActivity_ extends HealthReviewActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 132 && resultCode == -1) {
            // Only request 132 with result -1 is handled; a non-empty "unverifiedUsersNavigation"
            // extra goes to handleNavigationAction, while a null or empty one does nothing.
            String navigation = intent.getStringExtra("unverifiedUsersNavigation");
            if (NavigationKt.isNotNullOrEmpty(navigation)) {
                NavigationKt.handleNavigationAction(navigation, this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view notifications to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Collaborators are assigned before super.onCreate, so they already exist while the
        // superclass runs.
        this.infoSubscriber = new LegacyBookingPresenterWithContext(this);
        this.infoDisposable = new BookingPresenterWithContext(this);
        this.textPresenter = new ViewSpannableTextHelper(this);
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_health_review_info);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.dialogRouter = (DualButtonView) viewFinder.internalFindViewById(R.id.book_a_health_review_info_header);
        this.dialogRouter.setNegativeButtonListener(new FinishClickListener(this));
        // The positive button is shown before its listener is attached; the negative button
        // finishes the activity through FinishClickListener.
        this.dialogRouter.showPositiveButton();
        this.dialogRouter.setPositiveButtonListener(new ProfileCompletionClickListener2(this));
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injectionHelper.notifyViewChanged(this);
    }
}
