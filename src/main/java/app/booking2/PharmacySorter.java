/*
 * Mapper that reorders a pharmacy list in place and returns it wrapped in a Maybe. Example: [A, B,
 * C] where only B accepts gives [B, A, C], with B flagged closest. An empty list, or one where
 * none accepts, is left unchanged.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaPharmacy;

import java.util.Iterator;
import java.util.List;

public final class PharmacySorter implements io.reactivex.functions.Function {
    public static final PharmacySorter instance = new PharmacySorter();

    public PharmacySorter() {
    }

    // Moves the first pharmacy accepting electronic prescriptions to the top of the list.
    @Override
    public final Object apply(Object pharmacies) {
        List list = (List) pharmacies;
        Iterator iterator = list.iterator();

        while (true) {
            while (iterator.hasNext()) {
                DcaPharmacy pharmacy = (DcaPharmacy) iterator.next();
                if (pharmacy.acceptsElectronicPrescriptions()) {
                    pharmacy.setClosestToUser(true);
                    // The break right after remove and add is required. The iterator is invalid
                    // once the list changes, and advancing it would throw
                    // ConcurrentModificationException on standard lists.
                    list.remove(pharmacy);
                    list.add(0, pharmacy);
                    break;
                }
            }

            return io.reactivex.Maybe.just(list);
        }
    }
}
