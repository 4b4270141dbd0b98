/*
 * Extends the appointments fragment with view lookup through the inflated root view and a
 * navigator built from the host activity. It also changes which thread runs three methods:
 * startBookingProcess is posted to the UI thread, while refreshAdapter and scheduleRefresh run on
 * a background executor. Any throwable raised there goes to the default uncaught-exception
 * handler. During onCreate the view binder is made current and the previous one is restored
 * afterwards.
 */
package app.appointments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.booking.presenter.BookingPresenterWithContext;

public final class AppointmentsFragmentWrapper extends AppointmentsFragment implements org.androidannotations.api.view.HasViews {

    public static final int DEFAULT_FLAG_WRAPPER = 0;

    public View rootView;

    public final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fields of this fragment are bound while this binder is the current one
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);

        final FragmentActivity timer = getActivity();

        // The navigator is set before super.onCreate so it is already available during the
        // parent's creation.
        this.navigator = new BookingPresenterWithContext(timer);
        super.onCreate(savedInstanceState);

        // Restores the binder that was current before, so later fragments are not bound to this
        // one.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while rootView is unset.
        return this.rootView == null ? null : (T) this.rootView.findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 138 with RESULT_OK reloads through the navigator, passing true; other
        // results are left to the parent.
        if (requestCode == 138 && resultCode == Activity.RESULT_OK) {
            this.navigator.load(bookablePatientSource, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2) {
        View view = super.onCreateView(arg0, arg1, arg2);
        this.rootView = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent has released its views, so lookups made during teardown still
        // work.
        this.rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound views are notified only once the view exists and rootView is set.
        viewBinder.notifyViewChanged(this);
    }

    private Runnable bookingRunnable = new Runnable() {
        @Override
        public void run() {
            AppointmentsFragmentWrapper.super.startBookingProcess();
        }
    };

    @Override
    public void startBookingProcess() {
        // Posted with no delay on the UI thread; the parent version still returns early if the
        // fragment is no longer added.
        org.androidannotations.api.UiThreadExecutor.runTask("", bookingRunnable, 0L);
    }

    @Override
    public void refreshAdapter() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AppointmentsFragmentWrapper.super.refreshAdapter();
                } catch (Throwable t) {
                    // Errors from the background thread are passed to the default handler instead
                    // of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    @Override
    public void scheduleRefresh() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AppointmentsFragmentWrapper.super.scheduleRefresh();
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }
}
