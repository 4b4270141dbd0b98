/*
 * Combines an appointment with its doctor as an RxJava BiFunction. The appointment is deep-copied
 * through Java serialization, the copy receives the doctor's id and profile name, and the result
 * is a Pair of that copy and the doctor. Because the copy is changed, the caller's appointment
 * object keeps its original doctor fields.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import androidx.core.util.Pair;

/** Combine appointment and its doctor's data. */
public final class AppointmentDoctorCombiner implements io.reactivex.functions.BiFunction {

  public static final AppointmentDoctorCombiner INSTANCE = new AppointmentDoctorCombiner();

  @Override
  public final Object apply(Object total, Object total2) {
    DcaAppointment appointment = (DcaAppointment) total;
    Doctor doctor = (Doctor) total2;
    Serializable ser;
    if (appointment != null) {
      // Deep copy through Java serialization.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(appointment);
      } catch (IOException e) {
        // Write failures are rethrown wrapped in commons-lang's unchecked SerializationException.
        throw new org.apache.commons.lang3.SerializationException(e);
      }
      ByteArrayInputStream input = new ByteArrayInputStream(bytes.toByteArray());
        try (ObjectInputStream in = new ObjectInputStream(input)) {
        ser = (Serializable) in.readObject();
      } catch (ClassNotFoundException e) {
        throw new org.apache.commons.lang3.SerializationException("ClassNotFoundException while reading cloned object data", e);
      } catch (IOException e) {
        throw new org.apache.commons.lang3.SerializationException("IOException while reading or closing cloned object data", e);
      }
    } else {
      ser = null;
    }
    DcaAppointment copy = (DcaAppointment) ser;
    copy.setDoctorId(doctor.getDoctorId());
    copy.setDoctorName(doctor.getProfileName());
    // The Pair's first element is the updated copy and its second is the doctor.
    return new Pair(copy, doctor);
  }
}
