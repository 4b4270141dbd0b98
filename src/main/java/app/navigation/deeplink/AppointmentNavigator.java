/*
 * Stores the parameters of a resolved deep link in DeepLinkPreferences and consumes them as later
 * screens open. navigateToTarget writes the target, appointment id, follow-up id and scroll key,
 * sets the session's pendingLoginCheck flag, and starts the first screen. Later calls to
 * getNextStep, indexOfAppointment, openAppointment, scrollToView and openBookAppointmentScreen
 * each read their stored value, and several remove or clear it afterwards, so the preferences
 * carry the deep link between these calls.
 */
package app.navigation.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import app.lifecycle.NavigationKt;
import app.lifecycle.SessionLifecycleCallbacks;
import app.booking2.CobrandingSettingsLoader;
import app.booking2.GpRepository;
import app.functional.ValueMapper;
import app.functional.VoidAction;
import g.a.patientmodels.ReferringParams;
import app.deeplink.DeepLinkPreferences;
import app.appointments.ReloadAction;

import com.syrolio.activities.MentalHealthActivity;
import com.syrolio.activities.profile.ProfileGPDetailsActivity;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;
import com.perkbox.medical.R;

import java.util.List;

/**
 * Handles the navigation for the {@link NavigationTarget} stored from a deep link.
 */
public class AppointmentNavigator implements AppointmentNavigation {

  public final DeepLinkPreferences deepLinkPreferences;
  public final ViewLocator anchorViewLocator;

  public final SessionLifecycleCallbacks sessionState;
  public final GpRepository featureFlags;
  public final CobrandingSettingsLoader dialogFactory;

  public AppointmentNavigator(DeepLinkPreferences deepLinkPreferences,
      ViewLocator anchorViewLocator,
      SessionLifecycleCallbacks sessionState,
      GpRepository featureFlags,
      CobrandingSettingsLoader dialogFactory) {
    this.deepLinkPreferences = deepLinkPreferences;
    this.anchorViewLocator = anchorViewLocator;
    this.sessionState = sessionState;
    this.featureFlags = featureFlags;
    this.dialogFactory = dialogFactory;
  }

  /**
   * Maps the stored target to a tab step: prescriptions 1, uploads 2, medical history 3, otherwise
   * 0. For example, UPLOADS returns 2 and clears the target, and APPOINTMENTS returns 0 and also
   * clears it. Any other target returns 0 and stays stored.
   */
  @Override public int getNextStep() {

    final NavigationTarget deepLinkTarget = deepLinkPreferences.getDeepLinkTarget();
    int nextStep = 0;
    boolean shouldClearNavTarget = true;
    switch (deepLinkTarget) {

      case PRESCRIPTIONS:
        nextStep = 1;
        break;

      case MEDICAL_HISTORY:
        nextStep = 3;
        break;

      case UPLOADS:
        nextStep = 2;
        break;

      case APPOINTMENTS:
      case APPOINTMENT_DETAILS:
        break;

      default:
        // other targets are kept for the screens that handle them
        shouldClearNavTarget = false;

    }
    if (shouldClearNavTarget) {
      deepLinkPreferences.clearDeepLinkTarget();
    }
    return nextStep;
  }

  /**
   * Removes the follow-up id that navigateToTarget stored.
   */
  @Override public void openFollowUpScreen() {
    deepLinkPreferences.removeKey("followUpAppointment");
  }

  @Override
  public void navigateToTarget(ReferringParams params, Activity activity) {

    // All four values are stored before the switch, so whichever branch runs, the screens that
    // open next can read them.
    deepLinkPreferences.setDeepLinkTarget(params.target);
    deepLinkPreferences.setAppointmentId(params.appointmentId);
    deepLinkPreferences.setFollowUpAppointment(params.followUpId);
    deepLinkPreferences.setScrollTargetConsent(params.scrollTo);

    // Set for every target, before any screen is started.
    sessionState.pendingLoginCheck = true;
    final NavigationTarget target = params.target;

    switch (target) {

      case GP_NHS_EMERGENCY_SETTINGS:
        Intent gpNhsSettingsIntent =
            new Intent(activity, ProfileGPDetailsActivity.class);
        activity.startActivity(gpNhsSettingsIntent);
        break;

      case INFORMATION_AND_SECURITY:
        NavigationKt.openProfileInfo(activity, true, false);
        break;

      case MANAGE_MY_ACCOUNT:
        NavigationKt.openManageAccount(activity, null);
        break;

      case MENTAL_HEALTH_PAGE:
        activity.startActivity(new Intent(activity,MentalHealthActivity.class));
        break;

      // A logged-in user goes to login-or-welcome; otherwise the link's token is handed to
      // activation.
      case SIGN_UP:
        final String token = params.token;
        if (featureFlags.isLoggedIn()) {
          NavigationKt.openLoginOrWelcome(activity, dialogFactory, true, false);
        } else {
          NavigationKt.openActivation(activity, token, true, false);
        }
        break;

      // Tab and appointment targets open login-or-welcome like the default, and the target stored
      // above is what getNextStep, openAppointment and openBookAppointmentScreen read later.
      case PRESCRIPTIONS:
      case MEDICAL_HISTORY:
      case UPLOADS:
      case APPOINTMENT_DETAILS:
      case APPOINTMENTS:
      case BOOK_APPOINTMENT_LINK_TARGET:
      default:
        final String message =
            "navigateToTarget - unknown target: " + target;
        NavigationKt.openLoginOrWelcome(activity, dialogFactory, true, false);
        break;
    }
  }

