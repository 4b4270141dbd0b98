/*
 * Base for Dagger-injected fragments that ties a LoaderViewModel to a progress dialog and error
 * toasts. onAttach lets the subclass set viewModel, then observes isLoading through
 * LoadingObserver and isRefreshing through ErrorDialogObserver. The ErrorHandlingView callbacks
 * dismiss the loader and show toasts, but only while the fragment is still attached.
 */
package app.loader;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

public abstract class BaseFragment extends dagger.android.support.DaggerFragment implements ErrorHandlingView {
    public Context context;
    public LoaderViewModel viewModel;
    /**
     * Must be non-null before a loading change or an error callback arrives, because each of them
     * calls into it.
     */
    public ProgressDialogManager loader;
    /**
     * Subscriptions added here are cleared in onDetach.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override // dagger.android.support.DaggerFragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The subclass must assign viewModel here. If it stays null, no observers are attached.
        bindViewModel();

        if (viewModel != null) {

            // Both observers are bound to this fragment's lifecycle, so LiveData stops delivering
            // to them once the fragment is destroyed.
            viewModel.isLoading.observe(this, new LoadingObserver(this));
            viewModel.isRefreshing.observe(this, new ErrorDialogObserver(this));
        }
        // Raygun is set up again on every attach, using the application context.
        RaygunClient.init(context.getApplicationContext());
        RaygunClient.attachExceptionHandler();
    }

    public abstract void bindViewModel();

    @Override // ErrorHandlingView
    public void dismissLoader() {
        this.loader.dismissAll();
    }

    public void hideKeyboard() {

        // Does nothing when no view has focus. Otherwise it hides the soft keyboard for that
        // view's window and clears its focus.
        if (getActivity().getCurrentFocus() != null) {
            try {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getActivity().getCurrentFocus().clearFocus();
            } catch (NullPointerException e) {
                e.getMessage();
            }
        }
    }

    public boolean isFullscreen() {
        // True when bit 1024 of the window's layout flags is set. The error toasts receive the
        // negated value.
        return (getActivity().getWindow().getAttributes().flags & 1024) != 0;
    }

    @Override // ErrorHandlingView
    public void onClientError(String str) {
        dismissLoader();
        if (isAdded() && getContext() != null) {
            AppUtils.showToast(getContext(), str);
        }
    }

    @Override // dagger.android.support.DaggerFragment
    public void onDetach() {
        // clear() disposes the current subscriptions but keeps the container usable if the
        // fragment is attached again.
        this.disposables.clear();
        super.onDetach();
    }

    @Override // app.ui.tags.NoNetworkListener
    public void onNoNetworkError() {
        this.loader.dismissAll();
        // The toast is shown only when a content root exists.
        if (AppUtils.getContentRoot(getActivity()) != null) {
            AppUtils.showErrorToast(getActivity(), AppUtils.getRootView2(getActivity()), getResources().getString(R.string.no_internet_connection_error_message), !isFullscreen());
        }
    }

    @Override // dagger.android.support.DaggerFragment
    public void onResume() {
        super.onResume();
    }

    @Override // ErrorHandlingView
    public void onServerError(String str) {
        if (isAdded() && getActivity() != null) {
            dismissLoader();
            // A peer-verification SSL failure gets its own message instead of the generic server
            // error. Both branches return, so showError is skipped even when no toast could be
            // shown.
            if (str != null && str.contains("SSLPeerUnverifiedException")) {
                if (AppUtils.getContentRoot(getActivity()) != null) {
                    AppUtils.showErrorToast(getActivity(), AppUtils.getRootView2(getActivity()), getResources().getString(R.string.ssl_certificate_server_error_message), !isFullscreen());
                    return;
                }
                return;
            }
            showError();
        }
    }

    public void showError() {
        if (isAdded() && getContext() != null) {
            AppUtils.showServerErrorToast(getContext());
        }
    }

    public void showLoader() {
        this.loader.show(requireContext());
    }

    @Override // ErrorHandlingView
    public void onTimeout() {
        dismissLoader();
        showError();
    }
}
