/*
 * Opens a fixed social-media page through NavigationKt.openUrl with the fragment's activity.
 * requireActivity throws IllegalStateException if the fragment is detached at click time.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.fragments.menu.AboutUsFragment;

import app.lifecycle.NavigationKt;

public final class TwitterClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationKt.openUrl(this.fragment.requireActivity(), "https://twitter.com/ExampleClinic");
    }

    public TwitterClickListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }
}
