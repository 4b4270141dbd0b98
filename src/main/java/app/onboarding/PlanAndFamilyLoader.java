package app.onboarding;

import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import app.appointment.binding.SchedulerProvider;
import app.provider.wrappers.AccountWrapper;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import v.j.k.c;

public final class PlanAndFamilyLoader {

    public final AccountWrapper signUpRepository;

    public final SchedulerProvider schedulerProvider;

    public PlanAndFamilyLoader(AccountWrapper signUpRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.e(signUpRepository, "signUpRepository");
        Intrinsics.e(schedulerProvider, "schedulerProvider");
        this.signUpRepository = signUpRepository;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Zip waits for both requests. If either one fails, the whole Single fails and the other
     * result is discarded.
     */
    public Single<c<DcaPlan, DcaFamily>> loadPlanAndFamily() {
        Single<c<DcaPlan, DcaFamily>> zip = Single.zip(this.signUpRepository.getPlan(), this.signUpRepository.getFamily(), PlanFamilyPairer.INSTANCE);
        Intrinsics.d(zip, "Single.zip(\n            \u2026ir.create(plan, family)})");
        Single observed = zip.n(this.schedulerProvider.getMainScheduler());
        Intrinsics.d(observed, "request.observeOn(schedulerProvider.ui())");
        return observed;
    }

    /**
     * Combines plan and family into one c value, with the plan first. There is no state, so the
     * single instance can be shared.
     */
    public static final class PlanFamilyPairer<T1, T2, R> implements BiFunction<DcaPlan, DcaFamily, c<DcaPlan, DcaFamily>> {

        public static final PlanFamilyPairer INSTANCE = new PlanFamilyPairer();

        @Override
        public c<DcaPlan, DcaFamily> apply(DcaPlan dcaPlan, DcaFamily dcaFamily) {
            DcaPlan plan = dcaPlan;
            DcaFamily family = dcaFamily;
            Intrinsics.e(plan, "plan");
            Intrinsics.e(family, "family");
            return new c<>(plan, family);
        }
    }
}
