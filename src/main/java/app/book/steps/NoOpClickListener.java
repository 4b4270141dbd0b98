/*
 * Click handler whose onClick does nothing, exposed as a shared static INSTANCE.
 */
package app.book.steps;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View clickedView) {
    }
}
