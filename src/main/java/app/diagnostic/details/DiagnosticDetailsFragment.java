/*
 * Shows an appointment's details as a divided list and drives a loader and an error view from an
 * AppointmentViewModel. bindViewModel creates the view model, onCreateView binds it to the layout,
 * and setupUi observes three of its streams. Each onStart reads the appointment id and type from
 * the arguments and starts a fetch: type 2 loads specialist details and type 3 hospital details,
 * each with its own info and footer text, while any other type only hides the loader. Results come
 * back through the observed streams: appointments refill the adapter, loading toggles the loader,
 * and content set to true shows the error.
 */
package app.diagnostic.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.webservice.entities.DcaAppointmentType;
import com.perkbox.medical.R;

import app.appointment.AppointmentViewModel;
import app.appointment.HospitalAppointmentDetailsConsumer;
import app.appointment.HospitalDetailsErrorConsumer;
import app.appointment.SpecialistAppointmentDetailsConsumer;
import app.appointment.SpecialistDetailsErrorConsumer;
import app.appointment.detail.ConsumerEventObserver;
import app.appointment.detail.Event;
import app.arrange.databinding.AbstractContentListBinding;
import app.loader.BaseFragment;
import app.ui.adapters.ViewDataAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Fragment to display the diagnostic details
 */
public class DiagnosticDetailsFragment extends BaseFragment {

  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Adapter of the diagnostic item list
   */
  public ViewDataAdapter adapter;

  /**
   * Data binding of the fragment layout.
   */
  public AbstractContentListBinding binding;

  /**
   * View model that controls the data presented on the UI
   */
  public AppointmentViewModel viewModel;

  @Override
  public void bindViewModel() {
    // Must run before onCreateView, which binds this view model into the layout.
    viewModel = viewModelFactory.create(AppointmentViewModel.class);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupUi();
  }

  private void setupUi() {
    // Observing with the view lifecycle owner removes these observers when the view is destroyed,
    // so a recreated view does not stack duplicates.
    viewModel.appointments.observe(getViewLifecycleOwner(), new ConsumerEventObserver<>(new DiagnosticItemsConsumer(this)));
    binding.itemList.setAdapter(adapter);
    // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line between stacked rows.
    binding.itemList.addItemDecoration(new DividerItemDecoration(context, 1));
    viewModel.content.observe(getViewLifecycleOwner(), new ConsumerEventObserver<>(new ProgressConsumer(this)));
    viewModel.loading.observe(getViewLifecycleOwner(), new ConsumerEventObserver<>(new LoadingToggleConsumer(this)));
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    binding = (AbstractContentListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_diagnostic_details, container, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // requireArguments throws if the fragment has no arguments. A missing apptId becomes an empty
    // string and a missing type becomes 0, which takes the last branch.
    Bundle extras = requireArguments();
    String appointmentId = extras.getString("apptId", "");
    int appointmentType = extras.getInt("appointmentType");
    Boolean hidden;
    // Both events are reset to false before any fetch: the loader is released and no error is
    // shown, so state from an earlier start does not linger.
    viewModel.loading.setValue(new Event<>(hidden = Boolean.FALSE));
    viewModel.content.setValue(new Event<>(hidden));
    DcaAppointmentType specialistType = DcaAppointmentType.APPOINTMENT_TYPE_SPECIALIST;
    // 2 is a specialist appointment, 3 a hospital appointment
    if (appointmentType == 2) {
      viewModel.contentVisibility.setValue(R.string.diagnostics_specialist_appointment_info_text);
      viewModel.footerVisibility.setValue(R.string.diagnostics_specialist_appointment_reschedule_content);
      viewModel.showLoading();
      // The subscription goes into the view model's disposables, so its lifetime follows the view
      // model rather than this fragment.
      viewModel.disposables.add(
        viewModel.appointmentManager.getSpecialistAppointmentDetails(appointmentId)
          .subscribe(new SpecialistAppointmentDetailsConsumer<>(viewModel), new SpecialistDetailsErrorConsumer<>(viewModel))
      );
    } else {
      DcaAppointmentType diagnosticType = DcaAppointmentType.APPOINTMENT_TYPE_DIAGNOSTIC;
      if (appointmentType == 3) {
        viewModel.contentVisibility.setValue(R.string.diagnostics_hospital_appointment_info_text);
        viewModel.footerVisibility.setValue(R.string.diagnostics_hospital_appointment_reschedule_content);
        viewModel.showLoading();
        viewModel.disposables.add(
          viewModel.appointmentManager.getHospitalAppointmentDetails(appointmentId)
            .subscribe(new HospitalAppointmentDetailsConsumer<>(viewModel), new HospitalDetailsErrorConsumer<>(viewModel))
        );
      } else {
        viewModel.hideLoading();
      }
    }
  }
}
