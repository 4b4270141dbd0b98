/*
 * Rx consumer that casts each emission to DcaUser and posts it to the view model's userLiveData;
 * postValue lets emissions arrive on any thread.
 */
package app.booking.confirmation;

import com.syrolio.webservice.entities.DcaUser;

import io.reactivex.functions.Consumer;

public final class UserObserver<T> implements Consumer {

    public final ConfirmationViewModel viewModel;

    public UserObserver(ConfirmationViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public void accept(Object o) {
        DcaUser user = (DcaUser) o;
        this.viewModel.userLiveData.postValue(user);
    }
}
