/*
 * Error callback for QuaviNorViewModel streams that handles failures in two ways. A
 * ValidationThrowable has its error list posted to validationErrors; any other throwable triggers
 * showRefreshing.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.syrolio.webservice.entities.DcaValidationError;
import com.syrolio.webservice.entities.ValidationThrowable;

import app.appointment.detail.Event;

import java.util.List;

public final class ValidationErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final QuaviNorViewModel viewModel;

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable instanceof ValidationThrowable) {
            MutableLiveData<Event<List<DcaValidationError>>> mutableLiveData = viewModel.validationErrors;
            List<DcaValidationError> list = ((ValidationThrowable) throwable).getErrors();
            // postValue lets this callback run on any thread. The list from getErrors is handed to
            // the Event as it is, with no filtering here.
            mutableLiveData.postValue(new Event<>(list));
        } else {
            viewModel.showRefreshing();
        }

    }

    public ValidationErrorConsumer(QuaviNorViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
