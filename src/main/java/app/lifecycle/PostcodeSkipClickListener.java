package app.lifecycle;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.PostcodeSearchFragment;

/**
 * Hides the keyboard, calls the nav controller's h(), then posts a PostcodeSearchCallback through
 * the fragment's eventBus.
 */
public final class PostcodeSkipClickListener implements View.OnClickListener {
    public final PostcodeSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard();
        NavHostFragment.findNavController(fragment).navigateUp();
        fragment.eventBus.publish(new PostcodeSearchCallback(fragment));
    }

    public PostcodeSkipClickListener(PostcodeSearchFragment fragment) {
        this.fragment = fragment;
    }
}
