/*
 * Serves country reference data kept in a ReactiveStore under the "countries" key. The synchronous
 * lookups read only whatever list is already cached, so they see data only after something has
 * filled that entry. The reactive lookups go through loadCountries, which uses what the store's
 * observe stream emits for that key and falls back to a ReferenceDataApi fetch with retries only
 * when that stream completes empty. Most reactive lookups flatten the emitted list on a new-thread
 * scheduler, filter it and deliver the result on the main scheduler. getCountriesWithTimezones
 * also zips in the TimezoneService map, and task cancellation is delegated to TaskCanceller.
 */
package app.booking2;

import android.os.AsyncTask;

import app.appointment.binding.SchedulerProvider;
import app.lifecycle.NavigationKt;
import app.network.rx.retry.ObservableRetryFunction;
import app.store.ReactiveStore;
import app.webservice.api.ReferenceDataApi;

import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaTimezone;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.util.Pair;
import app.common.util.helpers.ActivityLauncher;

public class CountryRepository implements CountryRepositoryApi {
    /**
     * Supplies the new-thread scheduler used for filtering and the main scheduler that every
     * reactive result here ends on, including loadCountries itself.
     */
    public final SchedulerProvider schedulers;
    public ReactiveStore cache;
    public final ReferenceDataApi apiService;
    public final TimezoneService timezoneService;

    public CountryRepository(
            ReactiveStore cache,
            TimezoneService timezones,
            ReferenceDataApi apiService,
            SchedulerProvider schedulers) {
        this.cache = cache;
        this.timezoneService = timezones;
        this.apiService = apiService;
        this.schedulers = schedulers;
    }

    @Override
    public void cancelAll() {
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }

    /**
     * @return null if no cache country
     */
    @Override
    public String getCountryNameById(String countryId) {
        // Reads only the cached list and returns the first match; null comes back both when
        // nothing is cached and when no entry matches the id.
        ArrayList<DcaCountry> countries = (ArrayList<DcaCountry>) cache.get("countries");
        DcaCountry match = null;
        if (countries != null) {
            for (DcaCountry country : countries) {
                if (NavigationKt.isNonNullAndEquals(countryId, country.getCountryId())) {
                    match = country;
                    break;
                }
            }
        }
        return match != null ? match.getCountryName() : null;
    }

    @Override
    public boolean hasCountries() {
        // True as soon as any list is stored under the key, even an empty one.
        return cache.get("countries") != null;
    }

    @Override
    public ArrayList<String> getCountryNames() {
        // Returns an empty list, never null, when nothing is cached; a cached list goes through
        // toCountryNames, which drops null entries and null names.
        ArrayList<String> results = new ArrayList<>();
        ArrayList<DcaCountry> countries = (ArrayList<DcaCountry>) cache.get("countries");
        if (countries != null) {
            results = toCountryNames(countries);
        }
        return results;
    }

    /**
     * @return -1 if not found
     */
    @Override
    public int indexOfCountry(String countryId, List<DcaCountry> countries) {
        // Returns the index of the first entry whose non-null id equals countryId, skipping null
        // entries and null ids; for example ids ["GB", "FR"] and "FR" give 1, while a null or
        // empty list or no match gives -1.
        int index = -1;
        if (NavigationKt.isNotNullOrEmptyCollection(countries)) {
            for (int i = 0; i < countries.size(); i++) {
                DcaCountry country = countries.get(i);
                if (country != null && country.getCountryId() != null) {
                    if (country.getCountryId().equals(countryId)) {
                        return i;
                    }
                }
            }
        }
        return index;
    }

