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

import v.m.d;
import v.m.e;

/**
 * Screen for editing the preferred postcode through PostAppointmentViewModel. Its result is
 * reported through view model events.
 */
public class EditPreferredPostcodeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ViewModelProvider.Factory viewModelFactory;
    public PostAppointmentViewModel viewModel;
    public AbstractTwoButtonBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModelFactory must be set by the time super.onCreate returns, because it is
        // dereferenced right after that call.
        viewModel = viewModelFactory.create(PostAppointmentViewModel.class);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        d component = e.b;
        setContentView(R.layout.activity_edit_preferred_postcode);
        // The binding is taken from the content root after setContentView, using the same layout
        // id that was just set.
        binding = (AbstractTwoButtonBinding) e.b(component, (ViewGroup) getWindow().getDecorView().
                findViewById(android.R.id.content), DEFAULT_VALUE, R.layout.activity_edit_preferred_postcode);

        binding.setViewModel(viewModel);
        binding.q(this);
        // Null when the extra is missing; the view model then starts with no postcode.
        String preferredPostcode = getIntent().getStringExtra("preferredPostcode");
        viewModel.warningMessage.j(R.string.referral_consent_edit_preferred_postcode_warning_message);
        // The initial postcode is set before the change callback is attached.
        viewModel.postcode.l(preferredPostcode);
        viewModel.postcode.g(viewModel.postcodeChangedCallback);
        DcaGreyEditText editText = findViewById(R.id.postcode_edit_text);
        // Each observer is tied to this activity's lifecycle. The two edit-text observers need the
        // postcode field to exist in the layout.
        viewModel.submitting.f(this, new ConsumerEventObserver<>(new PostcodeLoadingObserver(this)));
        viewModel.submitFailed.f(this, new ConsumerEventObserver<>(new PostcodeErrorConsumer(this)));
        viewModel.finishedEvent.f(this, new ConsumerEventObserver<>(new FinishActivityConsumer(this)));
        viewModel.successEvent.f(this, new ConsumerEventObserver<>(new EditTextResetConsumer(editText)));
        viewModel.postcodeErrorEvent.f(this, new ConsumerEventObserver<>(new PostcodeGreyFieldObserver(editText)));
    }

}
