/*
 * Does the same hand-off as StepOneBindConsumer, but gives the step-one view consumers for loaded
 * slots and for a gender refresh instead.
 */
package app.appointment.book.listeners;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import app.functional.PairConsumer;
import app.book.steps.GenderRefreshConsumer;
import app.book.steps.SlotsLoadedConsumer;

import java.util.List;

public final class StepOneBindConsumerB implements PairConsumer {
    private final DcaBookStepOneView stepOneView;

    public StepOneBindConsumerB(DcaBookStepOneView stepOneView) {
        this.stepOneView = stepOneView;
    }

    @Override
    public final void accept(Object doctors, Object gender) {
        // Arguments arrive untyped. A doctors value that is not a List, or a gender that is not a
        // DcaDoctorGender, throws ClassCastException.
        stepOneView.handleSlotsResult((List) doctors, (DcaDoctorGender) gender,
                new SlotsLoadedConsumer(stepOneView), new GenderRefreshConsumer(stepOneView));
    }
}
