/*
 * Runnable that writes one prescription response into the repository's store under
 * "prescriptions"; PrescriptionResponseCallback runs it on its own thread so the write stays off
 * the caller's thread.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaPrescriptionData;

public final class PrescriptionSaveTask implements Runnable {
    public final PrescriptionRepository repository;
    public final DcaPrescriptionData data;

    @Override
    public final void run() {
        PrescriptionRepository repository = this.repository;
        DcaPrescriptionData data = this.data;
        repository.store.put("prescriptions", data);
    }

    public PrescriptionSaveTask(PrescriptionRepository repository, DcaPrescriptionData data) {
        this.repository = repository;
        this.data = data;
    }
}