    /**
     * singleOrError makes the whole zip fail if loadCountries emits no list or more than one list.
     */
    @Override
    public Single<Pair<List<DcaCountry>, Map<String, List<DcaTimezone>>>> getCountriesWithTimezones() {
        // Combines the countries from loadCountries with the timezones from timezoneService into
        // one Pair built by Pair::new.
        return Single.zip(
                loadCountries()
                        .observeOn(schedulers.getNewThreadScheduler())
                        .singleOrError(),
                timezoneService.getTimezones(),
                Pair::new)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Single<String> getCountryNameAsync(String countryId) {
        // Each emitted list is flattened into single countries on a new thread; singleOrError then
        // errors when nothing matches, when countryId is null or empty, or when two entries share
        // the id, and the name arrives on the main thread.
        return loadCountries()
                .observeOn(schedulers.getNewThreadScheduler())
                .flatMap(Observable::fromIterable, false, Integer.MAX_VALUE)
                .filter(country -> NavigationKt.isNotNullOrEmpty(countryId) && countryId.equals(country.getCountryId()))
                .map(DcaCountry::getCountryName)
                .singleOrError()
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Single<DcaCountry> getCountryById(String countryId) {
        // Flattens without moving to the new-thread scheduler, so filtering runs where
        // loadCountries delivers, on the main scheduler; as with getCountryNameAsync, zero or
        // several matches end in an error.
        return new io.reactivex.internal.operators.observable.ObservableFlattenIterable<>(loadCountries(), countries -> countries)
                .filter(country -> NavigationKt.isNotNullOrEmpty(countryId) && countryId.equals(country.getCountryId()))
                .singleOrError();
    }

    @Override
    public ArrayList<String> toCountryNames(List<DcaCountry> countries) {
        // Null entries and entries without a name are dropped, so a position in the result need
        // not match the same position in the input list.
        ArrayList<String> results = new ArrayList<>();
        for (DcaCountry value : countries) {
            if (value != null && value.getCountryName() != null) {
                results.add(value.getCountryName());
            }
        }
        return results;
    }

    @Override
    public Observable<List<DcaCountry>> loadCountries() {
        // If the store's stream for "countries" completes without a value, the API fetch runs
        // instead, is retried through ObservableRetryFunction on failure, and each fetched list is
        // passed to CountriesLoadedConsumer before it is emitted.
        return cache.<List<DcaCountry>>observe("countries")
                .switchIfEmpty(apiService.getCountries()
                        .retryWhen(new ObservableRetryFunction())
                        .doOnNext(new CountriesLoadedConsumer(this)))
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public ArrayList<String> getCountryDialList() {
        // Returns null when nothing is cached but an empty list when the cached entries all lack a
        // phone code or a name. Each kept entry starts from ActivityLauncher.O("+") and has the
        // phone code and the name in parentheses appended.
        ArrayList<String> countryCodeList = new ArrayList<>();
        ArrayList<DcaCountry> countries = (ArrayList<DcaCountry>) cache.get("countries");
        if (countries != null) {
            for (DcaCountry m : countries) {
                if (m != null && m.getPhoneCode() != null && m.getCountryName() != null) {
                    String mobileCode = ActivityLauncher.O("+").append(m.getPhoneCode()).append(" (").append(m.getCountryName()).append(")").toString();
                    countryCodeList.add(mobileCode);

                }
            }
        } else {
            countryCodeList = null;
        }
        return countryCodeList;
    }

    @Override
    public ArrayList<String> getCountryIds() {
        // Returns null when nothing is cached; otherwise the ids of all non-null entries that have
        // one, in list order.
        ArrayList<String> countryCodeList = new ArrayList<>();
        ArrayList<DcaCountry> countries = (ArrayList<DcaCountry>) cache.get("countries");
        if (countries != null) {
            for (DcaCountry m : countries) {
                if (m != null && m.getCountryId() != null) {
                    String countryId = m.getCountryId();
                    countryCodeList.add(countryId);

                }
            }
        } else {
            countryCodeList = null;
        }
        return countryCodeList;
    }

    @Override
    public Single<DcaCountry> findCountryByIdOnce(String countryId) {
        // Emits the whole matching country instead of its name; otherwise it behaves like
        // getCountryNameAsync, including the error on zero or duplicate matches.
        return loadCountries()
                .observeOn(schedulers.getNewThreadScheduler())
                .flatMap(Observable::fromIterable, false, Integer.MAX_VALUE)
                .filter(country -> NavigationKt.isNotNullOrEmpty(countryId) && countryId.equals(country.getCountryId()))
                .singleOrError()
                .observeOn(schedulers.getMainScheduler());
    }

    /**
     * Unlike the id lookups, firstOrError accepts duplicate names and returns the first one; it
     * errors only when nothing matches or countryName is null or empty.
     */
    @Override
    public Single<DcaCountry> findCountryByName(String countryName) {
        // Same chain as findCountryByIdOnce, matched on the country name.
        return loadCountries()
                .observeOn(schedulers.getNewThreadScheduler())
                .flatMap(Observable::fromIterable, false, Integer.MAX_VALUE)
                .filter(country -> NavigationKt.isNotNullOrEmpty(countryName) && countryName.equals(country.getCountryName()))
                .firstOrError()
                .observeOn(schedulers.getMainScheduler());
    }

    /**
     * Reads only the cached list and returns the first country that
     * NavigationKt.isNonNullAndEquals accepts, or null when nothing is cached or nothing matches.
     */
    @Override
    public DcaCountry findCountryById(String countryId) {
        ArrayList<DcaCountry> countries = (ArrayList<DcaCountry>) cache.get("countries");
        if (countries != null) {
            for (int i = 0; i < countries.size(); i++) {
                DcaCountry country = countries.get(i);
                if (NavigationKt.isNonNullAndEquals(countryId, country.getCountryId())) {
                    return country;
                }
            }
        }

        return null;
    }

    @Override
    public ArrayList<String> getPhoneCodes() {
        // Uses the same filter as getCountryDialList, requiring both phone code and name, so the
        // two lists line up entry by entry; it also returns null when nothing is cached.
        ArrayList<String> phoneList = new ArrayList<>();
        ArrayList<DcaCountry> countries = (ArrayList<DcaCountry>) cache.get("countries");
        if (countries != null) {
            for (DcaCountry m : countries) {
                if (m != null && m.getPhoneCode() != null && m.getCountryName() != null) {
                    phoneList.add(ActivityLauncher.O("+").append(m.getPhoneCode()).toString());

                }
            }
        } else {
            phoneList = null;
        }
        return phoneList;
    }

    @Override
    public String getPhoneCodeById(String countryId) {
        // Null when countries are not cached, when the id is unknown, or when the match has no
        // phone code.
        DcaCountry country = findCountryById(countryId);
        return country == null ? null : country.getPhoneCode();
    }
}
