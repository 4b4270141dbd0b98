/*
 * Shows the user's address on the booking confirmation screen. It stores the user in the view
 * model and builds comma-joined text from address line, city, country and postcode. When that text
 * is empty, it shows a no-location string instead, and it passes address and postcode to the
 * location footer. Errors release the loader and show the error state.
 */
package app.appointment.book.listeners;

import android.widget.TextView;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.ui.tags.ResponseCallback;

public class UserAddressCallback implements ResponseCallback {

    private final BookAppointmentConfirmationFragment fragment;
    private final TextView addressView;

    public UserAddressCallback(BookAppointmentConfirmationFragment fragment, TextView addressView) {
        this.fragment = fragment;
        this.addressView = addressView;
    }

    @Override public void onResponse(Object result) {
        DcaUser user = (DcaUser) result;

        // A detached fragment returns before the loader is released. onError, by contrast,
        // releases it on every call.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.loader.releaseDialog();
        StringBuilder addressBuilder = new StringBuilder();
        String address = null;
        String zipCode;

        if (user != null) {
            fragment.viewModel.userData.setValue(user);
            address = getAddressLine(user);
            if (address != null) {
                addressBuilder.append(address);
            }
            zipCode = user.getPostcode();

            // Example: address line "A St, B Town" and postcode "C1" give "A St, B Town, C1". A
            // postcode alone gives "C1" with no leading comma.
            if (zipCode != null && zipCode.length() > 0) {
                if (addressBuilder.length() > 0) {
                    addressBuilder.append(", ");
                }

                addressBuilder.append(zipCode);
            }
        } else {
            zipCode = null;
        }

        if (addressBuilder.length() > 0) {
            addressView.setText(addressBuilder);
        } else {
            addressView.setText(fragment.getResources().getString(R.string.appt_det_booked_location_no_loc));
        }

        // The footer gets the joined address without the postcode, plus the postcode on its own.
        // Both are null for a null user.
        fragment.showLocationFooter(address, zipCode);

    }

    // Joins address line, city and country; null when none of them is set.
    protected String getAddressLine(final DcaUser user) {
        StringBuilder addressBuilder = new StringBuilder();
        String address = user.getAddressLine1();
        String city = user.getCity();
        String country = user.getCountryName();

        // If any of the three is non-null but all are empty, the result is "" rather than null.
        // Example: city "X" alone gives "X".
        if (address == null && city == null && country == null) {
            return null;
        }

        if (address != null && address.length() > 0) {
            addressBuilder.append(address);
        }

        if (city != null && city.length() > 0) {
            if (addressBuilder.length() > 0) {
                addressBuilder.append(", ");
            }
            addressBuilder.append(city);
        }

        if (country != null && country.length() > 0) {
            if (addressBuilder.length() > 0) {
                addressBuilder.append(", ");
            }
            addressBuilder.append(country);
        }

        return addressBuilder.toString();
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();
        fragment.showError();
    }
}
