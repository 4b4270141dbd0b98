/*
 * Click handler that only hides the keyboard through the fragment and starts no search.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PostcodeSearchFragment;

public final class PostcodeSearchClickListener implements View.OnClickListener {
    public final PostcodeSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard();
    }

    public PostcodeSearchClickListener(PostcodeSearchFragment fragment) {
        this.fragment=fragment;
    }
}
