/*
 * Fills the appointment details screen from appointment and details entities: the header,
 * follow-up row, subheader with edit and cancel buttons, the uploads list and the upload button.
 * bindHeader calls bindLocationFooter itself, so both use the same address-and-postcode test.
 * bindSubheader makes edit and cancel visible, and bindActions can only hide them, so it has to
 * run afterwards. bindUploads shows the progress dialog held in formatter, then starts a user
 * refresh whose callback receives that dialog manager. BookingPermissionListener reaches formatter
 * and userStore through the public fields.
 */
package app.appointment.binding;

import android.content.Context;
import android.text.SpannableString;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.syrolio.webservice.entities.DcaFollowUpFromAppointmentDetails;
import com.syrolio.webservice.entities.DcaUpload;
import com.perkbox.medical.R;

import app.appointment.actions.AppointmentAddressAction;
import app.appointment.actions.AppointmentReassignClickListener;
import app.appointment.actions.AppointmentUploadsCallback;
import app.appointment.detail.AppointmentUiUtils;
import app.appointment.details.view.AppointmentOverviewView;
import app.appointment.details.view.AppointmentSubheaderView;
import app.appointment.details.view.SubheaderContentView;
import app.appointment.details.view.UploadFileView;
import app.booking2.AppointmentRepositoryImpl;
import app.booking2.DateUtils;
import app.booking2.UserRepository;
import app.patientapi.ProgressDialogManager;
import app.specialist.review.ParticipantInfo;
import app.ui.appointment.text.SpannableTextHelper;
import app.widgets.UploadItemView;

import app.common.util.helpers.ActivityLauncher;

public abstract class AppointmentViewBinder {
  public final UserRepository dataRepository;
  public final Context context;
  public final AppointmentRepositoryImpl userStore;
  /**
   * Used as the progress dialog manager: show and releaseDialog are called on it here and by
   * BookingPermissionListener.
   */
  public final ProgressDialogManager formatter;
  public final SpannableTextHelper textStyler;

  public AppointmentViewBinder(final AppointmentRepositoryImpl userStore, final UserRepository dataRepository, final ProgressDialogManager formatter, final Context context, final SpannableTextHelper textStyler) {
    super();
    this.userStore = userStore;
    this.dataRepository = dataRepository;
    this.formatter = formatter;
    this.context = context;
    this.textStyler = textStyler;
  }

  public void bindFollowUp(final DcaAppointmentDetails dcaAppointmentDetails, final AppointmentOverviewView appointmentOverviewView) {
    final DcaFollowUpFromAppointmentDetails followUpFromAppointmentDetails = dcaAppointmentDetails.getFollowUpFromAppointmentDetails();
    // Without follow-up details the row is left in whatever visibility it already had.
    if (followUpFromAppointmentDetails != null) {
      appointmentOverviewView.followUpRow.setVisibility(0);
      appointmentOverviewView.setAppointmentFollowUpDateTextView(DateUtils.formatDateTimeStr(followUpFromAppointmentDetails.getFollowUpFromAppointmentOriginalStart()));
    }
  }

