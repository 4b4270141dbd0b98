/*
 * Shows the confirmation screen for a booked appointment passed under "bookAppt" and logs
 * analytics and Braze events when it is displayed. onCreateView fills each detail label, shows or
 * hides sections by whether the service type is HEALTH_REVIEW, and starts asynchronous lookups
 * through callback objects that receive this fragment. The host must implement
 * BookAppointmentConfirmationListener, which onAttach enforces and onActivityResult uses to go
 * home. A scroll listener is added in onCreateView, re-added in onStart and removed in onStop,
 * which also cancels pending service requests.
 */
package com.syrolio.fragments.appointment.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaHighlightedBorderedBtn;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.TickAnimation;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;
import app.loader.BaseFragment;
import app.booking2.AmplitudeTracker;
import app.booking2.AppointmentService;
import app.booking2.DateUtils;
import app.booking2.BookablePatientRepository;
import app.booking2.PatientSessionApi;
import app.booking2.SignUpSession;
import app.appointment.detail.AppointmentUiUtils;
import app.appointment.binding.ImageLoader;
import app.appointment.book.listeners.ConfirmationDoctorsClickListener;
import app.appointment.book.listeners.ConfirmationGoHomeClickListener;
import app.appointment.book.listeners.ConfirmationMessageClickListener;
import app.appointment.book.listeners.ConfirmationScrollFadeListener;
import app.appointment.book.listeners.ConsumeTouchListener;
import app.appointment.book.listeners.DoctorNameCallback;
import app.appointment.book.listeners.MeasureHeightListener;
import app.appointment.book.listeners.ProvisionalBookingAction;
import app.appointment.book.listeners.RescheduleDialogClickListener;
import app.appointment.book.listeners.TextViewGravityRunnable;
import app.appointment.book.listeners.UploadsCallback;
import app.appointment.book.listeners.UserAddressCallback;
import app.appointment.book.listeners.UserEmailObserver;
import app.appointment.book.listeners.UserNameCallback;
import app.booking2.DoctorService;
import app.ui.appointment.text.SpannableTextHelper;
import app.analytics.BookingEventBuilder;
import app.appointment.FollowUpPaymentViewModel;

import io.reactivex.Single;

public class BookAppointmentConfirmationFragment extends BaseFragment {

    public static final int DEFAULT_TAB_INDEX = 0;

    public AmplitudeTracker analyticsTracker;

    public BrazeEventBuilder trackingParams;

    public BookingEventBuilder eventBuilder;

    public SpannableTextHelper textStyler;

    public ViewModelProvider.Factory provider;

    public BrazeUserUpdater eventTracker;

    public AppointmentService appointmentService;

    public PatientSessionApi requestManager;

    public SignUpSession signUpSession;

    public BookablePatientRepository patientRepository;

    public DoctorService uploadHelper;

    public View rootView;

    /**
     * Set from the host context in onAttach; onActivityResult calls goHome on it for two of its
     * result codes.
     */
    public BookAppointmentConfirmationListener listener;

    public DcaAppointmentDetails appointmentDetails;
    /**
     * Read from the "bookAppt" argument in onCreateView; it stays null when the fragment has no
     * arguments.
     */
    public DcaBookFollowUpAppointment appointment;
    public FollowUpPaymentViewModel viewModel;


    public TextView locationFooterView;
    public DcaBottomButton confirmButton;

    public TickAnimation tickAnimation;
    /**
     * Measured once after layout; the tick fades out over this many pixels of scrolling.
     */
    public int tickAnimationHeight;
    public TextView confirmationEmailTextView;
    public ImageLoader doctorService;

    public int unusedCount = 0;

    /**
     * The scroll view and its listener are kept in fields so onStart and onStop can add and remove
     * the same listener instance.
     */
    private DcaScrollView fadeScrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollFadeListener;

    public interface BookAppointmentConfirmationListener {
        void goHome();
    }

