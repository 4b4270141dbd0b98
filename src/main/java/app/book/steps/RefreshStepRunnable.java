package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

/**
 * Reloads the step-one slots when it is run.
 */
public final class RefreshStepRunnable implements y.b.y.a {
    public final DcaBookStepOneView view;

    public RefreshStepRunnable(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final DcaBookStepOneView view = this.view;
        final int step = DcaBookStepOneView.STEP_NUMBER;
        view.loadSlots();
    }
}
