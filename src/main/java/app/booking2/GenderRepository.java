/*
 * Serves the gender list from the reactive store under "genders" when present and from the gender
 * API otherwise, passing each successful list to GendersConsumer before results move to the main
 * scheduler. Name lookups stream over that list, while getGenderId reads only what the store
 * already holds.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaGender;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.GenderApi;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

public class GenderRepository implements GenderSource {

    public ReactiveStore store;
    public GenderApi api;
    public SchedulerProvider scheduler;

    public GenderRepository(ReactiveStore store, GenderApi api, SchedulerProvider scheduler) {
        this.store = store;
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Single<ArrayList<DcaGender>> getGenders() {
        // Because doOnSuccess follows switchIfEmpty, GendersConsumer also sees lists served from
        // the store, not just fresh API results.
        return store.flow("genders").switchIfEmpty(api.getGenders()).doOnSuccess(new GendersConsumer(this))
                .observeOn(scheduler.getMainScheduler());
    }

    @Override
    public Single<DcaGender> getGenderByName(String genderName) {
        // firstOrError signals NoSuchElementException when no gender matches, so callers get an
        // error rather than an empty result.
        return getGenders().flatMapObservable(Observable::fromIterable)
                .filter(new GenderNameFilter(genderName))
                .firstOrError()
                .observeOn(scheduler.getMainScheduler());
    }

    @Override
    public int getGenderId(String gender) {
        // Synchronous store read only: no API request happens here, unlike getGenders.
        ArrayList<DcaGender> genderList = (ArrayList<DcaGender>) store.get("genders");
        DcaGender dcaGender;
        if (genderList != null) {
            for (int i = 0; i < genderList.size(); i++) {
                dcaGender = genderList.get(i);
                // Exact, case-sensitive comparison; the first matching entry wins, and null
                // entries or names are skipped.
                if (dcaGender != null
                        && dcaGender.getGenderName() != null
                        && dcaGender.getGenderName().equals(gender)) {
                    return dcaGender.getGenderId();
                }
            }
        }

        // No match, or no list stored: -1, the id a family member holds while no gender is set.
        return -1;
    }
}
