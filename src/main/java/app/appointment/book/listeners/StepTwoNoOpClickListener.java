package app.appointment.book.listeners;

import android.view.View;

/**
 * One shared, stateless instance that serves every view.
 */
public final class StepTwoNoOpClickListener implements View.OnClickListener {
    public static final StepTwoNoOpClickListener INSTANCE = new StepTwoNoOpClickListener();

    /**
     * Do nothing, click just needs to be consumed
     */
    @Override
    public final void onClick(final View view) {
    }
}
