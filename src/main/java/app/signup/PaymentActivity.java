/*
 * Payment step of sign-up. onCreate obtains the PaymentViewModel from the injected factory,
 * observes its loading, refresh, event and navigation LiveData with this activity as lifecycle
 * owner, and starts fetching the Stripe publishable key into the view model's disposables.
 * PaymentDetailsCallback and CardDetailsCallback fill the fields and buttons declared here, and
 * formatTotal builds the price text they share. Back presses open an exit dialog instead of
 * leaving. Results for request code 50000 go to the view model's payment processor.
 */
package app.signup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.webservice.entities.DcaSignUpPaymentDetails;

import app.appointment.detail.ConsumerEventObserver;
import app.booking2.PaymentRepository;
import app.booking2.SignUpSession;
import app.dialog.ExitPaymentDialogFragment;
import app.lifecycle.NavigationKt;
import app.ui.payment.PaymentDetailsView;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PublishableKeyConsumer;
import app.viewmodel.ViewModelErrorConsumer;

import java.text.DecimalFormat;

public class PaymentActivity extends BaseActivity {

    public String pendingToken;

    public PaymentDetailsView planField;
    public PaymentDetailsView peopleCoveredField;
    public PaymentDetailsView totalField;
    public PaymentDetailsView amountField;
    public Button cardButton;
    public DcaBottomButton payButton;

    /**
     * Must be set before onCreate runs, because onCreate calls create on it straight away.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public PaymentViewModel viewModel;
    public PaymentRepository presenter;
    public SignUpSession sessionHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create(PaymentViewModel.class);
        viewModel.isLoading.observe(this, new LoaderStateObserver(this));
        viewModel.isRefreshing.observe(this, new GeneralServerErrorObserver(this));
        viewModel.eventsLiveData.observe(this, new ConsumerEventObserver<>(new BookingCompletionObserver(this)));
        viewModel.navigationLiveData.observe(this, new ConsumerEventObserver<>(new BookingErrorObserver(this)));
        PaymentViewModel paymentViewModel = viewModel;
        paymentViewModel.disposables.add(paymentViewModel.paymentManager.fetchStripePublishableKey().subscribe(
                new PublishableKeyConsumer<>(paymentViewModel),
                new ViewModelErrorConsumer<>(paymentViewModel)
        ));
    }

    /**
     * Returns the currency symbol, when a currency is present, followed by the discounted total
     * with two decimals. Because the pattern has no required integer digit, 12.5 gives 12.50 and
     * 0.5 gives .50.
     */
    public final String formatTotal(DcaSignUpPaymentDetails paymentDetails) {
        String priceString = "";
        if (NavigationKt.isNotNullOrEmpty(paymentDetails.getCurrency())) {
            priceString = NavigationKt.currencySymbol(paymentDetails.getCurrency());
        }
        priceString = priceString + new DecimalFormat("#.00").format(paymentDetails.getTotalToPayDiscounted());
        return priceString;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's requests only when the activity is destroyed, not when it stops.
        presenter.cancelAll();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving is up to the dialog.
        ExitPaymentDialogFragment dialogFragment = new ExitPaymentDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "exitPaymentDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50000 is forwarded, together with the data and the view model's flow
        // controller. Other results get nothing here beyond the super call.
        if (requestCode == 50000) {
            PaymentViewModel paymentViewModel = viewModel;
            paymentViewModel.paymentProcessor.handleActivityResult(requestCode, data, paymentViewModel.flowController);
        }
    }

    /**
     * This override has no body, so nothing runs for this hook on this screen.
     */
    @Override
    public void subscribeToSignalREvents() {
    }
}
