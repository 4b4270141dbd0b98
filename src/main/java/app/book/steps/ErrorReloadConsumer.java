/*
 * Behaves like the refresh consumer: on any error it ignores the throwable's details and calls
 * view.loadSlots to fetch the slots again.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

public final class ErrorReloadConsumer implements io.reactivex.functions.Consumer {
    public final DcaBookStepOneView view;

    public ErrorReloadConsumer(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object __) {
        final Throwable error = (Throwable) __;
        view.loadSlots();
    }
}
