/*
 * Routes a BookingLocked response to BookingLockedViewModel. Depending on its RequiresAction, it
 * posts a requires-action signal, a payment-URL event or a locked signal. It falls back to
 * hideLoading when there is no action or when the condition for that action's event is not met.
 */
package app.appointment;

import com.syrolio.webservice.entities.BookingLocked;
import com.syrolio.webservice.entities.RequiresAction;

import app.appointment.detail.Event;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BookingLockedConsumer<T> implements Consumer<BookingLocked> {

    public final BookingLockedViewModel viewModel;

    public BookingLockedConsumer(BookingLockedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(BookingLocked bookingLocked) {
        BookingLockedViewModel viewModel2 = this.viewModel;
        Intrinsics.checkExpressionValueIsNotNull(bookingLocked, "bookingLocked");
        Objects.requireNonNull(viewModel2);
        Unit signal = Unit.INSTANCE;
        RequiresAction requiresActionEnum = bookingLocked.getRequiresActionEnum();
        // A null action ends the flow by hiding the loader.
        if (requiresActionEnum == null) {
            viewModel2.hideLoading();
            return;
        }
        // Handled by position of the action in RequiresAction; other actions are ignored
        switch (requiresActionEnum.ordinal()) {
            case 0:
                viewModel2.requiresActionState.postValue(new Event<Unit>(signal));
                return;
            // Example: a locked booking whose URL is only spaces fails the isBlank test, so no
            // payment event is posted and the loader is hidden instead.
            case 1:
                if (bookingLocked.getIsBookingLocked()) {
                    String paymentDetailsUrl = bookingLocked.getPaymentDetailsUrl();
                    if (paymentDetailsUrl != null && !StringsKt.isBlank(paymentDetailsUrl)) {
                        viewModel2.paymentUrlState.postValue(new Event<String>(bookingLocked.getPaymentDetailsUrl()));
                        return;
                    }
                }
                viewModel2.hideLoading();
                return;
            // Unlike case 1, no URL is needed here; an unlocked booking just hides the loader.
            case 2:
                if (bookingLocked.getIsBookingLocked()) {
                    viewModel2.lockedState.postValue(new Event<Unit>(signal));
                    return;
                }
                viewModel2.hideLoading();
                return;
            // An action at any other position returns without hiding the loader or posting an
            // event.
            default:
        }
    }
}
