/*
 * RxJava consumer that writes each received list into the DoctorRepository preferences under the
 * "doctors" key; a value that is not a List fails the cast.
 */
package app.booking2;

import java.util.List;

public final class DoctorsSaver implements io.reactivex.functions.Consumer {
    public final DoctorRepository repository;

    public DoctorsSaver(DoctorRepository doctorRepository) {
        this.repository = doctorRepository;
    }

    @Override
    public final void accept(Object obj) {
        DoctorRepository doctorRepository = this.repository;
        doctorRepository.preferences.put("doctors", (List) obj);
    }
}
