/*
 * Drives the fragment's progress dialog from the observed Boolean. True shows the loader using the
 * context stored in onAttach; false dismisses every dialog through dismissLoader.
 */
package app.loader;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {
    public final BaseFragment fragment;

    public LoadingObserver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Boolean shouldShow = (Boolean) obj;


        Objects.requireNonNull(baseFragment);
        if (shouldShow) {
            baseFragment.loader.show(baseFragment.context);
        } else {
            baseFragment.dismissLoader();
        }
    }
}
