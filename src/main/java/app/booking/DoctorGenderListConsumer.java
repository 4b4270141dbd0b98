/*
 * Passes a slot list and doctor gender pair to the step-one view's handleSlotsResult. With them go
 * two callbacks, one for a loaded doctor list and one for a changed gender, each wrapping the same
 * view.
 */
package app.booking;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import app.book.steps.DoctorListLoadedConsumer;
import app.book.steps.GenderChangedConsumer;
import app.functional.PairConsumer;

import java.util.List;

public final class DoctorGenderListConsumer implements PairConsumer {
    public final DcaBookStepOneView bookStepOneView;

    @Override
    public final void accept(Object obj, Object obj2) {
        DcaBookStepOneView dcaBookStepOneView = this.bookStepOneView;
        // The casts expect the list first and the gender second; any other types throw
        // ClassCastException.
        dcaBookStepOneView.handleSlotsResult((List) obj, (DcaDoctorGender) obj2, new DoctorListLoadedConsumer(dcaBookStepOneView), new GenderChangedConsumer(dcaBookStepOneView));
    }

    public DoctorGenderListConsumer(DcaBookStepOneView dcaBookStepOneView) {
        this.bookStepOneView = dcaBookStepOneView;
    }
}
