/*
 * Sends the emergency contact built from the form. If selectedContact is set, that object is
 * overwritten in place; otherwise a fresh empty contact is filled. Name and phone number are
 * trimmed, while the prefix and country code are taken as the picker gives them. On completion the
 * observer returns RESULT_OK and closes the screen.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrolio.webservice.entities.DcaContact;

import app.booking2.SyncTask;
import app.network.rx.ViewCompletableObserver;

/**
 * Sends the contact as entered. In edit mode it keeps the id of the contact being edited, so the
 * server updates it instead of adding another.
 */
public final class SaveContactClickListener implements View.OnClickListener {
    public final EmergencyContactEditActivity activity;

    public SaveContactClickListener(EmergencyContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EmergencyContactEditActivity activity = this.activity;
        activity.hideKeyboard();
        activity.loaderManager.show(activity);
        DcaContact contact = activity.selectedContact != null ? activity.selectedContact : DcaContact.createEmptyContact();
        contact.setContactName(activity.nameField.getSelectedValue().trim());
        contact.setContactPhoneNumber(activity.phonePicker.getSelectedPhoneValue().trim());
        contact.setContactPhoneNumberPrefix(activity.phonePicker.getSelectedPrefixValue());
        contact.setPhonePrefixId(activity.phonePicker.getSelectedCountryCode());
        contact.setPatientId(activity.patientId);
        // The presenter is used as a SyncTask, for its service and its main scheduler.
        SyncTask syncTask = (SyncTask) activity.presenter;
        ViewCompletableObserver observer = new ViewCompletableObserver(activity) {
            @Override
            public void beforeComplete() {
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            }
        };
        // Observed on the main scheduler, so beforeComplete sets the result and finishes on the
        // main thread.
        syncTask.service.addEmergencyContactDetails(contact).observeOn(syncTask.storage.getMainScheduler()).subscribe(observer);
        activity.disposables.add(observer);
    }
}
