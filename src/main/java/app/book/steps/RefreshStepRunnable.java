/*
 * Completion action for step-one slot streams: when the work finishes it calls view.loadSlots to
 * load the slots again.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

public final class RefreshStepRunnable implements io.reactivex.functions.Action {
    public final DcaBookStepOneView view;

    public RefreshStepRunnable(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final DcaBookStepOneView view = this.view;
        final int step = DcaBookStepOneView.DEFAULT_INDEX;
        view.loadSlots();
    }
}
