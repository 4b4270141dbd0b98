package app.appointments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.booking.presenter.DefaultBookingLoader;

public final class AppointmentsFragmentWrapper extends AppointmentsFragment implements e0.a.a.c.a {

    public static final int DEFAULT_FLAG_WRAPPER = 0;

    public View rootView;

    public final e0.a.a.c.c viewBinder = new e0.a.a.c.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fields of this fragment are bound while this binder is the current one
        e0.a.a.c.c previousViewInjector = e0.a.a.c.c.b;
        e0.a.a.c.c.b = viewBinder;

        final FragmentActivity timer = getActivity();

        // Set before super.onCreate, so the navigator already exists while the base class is
        // created.
        this.navigator = new DefaultBookingLoader(timer);
        super.onCreate(savedInstanceState);

        // Restored after super.onCreate, so only this fragment's creation runs with viewBinder as
        // the current one.
        e0.a.a.c.c.b = previousViewInjector;
    }

    @Override
    public <T extends View> T n(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is unset in
        // both.
        return this.rootView == null ? null : (T) this.rootView.findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 138 with RESULT_OK reloads booking.
        if (requestCode == 138 && resultCode == Activity.RESULT_OK) {
            this.navigator.load(bookingServiceSource, true);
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
        // Cleared after super, so lookups through n return null once the view is gone.
        this.rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a(this);
    }

    private Runnable bookingRunnable = new Runnable() {
        @Override
        public void run() {
            AppointmentsFragmentWrapper.super.startBookingProcess();
        }
    };

    @Override
    public void startBookingProcess() {
        // Runs the base implementation later through bookingRunnable instead of inline.
        e0.a.a.b.a.postDelayed(bookingRunnable, 0L);
    }

    @Override
    public void refreshAdapter() {
        e0.a.a.a.a(new e0.a.a.a.b("", 0L, "") {
            @Override
            public void b() {
                try {
                    AppointmentsFragmentWrapper.super.refreshAdapter();
                } catch (Throwable t) {
                    // A failure in the base call goes to the default uncaught exception handler
                    // rather than propagating out of this callback.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }

    @Override
    public void scheduleRefresh() {
        e0.a.a.a.a(new e0.a.a.a.b("", 0L, "") {
            @Override
            public void b() {
                try {
                    AppointmentsFragmentWrapper.super.scheduleRefresh();
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }
}
