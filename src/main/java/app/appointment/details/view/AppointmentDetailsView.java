/*
 * Shows the details of a past appointment. The constructor inflates one layout into this view,
 * looks up the sections it controls and sets fixed icons and labels on the two download buttons.
 * Callers then fill the sections through the setters, most of which pass a value or listener
 * straight to one child view. The pending prescription section starts hidden.
 * showPendingPrescription reveals it and builds its title and description, and
 * showOffLicenceWarning turns on a clickable off-licence notice inside it. doctorId is only stored
 * here; ShowDoctorDialogAction reads it later.
 */
package app.appointment.details.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.adapters.viewholder.diagnostictestsection.DiagnosticTestSectionView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.views.appointment.SpecialistReviewView;
import com.syrolio.views.appointment.notes.AppointmentNotesConsentView;
import com.syrolio.webservice.entities.AppointmentNotesConsent;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaMedication;
import com.syrolio.webservice.entities.DcaPathway;
import com.syrolio.webservice.entities.DcaPrescription;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.appointment.binding.ImageLoader;
import app.appointment.binding.TypefaceHelper;
import app.ui.appointment.text.SpannableTextHelper;
import app.booking2.DateUtils;
import app.specialist.review2.SpecialistReviewUiBinding;
import referral.letter.view.ReferralLetterView;
import referral.letter.view.ReferralListContainerView;
import referral.letter.view.ReferralListView;
import app.messaging.ActionListener;
import app.appointment.model.FontFace;
import app.ui.diagnostics.DiagnosticsAdapter;

import java.util.Date;
import java.util.Objects;

public class AppointmentDetailsView extends LinearLayout {
    /**
     * Also read by ShowDoctorDialogAction, which passes it to the doctor dialog it opens.
     */
    public final ImageLoader imageLoader;
    /**
     * Passed, together with the consent data, to the notes consent view in
     * setupAppointmentNotesConsent.
     */
    public SpannableTextHelper contextWrapper;
    public AppointmentSubheaderView subheaderView;
    /**
     * Built once in the constructor and reused by every showOffLicenceWarning call.
     */
    public OffLicenceState offLicenceState;
    public AppointmentOverviewView overviewView = null;
    public LinearLayout notesLayout = null;
    public LinearLayout consentAlertLayout = null;
    public TextView gpTextView = null;
    public TextView guardianTextView = null;
    public AppointmentNotesConsentView notesConsentView = null;
    public RecyclerView notesRecyclerView = null;
    public NotesAddendumView addendumView = null;
    public DocumentAdvisoriesView documentAdvisoriesView = null;
    public LinearLayout uploadsLayout = null;
    public SpecialistReviewView specialistReviewView = null;
    public DiagnosticTestSectionView torbeVanView = null;
    public DiagnosticsOrderView diagnosticsOrderView = null;
    public ReferralListView referralConsentView = null;
    public ReferralListContainerView specialistReferralsView = null;
    public ReferralLetterView gpReferralView = null;
    public LinearLayout fitNoteLayout = null;
    public TextView fitNoteTextView = null;
    public DcaBlueBorderedTransparentButton downloadFitNoteButton = null;
    public LinearLayout followUpLayout = null;
    public DcaBlueButton bookFollowUpButton = null;
    public TextView followUpLabel = null;
    public TextView followUpDateView = null;
    public DcaBlueBorderedTransparentButton downloadNotesButton = null;
    public LinearLayout pendingPrescriptionLayout = null;
    public TextView prescriptionTitleView = null;
    public TextView prescriptionDescView = null;
    public DcaBlueBorderedTransparentButton pendingPrescriptionButton = null;
    /**
     * Null until setDoctorId runs. ShowDoctorDialogAction reads it when its action fires and does
     * nothing while it is null.
     */
    public String doctorId = null;

