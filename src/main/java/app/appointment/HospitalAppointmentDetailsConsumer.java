/*
 * Fills AppointmentViewModel from loaded hospital appointment details. It sets loading and content
 * to false and builds four InfoItemModel rows for booking status, appointment type, hospital name
 * and hospital address. It publishes the rows as one Event on appointments, and sets the title to
 * the patient's full name and the message to the formatted start time. Every write uses setValue,
 * so the consumer must be called on the main thread.
 */
package app.appointment;

import androidx.lifecycle.MutableLiveData;

import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaHospitalAppointmentDetails;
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

public final class HospitalAppointmentDetailsConsumer<T> implements Consumer<DcaHospitalAppointmentDetails> {

    public final AppointmentViewModel viewModel;

    public HospitalAppointmentDetailsConsumer(AppointmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DcaHospitalAppointmentDetails dcaHospitalAppointmentDetails) {

        MutableLiveData<Event<Boolean>> event = this.viewModel.loading;
        Boolean bool = Boolean.FALSE;
        // Both flags are cleared before the details are read. If a later step throws, for example
        // on a null appointment location, loading stays off while the rows, title and message keep
        // their old values.
        event.setValue(new Event<Boolean>(bool));
        this.viewModel.content.setValue(new Event<Boolean>(bool));
        MutableLiveData<Event<List<InfoItemModel>>> mutableLiveData = this.viewModel.appointments;
        AppointmentStatusStyle appointmentStatusStyle = this.viewModel.mapper;
        Intrinsics.checkExpressionValueIsNotNull(dcaHospitalAppointmentDetails, "details");
        // Throws before any row is built if the view model has no AppointmentStatusStyle.
        Objects.requireNonNull(appointmentStatusStyle);
        Intrinsics.checkParameterIsNotNull(dcaHospitalAppointmentDetails, "details");

        // In the status row, equals is called on the cancelled constant, so a null status counts
        // as not cancelled. A cancelled booking gets icon_negative_cross and colorRed; any other
        // status gets ico_checkmark and colorSecondary. The type row always shows the
        // diagnostic-tests text.
        List item = CollectionsKt.listOf(new InfoItemModel[]{new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_booked_status_section),
                appointmentStatusStyle.statusMapper.statusTexts.get(dcaHospitalAppointmentDetails.getStatus()),
                DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED.equals(dcaHospitalAppointmentDetails.getStatus())
                        ? R.drawable.icon_negative_cross : R.drawable.ico_checkmark,
                DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED.equals(dcaHospitalAppointmentDetails.getStatus())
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
                appointmentStatusStyle.appContext.getText(R.string.appt_det_diagnostic_tests),
                R.drawable.ico_profile,
                0,
                0,
                256), new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_hospital_name_section),
                "",
                0,
                appointmentStatusStyle.textColor,
                8,
                dcaHospitalAppointmentDetails.getAppointmentLocation().getPracticeName(),
                0,
                8,
                0,
                256), new InfoItemModel(
                appointmentStatusStyle.appContext.getText(R.string.appt_det_hospital_address_section),
                "",
                0,
                appointmentStatusStyle.textColor,
                8,
                dcaHospitalAppointmentDetails.getAppointmentLocation().fullLocation(),
                0,
                8,
                0,
                256)});

        // The raw list from listOf is cast to List<InfoItemModel> without a check.
        mutableLiveData.setValue(new Event<List<InfoItemModel>>((List<InfoItemModel>) item));

        this.viewModel.title.setValue(dcaHospitalAppointmentDetails.getPatient().fullName());

        this.viewModel.message.setValue(DateUtils.formatDisplayDateTime(dcaHospitalAppointmentDetails.getStart()));
    }
}
