package appointment.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.perkbox.medical.R;

/**
 * Inflates list_item_appts into itself once, then assigns the inherited view fields from that
 * layout.
 */
public final class InflatedAppointmentItemView extends AppointmentItemView implements e0.a.a.c.a, e0.a.a.c.b {
    public boolean inflated;
    public final e0.a.a.c.c binder;

    {
        this.inflated = false;
        this.binder = new e0.a.a.c.c();
    }

    @Override
    public <T extends View> T n(final int id) {
        return this.findViewById(id);
    }

    public InflatedAppointmentItemView(final Context context) {
        super(context);
        // Make this view's binder current while registering the view with it
        final e0.a.a.c.c localViewInjector = e0.a.a.c.c.b;
        e0.a.a.c.c.b = this.binder;
        e0.a.a.c.c.b(this);
        // The previous value is put back so the static stays as it was before this view was
        // constructed.
        e0.a.a.c.c.b = localViewInjector;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second copy of the layout being inflated if onFinishInflate runs again.
        if (!this.inflated) {
            this.inflated = true;
            inflate(this.getContext(), R.layout.list_item_appts, this);
            this.binder.a(this);
        }
        // The superclass call comes last, after the children have been added.
        super.onFinishInflate();
    }

    @Override
    public void w(final e0.a.a.c.a finder) {
        // Each field is looked up by id in the inflated layout. An id missing from that layout
        // leaves its field null, since findViewById returns null.
        super.contentLayout = finder.n(R.id.content_layout);
        super.doctorNameView = finder.n(R.id.doctor_name_text_view);
        super.dateView = finder.n(R.id.appt_date_text_view);
        super.typeIconView = finder.n(R.id.appt_type_icon);
        super.forView = finder.n(R.id.appt_for_text_view);
        super.bookedByView = finder.n(R.id.booked_by_text_view);
        super.notAttendedView = finder.n(R.id.patient_not_attended_text_view);
        super.statusLayout = finder.n(R.id.appt_status_layout);
        super.statusView = finder.n(R.id.appt_status_text_view);
        super.tickView = finder.n(R.id.tick_img_view);
        super.cancelledIconView = finder.n(R.id.cancelled_ico_img_view);
        super.viewNotesLayout = finder.n(R.id.appt_status_view_notes_layout);
        super.viewNotesView = finder.n(R.id.appt_status_view_notes_text_view);
        ImageView   tickViewNotesImageView = finder.n(R.id.tick_view_notes_img_view);
        super.joinButton = finder.n(R.id.join_appt_btn);
        super.inPersonView = finder.n(R.id.in_person_appointment);
    }
}
