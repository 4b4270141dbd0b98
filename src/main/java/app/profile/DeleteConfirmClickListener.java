/*
 * Confirm action of the delete dialog on the emergency contact editor. On click it closes the
 * dialog, shows the activity's loader, and takes the contact at the activity's contactIndex from
 * its contacts list. When that entry is not null, it runs an EmergencyContactTask for it on the
 * shared AsyncTask thread pool. The task's boolean outcome reaches ContactDeleteCallback through a
 * BooleanCallbackWrapper that also holds the presenter.
 */
package app.profile;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.syrolio.webservice.entities.DcaContact;

import app.booking2.AppointmentSession;
import app.booking2.BooleanCallbackWrapper;
import app.booking2.SyncTask;
import app.network.task.EmergencyContactTask;

import java.util.ArrayList;

/**
 * Dismisses the dialog, shows the loader and deletes the selected contact.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final EmergencyContactEditActivity activity;
    public final Dialog dialog;

    public DeleteConfirmClickListener(EmergencyContactEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DcaContact contact;
        EmergencyContactEditActivity activity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        activity.loaderManager.show(activity);
        ArrayList<DcaContact> arrayList = activity.contacts;
        int index = activity.contactIndex;
        contact = arrayList.get(index);
        if (contact != null) {
            AppointmentSession appointmentSession = activity.presenter;
            ContactDeleteCallback callback = new ContactDeleteCallback(activity);
            // The presenter must be a SyncTask; the new task is stored in its task field before
            // being executed.
            SyncTask syncTask = (SyncTask) appointmentSession;
            (syncTask.task = new EmergencyContactTask(contact, new BooleanCallbackWrapper(syncTask, callback)))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }
}
