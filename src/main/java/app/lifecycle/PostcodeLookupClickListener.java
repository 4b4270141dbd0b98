/*
 * Lookup button on the postcode screen. It shows the loader, then starts a background GP practice
 * search for the fragment's postcode. Results reach PharmacySearchResultHandler through a
 * GpPracticesCallback built with the profile holder. Finally it hides the keyboard.
 */
package app.lifecycle;

import android.os.AsyncTask;
import android.view.View;

import com.syrolio.PostcodeSearchFragment;

import app.booking2.GpPracticesCallback;
import app.booking2.ProfileHolder;
import app.booking2.ProfileRepository;
import app.network.task.GpPracticeSearchTask;

public final class PostcodeLookupClickListener implements View.OnClickListener {
    public final PostcodeSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.loader.show(fragment.getContext());
        ProfileRepository profileRepository = fragment.profileRepository;
        String postcode = fragment.postcode;
        PharmacySearchResultHandler resultHandler = new PharmacySearchResultHandler(fragment);
        // Assumes the repository is a ProfileHolder; any other implementation throws
        // ClassCastException here.
        ProfileHolder profileHolder = (ProfileHolder) profileRepository;
        // Look up the GP practices for the postcode in the background
        (profileHolder.profile = new GpPracticeSearchTask(new GpPracticesCallback(profileHolder, resultHandler), postcode))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // The keyboard is hidden right after the task is started, without waiting for the result.
        fragment.hideKeyboard();
    }

    public PostcodeLookupClickListener(PostcodeSearchFragment fragment) {
        this.fragment = fragment;
    }
}
