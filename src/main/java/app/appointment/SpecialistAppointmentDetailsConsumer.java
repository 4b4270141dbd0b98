/*
 * Fills AppointmentViewModel from loaded specialist appointment details. It sets loading and
 * content to false and builds five InfoItemModel rows for booking status, appointment type,
 * location, specialist name and specialist phone number. It publishes the list as one Event on
 * appointments, and gives the title and message the patient's full name and the formatted start
 * time. Every write uses setValue, so the consumer has to run on the main thread.
 */
package app.appointment;

import androidx.lifecycle.MutableLiveData;

import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaSpecialistAppointmentDetails;
import com.perkbox.medical.R;

import app.appointment.detail.Event;
import app.appointment.details.AppointmentStatusStyle;
import app.booking2.DateUtils;
import g.a.patientmodels.InfoItemModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialistAppointmentDetailsConsumer<T> implements Consumer<DcaSpecialistAppointmentDetails> {

    public final AppointmentViewModel viewModel;

    public SpecialistAppointmentDetailsConsumer(AppointmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DcaSpecialistAppointmentDetails dcaSpecialistAppointmentDetails) {

        MutableLiveData<Event<Boolean>> event = this.viewModel.loading;
        Boolean bool = Boolean.FALSE;
        // Loading is turned off before any detail is read. A later throw, such as on a null
        // specialist doctor or location, leaves loading off with the old rows, title and message
        // in place.
        event.setValue(new Event<Boolean>(bool));

        this.viewModel.content.setValue(new Event<Boolean>(bool));

        MutableLiveData<Event<List<InfoItemModel>>> mutableLiveData = this.viewModel.appointments;
        AppointmentStatusStyle appointmentStatusStyle = this.viewModel.mapper;
        Intrinsics.checkExpressionValueIsNotNull(dcaSpecialistAppointmentDetails, "details");
        // Fails fast when the view model has no AppointmentStatusStyle, before any row exists.
        Objects.requireNonNull(appointmentStatusStyle);
        Intrinsics.checkParameterIsNotNull(dcaSpecialistAppointmentDetails, "details");

        // In the status row, the cancelled constant's equals is used, so a null status is treated
        // as not cancelled. A cancelled booking gets icon_negative_cross with colorRed; anything
        // else gets ico_checkmark with colorSecondary. The status text comes from statusTexts,
        // keyed by the raw status. The type row has the fixed specialist-test text.
        List item = CollectionsKt.listOf(new InfoItemModel[]{new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_booked_status_section),
                appointmentStatusStyle.statusMapper.statusTexts.get(dcaSpecialistAppointmentDetails.getStatus()),
                DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED.equals(dcaSpecialistAppointmentDetails.getStatus())
                        ? R.drawable.icon_negative_cross : R.drawable.ico_checkmark,
                DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED.equals(dcaSpecialistAppointmentDetails.getStatus())
                        ? R.color.colorRed : R.color.colorSecondary,
                0,
                "",
                0,
                8,
                8), new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_booked_type_section),
                "",
                0,
                appointmentStatusStyle.textColor,
                8,
                appointmentStatusStyle.appContext.getText(R.string.appt_det_specialist_test),
                R.drawable.ico_profile,
                0,
                0,
                256), new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.book_appt_section_location_title),
                "",
                0,
                appointmentStatusStyle.textColor,
                8,
                dcaSpecialistAppointmentDetails.getAppointmentLocation().fullLocation(),
                0,
                8,
                0,
                256), new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_specialist_name_section),
                "",
                0,
                appointmentStatusStyle.textColor,
                8,
                dcaSpecialistAppointmentDetails.getSpecialistDoctor().fullName(),
                0,
                8,
                0,
                256), new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_specialist_phone_no_section),
                "",
                0,
                appointmentStatusStyle.textColor,
                8,
                dcaSpecialistAppointmentDetails.getSpecialistDoctor().getPhoneNumber(),
                0,
                8,
                0,
                256)});

        // The raw list from listOf is cast without a check to List<InfoItemModel>, so a row of
        // another type would not be caught here.
        mutableLiveData.setValue(new Event<List<InfoItemModel>>((List<InfoItemModel>) item));

        this.viewModel.title.setValue(dcaSpecialistAppointmentDetails.getPatient().fullName());

        this.viewModel.message.setValue(DateUtils.formatDisplayDateTime(dcaSpecialistAppointmentDetails.getStart()));
    }
}
