/*
 * Binds each appointment in the list to a recycled item view. It derives display strings,
 * visibilities and an icon from the appointment and the signed-in user, then either shows the join
 * button or runs one status action chosen by booking status. Nothing is bound while currentUser is
 * null, so that field must be set before rows are bound for them to show data. Every row shares
 * the status texts and join helper given at construction, and the helper also supplies the context
 * for strings and drawables.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.appointment.binding.AppointmentClickListener;
import app.appointment.binding.AppointmentJoinHelper;
import app.appointment.detail.AppointmentUiUtils;
import app.appointment.view.AppointmentStatusTexts;
import app.appointment.view.CancelledStatusAction;
import app.appointment.view.ClearStatusAction;
import app.appointment.view.ClearStatusNotesAction;
import app.appointment.view.CompleteStatusAction;
import app.appointment.view.ConditionalStatusAction;
import app.appointment.view.ConditionalVisibilityAction;
import app.appointment.view.ConditionalVisibilityOnlyAction;
import app.appointment.view.SetBookedStatusAction;
import app.appointment.view.SetBookedStatusOnlyAction;
import app.appointment.view.ShowLabelAction;
import app.widgets.BindingViewHolder;
import appointment.item.AppointmentItemView;
import appointment.item.InflatedAppointmentItemView;

import java.util.Date;
import java.util.EnumMap;

public class AppointmentListAdapter extends ItemListAdapter<DcaAppointment> {


    public final AppointmentStatusTexts statusActions;
    public final AppointmentJoinHelper helper;

    /**
     * Stays null until assigned from outside; each bind reads it once into a local, so a single
     * bind works with one value throughout.
     */
    public DcaUser currentUser;

    public AppointmentListAdapter(AppointmentStatusTexts statusActions, AppointmentJoinHelper helper) {
        this.statusActions = statusActions;
        this.helper = helper;
    }

    @Override public View createItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        InflatedAppointmentItemView itemView = new InflatedAppointmentItemView(context);
        // onFinishInflate is called here by hand on a view built with new; nothing else in this
        // adapter triggers it.
        itemView.onFinishInflate();
        return itemView;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int inputPosition) {

        AppointmentItemView view = (AppointmentItemView) ((BindingViewHolder) holder).view;
        final DcaAppointment appointment = items.get(inputPosition);
        DcaUser currentUser = this.currentUser;

        if (currentUser != null) {
            Context context = view.getContext();
            String doctorName = appointment.getDoctorName();
            DcaAppointmentType currentType = appointment.getCurrentType();
            // Specialist and diagnostic appointments show a type label from resources in place of
            // the doctor's name.
            if (currentType == DcaAppointmentType.APPOINTMENT_TYPE_SPECIALIST) {
                doctorName = helper.context.getString(R.string.appointment_type_specialist_text);
            } else if (currentType == DcaAppointmentType.APPOINTMENT_TYPE_DIAGNOSTIC) {
                doctorName = helper.context.getString(R.string.appointment_type_diagnostic_text);
            }
            appointment.getPatientId();
            String patientName = appointment.getPatientName();
            // The not-attended marker shows only for a past appointment whose patient is not
            // marked as attending, and never for specialist or diagnostic appointments.
            int notAttendedVisibility = appointment.isPast()
                    && NavigationKt.isNonNullAndTrue(!appointment.getPatientAttendedAppointment())
                    && !appointment.isSpecialistOrDiagnosticAppointment() ? View.VISIBLE : View.GONE;
            String bookedByName = appointment.getBookedByName();
            // isThisUser is the negation of isOtherUser for the current user against the booker
            // and patient ids. It gates the join button and is passed to two of the status
            // actions.
            boolean isThisUser = !AppointmentUiUtils.isOtherUser(currentUser,
                    appointment.getBookedById(), appointment.getPatientId());
            String startTime = AppUtils.trimTimezone(appointment.getOriginalStartTime());
            Date startDate;
            String appointmentDate;
            // The assignment sits inside the condition, so a null trimmed time and an unparseable
            // one both fall back to an empty date string.
            if (startTime != null && (startDate = AppUtils.parseIsoDateTimeZ(startTime)) != null) {
                appointmentDate = AppUtils.formatDateTimeAmPm(startDate);
            } else {
                appointmentDate = "";
            }
            boolean isWithinJoinWindow = helper.isWithinJoinWindow(appointment.getOriginalStartTime(), appointment);
            DcaAppointmentBookStatus bookingStatus = appointment.getBookingStatus();

            // icon by position of the appointment type
            Drawable iconDrawable;
            switch (appointment.getCurrentType().ordinal()) {
                case 0:
                    iconDrawable = helper.context.getDrawable(R.drawable.ico_camera);
                    break;
                case 1:
                    iconDrawable = helper.context.getDrawable(R.drawable.ico_phone);
                    break;
                case 2:
                case 3:
                    iconDrawable = helper.context.getDrawable(R.drawable.ico_profile);
                    break;
                default:
                    iconDrawable = null;
                    break;
            }
            // Each flag comes from the helper comparing one id with the current user's id, so the
            // patient and booked-by lines are shown or hidden independently.
            int appointmentForVisibility = helper.getVisibilityFlag(appointment.getPatientId(), currentUser.getId());
            int bookedByVisibility = helper.getVisibilityFlag(appointment.getBookedById(), currentUser.getId());
            // A new listener is made on every bind so it holds the appointment now at this
            // position, not the one from the view's earlier use.
            AppointmentClickListener clickListener = new AppointmentClickListener(helper, appointment, context);
            // Join is blocked when the appointment is joinable but the user cannot join it;
            // further down this disables both the button and the row content.
            boolean joinBlocked = appointment.isJoinable() && !appointment.isUserAbleToJoin();
            boolean isInPersonAppointment = appointment.isUpcoming() && appointment.isSpecialistOrDiagnosticAppointment();

            view.setIconTypeDrawable(iconDrawable);
            view.setDoctorName(doctorName);
            view.setAppointmentDate(appointmentDate);
            view.setAppointmentForText(patientName);
            view.setAppointmentForVisibility(appointmentForVisibility);
            view.setBookedByText(bookedByName);
            view.setBookedByVisibility(bookedByVisibility);
            view.setPatientNotAttendedAppointmentVisibilityAndFont(notAttendedVisibility);
            // Every optional section is hidden first because the view may be recycled from another
            // row; the branch below turns back on only what this appointment needs.
            view.joinButton.setVisibility(View.GONE);
            view.statusLayout.setVisibility(View.GONE);
            view.viewNotesLayout.setVisibility(View.GONE);
            view.inPersonView.setVisibility(View.GONE);
            view.setOnItemContentLayoutClickListener(clickListener);
            FontLoader.applyFont(view.viewNotesView, R.string.font_text_highlighted);
            view.setInPersonAppointment(isInPersonAppointment);

            // Join and status are exclusive. Within the join window for this user only the join
            // button shows, and no status action runs.
            if (isWithinJoinWindow && isThisUser) {
                view.joinButton.setVisibility(View.VISIBLE);
            } else {
                boolean isSpecialistOrDiagnosticAppointment = appointment.isSpecialistOrDiagnosticAppointment();

                // The map is rebuilt on each bind because its actions capture this view and
                // per-row flags such as isThisUser and the specialist-or-diagnostic flag.
                EnumMap<DcaAppointmentBookStatus, AppointmentStatusTexts.StatusAction> actions =
                        new EnumMap<>(DcaAppointmentBookStatus.class);
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_TENTATIVE,
                        new ClearStatusAction(statusActions, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_REQUESTED,
                        new SetBookedStatusAction(statusActions, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_TRIAGED,
                        new SetBookedStatusOnlyAction(statusActions, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_IN_PROGRESS,
                        new ConditionalVisibilityAction(statusActions, view, isThisUser));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_COMPLETE_NOTES,
                        new CompleteStatusAction(statusActions, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_NOTES_PUBLISHED,
                        new ShowLabelAction(statusActions, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_COMPLETE,
                        new ConditionalStatusAction(statusActions, isSpecialistOrDiagnosticAppointment, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED,
                        new CancelledStatusAction(statusActions, view));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_DUE,
                        new ConditionalVisibilityOnlyAction(statusActions, view, isThisUser));
                actions.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_RESCHEDULED,
                        new ClearStatusNotesAction(statusActions, view));
                // Runs only the action keyed by the appointment's current booking status.
                actions.get(bookingStatus).perform();
            }

            // Both branches set the enabled state so a recycled view never keeps a disabled state
            // from an earlier row.
            if (joinBlocked) {
                view.joinButton.setEnabled(false);
                view.contentLayout.setEnabled(false);
            } else {
                view.joinButton.setEnabled(true);
                view.contentLayout.setEnabled(true);
            }
        }
    }

}
