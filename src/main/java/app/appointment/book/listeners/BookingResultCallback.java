/*
 * Handles the server's answer to a follow-up booking made from the third step. Both outcomes first
 * release the fragment's loader dialog. A successful result tells the fragment's listener that the
 * view model's follow-up appointment was removed. A failed one shows either one server message as
 * a toast or the fragment's generic error.
 */
package app.appointment.book.listeners;

import android.widget.Toast;

import app.ui.tags.ResponseCallback;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;

import java.util.ArrayList;

public class BookingResultCallback implements ResponseCallback {

        public final BookAppointmentStepThreeFragment fragment;

        public BookingResultCallback(BookAppointmentStepThreeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Object data) {

            // The response is read only through its DcaResponseResult view, meaning its success
            // flag and error list.
            DcaResponseResult result = (DcaBookingResponse) data;
            // Released before the attachment check, so the dialog is dismissed even when the
            // fragment has been detached.
            fragment.loader.releaseDialog();
            if (fragment.isAdded()) {

                if (result != null) {
                    if (result.isSuccess()) {
                        if (fragment.listener != null)
                        {
                            fragment.listener.onFollowUpRemoved(fragment.viewModel.getFollowUpAppointment());
                        }
                    } else {
                        if (result.getErrors() != null) {
                            // show the first general error, if any
                            ArrayList<DcaValidationError> errors = result.getErrors();
                            if (errors != null) {
                                for (DcaValidationError error : errors) {
                                    // Only an error whose field name equals "error", ignoring
                                    // case, is shown, and the loop stops after the first match;
                                    // field-specific errors are skipped, so a list without such an
                                    // entry shows nothing.
                                    if (error.getFieldName().equalsIgnoreCase("error")) {
                                        Toast.makeText(fragment.getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.showError();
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
                fragment.showError();
            }
        }
    }
