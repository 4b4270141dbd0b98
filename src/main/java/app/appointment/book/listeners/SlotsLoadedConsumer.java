package app.appointment.book.listeners;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import app.book.steps.FilteredSlotsConsumer;
import app.book.steps.GenderSelectedConsumer;
import app.functional.PairConsumer;

import java.util.List;

/**
 * Receives a loaded slot list and a doctor gender and passes them to the step one view's
 * handleSlotsResult, along with fresh FilteredSlotsConsumer and GenderSelectedConsumer instances
 * bound to the same view.
 */
public final class SlotsLoadedConsumer implements PairConsumer {
    public final DcaBookStepOneView view;

    public SlotsLoadedConsumer(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object value1, final Object value2) {
        final DcaBookStepOneView $this$apply = view;

        // The first value must be a List and the second a DcaDoctorGender, otherwise the casts
        // throw ClassCastException. Null values pass the casts unchanged.
        $this$apply.handleSlotsResult(
                (List) value1,
                (DcaDoctorGender) value2,
                new FilteredSlotsConsumer($this$apply),
                new GenderSelectedConsumer($this$apply)
        );
    }
}
