/*
 * Loads the plan and the family from the account wrapper and delivers them together as one Pair.
 * loadPlanAndFamily zips the two Singles with PlanFamilyPairer, so the result succeeds only once
 * both succeed and fails if either fails. Delivery then moves to the main scheduler from the
 * SchedulerProvider.
 */
package app.onboarding;

import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import app.appointment.binding.SchedulerProvider;
import app.provider.wrappers.AccountWrapper;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Pair;

public final class PlanAndFamilyLoader {

    public final AccountWrapper signUpRepository;

    public final SchedulerProvider schedulerProvider;

    public PlanAndFamilyLoader(AccountWrapper signUpRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(signUpRepository, "signUpRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.signUpRepository = signUpRepository;
        this.schedulerProvider = schedulerProvider;
    }

    public Single<Pair<DcaPlan, DcaFamily>> loadPlanAndFamily() {
        // getPlan and getFamily are called as soon as this method runs, but the zipped Single
        // subscribes to them only when the returned Single is subscribed.
        Single<Pair<DcaPlan, DcaFamily>> zip = Single.zip(this.signUpRepository.getPlan(), this.signUpRepository.getFamily(), PlanFamilyPairer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            \u2026ir.create(plan, family)})");
        // Only delivery moves to the main scheduler; where the two requests run is left to their
        // sources.
        Single observed = zip.observeOn(this.schedulerProvider.getMainScheduler());
        Intrinsics.checkExpressionValueIsNotNull(observed, "request.observeOn(schedulerProvider.ui())");
        return observed;
    }

    public static final class PlanFamilyPairer<T1, T2, R> implements BiFunction<DcaPlan, DcaFamily, Pair<DcaPlan, DcaFamily>> {

        public static final PlanFamilyPairer INSTANCE = new PlanFamilyPairer();

        @Override
        public Pair<DcaPlan, DcaFamily> apply(DcaPlan dcaPlan, DcaFamily dcaFamily) {
            DcaPlan plan = dcaPlan;
            DcaFamily family = dcaFamily;
            Intrinsics.checkParameterIsNotNull(plan, "plan");
            Intrinsics.checkParameterIsNotNull(family, "family");
            // Both values were checked non-null just above, so the Pair never holds a null member.
            return new Pair<>(plan, family);
        }
    }
}
