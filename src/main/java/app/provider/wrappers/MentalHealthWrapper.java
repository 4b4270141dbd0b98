package app.provider.wrappers;

import com.syrolio.webservice.entities.MentalHealthBannerData;

import app.appointment.binding.SchedulerProvider;

import app.appointment.detail.ValueOptional;

import app.network.rx.retry.FlowableRetryFunction;

import app.store.ReactiveStore;

import app.webservice.api.MentalHealthApi;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class MentalHealthWrapper extends DelegatingWrapper<MentalHealthApi> {
    public final ReactiveStore cache;
    /**
     * Despite its name, store holds the SchedulerProvider. The ReactiveStore is cache.
     */
    public final SchedulerProvider store;

    public MentalHealthWrapper(MentalHealthApi mentalHealthApi, ReactiveStore reactiveStore, SchedulerProvider schedulerProvider) {
        super(mentalHealthApi);
        this.cache = reactiveStore;
        this.store = schedulerProvider;
    }

    public Single<ValueOptional<MentalHealthBannerData>> getMentalHealthBanner() {
        // Reads the key MentalHealthBannerConsumer writes. The stored value is a ValueOptional
        // that may be empty.
        y.b.j cached = this.cache.flow("mentalHealthBanner");
        // getNavigationBanner is called on every request, whatever the cache holds.
        y.b.j<MentalHealthBannerData> banner = ((MentalHealthApi) this.delegate).getNavigationBanner();
        FlowableRetryFunction retryFunction = new FlowableRetryFunction();
        // Retry the banner request, wrap it in an optional value and cache it; errors give an empty value
        Flowable flowable = (banner instanceof y.b.z.c.b ? ((y.b.z.c.b) banner).c() : new y.b.z.e.c.q(banner)).e(retryFunction);
        y.b.z.e.b.r retried = new y.b.z.e.b.r<>(flowable);
        MentalHealthBannerMapper mapper = new MentalHealthBannerMapper(this);
        return cached.j(new y.b.z.e.c.l<>(retried, mapper).d(new MentalHealthBannerConsumer(this)).k().p(ErrorToEmptyResultMapper.instance)).n(this.store.getMainScheduler());
    }
}
