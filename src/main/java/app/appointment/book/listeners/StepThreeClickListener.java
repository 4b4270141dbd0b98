/*
 * A click listener with an empty body, shared through one static instance since it holds no state.
 */
package app.appointment.book.listeners;

import android.view.View;

public final class StepThreeClickListener implements View.OnClickListener {

    public static final StepThreeClickListener instance = new StepThreeClickListener();

    // Swallows the click without any action
    @Override
    public final void onClick(View p0) {
    }
}
