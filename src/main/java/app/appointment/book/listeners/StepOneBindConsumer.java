/*
 * Pair consumer that passes a doctor list and a doctor gender to the step-one view's slot
 * handling. Along with them it passes consumers for the loaded doctor list and for a gender
 * change.
 */
package app.appointment.book.listeners;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import app.functional.PairConsumer;
import app.book.steps.DoctorListLoadedConsumer;
import app.book.steps.GenderChangedConsumer;

import java.util.List;

public final class StepOneBindConsumer implements PairConsumer {
    private final DcaBookStepOneView stepOneView;

    public StepOneBindConsumer(DcaBookStepOneView stepOneView) {
        this.stepOneView = stepOneView;
    }

    @Override
    public final void accept(Object doctors, Object gender) {
        // A fresh pair of consumers is built on every call.
        stepOneView.handleSlotsResult((List) doctors, (DcaDoctorGender) gender,
                new DoctorListLoadedConsumer(stepOneView), new GenderChangedConsumer(stepOneView));
    }
}
