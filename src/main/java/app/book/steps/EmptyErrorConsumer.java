/*
 * Shared error handler that accepts a throwable and takes no action with it, so the error stops
 * here without reloading.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

public final class EmptyErrorConsumer implements io.reactivex.functions.Consumer {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    @Override
    public final void accept(final Object __) {
        final Throwable error = (Throwable) __;
        final int step = DcaBookStepOneView.DEFAULT_INDEX;
    }
}
