/*
 * Serves the mental health navigation banner from the ReactiveStore when present, and otherwise
 * fetches it from MentalHealthApi with retries. The fetched Maybe becomes a Flowable so that
 * retryWhen with FlowableRetryFunction can apply, and is then reduced back to a Maybe. That Maybe
 * is mapped to ValueOptional, cached by MentalHealthBannerConsumer and turned into a Single. Any
 * remaining error becomes an empty ValueOptional, and results arrive on the main scheduler from
 * SchedulerProvider.
 */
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
    public final SchedulerProvider store;

    public MentalHealthWrapper(MentalHealthApi mentalHealthApi, ReactiveStore reactiveStore, SchedulerProvider schedulerProvider) {
        super(mentalHealthApi);
        this.cache = reactiveStore;
        this.store = schedulerProvider;
    }

    public Single<ValueOptional<MentalHealthBannerData>> getMentalHealthBanner() {
        io.reactivex.Maybe cached = this.cache.flow("mentalHealthBanner");
        io.reactivex.Maybe<MentalHealthBannerData> banner = this.delegate.getNavigationBanner();
        FlowableRetryFunction retryFunction = new FlowableRetryFunction();
        // Retry the banner request, wrap it in an optional value and cache it; errors give an empty value
        Flowable flowable = (banner instanceof io.reactivex.internal.fuseable.FuseToFlowable ? ((io.reactivex.internal.fuseable.FuseToFlowable) banner).fuseToFlowable() : new io.reactivex.internal.operators.maybe.MaybeToFlowable(banner)).retryWhen(retryFunction);
        io.reactivex.internal.operators.flowable.FlowableSingleMaybe retried = new io.reactivex.internal.operators.flowable.FlowableSingleMaybe<>(flowable);
        MentalHealthBannerMapper mapper = new MentalHealthBannerMapper(this);
        // If the API completes with no banner, toSingle signals NoSuchElementException and
        // onErrorReturn turns it into ValueOptional(null). That empty result skips doOnSuccess and
        // is not stored, so the next call fetches again.
        return cached.switchIfEmpty(new io.reactivex.internal.operators.maybe.MaybeMap<>(retried, mapper).doOnSuccess(new MentalHealthBannerConsumer(this)).toSingle().onErrorReturn(ErrorToEmptyResultMapper.instance)).observeOn(this.store.getMainScheduler());
    }
}
