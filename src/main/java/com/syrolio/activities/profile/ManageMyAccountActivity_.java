/*
 * Account screen showing the user's plan entitlements and family members. onCreate sets the
 * entitlement and text helpers, swaps in viewIdRegistry while the superclass is created, then sets
 * the layout, which through notifyViewChanged runs onViewChanged to bind the labels and build the
 * family members section. onActivityResult reacts to three request codes by showing a success
 * toast and reloading plan and family data, and for one of them passes the result intent to a
 * FamilyMemberAddedObserver.
 */
package com.syrolio.activities.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.appointment.view.EntitlementRendererMap;
import app.appointment.view.EntitlementRendererRegistry;
import app.booking2.DateUtils;
import app.quavinor.FamilyMembersView;
import app.lifecycle.NavigationKt;
import app.profile.FamilyMemberAddedObserver;
import app.profile.FamilyMemberConsumer;
import app.profile.PlanDetailsActivity;
import app.profile.ReloadClickListener;
import app.ui.appointment.text.ViewSpannableTextHelper;

import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import io.reactivex.Single;

@SuppressLint("Registered")
public final class ManageMyAccountActivity_ extends PlanDetailsActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier viewIdRegistry = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier injector = viewIdRegistry;
        // currentNotifier holds viewIdRegistry only while super.onCreate runs and is restored right after.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These three helpers are assigned before super.onCreate, so they already exist during the
        // superclass's creation and before onViewChanged runs.
        entitlementViews = new EntitlementRendererMap(this);
        entitlementBinder = new EntitlementRendererRegistry(this);
        textHighlighter = new ViewSpannableTextHelper(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Triggers onViewChanged once the earlier notifier is restored; the view fields bound
        // there are null until then.
        setContentView(R.layout.activity_manage_my_account);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewIdRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewIdRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewIdRegistry.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews view) {
        accountLabel = view.internalFindViewById(R.id.email_text_view);
        membershipLabel = view.internalFindViewById(R.id.type_of_membership);
        domesticEntitlementView = view.internalFindViewById(R.id.uk_appointments_text_view);
        internationalEntitlementView = view.internalFindViewById(R.id.international_appointments_text_view);
        healthReviewEntitlementView = view.internalFindViewById(R.id.health_review_appointments_text_view);
        diagnosticsEntitlementView = view.internalFindViewById(R.id.diagnostics_entitlements_text_view);
        rootView = view.internalFindViewById(R.id.family_members_layout);

        // Lets content draw behind the status bar while keeping the layout stable when system bars
        // change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ReloadClickListener reloadClickListener = new ReloadClickListener(this);
        FamilyMemberConsumer familyMemberRowSubscriber = new FamilyMemberConsumer(this);
        // Built only after the views above are bound, and given the reload listener, the row
        // consumer and the account, analytics and event services held in inherited fields.
        familySection =
                new FamilyMembersView(this, this, reloadClickListener, accountService,
                        fallbackPlaceholder, familyMemberRowSubscriber, analytics, eventBuilderFactory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; only the three codes below get extra handling
        // here and any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 135:
                // The toast is shown on RESULT_OK even when data is null, but the reload only
                // happens when a result intent came back.
                if (resultCode == RESULT_OK) {
                    // Show a success message
                    DateUtils.showInfoToast(this, DateUtils.getContentRoot(this),
                            getResources().getString(R.string.get_started_family_document_uploaded));

                    // Reload the plan and family member data.
                    if (data != null) {
                        loadPlanAndFamily();
                    }
                }

                break;
            case 147:
                if (resultCode == RESULT_OK) {
                    // Refreshes the account info and then reloads plan and family, whatever the
                    // result intent holds.
                    accountInfo.refresh();
                    loadPlanAndFamily();
                }

                break;
            case 134:
                if (resultCode == RESULT_OK) {
                    // Show a success message
                    DateUtils.showInfoToast(this, DateUtils.getContentRoot(this),
                            getResources().getString(R.string.get_started_family_member_added));

                    // Without a result intent or its extras the toast has still been shown, but
                    // nothing is reloaded.
                    if (NavigationKt.isNull(data) || NavigationKt.isNull(data.getExtras())) {
                        return;
                    }

                    // Plan and family are loaded together as one Single of a pair; the observer
                    // also gets the result intent to act on.
                    final Single<androidx.core.util.Pair<DcaPlan, DcaFamily>> planAndFamily = planSource.loadPlanAndFamily();
                    final FamilyMemberAddedObserver observer = new FamilyMemberAddedObserver(this, this, data);
                    planAndFamily.subscribe(observer);
                    // Added to disposables so its subscription is released along with the
                    // activity's other subscriptions.
                    disposables.add(observer);
                }

                break;
        }
    }
}
