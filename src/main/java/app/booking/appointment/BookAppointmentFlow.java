/*
 * Defines the appointment booking wizard: its steps, the context interfaces the steps share, and
 * the rule for a complete context. The flow begins at BEFORE_YOU_BOOK with the title and
 * continue-button string resources. BaseBookingFlow.start wires the transitions between the steps
 * and installs a BookAppointmentContextData as the context.
 */
package app.booking.appointment;

import app.booking.flow.FlowContext;
import app.navigation.directions.AbstractNavigationMap;
import app.wizard.flow.AbstractWizardStep;

import com.syrolio.webservice.entities.DcaBookAppointment;
import com.perkbox.medical.R;

public final class BookAppointmentFlow extends AbstractWizardStep<BookAppointmentFlow.BookAppointmentStep,
        BookAppointmentFlow.BookAppointmentContext> {
    /**
     * A null or zero-length provisional id gives false. Any other id gives true, even one made
     * only of spaces.
     */
    @Override
    public boolean isContextComplete() {
        CharSequence provisionalId = context.getProvisionalId();
        return !(provisionalId == null || provisionalId.length() == 0);
    }

    public interface PaymentContext extends FlowContext {
        boolean isPaymentNeeded();
    }

    /**
     * BookAppointmentContextData implements this interface, which joins the provisional id, the
     * payment flag and the request builder.
     */
    public interface BookAppointmentContext extends ProvisionalIdContext, PaymentContext {
        DcaBookAppointment buildAppointment();
    }

    public interface ProvisionalIdContext extends FlowContext {
        String getProvisionalId();
    }

    public static final class BookAppointmentDefaults extends AbstractNavigationMap {
        public BookAppointmentDefaults()
        {
            super(null, 1);
        }

    }
    /**
     * start configures transitions for every step except EXIT, so any trigger fired in EXIT is
     * unhandled.
     */
    public enum BookAppointmentStep {
        BEFORE_YOU_BOOK,
        SCHEDULING,
        CLINICAL_INFORMATION,
        PAYMENT,
        CONFIRMATION,
        RESCHEDULE,
        EXIT,
        CANCEL;
    }

    public BookAppointmentFlow()
    {
        super(BookAppointmentStep.BEFORE_YOU_BOOK, R.string.book_appt_title,
                R.string.book_appt_continue_btn, null, null, null, null,
                null, 248);
    }

}
