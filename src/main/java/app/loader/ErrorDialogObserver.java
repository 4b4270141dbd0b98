/*
 * LiveData observer for BaseFragment's isRefreshing. When the observed Boolean is true, it shows
 * the fragment's server error toast; when it is false, it does nothing.
 */
package app.loader;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class ErrorDialogObserver implements Observer {
    public final BaseFragment fragment;

    public ErrorDialogObserver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Boolean hasError = (Boolean) obj;


        Objects.requireNonNull(baseFragment);
        if (hasError) {
            baseFragment.showError();
        }
    }
}
