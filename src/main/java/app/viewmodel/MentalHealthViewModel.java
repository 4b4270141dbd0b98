/*
 * Loads the wellbeing sections and exposes them and related one-shot events to the screen through
 * live data. loadSections shows loading, then builds a Single that reads the cached sections and
 * falls back to the API when the cache has none. The fetched result is passed to
 * MentalHealthSectionsConsumer, and the data from either path is reordered. sections is derived
 * from mentalHealthData by taking its partials, so the section list changes only when
 * mentalHealthData is set. The remaining streams are bundle, string, selected section and
 * navigation events, each kept as a mutable and read-only pair of one object.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.syrolio.webservice.entities.MentalHealthData;
import com.syrolio.webservice.entities.MentalHealthSection;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;
import app.analytics.PropertySetter;
import app.appointment.detail.Event;
import app.loader.LoaderViewModel;
import g.a.j1.mentalhealth.MentalHealthDataReorderer;
import g.a.j1.mentalhealth.MentalHealthInteractor;
import app.webservice.api.MentalHealthApi;
import app.provider.wrappers.MentalHealthSectionsConsumer;
import app.provider.wrappers.MentalHealthWrapper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * View model for the mental health sections, exposed through live data objects.
 */
public final class MentalHealthViewModel extends LoaderViewModel {

    /**
     * Holds the load subscriptions so that they can be disposed together.
     */
    public final CompositeDisposable disposables;
    public final MentalHealthInteractor mentalHealthRepository;
    public final PropertySetter mentalHealthEventBuilder;

    /**
     * Each stream is one object seen through two fields; LiveData keeps setValue and postValue
     * protected, so observers holding the read-only field cannot post to it.
     */
    public final MutableLiveData<Event<Bundle>> bundleEvents = new MutableLiveData<>();
    public final LiveData<Event<Bundle>> bundleEventsLiveData = bundleEvents;

    public final MutableLiveData<Event<String>> stringEvents = new MutableLiveData<>();
    public final LiveData<Event<String>> stringEventsLiveData = stringEvents;

    public final MutableLiveData<MentalHealthData> mentalHealthData = new MutableLiveData<>();

    public final LiveData<List<MentalHealthSection>> sections;

    public final MutableLiveData<MentalHealthSection> selectedSection = new MutableLiveData<>();
    public final LiveData<MentalHealthSection> selectedSectionLiveData = selectedSection;

    public final MutableLiveData<Event<Bundle>> navigationEvents = new MutableLiveData<>();
    public final LiveData<Event<Bundle>> navigationEventsLiveData = navigationEvents;


    public MentalHealthViewModel(CompositeDisposable disposables, MentalHealthInteractor getMentalHealthSectionsUseCase,
        PropertySetter mentalHealthEventBuilder) {
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        Intrinsics.checkParameterIsNotNull(getMentalHealthSectionsUseCase, "getMentalHealthSectionsUseCase");
        Intrinsics.checkParameterIsNotNull(mentalHealthEventBuilder, "mentalHealthEventBuilder");

        this.disposables = disposables;
        this.mentalHealthRepository = getMentalHealthSectionsUseCase;
        this.mentalHealthEventBuilder = mentalHealthEventBuilder;

        LiveData<List<MentalHealthSection>> sections1;
        PartialsMapper mapper = PartialsMapper.INSTANCE;

        // Transformations.map reruns PartialsMapper on each change to mentalHealthData while
        // sections has an active observer; a null data value would make getPartials throw a
        // NullPointerException.
        final LiveData<List<MentalHealthSection>> sectionsLiveData = Transformations.map(mentalHealthData, mapper);
        Intrinsics.checkExpressionValueIsNotNull(sectionsLiveData, "Transformations.map(_men…{ data -> data.partials }");
        sections1 = sectionsLiveData;

        sections = sections1;

    }

    public final void loadSections() {
        // Loading is shown before the subscription is made, so the indicator appears even when the
        // cache answers at once.
        showLoading();
        CompositeDisposable disposables1 = disposables;

        MentalHealthInteractor mentalHealthRepository = this.mentalHealthRepository;
        // Reaches through the interactor to its wrapper, whose cache, API delegate and store drive
        // the chain below.
        MentalHealthWrapper repository = mentalHealthRepository.mentalHealthRepository;
        // Cached sections first, otherwise fetched from the API.
        Single single = repository.cache.flow("mentalHealthSections")
                .switchIfEmpty(ActivityLauncher.observeOnMainThread(((MentalHealthApi) repository.delegate).getWellbeingToolkit()
                        .observeOn(repository.store.getMainScheduler())).doOnSuccess(new MentalHealthSectionsConsumer(repository)))
                .map(new MentalHealthDataReorderer<>(mentalHealthRepository));
        // switchIfEmpty calls the API only when the cache completes without a value; the API
        // result is observed on the store's main scheduler and passed to
        // MentalHealthSectionsConsumer, and then the reorder map runs for both paths.
        Intrinsics.checkExpressionValueIsNotNull(single, "mentalHealthRepository.m…ization(data.partials)) }");

        // Success goes to MentalHealthConsumer; any error goes to TorbeVanErrorConsumer,
        // which shows the generic error whatever its kind.
        disposables1.add(single
                .subscribe(new MentalHealthConsumer<>(this), new TorbeVanErrorConsumer<>(this)));
    }
}
