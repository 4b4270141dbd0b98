/*
 * Calls retry on the given RetryFragment on click; ExitBookApptFragment uses it for its go-back
 * button.
 */
package app.dialog;

import android.view.View;

public final class FragmentRetryClickListener implements View.OnClickListener {
    public final RetryFragment presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.retry();
    }

    public FragmentRetryClickListener(RetryFragment presenter) {
        this.presenter = presenter;
    }
}
