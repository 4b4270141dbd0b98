/*
 * Shared, stateless click listener whose onClick does nothing, for views that should take clicks
 * without reacting to them.
 */
package app.booking;

import android.view.View;

public final class PlanBenefitsNoOpListener implements View.OnClickListener {

    public static final PlanBenefitsNoOpListener instance = new PlanBenefitsNoOpListener();

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing
    }
}
