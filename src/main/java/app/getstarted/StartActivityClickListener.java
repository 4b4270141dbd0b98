/*
 * A click listener that passes both the GetStartedFragment and that fragment's context field to
 * NavigationKt.openIxsafen.
 */
package app.getstarted;

import android.view.View;

import com.syrolio.fragments.getstarted.GetStartedFragment;

import app.lifecycle.NavigationKt;

/**
 * Opens the Ixsafen flow using the fragment's context.
 */
public final class StartActivityClickListener implements View.OnClickListener {
    public final GetStartedFragment fragment;

    public StartActivityClickListener(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GetStartedFragment getStartedFragment = fragment;
        // The context field is read at click time, not at construction, so the call uses whatever
        // the field holds when the click happens.
        NavigationKt.openIxsafen(getStartedFragment.context, getStartedFragment);
    }
}
