/*
 * Network callback for prescriptions: a successful result is saved to the store on a new thread
 * and passed to the UI callback at once, without waiting for the save. Errors go to the callback,
 * and no-network goes to the repository's dialog handler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaPrescriptionData;

import app.ui.tags.ResponseCallback;

public class PrescriptionResponseCallback implements app.network.http.ResponseCallback {

    public final PrescriptionRepository repository;
    public final ResponseCallback callback;

    public PrescriptionResponseCallback(PrescriptionRepository repository, ResponseCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        DcaPrescriptionData response = (DcaPrescriptionData) data;
        // The lock covers only starting the thread; the store write itself runs later, outside it.
        synchronized (repository) {
            new Thread(new PrescriptionSaveTask(repository, response))
                    .start();
        }
        callback.onResponse(response);
    }

    @Override
    public void onError(String s) {
        callback.onError(s);
    }

    @Override
    public void onNoNetworkError() {
        repository.dialogHandler.onNoNetworkError();
    }
}
