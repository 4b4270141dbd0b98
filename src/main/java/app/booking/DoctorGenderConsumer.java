/*
 * Receives a slot list and a doctor gender together and passes them to the step-one view's
 * handleSlotsResult. Two callbacks built on the same view go with them: one for the filtered slots
 * and one for the selected gender.
 */
package app.booking;

import app.book.steps.FilteredSlotsConsumer;
import app.book.steps.GenderSelectedConsumer;
import app.functional.PairConsumer;
import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import java.util.List;

public final class DoctorGenderConsumer implements PairConsumer {
    public final DcaBookStepOneView bookStepOneView;

    @Override
    public final void accept(Object obj, Object obj2) {
        DcaBookStepOneView dcaBookStepOneView = this.bookStepOneView;
        // New callback objects are created for every pair received.
        dcaBookStepOneView.handleSlotsResult((List) obj, (DcaDoctorGender) obj2, new FilteredSlotsConsumer(dcaBookStepOneView), new GenderSelectedConsumer(dcaBookStepOneView));
    }

    public DoctorGenderConsumer(DcaBookStepOneView dcaBookStepOneView) {
        this.bookStepOneView = dcaBookStepOneView;
    }
}
