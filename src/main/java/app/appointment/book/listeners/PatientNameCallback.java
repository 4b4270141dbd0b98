/*
 * Writes the patient's full name, first name and surname joined by a space, into the given text
 * view when a user response arrives. The fragment argument is not kept. The text is set only when
 * the user and both name parts are non-null, and errors are ignored, leaving the view unchanged.
 */
package app.appointment.book.listeners;

import android.widget.TextView;

import app.ui.tags.ResponseCallback;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.syrolio.webservice.entities.DcaUser;

public class PatientNameCallback implements ResponseCallback {

        public final TextView nameView;

        public PatientNameCallback(BookAppointmentStepThreeFragment fragment, TextView nameView) {
            this.nameView = nameView;
        }

        @Override
        public void onResponse(Object data) {

            DcaUser user = (DcaUser) data;

            if (user != null) {

                if (user.getFirstName() != null) {

                    if (user.getSurname() != null) {
                        String patientName = user.getFirstName() + " " + user.getSurname();
                        nameView.setText(patientName);
                    }
                }


            }

        }

        @Override
        public void onError(String errorMessage) {

        }

    }
