/*
 * Opens a fixed social-media page through NavigationKt.openUrl with the fragment's activity.
 * requireActivity throws IllegalStateException if the fragment is detached when the click arrives.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.fragments.menu.AboutUsFragment;

import app.lifecycle.NavigationKt;

public final class FacebookClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationKt.openUrl(this.fragment.requireActivity(), "https://www.facebook.com/ExampleClinic");
    }

    public FacebookClickListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }
}
