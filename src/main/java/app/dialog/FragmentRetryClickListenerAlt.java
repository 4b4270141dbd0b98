/*
 * Calls retry on the given RetryFragment on click; ExitBookApptFragment uses it for its close
 * button.
 */
package app.dialog;

import android.view.View;

public final class FragmentRetryClickListenerAlt implements View.OnClickListener {
    public final RetryFragment presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.retry();
    }

    public FragmentRetryClickListenerAlt(RetryFragment presenter) {
        this.presenter = presenter;
    }
}
