/*
 * Ignores clicks; the single shared INSTANCE is enough because the listener holds no state.
 */
package app.medhistory;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
