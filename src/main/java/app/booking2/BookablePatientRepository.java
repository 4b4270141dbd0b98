/*
 * Keeps the list of patients who may book on the current account in a ReactiveStore under the key
 * "bookablePatients" and fetches it from the API when that entry is missing. The reactive methods
 * return Singles, and find and refresh deliver on the main scheduler. The synchronous helpers read
 * the store directly. When nothing is cached or nothing matches, they return null, false or -1. A
 * successful refresh hands its result to BookablePatientsConsumer before observers see it.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaBookablePatient;

import app.appointment.binding.SchedulerProvider;
import app.lifecycle.NavigationKt;
import app.store.ReactiveStore;
import app.webservice.api.BookablePatientApi;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Extended presenter for caching bookable patients list. These are the people who can book an appointment on the current
 * account.
 */
public class BookablePatientRepository implements BookablePatientSource {

    public final BookablePatientApi api;
    public final ReactiveStore cache;
    public final SchedulerProvider scheduler;

    public BookablePatientRepository(BookablePatientApi api, ReactiveStore cache, SchedulerProvider scheduler) {
        this.api = api;
        this.cache = cache;
        this.scheduler = scheduler;
    }

    /**
     * Load cached patients, or retrieve them from the server if they are not yet available.
     * @return A List of patients.
     */
    @Override
    public Single<List<DcaBookablePatient>> loadBookablePatients() {
        // refreshBookablePatients() is called on every load to build the fallback, but it is
        // subscribed only when the cached flow completes without a value.
        return cache.<List<DcaBookablePatient>>flow("bookablePatients").switchIfEmpty(refreshBookablePatients());
    }

    /**
     * Find the bookable patient with the given name.
     * @return The matching patient.
     */
    @Override
    public Single<DcaBookablePatient> findBookablePatient(String name) {
        Observable<List<DcaBookablePatient>> observable = loadBookablePatients().toObservable();
        ListUnwrapper unwrapper = ListUnwrapper.instance;
        Objects.requireNonNull(observable);
        // Flattens the loaded list into single patients and keeps those accepted by
        // BookablePatientFilter for the name. singleOrError then fails when no patient matches or
        // when more than one does.
        return new io.reactivex.internal.operators.observable.ObservableFlattenIterable<>(observable, unwrapper)
                .filter(new BookablePatientFilter(name)).singleOrError()
                .observeOn(scheduler.getMainScheduler());
    }


    /**
     * Request up-to-date list of bookable patients from the server.
     */
    @Override
    public Single<List<DcaBookablePatient>> refreshBookablePatients() {
        // Only successful responses reach BookablePatientsConsumer; errors skip it and still move
        // to the main scheduler.
        return api.getBookablePatients().doOnSuccess(new BookablePatientsConsumer(this))
                .observeOn(scheduler.getMainScheduler());
    }

    @Override
    public ArrayList<String> getPatientNames() {
        // Stays null when no list is cached, which callers can tell apart from an empty list built
        // when the cached patients have no names.
        ArrayList<String> patientNames = null;
        // The store entry is read as an ArrayList, so the cached value has to be one for this cast
        // to succeed.
        ArrayList<DcaBookablePatient> patients = (ArrayList<DcaBookablePatient>) cache.get("bookablePatients");
        if (patients != null) {
            patientNames = new ArrayList<String>();
            for (DcaBookablePatient patient : patients) {
                // Null entries and entries without a name are left out of the result.
                if (patient != null && patient.getPatientName() != null) {
                    patientNames.add(patient.getPatientName());
                }
            }
        }
        return patientNames;
    }

    @Override
    public String getPatientIdByName(String name) {
        ArrayList<DcaBookablePatient> patients = (ArrayList<DcaBookablePatient>) cache.get("bookablePatients");
        if (patients != null) {
            for (DcaBookablePatient patient : patients) {
                // The first patient accepted by isNonNullAndEqualsIgnoreCase wins, so when names
                // repeat, later patients are never returned.
                if (NavigationKt.isNonNullAndEqualsIgnoreCase(patient.getPatientName(), name)) {
                    return patient.getPatientId();
                }
            }
        }
        return null;
    }

    /**
     * @return True if any cached bookable patient is not allowed to book.
     */
    @Override
    public boolean allBookingsDisallowed() {
        ArrayList<DcaBookablePatient> patients = (ArrayList<DcaBookablePatient>) cache.get("bookablePatients");
        if (patients != null) {
            for (DcaBookablePatient patient : patients) {
                if (!patient.getIsBookingAllowed()) {
                    return true;
                }
            }
            // An empty cached list gives false here, and a missing list gives false below.
            return false;
        }
        return false;
    }

    @Override
    public ArrayList<DcaBookablePatient> getCachedBookablePatients() {
        // Null when no list is cached.
        return (ArrayList<DcaBookablePatient>) cache.get("bookablePatients");
    }

    @Override public int indexOfPatientName(
            ArrayList<DcaBookablePatient> patients,
            String name) {
        // Scans in order and returns the first accepted index. For names [Ann, Bob] and "Bob" it
        // returns 1, and it returns -1 when none match. The patients list must not be null.
        for (int i = 0; i < patients.size(); i++) {
            if (NavigationKt.isNonNullAndEqualsIgnoreCase(patients.get(i).getPatientName(), name)) {
                return i;
            }
        }
        return -1;
    }
}
