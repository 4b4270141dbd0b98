/*
 * Lets the user edit a preferred postcode through a data-bound form whose state lives in
 * PostAppointmentViewModel. onCreate creates the view model from viewModelFactory, sets the
 * layout, binds its root view and seeds the footer text and postcode. View model events then drive
 * the screen. submitting shows loading and submitFailed shows an error. finishedEvent closes the
 * activity, and success or postcode errors update the edit text.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import app.appointment.PostAppointmentViewModel;
import app.appointment.detail.ConsumerEventObserver;
import app.arrange.databinding.AbstractTwoButtonBinding;
import app.booking.EditTextResetConsumer;
import app.booking.FinishActivityConsumer;
import app.booking.PostcodeErrorConsumer;
import app.booking.PostcodeGreyFieldObserver;
import app.booking.PostcodeLoadingObserver;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.perkbox.medical.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public class EditPreferredPostcodeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ViewModelProvider.Factory viewModelFactory;
    public PostAppointmentViewModel viewModel;
    public AbstractTwoButtonBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModelFactory must be assigned before this call, otherwise dereferencing it throws a
        // NullPointerException.
        viewModel = viewModelFactory.create(PostAppointmentViewModel.class);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        setContentView(R.layout.activity_edit_preferred_postcode);
        // Binds the first child of the content frame, which is the root of the layout just set,
        // using the default binding component.
        binding = (AbstractTwoButtonBinding) DataBindingUtil.bind(((ViewGroup) getWindow().getDecorView().
                findViewById(android.R.id.content)).getChildAt(DEFAULT_VALUE), component);

        binding.setViewModel(viewModel);
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this);
        String preferredPostcode = getIntent().getStringExtra("preferredPostcode");
        // postValue sets the footer on a later main-thread pass, while the postcode below uses
        // setValue and is set at once.
        viewModel.footerTextRes.postValue(R.string.referral_consent_edit_preferred_postcode_warning_message);
        viewModel.postcode.setValue(preferredPostcode);
        // Because the postcode is set first, postcodeObserver receives the preferred value as soon
        // as it is attached, then every later change, independent of any lifecycle.
        viewModel.postcode.observeForever(viewModel.postcodeObserver);
        DcaGreyEditText editText = findViewById(R.id.postcode_edit_text);
        // Each ConsumerEventObserver wraps one consumer; the last two act on the same postcode
        // edit text.
        viewModel.submitting.observe(this, new ConsumerEventObserver<>(new PostcodeLoadingObserver(this)));
        viewModel.submitFailed.observe(this, new ConsumerEventObserver<>(new PostcodeErrorConsumer(this)));
        viewModel.finishedEvent.observe(this, new ConsumerEventObserver<>(new FinishActivityConsumer(this)));
        viewModel.successEvent.observe(this, new ConsumerEventObserver<>(new EditTextResetConsumer(editText)));
        viewModel.postcodeErrorEvent.observe(this, new ConsumerEventObserver<>(new PostcodeGreyFieldObserver(editText)));
    }

}
