/*
 * Profile menu screen. onCreateView inflates the layout, and setupClickListeners attaches a
 * listener to each of five rows and styles the hosting activity for the profile menu item.
 * onActivityResult handles the password-change result. When the request code is 105, the result is
 * RESULT_OK and a "password" extra is present, it saves the password through the injected
 * AuthService and shows a success toast. If saving throws NoSuchAlgorithmException, it shows an
 * error toast instead.
 */
package com.syrolio.fragments.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrolio.activities.MainActivity;
import com.perkbox.medical.R;

import app.patientapi.AuthService;
import app.loader.BaseFragment;
import app.ui.profile.listeners.QuaviNorClickListener;
import app.ui.profile.listeners.EditPasswordClickListener;
import app.ui.profile.listeners.GpDetailsClickListener;
import app.ui.profile.listeners.ProfileShowClickListener;
import app.ui.profile.listeners.ProfileToggleClickListener;
import app.ui.main.util.MenuItemStyler;
import app.booking2.AppUtils;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment {

    @Inject
    public AuthService viewModel;

    @Inject
    public MenuItemStyler navigationHelper;

    public View rootView;

    @Override
    public void bindViewModel() {
        // No viewmodel to bind to in the ProfileFragment...
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, null);
        // setupClickListeners reads rootView, so it must run after rootView is assigned.
        setupClickListeners();

        return rootView;
    }

    public void setupClickListeners() {

        final LinearLayout infoLayout = (LinearLayout) rootView.findViewById(R.id.info_layout);
        // Every row listener is handed this fragment.
        infoLayout.setOnClickListener(new ProfileToggleClickListener(this));

        final LinearLayout changePasswordLayout = (LinearLayout) rootView.findViewById(R.id.change_password_layout);
        changePasswordLayout.setOnClickListener(new EditPasswordClickListener(this));

        final LinearLayout contactLayout = (LinearLayout) rootView.findViewById(R.id.contacts_layout);
        contactLayout.setOnClickListener(new GpDetailsClickListener(this));

        final LinearLayout manageAccountLayout = (LinearLayout) rootView.findViewById(R.id.manage_account_layout);
        manageAccountLayout.setOnClickListener(new ProfileShowClickListener(this));

        final LinearLayout preferencesLayout = (LinearLayout) rootView.findViewById(R.id.contacts_preferences);
        preferencesLayout.setOnClickListener(new QuaviNorClickListener(this));

        // requireActivity throws IllegalStateException if the fragment is not attached.
        navigationHelper.applyMenuItemStyle(requireActivity(), R.string.profile_dashboard_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled result or a null Intent is ignored silently.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getExtras() != null) {
                final String password = data.getExtras().getString("password");
                if (password != null) {
                    // The cast throws ClassCastException if the fragment is hosted by any activity
                    // other than MainActivity.
                    final MainActivity mainActivity = (MainActivity)requireActivity();
                    // This local rootView hides the field. The toasts are anchored to the
                    // activity's content root rather than to this fragment's layout.
                    final ViewGroup rootView = AppUtils.getContentRoot(requireActivity());
                    try {
                        // The success toast comes after savePassword, so it appears only if the
                        // save did not throw. Exceptions other than NoSuchAlgorithmException are
                        // not caught here.
                        viewModel.savePassword(password);
                        AppUtils.showInfoToast(mainActivity, rootView, getResources().getString(R.string.profile_edit_password_toast_message));
                    } catch (NoSuchAlgorithmException e) {
                        AppUtils.showErrorToast(mainActivity, rootView, getString(R.string.profile_edit_password_not_updated_toast_message), true);
                    }
                }
            }
        }
    }
}
