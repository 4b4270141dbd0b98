/*
 * Single-value observer that stores the emitted list as BookFollowUpActivity's availableDoctors,
 * replacing any earlier list. The error view is passed to SingleViewObserver.
 */
package app.booking;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class ListResultSubscriber extends SingleViewObserver {

    public final BookFollowUpActivity owner;

    public ListResultSubscriber(
            final BookFollowUpActivity owner,
            final ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.owner = owner;
    }

    @Override
    public void onValue(final Object value) {
        List list = (List) value;
        owner.availableDoctors = list;
    }
}