  public void bindHeader(final DcaAppointment dcaAppointment, final AppointmentOverviewView appointmentOverviewView) {
    final String bookingTitle = this.getBookingTitle(dcaAppointment);
    String formatMultilineText;
    // A location needs both address and postcode. If either is null, the "no location" string is
    // shown instead.
    if (dcaAppointment.getPatientAddress() != null && dcaAppointment.getPatientPostcode() != null) {
      formatMultilineText = ActivityLauncher.joinToBuilder(AppointmentUiUtils.formatMultilineText(dcaAppointment.getPatientAddress()), ", ").append(dcaAppointment.getPatientPostcode()).toString();
    }
    else {
      formatMultilineText = this.context.getResources().getString(R.string.appt_det_booked_location_no_loc);
    }
    final DcaAppointmentType initialType = dcaAppointment.getInitialType();
    appointmentOverviewView.titleView.setText(bookingTitle);
    appointmentOverviewView.setAppointmentLocation(formatMultilineText);
    // The consultation type is chosen by ordinal. Ordinal 0 sets the camera icon and the video
    // label, and ordinal 1 sets the phone icon and the phone label. Any other ordinal leaves
    // statusView untouched.
    final int ordinal = initialType.ordinal();
    if (ordinal != 0) {
      if (ordinal == 1) {
        appointmentOverviewView.statusView.setCompoundDrawablePadding(appointmentOverviewView.getResources().getDimensionPixelOffset(R.dimen.text_drawable_padding));
        appointmentOverviewView.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_phone, 0, 0, 0);
        appointmentOverviewView.statusView.setText(appointmentOverviewView.getResources().getString(R.string.book_appt_type_phone));
      }
    }
    else {
      appointmentOverviewView.statusView.setCompoundDrawablePadding(appointmentOverviewView.getResources().getDimensionPixelOffset(R.dimen.text_drawable_padding));
      appointmentOverviewView.statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_camera, 0, 0, 0);
      appointmentOverviewView.statusView.setText(appointmentOverviewView.getResources().getString(R.string.book_appt_type_video));
    }
    // The footer repeats the address-and-postcode test so its wording matches the location line
    // set above.
    this.bindLocationFooter(dcaAppointment, appointmentOverviewView, this.textStyler);
    final DcaClinicalServiceType clinicalServiceType = dcaAppointment.getClinicalServiceType();
    // The symptoms row is only shown for the health review service type. A null type leaves it
    // unchanged.
    if (clinicalServiceType != null && clinicalServiceType.equals(DcaClinicalServiceType.HEALTH_REVIEW)) {
      appointmentOverviewView.symptomsRow.setVisibility(0);
      appointmentOverviewView.reasonView.setText(R.string.health_review_service_type);
    }
  }

  public void bindSubheader(final DcaAppointment dcaAppointment, final String s, final AppointmentSubheaderView appointmentSubheaderView) {
    appointmentSubheaderView.setSubheaderContents(new ParticipantInfo(s, dcaAppointment.getDoctorName(), dcaAppointment.getPatientName(), dcaAppointment.getOriginalStartTime()));
    final SubheaderContentView subheaderContent = appointmentSubheaderView.contentLayout;
    // All three are shown unconditionally. bindActions later hides edit or cancel according to the
    // details flags.
    subheaderContent.divider.setVisibility(0);
    subheaderContent.editButton.setVisibility(0);
    subheaderContent.cancelButton.setVisibility(0);
  }

  public void bindActions(final DcaAppointmentDetails dcaAppointmentDetails, final AppointmentSubheaderView appointmentSubheaderView) {
    if (!dcaAppointmentDetails.isReschedulable()) {
      // 8 is View.GONE. A reschedulable or cancelable appointment keeps the button as
      // bindSubheader left it.
      appointmentSubheaderView.contentLayout.editButton.setVisibility(8);
    }
    if (!dcaAppointmentDetails.isCancelable()) {
      appointmentSubheaderView.contentLayout.cancelButton.setVisibility(8);
    }
  }

  public void bindUploads(final DcaAppointment dcaAppointment, final DcaAppointmentDetails dcaAppointmentDetails, final UploadFileView uploadFileView) {
    // A null appointment only releases the dialog. Past this check the details object must be
    // non-null, since its uploads are read at once.
    if (dcaAppointment == null) {
      this.formatter.releaseDialog();
      return;
    }
    final Context context = uploadFileView.getContext();
    if (dcaAppointmentDetails.getUploads() != null && dcaAppointmentDetails.getUploads().size() != 0) {
      uploadFileView.uploadHintView.setVisibility(8);
      // Clearing first means that binding again replaces the rows instead of appending duplicates.
      uploadFileView.uploadLayout.removeAllViews();
      if (dcaAppointmentDetails.getUploads() != null && dcaAppointmentDetails.getUploads().size() > 0) {
        for (DcaUpload upload : dcaAppointmentDetails.getUploads()) {
          // Null entries are skipped, so the number of rows can be smaller than the list size.
          if (upload == null) {
            continue;
          }
          UploadItemView uploadItemView = new UploadItemView(context, dataRepository.getAccessToken());
          // indexOf returns the first equal element, so two equal uploads get the same view id.
          uploadItemView.setId(dcaAppointmentDetails.getUploads().indexOf(upload));
          uploadItemView.setupViews(upload);
          uploadFileView.uploadLayout.addView(uploadItemView);
        }
      }
      // The dialog is shown before the refresh starts, and the dialog manager is handed to the
      // callback along with the views.
      this.formatter.show(context);
      this.dataRepository.refreshUser(new AppointmentUploadsCallback(dcaAppointmentDetails, uploadFileView, dcaAppointment, formatter));
      return;
    }
    // This is reached when uploads are null or empty: the hint stays visible and the layout is not
    // cleared.
    uploadFileView.uploadHintView.setVisibility(0);
  }

  public String getBookingTitle(final DcaAppointment dcaAppointment) {
    // Only a requested booking gets a title. Every other status gives an empty string, which
    // clears the title view.
    if (dcaAppointment.getBookingStatus() == DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_REQUESTED) {
      return this.context.getResources().getString(R.string.appt_booked_title);
    }
    return "";
  }

  public void bindUploadButton(final DcaAppointment dcaAppointment, final UploadFileView uploadFileView) {
    uploadFileView.uploadHintView.setVisibility(0);
    uploadFileView.setUploadFileButtonText(this.context.getString(R.string.upload_title));
    uploadFileView.uploadButton.setVisibility(0);
    // The listener is built from the upload view's own context, not the binder's context field.
    uploadFileView.setUploadFileButtonListener(new AppointmentReassignClickListener(dcaAppointment, uploadFileView.getContext()));
  }

  /**
   * Builds the clickable footer under the location. The plain part and the link part are chosen by
   * the same address-and-postcode test as bindHeader. The link part gets the highlighted font in
   * the primary colour, the plain part the regular font in light grey, and both share one size.
   * Only the link text is then made clickable, running the address action.
   */
  public void bindLocationFooter(final DcaAppointment dcaAppointment, final AppointmentOverviewView appointmentOverviewView, final SpannableTextHelper spannableTextHelper) {
    final Context context = appointmentOverviewView.getContext();
    final String patientAddress = dcaAppointment.getPatientAddress();
    final String patientPostcode = dcaAppointment.getPatientPostcode();
    String footerText;
    String linkText;
    if (patientAddress != null && patientPostcode != null) {
      footerText = context.getResources().getString(R.string.appt_det_booked_location_footer_has_location_section);
      linkText = context.getResources().getString(R.string.appt_det_booked_location_footer_change_loc_section);
    }
    else {
      footerText = context.getResources().getString(R.string.appt_det_booked_location_footer_no_location_section);
      linkText = context.getResources().getString(R.string.appt_det_booked_location_footer_add_loc_section);
    }
    // The result is the plain part, one space, then the link part. The styling calls below locate
    // each part by passing its text.
    final StringBuilder footerBuilder = ActivityLauncher.joinThreeToBuilder(footerText, " ", linkText);
    final SpannableString spannableString = new SpannableString(footerBuilder);
    spannableTextHelper.styleSubstringWithFont(R.string.font_text_highlighted, spannableString, linkText);
    spannableTextHelper.sizeAndColorSubstring(R.dimen.book_appt_label_footer_font_size, R.color.colorPrimary, spannableString, linkText);
    spannableTextHelper.styleSubstringWithFont(R.string.font_text_regular, spannableString, footerText);
    spannableTextHelper.sizeAndColorSubstring(R.dimen.book_appt_label_footer_font_size, R.color.colorLightGrey, spannableString, footerText);
    final AppointmentAddressAction appointmentAddressAction = new AppointmentAddressAction(dcaAppointment, appointmentOverviewView.getContext());
    appointmentOverviewView.textHelper.setClickableText(appointmentOverviewView.noteLabel, spannableString, linkText, appointmentAddressAction);
  }

}
