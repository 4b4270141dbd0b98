/*
 * Callback for the e-prescription download started by PrescriptionRetryAction: a received File
 * ends loading and is published once through downloadedFile; an error message is dropped and
 * showRefreshing called.
 */
package app.prescription.delivery;

import app.appointment.detail.Event;
import app.ui.tags.ResponseCallback;

import java.io.File;

public class PrescriptionFileObserver implements ResponseCallback {

    public final PrescriptionDetailsViewModel viewModel;

    public PrescriptionFileObserver(PrescriptionDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object o) {
        File response = (File) o;
        viewModel.hideLoading();
        viewModel.downloadedFile.setValue(new Event<>(response));
    }

    @Override
    public void onError(String error) {
        viewModel.showRefreshing();
    }
}
