/*
 * Adapts Branch's session-init callback to an RxJava SingleEmitter, sending exactly one of
 * onSuccess or onError for each onInitFinished call. A Branch error or null params become errors.
 * Otherwise the JSON is read into a ReferringParams, whose target comes from the navigateTo string
 * through a fixed table with APPOINTMENTS as the fallback. Only the clicked-link flag is required,
 * and a failure to read it ends in onError through the catch.
 */
package app.navigation.deeplink;

import org.json.JSONException;
import org.json.JSONObject;

import g.a.patientmodels.ReferringParams;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.SingleEmitter;

public final class BranchLinkCallback implements Branch.BranchReferralInitListener {

  public final SingleEmitter singleSubscriber;

  public BranchLinkCallback(SingleEmitter singleSubscriber) {
    this.singleSubscriber = singleSubscriber;
  }

  @Override public final void onInitFinished(JSONObject referringParams, BranchError error) {
    try {
      // A Branch error takes precedence over any params that arrive with it.
      if (error != null) {
        final String message = error.getMessage();
        singleSubscriber.onError(new Throwable(message));

      } else if (referringParams != null) {
        final SingleEmitter subscriber = singleSubscriber;
        // getBoolean throws JSONException when the key is missing or not a boolean. The catch
        // below passes it to the Single as its error.
        final boolean clickedBranchLink = referringParams.getBoolean("+clicked_branch_link");
        // A missing navigateTo, like any unlisted value, falls to the default case.
        final String navigateTo = referringParams.optString("navigateTo");
        final NavigationTarget target;
        // Matching is exact and case-sensitive, so "uploadsTab" maps to APPOINTMENTS, not UPLOADS.
        switch (navigateTo) {
          case "SignUp":
            target = NavigationTarget.SIGN_UP;
            break;
          case "InformationAndSecurity":
            target = NavigationTarget.INFORMATION_AND_SECURITY;
            break;
          case "GPNHSAndEmergencySettings":
            target = NavigationTarget.GP_NHS_EMERGENCY_SETTINGS;
            break;
          case "PrescriptionsTab":
            target = NavigationTarget.PRESCRIPTIONS;
            break;
          case "AppointmentDetails":
            target = NavigationTarget.APPOINTMENT_DETAILS;
            break;
          case "BookAnAppointment":
            target = NavigationTarget.BOOK_APPOINTMENT_LINK_TARGET;
            break;
          case "MedicalHistoryTab":
            target = NavigationTarget.MEDICAL_HISTORY;
            break;
          case "HealthAndWellbeingTools":
            target = NavigationTarget.MENTAL_HEALTH_PAGE;
            break;
          case "ManageMyAccount":
            target = NavigationTarget.MANAGE_MY_ACCOUNT;
            break;
          case "AppointmentsTab":
            target = NavigationTarget.APPOINTMENTS;
            break;
          case "UploadsTab":
            target = NavigationTarget.UPLOADS;
            break;
          default:
            // unknown targets fall back to the appointments tab
            target = NavigationTarget.APPOINTMENTS;
            break;
        }
        // These keys are optional and do not throw when missing; only +clicked_branch_link above
        // is required.
        final String scrollTo = referringParams.optString("scrollTo");
        final String appointmentId = referringParams.optString("appointmentId");
        final String followUpId = referringParams.optString("followUpId");
        final String token = referringParams.optString("token");
        ReferringParams branchValues = new ReferringParams(clickedBranchLink, target, scrollTo,
            appointmentId, followUpId, token);
        subscriber.onSuccess(branchValues);
      } else {
        final String message = "referringParams is null";
        singleSubscriber.onError(new Throwable(message));
      }
    } catch (JSONException exception) {
      singleSubscriber.onError(exception);
    }
  }

  // Rethrows the checked exception unchanged, as the callback can't declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
