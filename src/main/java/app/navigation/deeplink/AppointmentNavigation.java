/*
 * Declares the deep-link steps that screens call: storing a target and opening the first screen,
 * reading back the next tab, finding a stored follow-up or appointment, scrolling to a stored
 * anchor, and starting booking.
 */
package app.navigation.deeplink;

import android.app.Activity;
import android.view.View;

import app.functional.ValueMapper;
import app.functional.VoidAction;
import g.a.patientmodels.ReferringParams;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;

import java.util.List;

public interface AppointmentNavigation {

  void navigateToTarget(ReferringParams referringParams, Activity activity);

  void openFollowUpScreen();

  int indexOfAppointment(List<DcaFollowUpAppointment> upcomingAppointments);

  void openAppointment(ValueMapper<String, DcaAppointment> function, Activity activity);

  int getNextStep();

  void openBookAppointmentScreen(VoidAction action);

  void scrollToView(ValueMapper<Integer, ? extends View> mappingFunction);
}
