/*
 * Shows the payment step for a follow-up appointment. onCreateView reads the appointment from the
 * "bookAppt" argument into FollowUpPaymentViewModel, fills the summary views from it, and starts
 * fetching the publishable key and the saved payment details. Results from requests 115 and 118
 * update the card button, the voucher prices and the pay label, and request 50000 is passed to the
 * view model's payment processor. bindViewModel must run before onCreateView, which reads
 * viewModel, and the pay button stays disabled until updateCardButton receives card info.
 */
package com.syrolio.fragments.appointment.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.syrolio.customcontrols.BlueAndGreenTransparentBorderedBtn;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaCustomerPaymentDetail;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;
import com.syrolio.webservice.entities.Payment;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.loader.BaseFragment;
import app.appointment.FollowUpErrorHandler;
import app.appointment.FollowUpPaymentViewModel;
import app.appointment.PublishableKeySetter;
import app.appointment.detail.ConsumerEventObserver;
import app.booking2.DateUtils;
import app.booking2.FollowUpService;
import app.booking2.FontLoader;
import app.booking2.PatientSessionApi;
import app.booking2.PaymentRepository;
import app.appointment.book.listeners.AddVoucherClickListener;
import app.appointment.book.listeners.BookingErrorConsumer;
import app.appointment.book.listeners.FollowUpActions;
import app.appointment.book.listeners.PatientNameCallback;
import app.appointment.book.listeners.PaymentDetailsCallback;
import app.appointment.book.listeners.StepThreeActionClickListener;
import app.appointment.book.listeners.StepThreeBooleanObserver;
import app.appointment.book.listeners.StepThreeClickListener;
import app.appointment.book.listeners.StepThreeNextClickListener;
import app.appointment.book.listeners.StepThreeNavigateClickListener;
import app.appointment.book.listeners.StepThreeScrollListener;
import app.appointment.book.listeners.StepThreeSecondaryClickListener;
import app.appointment.book.listeners.StepThreeUnitConsumer;
import app.appointment.book.listeners.StepThreeVisibilityObserver;
import app.appointment.book.listeners.VoucherRemoveClickListener;
import app.book.steps.StepIndicatorView;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class BookAppointmentStepThreeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    public View rootView;
    public StepIndicatorView headerView;
    public DcaScrollView scrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public LinearLayout voucherLayout;
    public BlueAndGreenTransparentBorderedBtn voucherButton;
    public DcaBottomButton payButton;
    public TextView planValueText;
    public TextView priceValueText;
    public TextView voucherPriceText;
    public TextView totalValueText;
    public TextView removeVoucherText;
    public Button addCardButton;

    public FollowUpActions listener;
    public Context attachedContext;

    public DcaCustomerPaymentDetail paymentDetail;

    public PatientSessionApi sessionManager;
    public PaymentRepository cardService;
    public FollowUpService paymentService;
    public final Payment payment = new Payment();

    public FollowUpPaymentViewModel viewModel;

    public ViewModelProvider.Factory viewModelFactory;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void bindViewModel() {
        // Scoped to this fragment through ViewModelProvider, so the same instance is returned
        // across configuration changes while the fragment lives.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(FollowUpPaymentViewModel.class);

        this.viewModel.visibilityData.observe(this, new StepThreeVisibilityObserver(this));
        this.viewModel.isRefreshing.observe(this, new StepThreeBooleanObserver(this));

        // Success and cancel events reach their consumers through ConsumerEventObserver, while
        // visibility and refreshing are observed directly.
        this.viewModel.successLiveData.observe(this, new ConsumerEventObserver<>(new StepThreeUnitConsumer(this)));
        this.viewModel.cancelLiveData.observe(this, new ConsumerEventObserver<>(new BookingErrorConsumer(this)));
    }

    public final void updateCardButton(String creditCardInfo) {
        // With card info, the button shows it and paying is enabled; null restores the default
        // label and disables paying, so pay is available only when a card is known.
        if (creditCardInfo != null) {
            this.addCardButton.setText(creditCardInfo);
            this.addCardButton.setSelected(true);
            this.payButton.setEnabled(true);
        } else {
            this.addCardButton.setText(this.getResources().getString(R.string.book_appt_step_three_add_card_btn));
            this.addCardButton.setSelected(false);
            this.payButton.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 115:
                if(resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK reply updates the card; any other result leaves the button
                    // as it was.
                    String creditCardInfo = data.getExtras().getString("creditCardInfo");
                    updateCardButton(creditCardInfo);
                }
                break;
            case 118: // Voucher Action
                if(resultCode == Activity.RESULT_OK) {
                    DcaVoucherValidationResponse response = (DcaVoucherValidationResponse)data.getSerializableExtra("voucherResponse");

                    // The remove option and the disabled, selected voucher button are set on any
                    // OK reply, even when response is null.
                    removeVoucherText.setVisibility(View.VISIBLE);

                    voucherButton.setupBtnText(this.getResources().getString(R.string.book_appt_step_three_voucher_added_btn));
                    voucherButton.setEnabled(false);
                    voucherButton.setSelected(true);

                    if(response != null) {
                        if(response.getVoucherCode() != null) {
                            // Only a non-null code overwrites the one on the view model's payment.
                            viewModel.payment.setVoucherCode(response.getVoucherCode());
                        }
                        if(response.getCurrency() != null) {
                            // Prices and the pay label change only when the currency maps to a
                            // symbol; otherwise the previous values stay.
                            String currencySymbol = NavigationKt.currencySymbol(response.getCurrency());
                            if(currencySymbol != null) {
                                String formattedVoucherActualPrice = DateUtils.formatDecimal(response.getPrice());
                                if(formattedVoucherActualPrice != null) {
                                    // The original price, shown struck through by the paint flag
                                    // set in onCreateView.
                                    voucherPriceText.setText(currencySymbol + formattedVoucherActualPrice);
                                }
                                String formattedVoucherFinalPrice = DateUtils.formatDecimal(response.getTotalPrice());
                                if(formattedVoucherFinalPrice != null) {
                                    totalValueText.setText(currencySymbol + formattedVoucherFinalPrice);
                                }
                                totalValueText.setTextColor(getResources().getColor(R.color.colorAffirmative));
                                if(formattedVoucherFinalPrice != null) {
                                    String buttonText = this.getResources().getString(R.string.book_appt_step_three_pay_btn);
                                    // With a pay label P, the symbol "$" and a formatted total of
                                    // "20.00", the button reads "P $20.00".
                                    payButton.setupButtonText(buttonText + " " + currencySymbol + formattedVoucherFinalPrice);
                                }
                            }
                        }
                    }

                    // The toast needs both an activity and its content root, so it is skipped
                    // while detached.
                    if(this.getActivity() != null && DateUtils.getContentRoot(this.getActivity()) != null) {
                        DateUtils.showInfoToast(this.getActivity(), DateUtils.getContentRoot(this.getActivity()), this.getResources().getString(R.string.book_appt_step_three_voucher_added_btn));
                    }
                }
                break;
            case 50000:
                // Passed on whatever the resultCode is; the processor gets the request code, the
                // data and the view model's payment controller.
                viewModel.paymentProcessor.handleActivityResult(requestCode, data, viewModel.paymentController);
                break;
            default:
                // Any request code not listed above is treated as an error.
                showError();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.attachedContext = context;

        try {
            // The host must implement FollowUpActions; the rethrown exception names the context.
            this.listener = (FollowUpActions)context;
        } catch(ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BookAppointmentStepThreeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the container's layout params apply
        // and the fragment manager adds the view.
        this.rootView = inflater.inflate(R.layout.fragment_book_appt_step_three, container, false);

        Bundle arguments = this.getArguments();
        if(arguments != null) {
            FollowUpPaymentViewModel viewModel = this.viewModel;
            Serializable serializable = arguments.getSerializable("bookAppt");
            // Whenever arguments exist, a "bookAppt" entry is required; a missing one fails here
            // with NullPointerException.
            Objects.requireNonNull(serializable);
            DcaBookFollowUpAppointment appointment = (DcaBookFollowUpAppointment) serializable;
            // Without arguments nothing is stored, and the getFollowUpAppointment() calls below
            // then need an appointment already set on the view model.
            viewModel.followUpAppointment = appointment;
            // Fetch the key needed by the payment flow
            viewModel.disposables.add(viewModel.paymentManager.fetchStripePublishableKey()
                    .subscribe(new PublishableKeySetter<>(viewModel), new FollowUpErrorHandler<>(viewModel)));
        }

        voucherLayout = (LinearLayout)rootView.findViewById(R.id.voucher_layout);

        TextView subtitleTextView = (TextView)rootView.findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(subtitleTextView, R.string.font_tab_title);
        subtitleTextView.setText(this.getActivity().getResources().getString(R.string.book_appt_step_three_subtitle));

        ImageButton infoButton = (ImageButton) rootView.findViewById(R.id.info_btn);
        infoButton.setOnClickListener(StepThreeClickListener.instance);
        // The info button gets a listener but is hidden while still taking up its space
        // (INVISIBLE, not GONE).
        infoButton.setVisibility(View.INVISIBLE);

        TextView patientNameValueTextView = (TextView)rootView.findViewById(R.id.patient_value_text_view);
        // The patient name is filled asynchronously by PatientNameCallback.
        sessionManager.refreshUser(new PatientNameCallback(this, patientNameValueTextView));

        TextView doctorNameTextView = (TextView)rootView.findViewById(R.id.doctor_value_text_view);
        if(this.viewModel.getFollowUpAppointment().getDoctorName() != null) {
            doctorNameTextView.setText(this.viewModel.getFollowUpAppointment().getDoctorName());
        }

        TextView typeTextView = (TextView)rootView.findViewById(R.id.type_value_text_view);
        typeTextView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.text_drawable_padding));
        // Mapped by enum ordinal, so reordering the type enum changes which icon and label appear:
        // 0 shows video, 1 shows phone, and any other value leaves the view empty.
        switch (this.viewModel.getFollowUpAppointment().getType().ordinal()) {
            case 0:
                typeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_camera, 0, 0, 0);
                typeTextView.setText(this.getResources().getString(R.string.book_appt_type_video));
                break;
            case 1:
                typeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_phone, 0, 0, 0);
                typeTextView.setText(this.getResources().getString(R.string.book_appt_type_phone));
                break;
            default:
                break;
        }

        TextView dateTextView = (TextView)rootView.findViewById(R.id.date_value_text_view);
        if(this.viewModel.getFollowUpAppointment().getDate() != null) {
            // The date is parsed as an ISO timestamp ending in Z and shown with AM/PM; a null
            // result from formatting leaves the view unchanged.
            Date date = DateUtils.parseIsoDateTimeZ(this.viewModel.getFollowUpAppointment().getDate());
            String formattedDate = DateUtils.formatWithAmPm(date);
            if(formattedDate != null) {
                dateTextView.setText(formattedDate);
            }
        }

        planValueText = (TextView)rootView.findViewById(R.id.plan_value_text_view);
        priceValueText = (TextView)rootView.findViewById(R.id.price_value_text_view);

        voucherButton = (BlueAndGreenTransparentBorderedBtn)rootView.findViewById(R.id.voucher_btn);
        voucherButton.setupBtnText(this.getActivity().getResources().getString(R.string.book_appt_step_three_add_voucher_btn));
        voucherButton.setOnClickListener(new AddVoucherClickListener(this));
        removeVoucherText = (TextView)rootView.findViewById(R.id.remove_voucher_text);
        removeVoucherText.setOnClickListener(new VoucherRemoveClickListener(this));

        totalValueText = (TextView)rootView.findViewById(R.id.total_value_text_view);

        voucherPriceText = (TextView)rootView.findViewById(R.id.voucher_price_value_text_view);
        // ORs in the strike-through flag so any other paint flags stay set.
        voucherPriceText.setPaintFlags(voucherPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        addCardButton = (Button)rootView.findViewById(R.id.add_card_btn);
        FontLoader.applyFontToTextView(this.addCardButton, R.string.font_text_highlighted);
        addCardButton.setOnClickListener(new StepThreeActionClickListener(this));

        payButton = (DcaBottomButton)rootView.findViewById(R.id.pay_btn);
        payButton.setRightDrawable(R.drawable.ico_lock_closed);
        payButton.setOnClickListener(new StepThreeNavigateClickListener(this));
        // Disabled until updateCardButton receives card info.
        payButton.setEnabled(false);

        headerView = new StepIndicatorView(rootView);
        headerView.showSteps(3);
        headerView.closeButton.setOnClickListener(new StepThreeSecondaryClickListener(this));

        scrollView = (DcaScrollView)rootView.findViewById(R.id.scroll_view);

        rootView.setOnClickListener(new StepThreeNextClickListener(this));
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        // Kept in a field so onDestroyView removes this same instance.
        scrollListener = new StepThreeScrollListener(this);
        vto.addOnScrollChangedListener(scrollListener);

        // Saved payment details are looked up by the appointment's provisional id, and
        // PaymentDetailsCallback handles the reply.
        cardService.fetchPayment(this.viewModel.getFollowUpAppointment().getProvisionalId(), new PaymentDetailsCallback(this));

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        if(scrollView != null && scrollListener != null) {
            ViewTreeObserver vto = scrollView.getViewTreeObserver();
            // Removing from a dead observer throws IllegalStateException, so only a live one is
            // touched; nulling the field makes a repeat call skip this block.
            if(vto.isAlive()) {
                vto.removeOnScrollChangedListener(scrollListener);
            }
            scrollListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Each service is null-checked before its pending requests are cancelled.
        if(paymentService != null) {
            paymentService.cancelAll();
        }

        if(this.sessionManager != null) {
            this.sessionManager.cancelAll();
        }

        if(this.cardService != null) {
            this.cardService.cancelAll();
        }
    }
}
