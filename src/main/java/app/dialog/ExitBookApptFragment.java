/*
 * Shows the dialog_exit_book_appt layout as a RetryFragment and binds its three buttons through
 * AndroidAnnotations' view-change notifier. onCreate registers this fragment with the notifier,
 * onCreateView inflates and keeps the root view, and onViewCreated fires onViewChanged.
 * onViewChanged looks up the buttons through internalFindViewById and attaches listeners: close
 * and go back call retry, and end finishes the activity, or calls retry if there is no activity.
 * onDestroyView clears the view references.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.perkbox.medical.R;

public final class ExitBookApptFragment extends RetryFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public View rootView;
    /**
     * Collects view-changed listeners for this fragment; notifyViewChanged calls them once the
     * view exists.
     */
    public final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is unset
        // then.
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier viewInjector = this.viewBinder;
        // Swaps in this fragment's notifier so that registration during onCreate lands in it, then
        // restores the previous notifier so other components are not affected.
        org.androidannotations.api.view.OnViewChangedNotifier old = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(old);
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
        this.rootView = null;
        closeButton = null;
        goBackButton = null;
        endButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews owner) {
        closeButton = (ImageButton) owner.internalFindViewById(R.id.close_wizard_btn);
        goBackButton = (Button) owner.internalFindViewById(R.id.go_back_btn);
        endButton = (Button) owner.internalFindViewById(R.id.end_btn);
        closeButton.setOnClickListener(new FragmentRetryClickListenerAlt(this));
        goBackButton.setOnClickListener(new FragmentRetryClickListener(this));
        endButton.setOnClickListener(new FinishActivityClickListener(this));
    }
}
