/*
 * Wraps a private practice entity with a selection flag that starts false; the field is typed
 * Object, so readers must cast it back.
 */
package app.medhistory.prescription;

import com.syrolio.webservice.entities.DcaGpPrivatePractice;

public class PrivatePracticeWrapper {
    public Object privatePractice;
    public boolean selected;

    public PrivatePracticeWrapper(DcaGpPrivatePractice privatePractice) {
        this.privatePractice = privatePractice;
    }
}
