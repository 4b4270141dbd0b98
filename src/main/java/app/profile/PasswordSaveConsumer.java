/*
 * Runs when the save action on the password edit screen fires. It validates the current password,
 * then the new password, then the confirmation, and writes error text onto each field that fails.
 * Every check runs before the combined test, so all failing fields show their errors together.
 * Only when all three pass does it show the loader and subscribe a PasswordSaveObserver to the
 * repository's password change, registering it in the activity's disposables. Otherwise it scrolls
 * to the first error.
 */
package app.profile;

import android.content.Context;

import com.syrolio.DcaApplication;
import com.syrolio.activities.profile.ProfileEditPasswordActivity;
import com.perkbox.medical.R;

import app.appointment.detail.AppointmentUiUtils;
import app.booking2.DateUtils;

import app.common.util.helpers.ActivityLauncher;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class PasswordSaveConsumer implements Consumer {

  public final ProfileEditPasswordActivity activity;

  @Override
  public final void accept(Object obj) {
    boolean isCurrentPasswordValid;
    boolean isNewPasswordValid;
    ProfileEditPasswordActivity activity = this.activity;
    Unit unit = (Unit) obj;
    activity.hideKeyboard();
    Context context = activity.getApplicationContext();
    String headerText = activity.currentPasswordEditText.getHeaderText();
    // validateRequiredText decides first; when it fails, the field is marked invalid here without
    // running the rule checks.
    if (DateUtils.validateRequiredText(activity.currentPasswordEditText, headerText)) {
      String text = activity.currentPasswordEditText.getSelectedValue();
      if (text != null && text.length() > 0) {
        String error = "";
        // Each failed rule builds on the text so far, and a newline is added before the next
        // message whenever earlier text exists. For example, a 5-character all-lowercase entry
        // with no digit fails three rules: length, upper case and digit.
        if (text.length() < 8) {
          error = ActivityLauncher.l(context, R.string.invalid_password_min_ch_limit_error_message, ActivityLauncher.Q(headerText, " "));
        }
        // String.matches must match the whole string, hence the .* on both sides of the required
        // character class.
        if (!text.matches(".*[a-z].*")) {
          if (error.length() > 0) {
            error = ActivityLauncher.C(error, "\n");
          }
          error = ActivityLauncher.l(context, R.string.invalid_password_lower_case_error_message, ActivityLauncher.R(error, headerText, " "));
        }
        if (!text.matches(".*[A-Z].*")) {
          if (error.length() > 0) {
            error = ActivityLauncher.C(error, "\n");
          }
          error = ActivityLauncher.l(context, R.string.invalid_password_upper_case_error_message, ActivityLauncher.R(error, headerText, " "));
        }
        if (!AppointmentUiUtils.containsDigit(text)) {
          if (error.length() > 0) {
            error = ActivityLauncher.C(error, "\n");
          }
          error = ActivityLauncher.l(context, R.string.invalid_password_numeric_error_message, ActivityLauncher.R(error, headerText, " "));
        }
        // An empty error string means every rule passed.
        if (error.length() <= 0) {
          isCurrentPasswordValid = true;
        } else {
          activity.currentPasswordEditText.setError(error);
          isCurrentPasswordValid = false;
        }
      } else {
        // A blank value that got past the required check still gets the mandatory field message.
        activity.currentPasswordEditText.setError(context.getResources().getString(R.string.mandatory_field_error_message));
        isCurrentPasswordValid = false;
      }
    } else {
      isCurrentPasswordValid = false;
    }
    String headerText2 = activity.newPasswordEditText.getHeaderText();
    // The new password's messages are built with the application context, using the same steps as
    // the current password plus one extra symbol rule.
    Context context2 = DcaApplication.getAppContext();
    if (DateUtils.validateRequiredText(activity.newPasswordEditText, headerText2)) {
      String text2 = activity.newPasswordEditText.getSelectedValue();
      if (text2 != null && text2.length() > 0) {
        String error2 = "";
        if (text2.length() < 8) {
          error2 = ActivityLauncher.l(context2, R.string.invalid_password_min_ch_limit_error_message, ActivityLauncher.Q(headerText2, " "));
        }
        if (!text2.matches(".*[a-z].*")) {
          if (error2.length() > 0) {
            error2 = ActivityLauncher.C(error2, "\n");
          }
          error2 = ActivityLauncher.l(context2, R.string.invalid_password_lower_case_error_message, ActivityLauncher.R(error2, headerText2, " "));
        }
        if (!text2.matches(".*[A-Z].*")) {
          if (error2.length() > 0) {
            error2 = ActivityLauncher.C(error2, "\n");
          }
          error2 = ActivityLauncher.l(context2, R.string.invalid_password_upper_case_error_message, ActivityLauncher.R(error2, headerText2, " "));
        }
        if (!AppointmentUiUtils.containsDigit(text2)) {
          if (error2.length() > 0) {
            error2 = ActivityLauncher.C(error2, "\n");
          }
          error2 = ActivityLauncher.l(context2, R.string.invalid_password_numeric_error_message, ActivityLauncher.R(error2, headerText2, " "));
        }
        // Only the new password also has to contain a symbol
        if (!text2.matches(".*[!\"#$%&'()*+,\\-./:;<=>?@\\[\\]^_`{|}~£¬].*")) {
          if (error2.length() > 0) {
            error2 = ActivityLauncher.C(error2, "\n");
          }
          error2 = ActivityLauncher.l(context2, R.string.invalid_password_symbol_case_error_message, ActivityLauncher.R(error2, headerText2, " "));
        }
        if (error2.length() <= 0) {
          isNewPasswordValid = true;
        } else {
          activity.newPasswordEditText.setError(error2);
          isNewPasswordValid = false;
        }
      } else {
        activity.newPasswordEditText.setError(context2.getResources().getString(R.string.mandatory_field_error_message));
        isNewPasswordValid = false;
      }
    } else {
      isNewPasswordValid = false;
    }
    // This is computed before the combined condition, so the confirmation is validated even when
    // an earlier field already failed.
    boolean passwordsMatch = DateUtils.validateConfirmPassword(activity.confirmPasswordEditText, activity.newPasswordEditText, activity.getResources().getString(R.string.profile_new_and_confirm_password_error_message));
    if (isCurrentPasswordValid && isNewPasswordValid && passwordsMatch) {
      // The values are read again from the fields rather than reused from validation.
      String current = activity.currentPasswordEditText.getSelectedValue();
      String newPass = activity.newPasswordEditText.getSelectedValue();
      // The loader stays up until the observer finishes; on success, PasswordSaveObserver releases
      // it and closes the screen.
      activity.loaderManager.show(activity);
      CompositeDisposable disposables = activity.disposables;
      Completable completable = activity.userRepository.changePassword(current, newPass);
      PasswordSaveObserver observer = new PasswordSaveObserver(activity, activity, newPass);
      completable.subscribe(observer);
      // Adding the observer to the activity's disposables ties the request to the activity's
      // lifetime.
      disposables.add(observer);
      // Returning here skips scrollToFirstError.
      return;
    }
    // Reached only when at least one of the three checks failed.
    activity.scrollToFirstError();
  }

  public PasswordSaveConsumer(ProfileEditPasswordActivity activity) {
    this.activity = activity;
  }
}
