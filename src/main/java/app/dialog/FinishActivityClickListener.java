/*
 * Ends the fragment's host activity on click; if the fragment is not attached to an activity, it
 * calls retry on the fragment instead.
 */
package app.dialog;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final RetryFragment fragment;

    @Override
    public final void onClick(View view) {
        RetryFragment retryFragment = this.fragment;
        if (retryFragment.getActivity() != null) {
            retryFragment.getActivity().finish();
        } else {
            retryFragment.retry();
        }
    }

    public FinishActivityClickListener(RetryFragment fragment) {
        this.fragment = fragment;
    }
}
