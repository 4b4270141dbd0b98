/*
 * Adds view-change hooks to PaymentActivity. onCreate makes its own OnViewChangedNotifier current
 * while the base class is created, and setContentView then triggers onViewChanged. onViewChanged
 * binds the card, pay and summary views, sets up the back and add-card buttons, and asks the
 * presenter for the sign-up payment details and the customer's card details. The pay button stays
 * disabled until onActivityResult receives a chosen card and stores its payment token.
 */
package com.syrolio.activities.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.booking2.FontLoader;
import app.signup.CardDetailsCallback;
import app.signup.ExitPaymentClickListener;
import app.signup.NextButtonClickListener;
import app.signup.PaymentActivity;
import app.signup.PaymentDetailsCallback;
import app.signup.PaymentMethodClickListener;

public final class PaymentActivity_ extends PaymentActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Current only during super.onCreate, and notified after every setContentView overload.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // this activity's notifier is current while the base class is created
        OnViewChangedNotifier injector;
        injector = this.injector;
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);

        // Registers before super.onCreate, while this activity's notifier is current, so its
        // notifications reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);

        // Goes through the override below, which runs onViewChanged.
        setContentView(R.layout.activity_payment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews view) {

        // The views are bound first, because the steps below use cardButton and payButton.
        this.cardButton = view.internalFindViewById(R.id.add_card_button);
        this.payButton = view.internalFindViewById(R.id.pay_button);
        this.planField = view.internalFindViewById(R.id.account_plan);
        this.peopleCoveredField = view.internalFindViewById(R.id.people_covered);
        this.totalField = view.internalFindViewById(R.id.price);
        this.amountField = view.internalFindViewById(R.id.total_to_pay);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        TextView chooseCardTitle = (TextView) findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(chooseCardTitle, R.string.font_thick_title);

        ImageButton backButton = findViewById(R.id.close_button);
        backButton.setOnClickListener(new ExitPaymentClickListener(this));

        FontLoader.applyFontToTextView(this.cardButton, R.string.font_text_highlighted);
        this.cardButton.setOnClickListener(new NextButtonClickListener(this));

        // Two requests start here: the payment details, shown with the loader, and the customer's
        // card details.
        presenter.fetchSignUpPaymentDetails(new PaymentDetailsCallback(this));
        loaderManager.show(this);

        presenter.fetchCustomerPaymentDetail(new CardDetailsCallback(this));
        // Paying is blocked until a card is chosen in the 115 result.
        payButton.setEnabled(false);
    }

    @Override
    public <T extends View> T internalFindViewById(int res) {
        return findViewById(res);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 115:
                Bundle extras;
                if (data != null && data.getExtras() != null) {
                    extras = data.getExtras();
                } else {
                    // A missing intent or bundle becomes an empty bundle, so both reads give null
                    // instead of failing.
                    extras = new Bundle();
                }
                String creditCardInfo = extras.getString("creditCardInfo");
                String paymentToken = extras.getString("payment_method_id");
                // On RESULT_OK the card button shows the card info, the token is kept in
                // pendingToken, and paying is enabled. Any other result leaves the earlier state.
                if (resultCode == Activity.RESULT_OK) {
                    cardButton.setSelected(true);
                    cardButton.setText(creditCardInfo);
                    pendingToken = paymentToken;
                    payButton.setEnabled(true);

                    // The pay listener is attached only once a card result arrives.
                    payButton.setOnClickListener(new PaymentMethodClickListener(this));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
