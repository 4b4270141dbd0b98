/*
 * Edits a patient's private GP address by binding the layout to fields of
 * ProfileGpAddressActivity. Like the contact editor, it installs its injector during
 * super.onCreate and binds views in onViewChanged once setContentView notifies. In isEditMode the
 * save button hands the built GP details back to the caller; otherwise the screen loads existing
 * details on start and saves through the presenter. Address lookups return through
 * onActivityResult, which updates the address view and nacsCode.
 */
package com.syrolio.activities.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.views.DcaScrollView;
import com.syrolio.views.profile.GPAddressView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.profile.ProfileGpAddressActivity;
import app.profile.GpAddressCheckedListener;
import app.profile.SaveResultCallback;
import app.profile.GpDetailsCallback;
import app.widgets.ToggleCheckboxView;

import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("Registered")
public final class ProfileGPDetailsEditPrivateGPActivity_ extends ProfileGpAddressActivity
implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return this.findViewById(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 148 with RESULT_OK takes a chosen practice and its nacsCode. Request 149 with
        // RESULT_OK takes a manually typed address and sets nacsCode to an empty string, since no
        // code comes with it. Both cases refresh the save button; other codes only reach super.
        if (requestCode != 148) {
            if (requestCode == 149) {
                if (resultCode == Activity.RESULT_OK) {
                    String practiceAddress = intent.getStringExtra("enteredManuallyGpPractice");
                    this.addressView.setGpAddress(practiceAddress);
                    this.nacsCode = "";
                    this.updateSaveButtonVisibility();
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            String practiceLabel = intent.getStringExtra("gpPractice");
            this.addressView.setGpAddress(practiceLabel);
            this.nacsCode = intent.getStringExtra("nacsCode");
            this.updateSaveButtonVisibility();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injector is the current notifier only while super.onCreate runs. The previous
        // notifier is restored before content is set.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.getWindow().setFlags(1024, 1024);
        // Extras are read before super.onCreate, so isEditMode and patientId are already set when
        // onViewChanged runs.
        this.readIntentExtras();
        this.supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        this.setContentView(R.layout.activity_profile_edit_gp_details);
    }

    public final void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("addDependantGpDetails")) {
                // isEditMode comes from the addDependantGpDetails flag, the same key under which
                // save returns the details.
                this.isEditMode = extras.getBoolean("addDependantGpDetails");
            }
            if (extras.containsKey("patientId")) {
                this.patientId = extras.getString("patientId");
            }
        }
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.readIntentExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews f) {
        DcaScrollView scrollView = (DcaScrollView) f.internalFindViewById(R.id.scroll_view);
        this.gpPracticeText = (TextView) f.internalFindViewById(R.id.subtitle_text_view);
        this.secondaryButton = (Button) f.internalFindViewById(R.id.cancel_button);
        this.saveButton = (Button) f.internalFindViewById(R.id.save_button);
        this.addressView = (GPAddressView) f.internalFindViewById(R.id.gp_address_view);
        this.nhsRegistrationCheck = (ToggleCheckboxView) f.internalFindViewById(R.id.no_gp_details_toggle_view);
        // The null checks let the layout omit either button.
        if (this.secondaryButton != null) {
            this.secondaryButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen without setting a result.
                    ProfileGPDetailsEditPrivateGPActivity_.this.finish();
                }
            });
        }
        if (this.saveButton != null) {
            this.saveButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In isEditMode nothing is sent to the server: the built details go back to
                    // the caller as the addDependantGpDetails extra with RESULT_OK.
                    if (ProfileGPDetailsEditPrivateGPActivity_.this.isEditMode) {
                        Intent output = new Intent();
                        output.putExtra("addDependantGpDetails", ProfileGPDetailsEditPrivateGPActivity_.this.buildGpDetails());
                        ProfileGPDetailsEditPrivateGPActivity_.this.setResult(Activity.RESULT_OK, output);
                        ProfileGPDetailsEditPrivateGPActivity_.this.finish();
                    }
                    else {
                        // Otherwise it shows the loader and subscribes SaveResultCallback to the
                        // presenter's saveGpDetails completable. The handler is also added to
                        // disposables, so the pending save is disposed together with the
                        // activity's other subscriptions.
                        ProfileGPDetailsEditPrivateGPActivity_.this.loaderManager.show((Activity) ProfileGPDetailsEditPrivateGPActivity_.this);
                        CompositeDisposable disposable = ProfileGPDetailsEditPrivateGPActivity_.this.disposables;
                        io.reactivex.Completable completable = ProfileGPDetailsEditPrivateGPActivity_.this.presenter.saveGpDetails(ProfileGPDetailsEditPrivateGPActivity_.this.buildGpDetails());
                        SaveResultCallback handler = new SaveResultCallback((ProfileGpAddressActivity) ProfileGPDetailsEditPrivateGPActivity_.this, ProfileGPDetailsEditPrivateGPActivity_.this);
                        completable.subscribe(handler);
                        disposable.add(handler);
                    }
                }
            });
        }
        this.addressView.setListener((ProfileGpAddressActivity) this);
        this.nhsRegistrationCheck.setOnCheckedChangeListener(new GpAddressCheckedListener(this));
        // Existing details are fetched only outside isEditMode. The id is patientId or, when none
        // was passed, the access token, and GpDetailsCallback receives the result.
        if (!this.isEditMode) {
            this.patientId = ((this.patientId != null) ? this.patientId : this.presenter.getAccessToken());
            this.loaderManager.show((Activity) this);
            this.presenter.fetchGeneralInfo(this.patientId, new GpDetailsCallback(this));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // All three setContentView overloads notify the injector, so the views bind whichever form
        // is used.
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }
}