    public AppointmentDetailsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation has to come first, because every findViewById below searches the children it
        // adds and would return null before it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_past_appointment_details, this);
        this.imageLoader = new ImageLoader();
        this.contextWrapper = new SpannableTextHelper(context.getApplicationContext());
        AppointmentSubheaderView appointmentSubheaderView = (AppointmentSubheaderView) findViewById(R.id.appointment_details_subheader_view);
        this.subheaderView = appointmentSubheaderView;
        appointmentSubheaderView.hideDivider();
        this.offLicenceState = new OffLicenceState(getContext());
        this.overviewView = (AppointmentOverviewView) findViewById(R.id.appointment_details_overview_view);
        this.notesLayout = (LinearLayout) findViewById(R.id.appointment_notes_layout);
        this.consentAlertLayout = (LinearLayout) findViewById(R.id.consent_alert_layout);
        this.gpTextView = (TextView) findViewById(R.id.gp_text_view);
        this.guardianTextView = (TextView) findViewById(R.id.guardian_text_view);
        this.notesRecyclerView = (RecyclerView) findViewById(R.id.appointment_notes_recycler_view);
        this.addendumView = (NotesAddendumView) findViewById(R.id.appointment_notes_addendum_view);
        this.documentAdvisoriesView = (DocumentAdvisoriesView) findViewById(R.id.health_review_document_advisories_view);
        this.uploadsLayout = (LinearLayout) findViewById(R.id.uploads_layout);
        this.specialistReviewView = (SpecialistReviewView) findViewById(R.id.specialist_review_area);
        this.torbeVanView = (DiagnosticTestSectionView) findViewById(R.id.diagnostic_tests_view);
        this.diagnosticsOrderView = (DiagnosticsOrderView) findViewById(R.id.diagnostics_order_area);
        this.referralConsentView = (ReferralListView) findViewById(R.id.referral_consent_area);
        this.specialistReferralsView = (ReferralListContainerView) findViewById(R.id.specialist_referrals_area);
        this.gpReferralView = (ReferralLetterView) findViewById(R.id.private_gp_referral_area);
        this.fitNoteLayout = (LinearLayout) findViewById(R.id.fit_note_layout);
        this.fitNoteTextView = (TextView) findViewById(R.id.fit_note_text_view);
        DcaBlueBorderedTransparentButton dcaBlueBorderedTransparentButton = (DcaBlueBorderedTransparentButton) findViewById(R.id.download_fit_note_pdf_btn);
        this.downloadFitNoteButton = dcaBlueBorderedTransparentButton;
        // Both download buttons get the same download icon and a fixed label here, so callers only
        // need to attach click listeners.
        dcaBlueBorderedTransparentButton.setRightDrawable(R.drawable.ico_download);
        DcaBlueBorderedTransparentButton dcaBlueBorderedTransparentButton2 = this.downloadFitNoteButton;
        dcaBlueBorderedTransparentButton2.setupButtonText(getContext().getResources().getString(R.string.appt_det_past_download_fit_note));
        this.followUpLayout = (LinearLayout) findViewById(R.id.follow_up_request_layout);
        this.bookFollowUpButton = (DcaBlueButton) findViewById(R.id.book_follow_up_button);
        this.followUpLabel = (TextView) findViewById(R.id.follow_up_label);
        this.followUpDateView = (TextView) findViewById(R.id.follow_up_request_date_value_text_view);
        DcaBlueBorderedTransparentButton dcaBlueBorderedTransparentButton3 = (DcaBlueBorderedTransparentButton) findViewById(R.id.download_appt_notes_pdf_btn);
        this.downloadNotesButton = dcaBlueBorderedTransparentButton3;
        dcaBlueBorderedTransparentButton3.setRightDrawable(R.drawable.ico_download);
        DcaBlueBorderedTransparentButton dcaBlueBorderedTransparentButton4 = this.downloadNotesButton;
        dcaBlueBorderedTransparentButton4.setupButtonText(getContext().getResources().getString(R.string.appt_det_past_download_appt_notes));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.pending_prescription_layout);
        this.pendingPrescriptionLayout = linearLayout;
        // 8 is View.GONE. The section stays hidden until showPendingPrescription sets it to
        // View.VISIBLE.
        linearLayout.setVisibility(8);
        this.prescriptionTitleView = (TextView) findViewById(R.id.prescriptionTitle);
        this.prescriptionDescView = (TextView) findViewById(R.id.prescriptionDesc);
        this.pendingPrescriptionButton = (DcaBlueBorderedTransparentButton) findViewById(R.id.btnPrescription);
    }

    /**
     * Called from showPendingPrescription, which supplies the listener. The label always comes
     * from the get_prescriptions string.
     */
    private void setPendingPrescriptionButton(View.OnClickListener onClickListener) {
        this.pendingPrescriptionButton.setupButtonText(getContext().getApplicationContext().getResources().getText(R.string.get_prescriptions).toString());
        this.pendingPrescriptionButton.setOnClickListener(onClickListener);
    }

    public void setBookFollowUpButtonOnClickListener(View.OnClickListener onClickListener) {
        this.bookFollowUpButton.setOnClickListener(onClickListener);
    }

    public void setTorbeVanAdapter(DiagnosticsAdapter diagnosticsAdapter) {
        this.torbeVanView.setAdapter(diagnosticsAdapter);
    }

    public void setDiagnosticsOrder(String str) {
        this.diagnosticsOrderView.setDiagnosticsOrderContent(str);
    }

    public void setDoctorId(String str) {
        this.doctorId = str;
    }

    public void setDownloadAppointmentNotesButtonOnClickListener(View.OnClickListener onClickListener) {
        this.downloadNotesButton.setOnClickListener(onClickListener);
    }

    public void setDownloadFitNoteButtonOnClickListener(View.OnClickListener onClickListener) {
        this.downloadFitNoteButton.setOnClickListener(onClickListener);
    }

    public void setDownloadGpReferralButtonOnClickListener(View.OnClickListener onClickListener) {
        this.gpReferralView.setDownloadPdfButtonOnClickListener(onClickListener);
    }

    /**
     * Picks the label by the pathway's ordinal: ordinal 1 gives the recommended text, and every
     * other ordinal gives the advised text. For example, ordinal 2 passes both checks and takes
     * the inner advised branch, while ordinal 0 skips the outer block and reaches the advised text
     * at the end.
     */
    public void setFollowUpLabel(DcaPathway dcaPathway) {
        int ordinal = dcaPathway.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                this.followUpLabel.setText(getContext().getResources().getString(R.string.appt_det_past_follow_up_advised));
                return;
            } else {
                this.followUpLabel.setText(getContext().getResources().getString(R.string.appt_det_past_follow_up_recommended));
                return;
            }
        }
        this.followUpLabel.setText(getContext().getResources().getString(R.string.appt_det_past_follow_up_advised));
    }

    public void setPendingPrescriptionDesc(DcaMedication dcaMedication) {
        // Joins six medication fields with ", ", giving "A, B, C, D, E, F" for those values. By
        // Java string concatenation, a null field shows up as the text "null".
        this.prescriptionDescView.setText(dcaMedication.getMedication() + ", " + dcaMedication.getFormulation() + ", " + dcaMedication.getRoute() + ", " + dcaMedication.getDose() + ", " + dcaMedication.getFrequency() + ", " + dcaMedication.getQuantityDuration());
    }

    public void setSpecialistReviewData(SpecialistReviewUiBinding specialistReviewUiBinding) {
        // Copies the two texts and the two click listeners from the binding object onto the review
        // view.
        this.specialistReviewView.setReviewDateText(specialistReviewUiBinding.reviewDate);
        this.specialistReviewView.setSpecialistReviewersText(specialistReviewUiBinding.reviewParticipants);
        this.specialistReviewView.setOnExpandDetailsClickListener(specialistReviewUiBinding.onExpandViewClicked);
        this.specialistReviewView.setOnDownloadPdfClickListener(specialistReviewUiBinding.onDownloadPdfClicked);
    }

    public void setUpPrescriptionDetailsFragment(DcaPrescription dcaPrescription) {
        // Serialises the prescription into a Bundle under the key "prescription" and hands it to
        // the navigation helper. Afterwards it makes the delivery frame layout visible (0 is
        // View.VISIBLE).
        Bundle bundle = new Bundle();
        bundle.putSerializable("prescription", dcaPrescription);
        NavigationKt.showBookAppointmentConfirmation(getContext(), bundle);
        findViewById(R.id.prescriptions_delivery_content_frame_layout).setVisibility(0);
    }

    public void setupAppointmentNotesConsent(AppointmentNotesConsent appointmentNotesConsent) {
        // The consent view is looked up only here, so notesConsentView stays null until this is
        // first called. It is made visible before the consent and the text helper are passed to
        // it.
        AppointmentNotesConsentView appointmentNotesConsentView = (AppointmentNotesConsentView) findViewById(R.id.appointment_notes_consent_layout);
        this.notesConsentView = appointmentNotesConsentView;
        appointmentNotesConsentView.setVisibility(0);
        this.notesConsentView.setConsent(appointmentNotesConsent, this.contextWrapper);
    }

    public void showOffLicenceWarning(DcaAppointmentDetails dcaAppointmentDetails) {
        // Does nothing unless the appointment has an unfulfilled prescription flagged as
        // containing off-label medication. The null check comes first, so the flag is not read
        // from a null prescription.
        if (dcaAppointmentDetails.getUnFulfilledPrescription() != null && dcaAppointmentDetails.getUnFulfilledPrescription().getContainsOffLabelMedications()) {
            OffLicenceState offLicenceState = this.offLicenceState;
            LinearLayout linearLayout = this.pendingPrescriptionLayout;
            // The off-licence views are searched inside the pending prescription layout. The
            // notice therefore appears within that section, which becomes visible only through
            // showPendingPrescription.
            View findViewById = linearLayout.findViewById(R.id.off_licence_layout);
            TextView textView = (TextView) findViewById.findViewById(R.id.off_license_text);
            SpannableTextHelper spannableTextHelper = offLicenceState.helper;
            SpannableString spannableString = offLicenceState.offLicenceText;
            String str = offLicenceState.linkText;
            ActionListener actionListener = offLicenceState.linkAction;
            // Throws NullPointerException if the state's helper is null, before any span is
            // applied.
            Objects.requireNonNull(spannableTextHelper);
            // The spans go onto the single SpannableString held by offLicenceState, so each call
            // applies them to the same object again. First the link text gets the MuseoSans700
            // typeface, then it becomes a clickable span that runs the state's OpenLinkAction.
            TypefaceHelper.applySpanTypeface(spannableString, str, FontFace.MuseoSans700);
            Context context = spannableTextHelper.context;
            NavigationKt.setClickableSpan(context, spannableString, str, R.color.colorGreyBg, actionListener);
            textView.setText(spannableString);
            // Without LinkMovementMethod, taps on the clickable span would not reach its listener.
            // The link colour comes from a colour selector.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setLinkTextColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.selector_blue_label_text));
            // Only the off-licence block is made visible here, not the pending prescription layout
            // that contains it.
            findViewById.setVisibility(0);
        }
    }

    /**
     * Reveals the section and fills in its title and description. The title is the prescription
     * name, the "for" string, str, the "issued" string and the issue date, separated by single
     * spaces. For example, name N, str S and a parsed date give "N <for> S <issued> <weekday
     * date>". With null details or no unfulfilled prescription, the name and date are left out but
     * the spaces and fixed strings stay, so the title starts with a space.
     */
    public void showPendingPrescription(DcaAppointmentDetails dcaAppointmentDetails, String str, View.OnClickListener onClickListener) {
        Date parseIsoDateTimeZ;
        this.pendingPrescriptionLayout.setVisibility(0);
        setPendingPrescriptionButton(onClickListener);
        StringBuilder sb = new StringBuilder();
        if (dcaAppointmentDetails != null && dcaAppointmentDetails.getUnFulfilledPrescription() != null) {
            sb.append(dcaAppointmentDetails.getUnFulfilledPrescription().getName());
        }
        sb.append(" ");
        sb.append(getContext().getResources().getString(R.string.appt_det_past_e_prescriptions_for));
        sb.append(" ");
        if (str != null) {
            sb.append(str);
        }
        sb.append(" ");
        sb.append(getContext().getResources().getString(R.string.appt_det_past_e_prescriptions_issued));
        sb.append(" ");
        // The date is appended only when the issued value is present and parseIsoDateTimeZ returns
        // non-null. Otherwise the title ends with the trailing space added just before.
        if (dcaAppointmentDetails != null && dcaAppointmentDetails.getUnFulfilledPrescription() != null && dcaAppointmentDetails.getUnFulfilledPrescription().getIssued() != null && (parseIsoDateTimeZ = DateUtils.parseIsoDateTimeZ(dcaAppointmentDetails.getUnFulfilledPrescription().getIssued())) != null) {
            sb.append(DateUtils.formatWeekdayDate(parseIsoDateTimeZ));
        }
        this.prescriptionTitleView.setText(sb);
        if (dcaAppointmentDetails != null && dcaAppointmentDetails.getUnFulfilledPrescription() != null) {
            // Only the first prescription medication is shown. It is read at index 0, so the
            // medication list needs at least one entry.
            setPendingPrescriptionDesc((DcaMedication) dcaAppointmentDetails.getUnFulfilledPrescription().getPrescriptionMedications().get(0));
        }
    }

    /**
     * A non-static inner class, so each instance also holds a reference to its
     * AppointmentDetailsView. The constructor loads the off-licence text, link text and link URL
     * from string resources.
     */
    public class OffLicenceState {
        public SpannableTextHelper helper;
        public ActionListener linkAction;
        public String linkText;
        public String linkUrl;
        public SpannableString offLicenceText;

        public OffLicenceState(Context context) {
            this.helper = new SpannableTextHelper(context.getApplicationContext());
            this.offLicenceText = new SpannableString(context.getResources().getString(R.string.appt_det_past_license_off_text));
            this.linkText = context.getResources().getString(R.string.appt_det_past_license_off_link);
            this.linkUrl = context.getResources().getString(R.string.appt_det_past_license_off_url);
            // OpenLinkAction reads linkUrl when the action fires, not now, so a later change to
            // linkUrl changes the address that opens.
            this.linkAction = new OpenLinkAction(this, context);
        }
    }
}