    @Override
    public void bindViewModel() {
        viewModel = provider.create(FollowUpPaymentViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is the inherited field that onCreateView later passes to loader.show and
        // ContextCompat.
        this.context = context;

        try {
            // The host must implement the listener. Otherwise the cast fails and is rethrown with
            // a message naming the context, so the mismatch shows up at attach time.
            listener = (BookAppointmentConfirmationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BookAppointmentConfirmationListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_book_appt_confirmation, null);
        // The layout is inflated with no parent, so its root's layout_* attributes are not applied
        // against a container. The view is kept in rootView for later lookups in
        // showLocationFooter and onActivityResult.
        rootView = view;

        view.setOnTouchListener(ConsumeTouchListener.INSTANCE);

        // Fetch parameters
        Bundle b = getArguments();
        if (b != null) {
            appointment = (DcaBookFollowUpAppointment) b.getSerializable("bookAppt");
        }

        analyticsTracker.logEvent2(eventBuilder.start("patient - booking - displayed appointment confirmation").build());

        // Track the appointment properties
        trackingParams.event.putProperty("appointment_date", appointment.getDate());
        Boolean isFollowUpAppointment = appointment.getIsFollowUpAppointment();
        // Sent as the string "true" or "false", or as null when the appointment does not say
        // whether it is a follow-up.
        trackingParams.event.putProperty("is_followup",
                isFollowUpAppointment != null ? String.valueOf(isFollowUpAppointment.booleanValue()) : null);
        eventTracker.logEvent(trackingParams.event);


        TextView patientNameView = (TextView) view.findViewById(R.id.patient_value_text_view);

        // The stored name is used when it is non-empty. Otherwise the loader is shown and the user
        // is refreshed, and UserNameCallback receives the fragment and the label to fill.
        if(appointment != null && NavigationKt.isNotNullOrEmpty(appointment.getPatientName())){
            patientNameView.setText(appointment.getPatientName());
        } else {

            // Fetch user info to show the patient name
            loader.show(context);
            requestManager.refreshUser(new UserNameCallback(this, patientNameView));
        }


        TextView doctorsLabel = (TextView) view.findViewById(R.id.doctor_value_text_view);
        doctorsLabel.setLinkTextColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.selector_blue_label_text));

        if (appointment!= null) {
            if(appointment.getDoctorName() != null) {
                doctorsLabel.setText(appointment.getDoctorName());
            } else {
                loader.show(context);

                // The doctor name is missing, so the doctor is fetched by ID. The callback is
                // itself the subscriber and is added to disposables, which ties the subscription
                // to that shared container; this lookup is not covered by the cancelAll calls in
                // onStop.
                Single<Doctor> doctorSingle = uploadHelper.getDoctor(appointment.getDoctorId());
                DoctorNameCallback doctorNameCallback = new DoctorNameCallback(this, this, doctorsLabel);
                doctorSingle.subscribe(doctorNameCallback);
                disposables.add(doctorNameCallback);

            }
        }

        doctorsLabel.setOnClickListener(new ConfirmationDoctorsClickListener(this));

        // Appointment type
        TextView typeLabel = (TextView) view.findViewById(R.id.appt_type_value_text_view);
        if (appointment != null) {
            typeLabel.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.text_drawable_padding));
            // Maps by enum ordinal, so reordering the type enum changes which icon and text
            // appear. Ordinal 0 gives the camera icon with the video text, and 1 gives the phone
            // icon with the phone text. Any other ordinal leaves the label with padding but no
            // icon or text.
            switch (appointment.getType().ordinal()) {
                case 0:
                    typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_camera, 0, 0, 0);
                    typeLabel.setText(getResources().getString(R.string.book_appt_type_video));
                    break;
                case 1:
                    typeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_phone, 0, 0, 0);
                    typeLabel.setText(getResources().getString(R.string.book_appt_type_phone));
                    break;
            }
        }

        TextView dateLabel = (TextView) view.findViewById(R.id.date_value_text_view);
        dateLabel.setLinkTextColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.selector_blue_label_text));

        if (appointment != null && appointment.getDate() != null) {
            // The ISO timestamp is parsed and reformatted with AM/PM; if the result is null, the
            // label keeps its layout text.
            String date = DateUtils.formatWithAmPm(DateUtils.parseIsoDateTimeZ(appointment.getDate()));
            if (date != null) {
                dateLabel.setText(date);
            }
        }

        dateLabel.setOnClickListener(new RescheduleDialogClickListener(this));

        // HEALTH_REVIEW appointments show the service type section. Further down, the health
        // concern, uploads and symptoms sections are hidden for them and shown for every other
        // type.
        if(appointment.getClinicalServiceType() == DcaClinicalServiceType.HEALTH_REVIEW) {
            RelativeLayout healthReviewLayout = rootView.findViewById(R.id.service_type_section);
            healthReviewLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout healthReviewLayout = rootView.findViewById(R.id.service_type_section);
            healthReviewLayout.setVisibility(View.GONE);
        }

        // Show follow up field and follow up appointment date
        if(appointment.getIsFollowUpAppointment() != null && appointment.getIsFollowUpAppointment()){
            // This section is only ever made visible here; for other appointments it keeps the
            // visibility declared in the layout.
            RelativeLayout followUpDateLayout = (RelativeLayout) rootView.findViewById(R.id.follow_up_date_layout);
            followUpDateLayout.setVisibility(View.VISIBLE);

            TextView followUpDateValue = (TextView) rootView.findViewById(R.id.appt_follow_up_date_text_view);
            followUpDateValue.setText(DateUtils.formatDateTimeStr(appointment.getFollowUpAppointmentDate()));
        }

        TextView healthConcernLabel = (TextView) view.findViewById(R.id.health_concern_value_text_view);
        if (appointment != null && appointment.getHealthConcernName() != null) {

            // A concern named exactly "Other" shows the patient's free text when it is present;
            // with no free text, the literal name "Other" is shown.
            if(appointment.getHealthConcernOther() != null && appointment.getHealthConcernName().equals("Other")) {
                healthConcernLabel.setText(appointment.getHealthConcernOther());
            } else {
                healthConcernLabel.setText(appointment.getHealthConcernName());
            }
            // Posted so the gravity adjustment runs after the current pass, once the new text has
            // been set on the label.
            healthConcernLabel.post(new TextViewGravityRunnable(healthConcernLabel));
        }

        if(appointment != null)
            if (appointment.getClinicalServiceType() == DcaClinicalServiceType.HEALTH_REVIEW) {
                View healthContainer = rootView.findViewById(R.id.health_concern_container);
                healthContainer.setVisibility(View.GONE);
            } else {
                View healthContainer = rootView.findViewById(R.id.health_concern_container);
                healthContainer.setVisibility(View.VISIBLE);
            }

        TextView symptomsTextView = (TextView) view.findViewById(R.id.symptoms_value_text_view);

        if (appointment != null && appointment.getSymptoms() != null) {
            symptomsTextView.setText(appointment.getSymptoms());
        }

        TextView locationValueTextView = (TextView) view.findViewById(R.id.location_value_text_view);

        // The address is always fetched, whatever the appointment holds, so this can be a second
        // refreshUser call alongside the patient-name one above.
        loader.show(context);
        requestManager.refreshUser(new UserAddressCallback(this, locationValueTextView));


        DcaHighlightedBorderedBtn upload = (DcaHighlightedBorderedBtn) view.findViewById(R.id.upload_file);
        upload.setupBtnText(getResources().getString(R.string.upload_title));
        upload.setOnClickListener(new ConfirmationMessageClickListener(this));

        if(appointment.getClinicalServiceType() == DcaClinicalServiceType.HEALTH_REVIEW){
            View healthContainer = rootView.findViewById(R.id.uploads_layout);
            healthContainer.setVisibility(View.GONE);
        } else {
            View healthContainer = rootView.findViewById(R.id.uploads_layout);
            healthContainer.setVisibility(View.VISIBLE);
        }

        confirmButton = (DcaBottomButton) view.findViewById(R.id.appts_btn);
        confirmButton.setupButtonText(getResources().getString(R.string.book_appt_confirm_appts_btn));
        confirmButton.setOnClickListener(new ConfirmationGoHomeClickListener(this));

        if(appointment != null) {
            if (appointment.getClinicalServiceType() == DcaClinicalServiceType.HEALTH_REVIEW) {
                View healthContainer = rootView.findViewById(R.id.symptoms_container);
                healthContainer.setVisibility(View.GONE);
            } else {
                View healthContainer = rootView.findViewById(R.id.symptoms_container);
                healthContainer.setVisibility(View.VISIBLE);
            }
        }

        tickAnimation = (TickAnimation) view.findViewById(R.id.tick_animation);
        tickAnimation.setProgressWithAnimation(850);

        tickAnimation.getViewTreeObserver().addOnGlobalLayoutListener(new MeasureHeightListener(this));

        final DcaScrollView scrollView = (DcaScrollView) view.findViewById(R.id.scroll_view);
        fadeScrollView = scrollView;
        // Registered here and again in onStart, where it is removed first so it is not registered
        // twice.
        scrollFadeListener = new ConfirmationScrollFadeListener(this, scrollView);
                scrollView.getViewTreeObserver().addOnScrollChangedListener(
                 scrollFadeListener);


        // Observation follows the view lifecycle, so UserEmailObserver stops receiving updates
        // once the view is destroyed.
        viewModel.userData.observe(getViewLifecycleOwner(), new UserEmailObserver(this));

        return view;
    }


    /**
     * Builds the location footer as hint text, a space, then action text. When both address and
     * postcode are present, the pair uses the has-location and change-location strings. If either
     * is null, it uses the no-location and add-location strings. Only the action part is made
     * clickable, and it runs ProvisionalBookingAction with the given address and postcode.
     */
    public final void showLocationFooter(String address, String postcode) {
        String text;
        String hintText;

        Resources res = getResources();

        if (address != null && postcode != null) {
            hintText = res.getString(R.string.appt_det_booked_location_footer_has_location_section);
            text = res.getString(R.string.appt_det_booked_location_footer_change_loc_section);
        } else {
            hintText = res.getString(R.string.appt_det_booked_location_footer_no_location_section);
            text = res.getString(R.string.appt_det_booked_location_footer_add_loc_section);
        }

        String labelText = hintText + " " + text;

        TextView locationFooterView = (TextView) rootView.findViewById(R.id.location_footer_text_view);

        SpannableString ss = new SpannableString(labelText);
        // Spans are placed by substring content. The action part gets the highlighted font in
        // colorPrimary, and the hint gets the regular font in colorLightGrey, both at the same
        // footer size.
        textStyler.styleSubstringWithFont(R.string.font_text_highlighted, ss, text);
        textStyler.sizeAndColorSubstring(R.dimen.book_appt_label_footer_font_size, R.color.colorPrimary, ss, text);
        textStyler.styleSubstringWithFont(R.string.font_text_regular, ss, hintText);
        textStyler.sizeAndColorSubstring(R.dimen.book_appt_label_footer_font_size, R.color.colorLightGrey, ss, hintText);

        textStyler.setClickableTextWithAction(locationFooterView, ss, text, new ProvisionalBookingAction(this, address, postcode));
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and unknown request codes pass through the
        // switch with no effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 113 and 130 take the same path: return the user home through the host
                // listener if it is attached.
                case 113:
                    // Return home
                    if (listener != null) {
                        listener.goHome();
                    }
                    break;
                case 130:
                    // Return home
                    if (listener != null) {
                        listener.goHome();
                    }
                    break;
                case 120:
                    // Reloads the appointment details by provisional ID and hands the result to
                    // UploadsCallback. The upload success toast is shown only when a content root
                    // is found.
                    ViewGroup containerView = DateUtils.getContentRoot(getActivity());

                    if (appointment != null && appointment.getProvisionalId() != null) {
                        appointmentService.loadAppointmentDetails(this.appointment.getProvisionalId(), new UploadsCallback(this));
                    }
                    if (containerView != null) {
                        DateUtils.showInfoToast(getActivity(), containerView, getResources().getString(R.string.upload_success_message));
                    }
                    break;
                case 127:
                    // This toast is shown before the result data is checked, so it appears even
                    // when no extras come back.
                    DateUtils.showInfoToast(getActivity(), DateUtils.getContentRoot(getActivity()),
                            getResources().getString(R.string.appt_det_booked_location_update_success));

                    if (data != null) {
                        String address = data.getStringExtra("address");
                        String postcode = data.getStringExtra("postcode");
                        String appointmentId = data.getStringExtra("apptId");

                        TextView locationValueTextView = (TextView) rootView.findViewById(R.id.location_value_text_view);
                        // The label changes only when both extras are present, showing the
                        // formatted address, a comma and the postcode. The footer is rebuilt
                        // whenever an appointment ID came back, even if address or postcode is
                        // null, in which case it shows the add-location wording.
                        if (address != null && postcode != null) {
                            locationValueTextView.setText(AppointmentUiUtils.formatMultilineText(address) + ", " + postcode);
                        }

                        if (appointmentId != null) {
                            showLocationFooter(address, postcode);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has already added this listener, and onStop removes it. Removing before
        // adding avoids a double registration on both the first start and a restart.
        if (scrollFadeListener != null && fadeScrollView != null) {
            ViewTreeObserver observer = fadeScrollView.getViewTreeObserver();
            observer.removeOnScrollChangedListener(scrollFadeListener);
            observer.addOnScrollChangedListener(scrollFadeListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (scrollFadeListener != null && fadeScrollView != null) {
            // Removed while the fragment is stopped so scroll callbacks do not reach it; onStart
            // adds the listener back.
            fadeScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollFadeListener);
        }

        // Cancel pending requests
        appointmentService.cancelAll();
        requestManager.cancelAll();
    }
}
