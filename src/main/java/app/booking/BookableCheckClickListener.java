package app.booking;

import android.content.Intent;
import android.view.View;

import app.lifecycle.NavigationKt;

import com.syrolio.webservice.entities.DcaBookablePatient;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Decides where a book-appointment tap leads: a bookAppt result back to the caller, or the
 * unverified-users screen, which then goes on to the start-booking screen.
 */
public final class BookableCheckClickListener implements View.OnClickListener {
    public final PostApptNotesActivity activity;

    public BookableCheckClickListener(PostApptNotesActivity postApptNotesActivity) {
        this.activity = postApptNotesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostApptNotesActivity postApptNotesActivity = this.activity;
        ArrayList<DcaBookablePatient> list = postApptNotesActivity.bookablePatientSource.getCachedBookablePatients();
        // Any patient who may not book leads to the unverified-users screen instead of returning a result
        boolean bookingBlocked = false;
        // A null or empty patient list counts as nothing blocked, so the result is returned.
        if (list != null) {
            Iterator<DcaBookablePatient> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getIsBookingAllowed()) {
                    bookingBlocked = true;
                    break;
                }
            }
        }
        if (bookingBlocked) {
            NavigationKt.openUnverifiedUsers(postApptNotesActivity, false, "openStartBookingFragment");
        } else {
            Intent intent = new Intent();
            intent.putExtra("bookAppt", true);
            // -1 is Activity.RESULT_OK.
            postApptNotesActivity.setResult(-1, intent);
            postApptNotesActivity.finish();
        }
    }
}
