/*
 * Inflates the appointment row layout into this view and binds its children to the fields of
 * AppointmentItemView, using the AndroidAnnotations view-change notifier. The constructor
 * registers this view as a listener on its own binder. onFinishInflate then inflates the layout
 * once and asks the binder to notify listeners, which calls onViewChanged to look up each child by
 * id. The parent's setters work only after this binding has run.
 */
package appointment.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.perkbox.medical.R;

public final class InflatedAppointmentItemView extends AppointmentItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Guards against inflating the layout a second time if onFinishInflate runs more than once.
     */
    public boolean inflated;
    public final org.androidannotations.api.view.OnViewChangedNotifier binder;

    {
        this.inflated = false;
        this.binder = new org.androidannotations.api.view.OnViewChangedNotifier();
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return this.findViewById(id);
    }

    public InflatedAppointmentItemView(final Context context) {
        super(context);
        // Make this view's binder current while registering the view with it
        final org.androidannotations.api.view.OnViewChangedNotifier localViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(localViewInjector);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            // The inflated children are attached with this view as root, so the id lookups in
            // onViewChanged can find them.
            inflate(this.getContext(), R.layout.list_item_appts, this);
            this.binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews finder) {
        // Lookups go through finder, which is this view, so an id absent from the layout leaves
        // its field null.
        super.contentLayout = finder.internalFindViewById(R.id.content_layout);
        super.doctorNameView = finder.internalFindViewById(R.id.doctor_name_text_view);
        super.dateView = finder.internalFindViewById(R.id.appt_date_text_view);
        super.typeIconView = finder.internalFindViewById(R.id.appt_type_icon);
        super.forView = finder.internalFindViewById(R.id.appt_for_text_view);
        super.bookedByView = finder.internalFindViewById(R.id.booked_by_text_view);
        super.notAttendedView = finder.internalFindViewById(R.id.patient_not_attended_text_view);
        super.statusLayout = finder.internalFindViewById(R.id.appt_status_layout);
        super.statusView = finder.internalFindViewById(R.id.appt_status_text_view);
        super.tickView = finder.internalFindViewById(R.id.tick_img_view);
        super.cancelledIconView = finder.internalFindViewById(R.id.cancelled_ico_img_view);
        super.viewNotesLayout = finder.internalFindViewById(R.id.appt_status_view_notes_layout);
        super.viewNotesView = finder.internalFindViewById(R.id.appt_status_view_notes_text_view);
        ImageView   tickViewNotesImageView = finder.internalFindViewById(R.id.tick_view_notes_img_view);
        super.joinButton = finder.internalFindViewById(R.id.join_appt_btn);
        super.inPersonView = finder.internalFindViewById(R.id.in_person_appointment);
    }
}
