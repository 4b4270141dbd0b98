/*
 * Handles the plan and family pair that arrives after a family member is added. It rebinds the
 * plan details screen through the activity's two static binders, then logs an analytics event that
 * records slot usage for the added member's age group. Errors go to the given error view through
 * the base observer.
 */
package app.profile;

import android.content.Intent;

import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import androidx.core.util.Pair;

import app.lifecycle.NavigationKt;
import app.appointment.model.AgeGroup;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class FamilyMemberAddedObserver extends SingleViewObserver {
    public final PlanDetailsActivity planActivity;
    public final Intent intent;

    public FamilyMemberAddedObserver(
            PlanDetailsActivity activity,
            ErrorHandlingView view,
            Intent intent) {
        super(view);
        this.planActivity = activity;
        this.intent = intent;
    }

    @Override
    public void onValue(Object value) {
        Pair plans = (Pair) value;
        PlanDetailsActivity.bindPlan(planActivity, (DcaPlan) plans.first);
        PlanDetailsActivity.bindFamily(planActivity, (DcaFamily) plans.second, (DcaPlan) plans.first);

        // The age group comes from the intent that started the add flow; when it is missing, or
        // either part of the pair is null, no event is logged.
        AgeGroup ageGroup = (AgeGroup) intent.getExtras().get("familyMemberAgeGroup");
        if (!NavigationKt.isNull(ageGroup) && plans.second != null && plans.first != null) {
            DcaPlan plan = (DcaPlan) plans.first;
            DcaFamily family = (DcaFamily) plans.second;
            // Slots used is the plan's capacity minus its free slots, e.g. a plan including 4
            // people with 1 slot available gives 3 used.
            int slotsUsed = plan.getIncludedPeople() - family.getAvailableSlotsOnPolicy();
            int includedPeople = plan.getIncludedPeople();
            planActivity.analytics.logEvent2(planActivity.eventBuilderFactory
                    .start("patient - add dependents - added family member")
                    .setDependentSlotsForAgeGroup(includedPeople, slotsUsed, ageGroup).build());
        }
    }

    @Override
    public void onComplete() {}
}
