/*
 * RxJava predicate that passes a bookable patient only when the NavigationKt helper reports its id
 * matching the stored patientId. Any other element type fails the cast and throws.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaBookablePatient;

import app.lifecycle.NavigationKt;

public final class BookablePatientFilter implements io.reactivex.functions.Predicate {
    public final String patientId;

    public BookablePatientFilter(String patientId) {
        this.patientId = patientId;
    }

    @Override
    public final boolean test(Object patient) {
        return NavigationKt.isNonNullAndEqualsIgnoreCase(((DcaBookablePatient) patient).getPatientId(), this.patientId);
    }
}
