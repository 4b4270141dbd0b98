/*
 * Shows the member's plan and family. onStart calls loadPlanAndFamily, which subscribes to the
 * loader's plan-and-family Single and feeds the pair to bindPlan and bindFamily; these fill the
 * labels, entitlement rows, coverage message and family section. FamilyMemberAddedObserver reuses
 * the same static binders after a member is added. Family section callbacks open the add-member
 * flow, the verification dialogs or the invite flow, and the add-member flow receives the warning
 * text that bindPlan stores.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.webservice.entities.DcaDependentWarning;
import com.syrolio.webservice.entities.DcaEntitlementType;
import com.syrolio.webservice.entities.DcaEntitlements;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEventBuilder;
import app.appointment.model.AgeGroup;
import app.appointment.view.EntitlementBase;
import app.appointment.view.EntitlementContentHolder;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.PatientSessionApi;
import app.booking2.SignUpSession;
import app.booking2.VerificationSource;
import app.quavinor.FamilyMembersView;
import app.dialog.GetVerifiedDialog;
import app.dialog.VerificationPendingDialog;
import app.network.rx.SingleViewObserver;
import app.onboarding.PlanAndFamilyLoader;
import app.appointment.binding.FallbackPlaceholder;
import app.ui.appointment.text.SpannableTextHelper;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

@SuppressLint({"Registered"})
public class PlanDetailsActivity extends BaseActivity implements FamilyMembersView.FamilyMembersListener {

    public ViewGroup rootView;
    public TextView accountLabel;
    public TextView membershipLabel;
    public FamilyMembersView familySection;
    public SpannableTextHelper textHighlighter;
    public PlanAndFamilyLoader planSource;
    public AccountService accountService;
    public EntitlementContentHolder entitlementViews;
    public EntitlementBase entitlementBinder;
    public ContentTextView domesticEntitlementView;
    public ContentTextView healthReviewEntitlementView;
    public ContentTextView internationalEntitlementView;
    public ContentTextView diagnosticsEntitlementView;
    // This is the warning passed to the add-member flow. bindPlan sets it only when the plan
    // carries non-empty warning text and leaves it unchanged otherwise, so it may be null or hold
    // an earlier value.
    public String dependentWarning;
    public FallbackPlaceholder fallbackPlaceholder;
    public AnalyticsEventBuilder eventBuilderFactory;
    public PatientSessionApi patientSession;
    public AmplitudeTracker analytics;
    public SignUpSession accountInfo;
    public VerificationSource verificationSource;

    // Fills the header, entitlement rows and coverage message from the plan. The account,
    // membership and description texts are set even when the plan is null; the entitlement rows,
    // the number highlight and the dependent warning need a plan.
    public static void bindPlan(PlanDetailsActivity activity, DcaPlan plan) {
        activity.accountLabel.setText(activity.accountInfo.getToken());
        // Logged-in sessions show a fixed NHS membership string; otherwise the account service
        // supplies the plan name, even when the plan is null.
        String membership = activity.patientSession.isLoggedIn()
                ? activity.getResources().getString(R.string.activation_date_membership_nhs_users)
                : activity.accountService.getPlanName(activity, plan);
        activity.membershipLabel.setText(membership);

        if (plan != null) {
            DcaEntitlements entitlements = plan.getEntitlements();
            DcaEntitlementType domesticEntitlement = entitlements.getEntitlementDomestic();
            // Each row's listener is chosen by entitlement type and receives the used and cap
            // counts, the target view and the row label.
            activity.entitlementViews.getListener(domesticEntitlement).onContentChanged(entitlements.getDomesticUsed(),
                    entitlements.getDomesticCap(), activity.domesticEntitlementView,
                    R.string.health_review_entitlements_uk_appointments_label);

            DcaEntitlementType internationalEntitlement = entitlements.getEntitlementInternational();
            activity.entitlementViews.getListener(internationalEntitlement).onContentChanged(entitlements.getInternationalUsed(),
                    entitlements.getInternationalCap(), activity.internationalEntitlementView,
                    R.string.health_review_entitlements_worldwide_appointments_label);

            // A health review entitlement counts as one capped appointment, used once it is no longer available
            DcaEntitlementType entitlementType;
            int healthReviewUsed;
            int healthReviewCap = 1;
            if (entitlements.hasHealthReviewEntitlement()) {
                entitlementType = DcaEntitlementType.Capped;
                // For example, a health review entitlement that is no longer available renders as
                // 1 used of 1, and one still available renders as 0 of 1.
                healthReviewUsed = !entitlements.isHealthReviewAvailable() ? 1 : 0;
            } else {
                entitlementType = DcaEntitlementType.None;
                healthReviewCap = 0;
                healthReviewUsed = 0;
            }
            activity.entitlementViews.getListener(entitlementType).onContentChanged(
                    healthReviewUsed,
                    healthReviewCap,
                    activity.healthReviewEntitlementView,
                    R.string.health_review_entitlement_health_review_appointments_label);

            entitlementType = entitlements.hasDiagnosticsEntitlement()
                    ? DcaEntitlementType.Available
                    : DcaEntitlementType.None;
            // Diagnostics carries no counts, so it passes 0 and 0; only the entitlement type
            // selects how the row renders.
            activity.entitlementViews.getListener(entitlementType).onContentChanged(0, 0, activity.diagnosticsEntitlementView,
                    R.string.diagnostics_entitlements_label);
        }
        TextView planMessage = activity.rootView.findViewById(R.id.people_covered_message);
        planMessage.setText(activity.accountService.getPlanDescription(activity, plan));
        if (plan != null) {
            // Applies the highlight font to the included-people number, e.g. "4", within the
            // description text.
            activity.textHighlighter.applyFontToSubstring(planMessage,
                    String.valueOf(plan.getIncludedPeople()), R.string.font_text_highlighted);
        }

        if (plan != null) {
            DcaDependentWarning warning = plan.getAddDependentWarning();
            if (NavigationKt.isNotNull(warning)
                    && NavigationKt.isNotNullOrEmpty(warning.getWarningText())) {
                activity.dependentWarning = warning.getWarningText();
            }
        }
    }

    // Renders the family into the add-members layout and stores two slot numbers on the family
    // section. Both numbers stay 0 unless the plan and family are both present.
    public static void bindFamily(PlanDetailsActivity activity, DcaFamily family, DcaPlan plan) {
        LinearLayout familyPanel = activity.findViewById(R.id.add_family_members_layout);
        activity.familySection.renderFamily(family, familyPanel);
        int includedPeople = 0;
        int usedSlots = 0;
        if (plan != null && family != null) {
            // For example, a plan including 5 people with 2 free slots gives usedSlots 3 and
            // includedPeople 5.
            usedSlots = plan.getIncludedPeople() - family.getAvailableSlotsOnPolicy();
            includedPeople = plan.getIncludedPeople();
        }
        FamilyMembersView familySection = activity.familySection;
        // Included people is stored in ageRangeMin, and used slots in ageRangeMax.
        familySection.ageRangeMin = includedPeople;
        familySection.ageRangeMax = usedSlots;
    }

    @Override
    public void onAgeRangeSelected(int groupId, AgeGroup ageGroup) {
        // Opens the add-member flow for the chosen group and age group, passing the stored
        // dependent warning, which may be null.
        NavigationKt.openAddFamilyMember(this, null, groupId, ageGroup, dependentWarning);
    }

    @Override
    public void onUploadPhotoIdRequested() {
        // Shows the dialog under the tag "dialog", the same tag the get-verified dialog uses.
        new VerificationPendingDialog()
                .show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onVerifyIdentityRequested() {
        new GetVerifiedDialog()
                .show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onInviteMember(String memberId) {
        NavigationKt.openVerifyPrivelix(this, null, memberId);
    }

    // Shows the loader, then subscribes an observer to the plan-and-family Single. The observer is
    // registered in the activity's disposables so the request is released with the screen.
    public final void loadPlanAndFamily() {
        showLoader();
        CompositeDisposable disposables = this.disposables;
        Single<Pair<DcaPlan, DcaFamily>> plans = planSource.loadPlanAndFamily();
        // The base observer takes this activity as its error view, so failures are handled there.
        SingleViewObserver observer = new SingleViewObserver(this) {
            @Override
            public void onValue(Object value) {
                Pair pair = (Pair) value;
                // Analytics need both parts, but binding runs either way; bindPlan and bindFamily
                // check for a null plan or family where they use them.
                if (pair.first != null && pair.second != null) {
                    DcaPlan plan = (DcaPlan) pair.first;
                    DcaFamily family = (DcaFamily) pair.second;
                    int slotsUsed = plan.getIncludedPeople() - family.getAvailableSlotsOnPolicy();
                    int slotsAvailable = plan.getIncludedPeople();
                    analytics.logEvent2(eventBuilderFactory.start("patient - add dependents - navigated to manage my account")
                            .setDependentSlotsUsed(slotsAvailable, slotsUsed).build());
                }
                bindPlan(PlanDetailsActivity.this, (DcaPlan) pair.first);
                bindFamily(PlanDetailsActivity.this, (DcaFamily) pair.second, (DcaPlan) pair.first);
            }

        };
        plans.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadPlanAndFamily();
    }

}
