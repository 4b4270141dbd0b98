/*
 * Supplies prescription providers as one list wrapped in a Single.
 */
package app.booking2;

import app.medhistory.provider.PrescriptionProvider;

import io.reactivex.Single;

import java.util.List;

public interface PrescriptionSource {
    Single<List<PrescriptionProvider>> getPrescriptions();
}
