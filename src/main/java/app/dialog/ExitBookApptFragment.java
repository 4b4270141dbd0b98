package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.perkbox.medical.R;

public final class ExitBookApptFragment extends RetryFragment implements e0.a.a.c.a, e0.a.a.c.b {
    public View rootView;
    public final e0.a.a.c.c viewBinder = new e0.a.a.c.c();

    /**
     * Returns null when there is no view, before onCreateView or after onDestroyView.
     */
    @Override
    public <T extends View> T n(int id) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        e0.a.a.c.c viewInjector = this.viewBinder;
        // The previous static value is saved, and restored after super.onCreate, so the swap lasts
        // only for that call.
        e0.a.a.c.c old = e0.a.a.c.c.b;
        e0.a.a.c.c.b = viewInjector;
        e0.a.a.c.c.b(this);
        super.onCreate(savedInstanceState);
        e0.a.a.c.c.b = old;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_exit_book_appt, container, false);
        this.rootView = v;
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the hierarchy, so n returns null from here on.
        this.rootView = null;
        closeButton = null;
        goBackButton = null;
        endButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, once onCreateView has set rootView.
        this.viewBinder.a(this);
    }

    @Override
    public void w(e0.a.a.c.a owner) {
        // Lookups go through owner.n; a missing id leaves null and the setOnClickListener call
        // throws.
        closeButton = (ImageButton) owner.n(R.id.close_wizard_btn);
        goBackButton = (Button) owner.n(R.id.go_back_btn);
        endButton = (Button) owner.n(R.id.end_btn);
        // Close and go back both call retry; end finishes the host activity.
        closeButton.setOnClickListener(new FragmentRetryClickListenerAlt(this));
        goBackButton.setOnClickListener(new FragmentRetryClickListener(this));
        endButton.setOnClickListener(new FinishActivityClickListener(this));
    }
}
