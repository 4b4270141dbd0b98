/*
 * Loads the reference lists a patient profile form needs, using the shared ReactiveStore as a
 * cache in front of ReferenceDataApi. Each list is read from its cache key and, only when that
 * observable is empty, fetched with retries and written back by a matching consumer.
 * getSocialHistory zips nine such sources into one result through PassThroughFilter, the last
 * source being getSocialHistoryOptions. It retries the whole zip once.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;

import app.appointment.binding.SchedulerProvider;
import app.network.rx.retry.ObservableRetryFunction;
import app.store.ReactiveStore;
import app.webservice.api.ReferenceDataApi;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

public class SocialHistoryOptionsLoader implements SocialHistorySource {

    /**
     * Cache keys. The write-back consumers must store under these same strings for the cache path
     * to hit; CacheTitlesUnderEighteen, for example, writes the literal "titles under eighteen".
     */
    private static final String KEY_GENDER = "genders";
    private static final String KEY_TITLES = "titles";
    private static final String KEY_TITLES_UNDER_EIGHTEEN = "titles under eighteen";
    private static final String KEY_TIMEZONES = "timezones";
    private static final String KEY_COUNTRIES = "countries";
    private static final String KEY_MEDICATION = "medicalConditions";
    private static final String KEY_ALLERGY = "allergies";
    private static final String KEY_MEDICINE = "medicines";
    private static final String KEY_SMOKING = "smokingOptions";
    private static final String KEY_DRINKING = "drinkingOptions";

    public final ReactiveStore cache;

    public final ReferenceDataApi optionsSource;

    public final SchedulerProvider scheduler;

    public SocialHistoryOptionsLoader(ReactiveStore cache, ReferenceDataApi optionsSource,
                                      SchedulerProvider scheduler) {

        this.cache = cache;
        this.optionsSource = optionsSource;
        this.scheduler = scheduler;
    }

    @Override
    public Observable getSocialHistory() {

        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;

        // zipArray with delayError false and the default buffer size emits only when every source
        // has an item, pairing items by index. If any source completes without emitting, the zip
        // completes empty, and the first error cancels the other sources.
        Observable observable = Observable.zipArray(io.reactivex.internal.functions.Functions.toFunction(PassThroughFilter.INSTANCE), false, Flowable.bufferSize(),

            cache.observe(KEY_COUNTRIES).switchIfEmpty(optionsSource.getCountries().retryWhen(new ObservableRetryFunction()).doOnNext(new CountriesConsumer(this))),

            cache.observe(KEY_TITLES).switchIfEmpty(optionsSource.getTitles().retryWhen(new ObservableRetryFunction()).doOnNext(new TitlesConsumer(this))),

            cache.observe(KEY_TITLES_UNDER_EIGHTEEN).switchIfEmpty(optionsSource.getUnder18Titles().retryWhen(new ObservableRetryFunction()).doOnNext(new
                                                                                                                               CacheTitlesUnderEighteen(this))),

            cache.observe(KEY_GENDER).switchIfEmpty(optionsSource.getGenders().retryWhen(new ObservableRetryFunction()).doOnNext(new GenderListConsumer(this))),

            cache.observe(KEY_TIMEZONES).switchIfEmpty(optionsSource.getTimezones().toObservable().retryWhen(new ObservableRetryFunction()).doOnNext(new TimezonesConsumer(this))),

            cache.observe(KEY_MEDICATION).switchIfEmpty(optionsSource.getMedicalConditions().retryWhen(new ObservableRetryFunction()).doOnNext(new MedicalConditionsConsumer
                (this))),

            cache.observe(KEY_ALLERGY).switchIfEmpty(optionsSource.getAllergies().retryWhen(new ObservableRetryFunction()).doOnNext(new AllergiesConsumer(this))),

            cache.observe(KEY_MEDICINE).switchIfEmpty(optionsSource.getMedicines().retryWhen(new ObservableRetryFunction()).doOnNext(new MedicinesConsumer(this))),

            getSocialHistoryOptions().observeOn(scheduler.getNewThreadScheduler())
        );

        io.reactivex.functions.Predicate alwaysTrue = io.reactivex.internal.functions.Functions.alwaysTrue();

        // Retrying with count 1 and an always-true predicate resubscribes to the entire zip once
        // after any error. The resubscription re-reads every cache and refetches lists still
        // missing; a second error reaches the subscriber.
        return new io.reactivex.internal.operators.observable.ObservableRetryPredicate<>(observable, 1L, alwaysTrue).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public Observable<DcaAllSocialHistoryOptions> getSocialHistoryOptions() {

        // Builds the options from the cached smoking and drinking lists through the
        // DcaAllSocialHistoryOptions constructor. Zip needs an item from both sources, so if
        // either cache observable is empty the cached path is empty. The combined options are then
        // fetched and stored by SocialHistoryConsumer.
        Observable smokingItems = cache.observe(KEY_SMOKING);
        Observable drinkingItems = cache.observe(KEY_DRINKING);

        io.reactivex.functions.BiFunction<List, List, DcaAllSocialHistoryOptions> zipper = DcaAllSocialHistoryOptions::new;
        Objects.requireNonNull(smokingItems);
        Objects.requireNonNull(drinkingItems, "other is null");

        Observable diskCache = Observable.zip(smokingItems, drinkingItems, zipper);
        Observable source = optionsSource.getSocialHistoryOptions().retryWhen(new ObservableRetryFunction())
            .doOnNext(new SocialHistoryConsumer(this));

        return diskCache.switchIfEmpty(source).observeOn(scheduler.getMainScheduler());
    }
}
