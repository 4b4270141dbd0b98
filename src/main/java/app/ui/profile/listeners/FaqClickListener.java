/*
 * Opens a fixed frequently-asked-questions page through NavigationKt.openUrl with the fragment's
 * activity. requireActivity throws IllegalStateException if the fragment is detached at click
 * time.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.fragments.menu.AboutUsFragment;

import app.lifecycle.NavigationKt;

public final class FaqClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationKt.openUrl(this.fragment.requireActivity(), "https://clinic.example/what-we-do/faqs/");
    }

    public FaqClickListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }
}
