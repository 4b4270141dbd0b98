/*
 * Handles the server's answer to the first booking step for a follow-up appointment. On success
 * with a provisional id it stores that id and the doctor id on the appointment. When a doctor id
 * exists, it shows the loader again and fetches the country and doctor in parallel, passing the
 * zipped Pair to BookingContinueCallback, which reads the fragment and appointment back through
 * this object. Failures show validation errors on the step-one view or a server-error toast.
 */
package app.appointment.book.listeners;

import android.util.Pair;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class FollowUpBookingCallback2 implements ResponseCallback {

    public final BookAppointmentStepOneFragment fragment;
    public final DcaBookFollowUpAppointment appointment;

        public FollowUpBookingCallback2(BookAppointmentStepOneFragment fragment, DcaBookFollowUpAppointment appointment) {
            this.fragment = fragment;
            this.appointment = appointment;
        }

        @Override
        public void onResponse(Object data) {

            final DcaBookingResponse bookingResponse = (DcaBookingResponse) data;
            fragment.loader.releaseDialog();
            if (fragment.isAdded()) {
                if (bookingResponse != null) {
                    if (bookingResponse.isSuccess()) {
                        // A success without a provisional id, or without a doctor id below, ends
                        // here with the loader released and nothing further shown.
                        if (bookingResponse.getProvisionalId() != null) {

                            appointment.setProvisionalId(bookingResponse.getProvisionalId());
                            appointment.setDoctorId(bookingResponse.getDoctorId());

                            if (bookingResponse.getDoctorId() != null) {

                                fragment.loader.show(fragment.context);

                                CompositeDisposable disposables = fragment.disposables;
                                // Single.zip waits for both lookups and combines them with
                                // Pair::create, country first and doctor second, which is the
                                // order BookingContinueCallback reads them in.
                                Single single = Single.zip(fragment.countriesManager.getCountryById(appointment.getCountryId()),
                                                fragment.doctorService.getDoctor(bookingResponse.getDoctorId()), Pair::create);
                                BookingContinueCallback callback = new BookingContinueCallback(this, fragment, bookingResponse);
                                single.subscribe(callback);
                                // Adding the subscribed callback to the fragment's composite lets
                                // the fragment dispose the pending request together with its other
                                // subscriptions.
                                disposables.add(callback);
                            }


                        }

                    } else {

                        if (bookingResponse.getErrors() != null) {
                            fragment.stepOneView.showValidationErrors(bookingResponse, fragment.scrollView);
                        } else {
                            if (fragment.getActivity() != null) {
                                AppUtils.showServerErrorToast(fragment.getActivity());
                            }
                        }
                    }
                }

            }

        }

        @Override
        public void onError(String errorMessage) {
            fragment.loader.releaseDialog();
            if (fragment.getActivity() != null) {
                AppUtils.showServerErrorToast(fragment.getActivity());
            }

        }

    }
