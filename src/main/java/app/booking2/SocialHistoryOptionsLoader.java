package app.booking2;

import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;

import app.appointment.binding.SchedulerProvider;
import app.network.rx.retry.ObservableRetryFunction;
import app.store.ReactiveStore;
import app.webservice.api.ReviewOptionsSource;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

/**
 * Each option list combines the store's value under a fixed key with a fetch from the options
 * source. That fetch is wrapped in a new ObservableRetryFunction, and its items go to a per-list
 * consumer.
 */
public class SocialHistoryOptionsLoader implements SocialHistorySource {

    private static final String KEY_GENDER = "genders";
    private static final String KEY_TITLES = "titles";
    /**
     * Must stay identical to the key CacheTitlesUnderEighteen writes, or the titles are read from
     * a different key than they are stored under.
     */
    private static final String KEY_TITLES_UNDER_EIGHTEEN = "titles under eighteen";
    /**
     * Same string that UserSessionCache.loadTimezones reads and writes.
     */
    private static final String KEY_TIMEZONES = "timezones";
    private static final String KEY_COUNTRIES = "countries";
    private static final String KEY_MEDICATION = "medicalConditions";
    private static final String KEY_ALLERGY = "allergies";
    private static final String KEY_MEDICINE = "countries";
    private static final String KEY_SMOKING = "smokingOptions";
    private static final String KEY_DRINKING = "drinkingOptions";

    public final ReactiveStore cache;

    public final ReviewOptionsSource optionsSource;

    public final SchedulerProvider scheduler;

    public SocialHistoryOptionsLoader(ReactiveStore cache, ReviewOptionsSource optionsSource,
                                      SchedulerProvider scheduler) {

        this.cache = cache;
        this.optionsSource = optionsSource;
        this.scheduler = scheduler;
    }

    @Override
    public Observable getSocialHistory() {

        y.b.y.d<Object> emptyConsumer = y.b.z.b.a.d;
        y.b.y.a emptyAction = y.b.z.b.a.c;

        Observable observable = Observable.G(new y.b.z.b.a.e<>(PassThroughFilter.INSTANCE), false, Flowable.a,

            cache.observe(KEY_COUNTRIES).y(optionsSource.getCountries().s(new ObservableRetryFunction()).f(new CountriesConsumer(this), emptyConsumer, emptyAction, emptyAction)),

            cache.observe(KEY_TITLES).y(optionsSource.getTitles().s(new ObservableRetryFunction()).f(new TitlesConsumer(this), emptyConsumer, emptyAction, emptyAction)),

            cache.observe(KEY_TITLES_UNDER_EIGHTEEN).y(optionsSource.getUnder18Titles().s(new ObservableRetryFunction()).f(new
                                                                                                                               CacheTitlesUnderEighteen(this), emptyConsumer, emptyAction, emptyAction)),

            cache.observe(KEY_GENDER).y(optionsSource.getGenders().s(new ObservableRetryFunction()).f(new GenderListConsumer(this), emptyConsumer, emptyAction, emptyAction)),

            cache.observe(KEY_TIMEZONES).y(optionsSource.getTimezones().u().s(new ObservableRetryFunction()).f(new TimezonesConsumer(this),
                                                                                                               emptyConsumer, emptyAction, emptyAction)),

            cache.observe(KEY_MEDICATION).y(optionsSource.getMedicalConditions().s(new ObservableRetryFunction()).f(new MedicalConditionsConsumer
                (this), emptyConsumer, emptyAction, emptyAction)),

            cache.observe(KEY_ALLERGY).y(optionsSource.getAllergies().s(new ObservableRetryFunction()).f(new AllergiesConsumer(this), emptyConsumer,
                                                                                                         emptyAction,
                                                                                                         emptyAction)),

            cache.observe(KEY_MEDICINE).y(optionsSource.getMedicines().s(new ObservableRetryFunction()).f(new MedicinesConsumer(this), emptyConsumer,
                                                                                                          emptyAction,
                                                                                                          emptyAction)),

            getSocialHistoryOptions().q(scheduler.getNewThreadScheduler())
        );

        y.b.y.j alwaysTrue = y.b.z.b.a.f;

        return new y.b.z.e.e.g0<>(observable, 1L, alwaysTrue).q(scheduler.getMainScheduler());
    }

    @Override
    public Observable<DcaAllSocialHistoryOptions> getSocialHistoryOptions() {

        Observable smokingItems = cache.observe(KEY_SMOKING);
        Observable drinkingItems = cache.observe(KEY_DRINKING);

        // Both inputs are raw List, so passing smokingItems and drinkingItems in the wrong order
        // below would still compile.
        y.b.y.b<List, List, DcaAllSocialHistoryOptions> zipper = DcaAllSocialHistoryOptions::new;
        // Throws NullPointerException if the store returns no observable for either key; only the
        // second check carries a message.
        Objects.requireNonNull(smokingItems);
        Objects.requireNonNull(drinkingItems, "other is null");

        Observable diskCache = Observable.F(smokingItems, drinkingItems, zipper);
        Observable source = optionsSource.getSocialHistoryOptions().s(new ObservableRetryFunction())
            .f(new SocialHistoryConsumer(this), y.b.z.b.a.d, y.b.z.b.a.c, y.b.z.b.a.c);

        return diskCache.y(source).q(scheduler.getMainScheduler());
    }
}