  @Override public int indexOfAppointment(List<DcaFollowUpAppointment> upcomingAppointments) {

    // Returns -1 when no follow-up id is stored; otherwise returns the position of the first
    // appointment whose id equals it, so id "b" in appointments a, b, c gives 1.
    int foundAppointment = -1;
    final String followUpAppointment = deepLinkPreferences.getFollowUpAppointment();
    if (NavigationKt.isNullOrEmpty(followUpAppointment)) {
      return foundAppointment;
    }
    DcaFollowUpAppointment matchingAppointment = null;
    for (DcaFollowUpAppointment appointment : upcomingAppointments) {
      // equals is called on the stored id, so an appointment with a null id does not match and
      // does not throw.
      if (NavigationKt.isNotNull(followUpAppointment)
          && !followUpAppointment.isEmpty()
          && followUpAppointment.equals(appointment.getAppointmentId())) {
        matchingAppointment = appointment;
        break;
      }
    }
    // With no match, indexOf is given null, which yields -1 for a list without null entries.
    foundAppointment = upcomingAppointments.indexOf(matchingAppointment);
    return foundAppointment;
  }

  @Override
  public void openAppointment(ValueMapper<String, DcaAppointment> mappingFunction, Activity activity) {
    // The id is removed before it is checked, so it is consumed even when it is empty or the
    // mapping function finds nothing.
    final String toAppointment = deepLinkPreferences.getAppointmentId();
    deepLinkPreferences.removeKey("apptId");
    if (NavigationKt.isNullOrEmpty(toAppointment)) {
      return;
    }
    final DcaAppointment appointment =
        mappingFunction.apply(toAppointment);
    // A null result from mappingFunction means no screen is opened.
    if (appointment != null) {
      NavigationKt.openPastAppointmentDetails(activity, appointment);
    }
    return;
  }

  @Override
  public void scrollToView(ValueMapper<Integer, ? extends View> viewLookupFunction) {
    // The stored scroll key goes through the ViewLocator, which maps it to a view id and then to a
    // view with the caller's lookup.
    final String viewToScrollTo = deepLinkPreferences.getScrollTargetConsent();
    final View viewToScrollto =
        anchorViewLocator.findView(viewToScrollTo, viewLookupFunction);
    // With no key or no matching view, the key is still removed so the scroll is not attempted
    // again.
    if (viewToScrollto == null) {
      deepLinkPreferences.removeKey("scrollTo");
      return;
    }
    // Expects a ScrollView with id scroll_view under the same root as the target view.
    final ScrollView scrollView =
        (ScrollView) viewToScrollto.getRootView().findViewById(R.id.scroll_view);
    final int location[] = new int[2];
    final int scrollLocation[] = new int[2];
    viewToScrollto.getLocationInWindow(location);
    scrollView.getLocationInWindow(scrollLocation);
    // Scrolls by the vertical gap in window coordinates: scrollY 100, target top 900 and scroll
    // view top 200 give 100 + 900 - 200 = 800; the horizontal scroll is unchanged.
    scrollView.smoothScrollTo(scrollView.getScrollX(),
        scrollView.getScrollY() + location[1] - scrollLocation[1]);
    deepLinkPreferences.removeKey("scrollTo");
  }

  @Override public void openBookAppointmentScreen(VoidAction action) {
    // For this target the action must be a ReloadAction. The stored target is cleared
    // either way.
    if (deepLinkPreferences.getDeepLinkTarget() == NavigationTarget.BOOK_APPOINTMENT_LINK_TARGET) {
      ((ReloadAction) action).fragment.startBookingProcess();
    }
    deepLinkPreferences.clearDeepLinkTarget();
  }
}
