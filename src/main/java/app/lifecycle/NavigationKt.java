/*
 * Static helpers written as extension-style functions, where the first parameter of each method is
 * the receiver it acts on. They fall into three groups. The first is null and emptiness checks,
 * plus list lookups over country, gender, timezone and doctor entities. The second is screen
 * launchers that build an Intent with extras, flags, request codes and transition animations, then
 * start it from an Activity, a Fragment or a Context. The third is file, bitmap, styled-text,
 * dialog and fragment-transaction utilities. Many launchers cast the Context receiver to Activity,
 * and the helpers that hand control to another app first clear the shared static flag
 * SessionLifecycleCallbacks.shouldCheckLogin.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syrolio.activities.MainActivity;
import com.syrolio.activities.appointment.AppointmentDetailsPastActivity_;
import com.syrolio.activities.appointment.ApptChangeLocationActivity;
import com.syrolio.activities.appointment.BeforeYouBookActivity_;
import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;
import com.syrolio.activities.appointment.BookAppointmentChooseDoctorActivity;
import com.syrolio.activities.appointment.BookHealthReviewActivity_;
import com.syrolio.activities.appointment.CancelAppointmentActivity_;
import com.syrolio.activities.appointment.RescheduleAppointmentActivity;
import com.syrolio.activities.appointment.UnverifiedUsersActivity_;
import com.syrolio.activities.appointment.WhoCanYouBookForActivity;
import com.syrolio.activities.authentication.CreateAccountActivity_;
import com.syrolio.activities.authentication.LockActivity;
import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.activities.authentication.VerifyPrivelixActivity;
import com.syrolio.activities.main.HowItWorksActivity;
import com.syrolio.activities.medhistory.SelectSocialHistoryItemsActivity;
import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;
import com.syrolio.activities.ixsafen.IxsafenVerificationActivity;
import com.syrolio.activities.partnerportal.CompleteProfileFlowActivity_;
import com.syrolio.activities.profile.ChooseNhsActivity;
import com.syrolio.activities.profile.CompleteProfileActivity;
import com.syrolio.activities.profile.EnterPrivateGpPracticeManually_;
import com.syrolio.activities.profile.ManageMyAccountActivity_;
import com.syrolio.activities.profile.PostcodeSearchActivity;
import com.syrolio.activities.profile.ProfileGPDetailsEditPrivateGPActivity_;
import com.syrolio.activities.profile.ProfileInfoActivity_;
import com.syrolio.activities.signup.ActivationActivity;
import com.syrolio.activities.signup.AddFamilyMemberActivity_;
import com.syrolio.activities.startup.WelcomeActivity;
import com.syrolio.activities.upload.UploadActivity;
import com.syrolio.activities.mibevo.ConsultationActivity;
import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;
import com.syrolio.activities.waitingroom.WaitingRoomHomeActivity_;
import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;
import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;
import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.syrolio.webservice.entities.ContactPermissions;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaDoctorGender;
import com.syrolio.webservice.entities.DcaGender;
import com.syrolio.webservice.entities.DcaNhsGpPractice;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.syrolio.webservice.entities.DcaReferralType;
import com.syrolio.webservice.entities.DcaTimezone;
import com.syrolio.webservice.entities.DcaUpdateReferralConsent;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.syrolio.webservice.entities.Doctor;
import com.syrolio.webservice.entities.UpdateAppointmentNotesConsent;
import com.perkbox.medical.R;

import app.ui.text.TextChangeAnimationListener;
import app.loader.BaseFragment;
import app.dialog.ExitBookApptFragment;
import app.dialog.ReferralConsentDialog;
import app.consent.dialog.ConsentConfirmDialog;
import app.functional.ValuePredicate;
import app.messaging.ActionListener;
import app.core.patientmodels.cobranding.CobrandingSettings;
import g.a.patientmodels.AccountDetails2;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.fingerprint.PinFlowStep;
import app.appointment.book.listeners.StepTwoAppointmentFragment;
import app.appointments.MedicalHistoryFragment;
import app.prescriptions.ui.PrescriptionDetailsFragment;
import app.appointment.binding.ActionClickableSpan;
import app.appointment.binding.ColoredActionClickableSpan;
import app.appointment.binding.UrlClickableSpan;
import app.appointment.detail.CustomTypefaceSpan;
import app.appointment.model.AgeGroup;
import app.appointment.model.LifestyleFactor;
import app.booking2.ActivityResultTimer;
import app.booking2.AppUtils;
import app.booking2.CobrandingSettingsLoader;
import app.booking2.FontLoader;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no fields or instance state, and every member is static. Callers invoke these methods with
 * the receiver object as the first argument.
 */
public final class NavigationKt {
   public static boolean isNull(Object $this$isNull) {
      return $this$isNull == null;
   }

   public static boolean isNotNull(Object $this$isNotNull) {
      boolean result;
      if($this$isNotNull != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns true for null or "" only; a string of spaces such as " " counts as not empty.
    */
   public static boolean isNullOrEmpty(String $this$isNullOrEmpty) {
      boolean result;
      if(isNull($this$isNullOrEmpty) || $this$isNullOrEmpty.isEmpty()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Null is checked before isEmpty(), so the call is short-circuited and a null collection
    * returns true instead of throwing.
    */
   public static boolean isNullOrEmptyCollection(Collection $this$isNullOrEmptyCollection) {
      boolean result;
      if(isNull($this$isNullOrEmptyCollection) || $this$isNullOrEmptyCollection.isEmpty()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Logical inverse of isNullOrEmptyCollection: true only for a non-null collection with at least
    * one element.
    */
   public static boolean isNotNullOrEmptyCollection(Collection $this$isNotNullOrEmptyCollection) {
      boolean result;
      if(isNotNull($this$isNotNullOrEmptyCollection) && !$this$isNotNullOrEmptyCollection.isEmpty()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Treats null the same as Boolean.FALSE, so a missing flag never reads as true.
    */
   public static boolean isNonNullAndTrue(Boolean $this$isNonNullAndTrue) {
      boolean result;
      if(isNotNull($this$isNonNullAndTrue) && $this$isNonNullAndTrue.equals(Boolean.valueOf(true))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The receiver must be non-null, while compare may be null; a null compare always gives false
    * because String.equals(null) is false.
    */
   public static boolean isNonNullAndEquals(String $this$isNonNullAndEquals, String compare) {
      boolean result;
      if(isNotNull($this$isNonNullAndEquals) && $this$isNonNullAndEquals.equals(compare)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Same rule as isNonNullAndEquals but case-insensitive, so "GBP" matches "gbp"; a null compare
    * gives false.
    */
   public static boolean isNonNullAndEqualsIgnoreCase(String $this$isNonNullAndEqualsIgnoreCase, String compare) {
      boolean result;
      if(isNotNull($this$isNonNullAndEqualsIgnoreCase) && $this$isNonNullAndEqualsIgnoreCase.equalsIgnoreCase(compare)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isNotNullOrEmpty(String $this$isNotNullOrEmpty) {
      boolean result;
      if(!isNull($this$isNotNullOrEmpty) && !$this$isNotNullOrEmpty.isEmpty()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * A null list gives back null rather than an empty list, so callers must null-check the result.
    * Null entries and entries without an id are skipped, so the result can be shorter than the
    * input.
    */
   public static ArrayList<String> countryIds(ArrayList<DcaCountry> $this$countryIds) {
      ArrayList<String> countryIds = null;
      if($this$countryIds != null) {
         countryIds = new ArrayList<>();

         for(DcaCountry country : $this$countryIds) {
            if(country != null && country.getCountryId() != null) {
               countryIds.add(country.getCountryId());
            }
         }
      }

      return countryIds;
   }

   /**
    * Unlike countryIds, there is no null guard on the receiver, so the list must be non-null.
    * Entries with no name are dropped, so indexes in the result may not line up with the source
    * list.
    */
   public static ArrayList<String> countryNames(ArrayList<DcaCountry> $this$countryNames) {
      ArrayList<String> names = new ArrayList<>();

      for(DcaCountry country : $this$countryNames) {
         if(country != null && country.getCountryName() != null) {
            names.add(country.getCountryName());
         }
      }

      return names;
   }

   /**
    * The receiver must be non-null. Null genders and genders without a name are skipped, and the
    * order of the source list is kept.
    */
   public static ArrayList<String> genderNames(ArrayList<DcaGender> $this$genderNames) {
      ArrayList<String> genderNames = new ArrayList<>();

      for(DcaGender gender : $this$genderNames) {
         if(gender != null && gender.getGenderName() != null) {
            genderNames.add(gender.getGenderName());
         }
      }

      return genderNames;
   }

   /**
    * Each kept entry is formatted as plus sign, code, space and the name in brackets; phone code
    * "44" with name "United Kingdom" gives "+44 (United Kingdom)". A null list gives null.
    */
   public static ArrayList<String> countryDialCodesWithNames(ArrayList<DcaCountry> $this$countryDialCodesWithNames) {
      ArrayList<String> countryDialCodes = null;
      if($this$countryDialCodesWithNames != null) {
         countryDialCodes = new ArrayList<>();

         for(DcaCountry country : $this$countryDialCodesWithNames) {
            if(country != null && country.getPhoneCode() != null && country.getCountryName() != null) {
               countryDialCodes.add(new StringBuilder("+").append(country.getPhoneCode()).append(" (")
                       .append(country.getCountryName()).append(")").toString());
            }
         }
      }

      return countryDialCodes;
   }

   /**
    * Uses the same filter as countryDialCodesWithNames, requiring both the code and the name even
    * though only the code is written. As a result, index i in both result lists refers to the same
    * country, e.g. "+44" next to "+44 (United Kingdom)".
    */
   public static ArrayList<String> countryDialCodes(ArrayList<DcaCountry> $this$countryDialCodes) {
      ArrayList<String> countryDialCodes = null;
      if($this$countryDialCodes != null) {
         countryDialCodes = new ArrayList<>();

         for(DcaCountry country : $this$countryDialCodes) {
            if(country != null && country.getPhoneCode() != null && country.getCountryName() != null) {
               countryDialCodes.add(new StringBuilder("+").append(country.getPhoneCode()).toString());
            }
         }
      }

      return countryDialCodes;
   }

   // Resets the booking step one view to a video appointment with any doctor, starting at the current hour
   public static void applyDefaultBookingFilters(int countryIndex, String countryName, String timezoneId, Map<String, List<DcaTimezone>> timezonesByCountry, DcaBookStepOneView view) {
      // timezonesByCountry must have an entry for countryName, because findTimezoneIndex calls
      // size() on the looked-up list and would throw on null.
      int timezoneIndex = findTimezoneIndex(timezoneId, timezonesByCountry.get(countryName));
      Calendar cal = Calendar.getInstance();
      cal.setTime(new Date());
      // Fields 12 and 13 are Calendar.MINUTE and Calendar.SECOND, so a current time of 14:37:52
      // becomes 14:00:52-free 14:00:00 on the same day.
      cal.set(12, 0);
      cal.set(13, 0);
      // Formatted in the device's default time zone with a literal Z appended; the same string is
      // passed below as both the date and the time.
      String timeStr = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)).format(cal.getTime());
      DcaAppointmentType apptType = DcaAppointmentType.APPOINTMENT_TYPE_VIDEO;
      DcaDoctorGender gender = DcaDoctorGender.DOCTOR_GENDER_ANY;
      view.setAppointmentType(apptType);
      // The country is applied only when both the index and the name are known; otherwise the view
      // keeps its current country.
      if(countryIndex != -1 && countryName != null) {
         view.setCountry(countryIndex, countryName);
      }

      // An id not found in that country's list yields -1, and the view's timezone is then left as
      // it was.
      if(timezoneIndex != -1) {
         view.setTimezone(timezoneIndex, timezoneId);
      }

      // Passes DOCTOR_GENDER_ANY with no specific doctor, clearing any earlier doctor choice.
      view.setDoctorSelection(gender, null, null);
      view.setDate(timeStr);
      view.setTime(timeStr);
      // Called last, after the type, country, timezone, doctor, date and time are all set on the
      // view.
      view.refreshSlots();
   }

   /**
    * Linear scan for the first timezone whose id equals the receiver. For example, with entries
    * [null, id "Europe/London"] and receiver "Europe/London", it returns 1. It returns -1 when
    * nothing matches, and the list must be non-null.
    */
   public static int findTimezoneIndex(String $this$findTimezoneIndex, List<DcaTimezone> timezones) {
      for(int i = 0; i < timezones.size(); ++i) {
         DcaTimezone timezone = timezones.get(i);
         if(timezone != null && timezone.getTimezoneId() != null && timezone.getTimezoneId().equals($this$findTimezoneIndex)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Returns the first country whose name equals the receiver exactly (case-sensitive), or null.
    * The list must be non-null.
    */
   public static DcaCountry findCountryByName(String $this$findCountryByName, ArrayList<DcaCountry> countries) {
      for(int i = 0; i < countries.size(); ++i) {
         DcaCountry country = countries.get(i);
         if(country != null && country.getCountryName() != null && country.getCountryName().equals($this$findCountryByName)) {
            return country;
         }
      }

      return null;
   }

   /**
    * Same scan as findCountryByName but returns only the id. A null result can mean either no
    * match or a match that has no id.
    */
   public static String findCountryIdByName(String $this$findCountryIdByName, ArrayList<DcaCountry> countries) {
      for(int i = 0; i < countries.size(); ++i) {
         DcaCountry country = countries.get(i);
         if(country != null && country.getCountryName() != null && country.getCountryName().equals($this$findCountryIdByName)) {
            return country.getCountryId();
         }
      }

      return null;
   }

   /**
    * A null id or an empty or null list returns null straight away, so unlike the other finders
    * this one accepts a null list.
    */
   public static Doctor findDoctorById(String $this$findDoctorById, List<Doctor> doctors) {
      if($this$findDoctorById != null && isNotNullOrEmptyCollection(doctors)) {
         for(int i = 0; i < doctors.size(); ++i) {
            Doctor doctor = doctors.get(i);
            if(doctor != null && doctor.getDoctorId() != null && doctor.getDoctorId().equals($this$findDoctorById)) {
               return doctor;
            }
         }
      }

      return null;
   }

   /**
    * A null iterable gives Collections.emptyList(), which cannot be modified, while a non-null one
    * gives a new modifiable ArrayList. The predicate also sees null elements and must handle them.
    */
   public static <T> List<T> filter(Iterable<T> $this$filter, ValuePredicate<T> predicate) {
      if($this$filter != null) {
         ArrayList<T> result = new ArrayList<>(0);

         for(T item : $this$filter) {
            if(predicate.test(item)) {
               result.add(item);
            }
         }

         return result;
      }

      return Collections.emptyList();
   }

   /**
    * Returns the first element that passes the predicate, or null. The receiver must be non-null,
    * and a null result is the same whether nothing matched or a null element matched.
    */
   public static <T> T findFirst(Iterable<T> $this$findFirst, ValuePredicate<T> predicate) {
      for(T item : $this$findFirst) {
         if(predicate.test(item)) {
            return item;
         }
      }

      return null;
   }

   public static void openLoginOrWelcome(Context $this$openLoginOrWelcome, CobrandingSettingsLoader loader, boolean clearTask, boolean fade) {
      // A missing settings object (null) takes the welcome-screen branch, the same as
      // hideWelcomeScreen being false.
      CobrandingSettings settings = loader.settings;
      Intent intent;
      String action;
      if(settings != null && settings.hideWelcomeScreen) {
         intent = new Intent($this$openLoginOrWelcome, LoginActivity.class);
         if(clearTask) {
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the login screen
            // becomes the only activity left in the task.
            intent.setFlags(268468224);
         }

         // The login branch always sends an action extra: "actionLogin" when the task is cleared,
         // and "actionReopen" when login opens over the existing stack.
         action = "actionLogin";
         if(!clearTask) {
            action = "actionReopen";
         }

         intent.putExtra("action", action);
         $this$openLoginOrWelcome.startActivity(intent);
         // The context is cast to Activity here, so fade must be false when the caller passes a
         // non-Activity context, or a ClassCastException follows.
         if(fade) {
            ((Activity)$this$openLoginOrWelcome).overridePendingTransition(R.anim.login_slide_up, R.anim.welcome_fade_out);
         }
      } else {
         intent = new Intent($this$openLoginOrWelcome, WelcomeActivity.class);
         // On the welcome branch the action extra is sent only together with the task-clearing
         // flags; without clearTask the welcome screen gets no action at all.
         if(clearTask) {
            intent.setFlags(268468224);
            intent.putExtra("action", "actionLogin");
         }

         $this$openLoginOrWelcome.startActivity(intent);
         if(fade) {
            ((Activity)$this$openLoginOrWelcome).overridePendingTransition(R.anim.login_slide_up, R.anim.welcome_fade_out);
         }
      }

   }

   public static void openLockScreen(Activity $this$openLockScreen, PinFlowStep pinMode) {
      Intent intent = new Intent($this$openLockScreen, LockActivity.class);
      intent.putExtra("pinMode", pinMode);
      // Branches on the enum ordinal. Ordinals 0, 3, 5 and 6 each start the lock screen for a
      // result under their own request code, so the caller's onActivityResult can tell the modes
      // apart. Any other ordinal is started without a result, so reordering PinFlowStep changes
      // which modes report back.
      switch(pinMode.ordinal()) {
      case 0:
         $this$openLockScreen.startActivityForResult(intent, 123);
         break;
      case 3:
         $this$openLockScreen.startActivityForResult(intent, 122);
         break;
      case 5:
         $this$openLockScreen.startActivityForResult(intent, 124);
         break;
      case 6:
         $this$openLockScreen.startActivityForResult(intent, 125);
         break;
      default:
         $this$openLockScreen.startActivity(intent);
         return;
      }

   }

   public static void openUrl(Context $this$openUrl, String link) {
      try {
         // The shared flag is cleared before the browser opens and stays cleared even when the
         // launch fails below.
         SessionLifecycleCallbacks.shouldCheckLogin = false;
         $this$openUrl.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
      } catch (ActivityNotFoundException e) {
         // Without an app that handles ACTION_VIEW for this URI, startActivity throws
         // ActivityNotFoundException; a toast is shown instead of crashing.
         AppUtils.showToast($this$openUrl, $this$openUrl.getResources().getString(R.string.web_browser_unavailable_error));
      }

   }

   public static void openWaitingRoomHome(Context $this$openWaitingRoomHome, DcaAppointment appt, boolean showTimer) {
      Intent intent = new Intent($this$openWaitingRoomHome, WaitingRoomHomeActivity_.class);
      // 268435456 is FLAG_ACTIVITY_NEW_TASK, set only on API level 23 and below. setFlags replaces
      // any flags set earlier rather than adding to them.
      if(Build.VERSION.SDK_INT <= 23) {
         intent.setFlags(268435456);
      }

      intent.putExtra("appt", appt);
      intent.putExtra("showTimer", showTimer);
      $this$openWaitingRoomHome.startActivity(intent);
   }

   /**
    * The receiver must be an Activity because it is always cast and finished. clearTask only picks
    * the fade transition and sets no intent flags.
    */
   public static void openWaitingRoomMic(Context $this$openWaitingRoomMic, boolean clearTask, DcaWaitingRoomTestResult testsResult) {
      Intent intent = new Intent($this$openWaitingRoomMic, WaitingRoomMicActivity.class);
      intent.putExtra("wrTestResult", testsResult);
      // The new screen is started before the current one finishes, so the waiting room replaces
      // the current screen instead of stacking on it.
      $this$openWaitingRoomMic.startActivity(intent);
      ((Activity)$this$openWaitingRoomMic).finish();
      if(clearTask) {
         ((Activity)$this$openWaitingRoomMic).overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
      }

   }

   /**
    * Same sequence as openWaitingRoomMic, started at the speakers screen and carrying the same
    * test-result extra, which lets the result pass from one check screen to the next.
    */
   public static void openWaitingRoomSpeakers(Context $this$openWaitingRoomSpeakers, boolean clearTask, DcaWaitingRoomTestResult testsResult) {
      Intent intent = new Intent($this$openWaitingRoomSpeakers, WaitingRoomSpeakersActivity.class);
      intent.putExtra("wrTestResult", testsResult);
      $this$openWaitingRoomSpeakers.startActivity(intent);
      ((Activity)$this$openWaitingRoomSpeakers).finish();
      if(clearTask) {
         ((Activity)$this$openWaitingRoomSpeakers).overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
      }

   }

   /**
    * Same start-then-finish sequence as the microphone and speakers screens; the test result
    * travels forward in the "wrTestResult" extra.
    */
   public static void openWaitingRoomConnection(Context $this$openWaitingRoomConnection, boolean clearTask, DcaWaitingRoomTestResult testsResult) {
      Intent intent = new Intent($this$openWaitingRoomConnection, WaitingRoomConnectionActivity.class);
      intent.putExtra("wrTestResult", testsResult);
      $this$openWaitingRoomConnection.startActivity(intent);
      ((Activity)$this$openWaitingRoomConnection).finish();
      if(clearTask) {
         ((Activity)$this$openWaitingRoomConnection).overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
      }

   }

   /**
    * Always starts login for a result with request code 131, whatever clearTask is. Here clearTask
    * only selects the action extra and sets no intent flags.
    */
   public static void openLogin(Activity $this$openLogin, boolean clearTask, boolean fade) {
      Intent intent = new Intent($this$openLogin, LoginActivity.class);
      String action = "actionLogin";
      if(!clearTask) {
         action = "actionReopen";
      }

      intent.putExtra("action", action);
      $this$openLogin.startActivityForResult(intent, 131);
      if(fade) {
         $this$openLogin.overridePendingTransition(R.anim.login_slide_up, R.anim.welcome_fade_out);
      }

   }

   /**
    * showSignOutIcon, not clearTask, decides whether the task is cleared (NEW_TASK | CLEAR_TASK).
    * clearTask only decides whether the slide-up transition is applied.
    */
   public static void openActivation(Activity $this$openActivation, String signUpToken, boolean showSignOutIcon, boolean clearTask) {
      Intent intent = new Intent($this$openActivation, ActivationActivity.class);
      intent.putExtra("com.syrolio.DEEP_LINK_SIGN_UP_TOKEN", signUpToken);
      if(showSignOutIcon) {
         intent.setFlags(268468224);
      }

      $this$openActivation.startActivity(intent);
      if(clearTask) {
         $this$openActivation.overridePendingTransition(R.anim.slide_up, R.anim.welcome_fade_out);
      }

   }

   /**
    * openClearTop sets NEW_TASK | CLEAR_TASK, so the create-account screen becomes the only
    * activity in the task. The four extras are read by the created screen under exactly these
    * keys.
    */
   public static void openCreateAccount(Activity $this$openCreateAccount, String activationCode, String dayOfBirth, String email, ActivationCodeType codeType, boolean openClearTop, boolean fade) {
      Intent intent = new Intent($this$openCreateAccount, CreateAccountActivity_.class);
      if(openClearTop) {
         intent.setFlags(268468224);
      }

      intent.putExtra("activationCode", activationCode);
      intent.putExtra("dateOfBirth", dayOfBirth);
      intent.putExtra("email", email);
      intent.putExtra("activationCodeVerification", codeType);
      $this$openCreateAccount.startActivity(intent);
      if(fade) {
         $this$openCreateAccount.overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down);
      }

   }

   /**
    * Started for a result with request code 139, which is the same code openManageAccount uses
    * from an activity. The handler in onActivityResult therefore cannot tell those two results
    * apart by code alone.
    */
   public static void openBeforeYouBook(Activity $this$openBeforeYouBook, boolean actionProfileCompleted) {
      Intent intent = new Intent($this$openBeforeYouBook, BeforeYouBookActivity_.class);
      intent.putExtra("actionProfileCompleted", actionProfileCompleted);
      $this$openBeforeYouBook.startActivityForResult(intent, 139);
      $this$openBeforeYouBook.overridePendingTransition(R.anim.slide_up, R.anim.stay);
   }

   /**
    * The context is cast to Activity and the screen is started for a result with code 116; the
    * appointment travels in the "appt" extra.
    */
   public static void openPastAppointmentDetails(Context $this$openPastAppointmentDetails, DcaAppointment appt) {
      Intent intent = new Intent($this$openPastAppointmentDetails, AppointmentDetailsPastActivity_.class);
      intent.putExtra("appt", appt);
      ((Activity)$this$openPastAppointmentDetails).startActivityForResult(intent, 116);
   }

   /**
    * When a fragment is given, it starts the activity itself, so the result with code 127 is
    * delivered to that fragment's onActivityResult rather than the activity's.
    */
   public static void openApptChangeLocation(Context $this$openApptChangeLocation, BaseFragment baseFragment, boolean edit, String address, String postcode, String apptId) {
      Intent intent = new Intent($this$openApptChangeLocation, ApptChangeLocationActivity.class);
      intent.putExtra("address", address);
      intent.putExtra("postcode", postcode);
      intent.putExtra("apptId", apptId);
      intent.putExtra("editMode", edit);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 127);
      } else {
         ((Activity)$this$openApptChangeLocation).startActivityForResult(intent, 127);
      }

   }

   /**
    * The two paths differ: from a fragment the screen starts with no result, while from an
    * activity it starts for a result with code 139.
    */
   public static void openManageAccount(Context $this$openManageAccount, BaseFragment baseFragment) {
      Intent intent = new Intent($this$openManageAccount, ManageMyAccountActivity_.class);
      if(baseFragment != null) {
         baseFragment.startActivity(intent);
      } else {
         ((Activity)$this$openManageAccount).startActivityForResult(intent, 139);
      }

   }

   /**
    * Always starts from the context cast to Activity with request code 113, so the result reaches
    * the activity's onActivityResult even when a fragment is passed.
    */
   public static void openCancelAppointment(Context $this$openCancelAppointment, BaseFragment baseFragment, DcaAppointmentDetails appointmentDetails, String pastAppointmentDate) {
      Intent intent = new Intent($this$openCancelAppointment, CancelAppointmentActivity_.class);
      intent.putExtra("appointmentDetails", appointmentDetails);
      intent.putExtra("pastAppointmentDate", pastAppointmentDate);
      ((Activity)$this$openCancelAppointment).startActivityForResult(intent, 113);
   }

   public static void restartMainActivity(Activity $this$restartMainActivity, Bundle extras) {
      Intent intent = new Intent($this$restartMainActivity, MainActivity.class);
      // NEW_TASK | CLEAR_TASK removes every activity in the task, and the new MainActivity starts
      // with the given extras copied in.
      intent.setFlags(268468224);
      if(extras != null) {
         intent.putExtras(extras);
      }

      $this$restartMainActivity.startActivity(intent);
      // finish() comes before overridePendingTransition because the fade pair has to be set right
      // after the start and finish calls for it to apply.
      $this$restartMainActivity.finish();
      $this$restartMainActivity.overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
   }

   /**
    * A file passes only if both checks pass. A null file name fails both. With no cursor or no
    * size row the size stays 0, so the size check passes and only the extension decides the
    * result.
    */
   public static boolean isValidUploadFile(Context $this$isValidUploadFile, Uri uri) {
      String fileName = getFileName($this$isValidUploadFile, uri);
      boolean isValidFileType = false;
      boolean isValidFileSize = false;
      if(fileName != null) {
         boolean isTypeSupported = false;
         // Takes the text after the last dot; "scan.PDF" gives "PDF", matched case-insensitively
         // against R.array.upload_file_types. A name without a dot yields the whole name.
         String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
         if(ext != null) {
            String[] fileTypes = $this$isValidUploadFile.getResources().getStringArray(R.array.upload_file_types);

            for(int i = 0; i < fileTypes.length; ++i) {
               if(ext.equalsIgnoreCase(fileTypes[i])) {
                  isTypeSupported = true;
                  break;
               }
            }

            isValidFileType = isTypeSupported;
         }

         Cursor returnCursor = $this$isValidUploadFile.getContentResolver().query(uri, null, null, null, null);
         long fileSize = 0L;
         if(returnCursor != null) {
            try {
               // Reads "_size" from the first row; the cursor is closed in finally even if reading
               // fails.
               returnCursor.moveToFirst();
               int sizeIndex = returnCursor.getColumnIndex("_size");
               fileSize = returnCursor.getLong(sizeIndex);
            } finally {
               returnCursor.close();
            }
         }

         // uploads are limited to 10 MB
         isValidFileSize = (float)fileSize / 1024.0F / 1024.0F <= 10.0F;
      }

      return isValidFileType && isValidFileSize;
   }

   /**
    * Returns the part after the last '/' (char 47) of the absolute path; "/data/files/a.jpg" gives
    * "a.jpg".
    */
   public static String fileNameOf(File $this$fileNameOf) {
      String path = $this$fileNameOf.getAbsolutePath();
      int i = $this$fileNameOf.getAbsolutePath().lastIndexOf(47);
      return path.substring(i + 1);
   }

   /**
    * Any bundle is copied into the intent extras. When a fragment is given, the result with code
    * 120 goes to that fragment rather than the activity.
    */
   public static void openUpload(Context $this$openUpload, BaseFragment baseFragment, Bundle bundle) {
      Intent intent = new Intent($this$openUpload, UploadActivity.class);
      if(bundle != null) {
         intent.putExtras(bundle);
      }

      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 120);
      } else {
         ((Activity)$this$openUpload).startActivityForResult(intent, 120);
      }

   }

   /**
    * The receiver is an already built intent. A null patientId adds no extra, so the receiver must
    * handle the missing key. The result with code 121 goes to the fragment when it is given, and
    * to the activity otherwise.
    */
   public static void startWithPatientId(Intent $this$startWithPatientId, Context ctx, MedicalHistoryFragment medHistoryFragment, String patientId) {
      if(patientId != null) {
         $this$startWithPatientId.putExtra("patientId", patientId);
      }

      if(medHistoryFragment != null) {
         medHistoryFragment.startActivityForResult($this$startWithPatientId, 121);
      } else {
         ((Activity)ctx).startActivityForResult($this$startWithPatientId, 121);
      }

   }

   /**
    * editMode tells the card screen whether to edit an existing card; the result with code 115
    * goes to the fragment if one is given.
    */
   public static void openAddCard(Context $this$openAddCard, BaseFragment baseFragment, boolean editCard) {
      Intent intent = new Intent($this$openAddCard, BookAppointmentAddCardActivity.class);
      intent.putExtra("editMode", editCard);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 115);
      } else {
         ((Activity)$this$openAddCard).startActivityForResult(intent, 115);
      }

   }

   public static void openFile(Context $this$openFile, File file) {
      SessionLifecycleCallbacks.shouldCheckLogin = false;
      // Guesses the MIME type from the file extension only. An unknown extension gives null, and
      // then nothing is launched and no message is shown.
      String fileContentType = URLConnection.guessContentTypeFromName(file.getName());
      String authority = $this$openFile.getString(R.string.uploads_content_provider);
      // FileProvider throws IllegalArgumentException when the file lies outside the paths
      // configured for this authority, so files must be written under those directories.
      Uri uriForFile = FileProvider.getUriForFile($this$openFile, authority, file);
      if(fileContentType != null && uriForFile != null) {
         Intent intent = new Intent("android.intent.action.VIEW");
         // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read the content
         // URI without access to the app's storage.
         intent.setFlags(1);
         intent.setDataAndType(uriForFile, fileContentType);
         // The chooser opens only when at least one app can handle the type; otherwise the call
         // silently does nothing.
         if($this$openFile.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            $this$openFile.startActivity(Intent.createChooser(intent,
                    $this$openFile.getResources().getString(R.string.upload_det_chooser_title)));
         }
      }

   }

   /**
    * Unlike openFile, the type is fixed to application/pdf. The same URI is also set as
    * EXTRA_STREAM, and the read-grant flag (1) is added.
    */
   public static void openPdf(Context $this$openPdf, File file) {
      Uri uri = FileProvider.getUriForFile($this$openPdf, $this$openPdf.getString(R.string.uploads_content_provider), file);
      SessionLifecycleCallbacks.shouldCheckLogin = false;
      Intent intent = new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/pdf").addFlags(1)
              .putExtra("android.intent.extra.STREAM", uri);
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY. With no matching viewer the user sees a toast
      // and nothing starts.
      if($this$openPdf.getPackageManager().resolveActivity(intent, 65536) == null) {
         AppUtils.showToast($this$openPdf, $this$openPdf.getResources().getString(R.string.cannot_open_pdf));
         return;
      }

      $this$openPdf.startActivity(intent);
   }

   public static void openFilePicker(Context $this$openFilePicker) {
      SessionLifecycleCallbacks.shouldCheckLogin = false;
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("*/*");
      ((Activity)$this$openFilePicker).startActivityForResult(Intent.createChooser(intent,
              $this$openFilePicker.getResources().getString(R.string.upload_chooser_title)), 119);
   }

   /**
    * Every failure returns null: a missing file, a null descriptor, or data that BitmapFactory
    * cannot decode.
    */
   public static Bitmap decodeUriBitmap(Context $this$decodeUriBitmap, Uri filePath) {
      try {
         ParcelFileDescriptor descriptor = $this$decodeUriBitmap.getContentResolver().openFileDescriptor(filePath, "r");
         Bitmap image = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
         descriptor.close();
         return image;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Flag 0 is Base64.DEFAULT. Bad Base64 input throws IllegalArgumentException, which is not
    * caught here, while valid Base64 that is not an image gives a null bitmap.
    */
   public static Bitmap decodeBase64Bitmap(String $this$decodeBase64Bitmap) {
      byte[] bytes = Base64.decode($this$decodeBase64Bitmap, 0);
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
   }

   /**
    * The ArrayList goes through the Serializable putExtra overload, so every doctor must be
    * serializable when the intent is parceled. doctorIndex marks the current selection, and the
    * result with code 106 goes to the fragment if one is given.
    */
   public static void openChooseDoctor(Context $this$openChooseDoctor, BaseFragment baseFragment, ArrayList<DcaAvailableDoctor> doctors, int doctorIndex) {
      Intent intent = new Intent($this$openChooseDoctor, BookAppointmentChooseDoctorActivity.class);
      intent.putExtra("doctors", doctors);
      intent.putExtra("doctorIndex", doctorIndex);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 106);
      } else {
         ((Activity)$this$openChooseDoctor).startActivityForResult(intent, 106);
      }

   }

   public static void openWhoCanYouBookFor(Context $this$openWhoCanYouBookFor) {
      $this$openWhoCanYouBookFor.startActivity(new Intent($this$openWhoCanYouBookFor, WhoCanYouBookForActivity.class));
   }

   /**
    * The extra key "How works" includes a space and must match exactly where HowItWorksActivity
    * reads it.
    */
   public static void openHowItWorks(Context $this$openHowItWorks, int whichScreen) {
      Intent intent = new Intent($this$openHowItWorks, HowItWorksActivity.class);
      intent.putExtra("How works", whichScreen);
      $this$openHowItWorks.startActivity(intent);
   }

   public static void openTorbeVan(Context $this$openTorbeVan, List<DiagnosticTestTypeGroup> torbeVan, boolean fromMedHistory) {
      Intent intent = new Intent($this$openTorbeVan, TorbeVanActivity.class);
      intent.putExtra("com.syrolio.intent.extra.DIAGNOSTIC_TESTS_FROM_MED_HISTORY", fromMedHistory);
      // The cast throws ClassCastException right here if the passed List implementation is not
      // Serializable.
      intent.putExtra("com.syrolio.intent.extra.DIAGNOSTIC_TESTS", (Serializable)torbeVan);
      $this$openTorbeVan.startActivity(intent);
   }

   /**
    * The consent object, the text and the confirmed state reach the dialog through its arguments
    * bundle. That bundle is saved and restored by the fragment manager, so the dialog keeps them
    * after recreation.
    */
   public static void showAppointmentNotesDialog(FragmentActivity $this$showAppointmentNotesDialog, UpdateAppointmentNotesConsent appointmentNotesConsent, boolean isDialogConfirmed, String dialogText) {
      ConsentConfirmDialog consentConfirmDialog = new ConsentConfirmDialog();
      Bundle bd = new Bundle();
      bd.putSerializable("appointmentNotesConsent", appointmentNotesConsent);
      bd.putString("appointmentNotesDialogContent", dialogText);
      bd.putBoolean("appointmentNotesDialogConfirmed", isDialogConfirmed);
      consentConfirmDialog.setArguments(bd);
      // The dialog is shown under the tag "referralDialog", which showReferralConsentDialog also
      // uses.
      consentConfirmDialog.show($this$showAppointmentNotesDialog.getSupportFragmentManager(), "referralDialog");
   }

   /**
    * All five values travel in the arguments bundle. The referral type and the consent object are
    * stored as Serializable, and the postcode and text may be null.
    */
   public static void showReferralConsentDialog(FragmentActivity $this$showReferralConsentDialog, DcaUpdateReferralConsent referralConsent, DcaReferralType referralType, boolean hasDiagnosticsOrder, String preferredPostcode, String dialogText) {
      ReferralConsentDialog consentDialog = new ReferralConsentDialog();
      Bundle bd = new Bundle();
      bd.putSerializable("referralConsent", referralConsent);
      bd.putSerializable("referralType", referralType);
      bd.putBoolean("hasDiagnosticsOrder", hasDiagnosticsOrder);
      bd.putString("preferredPostcode", preferredPostcode);
      bd.putString("referralConsentDialogText", dialogText);
      consentDialog.setArguments(bd);
      consentDialog.show($this$showReferralConsentDialog.getSupportFragmentManager(), "referralDialog");
   }

   /**
    * The consultation screen is not started here directly. The slide-in transition is set first,
    * and the activity and intent are then handed to ActivityResultTimer, built with two values of
    * 1000 ms.
    */
   public static void openConsultation(Activity $this$openConsultation, DcaAppointment appt) {
      Intent intent = new Intent($this$openConsultation, ConsultationActivity.class);
      intent.putExtra("appt", appt);
      $this$openConsultation.overridePendingTransition(R.anim.activity_slide_in_from_bottom, R.anim.none);
      (new ActivityResultTimer(1000L, 1000L, $this$openConsultation, intent)).start();
   }

   /**
    * The NHS practice list goes through the Serializable overload, with the selected index beside
    * it. The result with code 142 goes to the fragment if one is given.
    */
   public static void openChooseNhs(Context $this$openChooseNhs, Fragment fragment, ArrayList<DcaNhsGpPractice> nhsGpList, int nhsGpIndex) {
      Intent intent = new Intent($this$openChooseNhs, ChooseNhsActivity.class);
      intent.putExtra("nhsGpList", nhsGpList);
      intent.putExtra("nhsGpIndex", nhsGpIndex);
      if(fragment != null) {
         fragment.startActivityForResult(intent, 142);
      } else {
         ((Activity)$this$openChooseNhs).startActivityForResult(intent, 142);
      }

   }

   /**
    * The receiver must be an Activity. The chosen items come back under request code 141.
    */
   public static void openSocialHistory(Context $this$openSocialHistory, LifestyleFactor socialHistoryType, String socialHistoryOption) {
      Intent intent = new Intent($this$openSocialHistory, SelectSocialHistoryItemsActivity.class);
      intent.putExtra("socialHistoryType", socialHistoryType);
      intent.putExtra("socialHistoryOption", socialHistoryOption);
      ((Activity)$this$openSocialHistory).startActivityForResult(intent, 141);
   }

   /**
    * The slide-up transition is applied to the activity in both branches, since only an Activity
    * can override pending transitions.
    */
   public static void openEnterPrivateGp(Activity $this$openEnterPrivateGp, Fragment fragment) {
      Intent intent = new Intent($this$openEnterPrivateGp, EnterPrivateGpPracticeManually_.class);
      if(fragment != null) {
         fragment.startActivityForResult(intent, 149);
      } else {
         $this$openEnterPrivateGp.startActivityForResult(intent, 149);
      }

      $this$openEnterPrivateGp.overridePendingTransition(R.anim.slide_up, R.anim.stay);
   }

   /**
    * The profile status travels as an extra. The result with code 138 goes to the fragment or the
    * activity, and the same slide-up/fade pair follows either way.
    */
   public static void openCompleteProfile(Activity $this$openCompleteProfile, BaseFragment baseFragment, DcaProfileCompletionStatus profileStatus) {
      Intent intent = new Intent($this$openCompleteProfile, CompleteProfileActivity.class);
      intent.putExtra("profileStatus", profileStatus);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 138);
      } else {
         $this$openCompleteProfile.startActivityForResult(intent, 138);
      }

      $this$openCompleteProfile.overridePendingTransition(R.anim.slide_up, R.anim.splash_fade_out);
   }

   public static void openCompleteProfileFlow(Context $this$openCompleteProfileFlow, DcaProfileCompletionStatus profileStatus, boolean userNeedsVerification) {
      Intent intent = new Intent($this$openCompleteProfileFlow, CompleteProfileFlowActivity_.class);
      // NEW_TASK | CLEAR_TASK leaves the flow as the only activity in the task.
      intent.setFlags(268468224);
      intent.putExtra("profileStatus", profileStatus);
      intent.putExtra("userNeedsVerification", userNeedsVerification);
      $this$openCompleteProfileFlow.startActivity(intent);
   }

   /**
    * Starts the same screen as openIxsafenKeyVerification, but for a result (code 147) and without
    * the "keyVerificationFlow" extra or any task flags.
    */
   public static void openIxsafen(Context $this$openIxsafen, BaseFragment baseFragment) {
      Intent intent = new Intent($this$openIxsafen, IxsafenVerificationActivity.class);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 147);
      } else {
         ((Activity)$this$openIxsafen).startActivityForResult(intent, 147);
      }

   }

   /**
    * The warning extra is added only when non-null; the key is spelled "dcaDepententWarning" and
    * the reader must use the same spelling. The result with code 134 goes to the fragment if one
    * is given.
    */
   public static void openAddFamilyMember(Activity $this$openAddFamilyMember, BaseFragment baseFragment, int familyMemberIndex, AgeGroup familyMemberAgeGroup, String dcaDependentWarning) {
      Intent intent = new Intent($this$openAddFamilyMember, AddFamilyMemberActivity_.class);
      if(dcaDependentWarning != null) {
         intent.putExtra("dcaDepententWarning", dcaDependentWarning);
      }

      intent.putExtra("familyMemberIndex", familyMemberIndex);
      intent.putExtra("familyMemberAgeGroup", familyMemberAgeGroup);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 134);
      } else {
         $this$openAddFamilyMember.startActivityForResult(intent, 134);
      }

   }

   /**
    * familyDependantId selects which dependant the screen works on. The result with code 135 goes
    * to the fragment when one is given, and to the activity otherwise.
    */
   public static void openVerifyPrivelix(Activity $this$openVerifyPrivelix, BaseFragment baseFragment, String familyDependantId) {
      Intent intent = new Intent($this$openVerifyPrivelix, VerifyPrivelixActivity.class);
      intent.putExtra("familyDependantId", familyDependantId);
      if(baseFragment != null) {
         baseFragment.startActivityForResult(intent, 135);
      } else {
         $this$openVerifyPrivelix.startActivityForResult(intent, 135);
      }

   }

   /**
    * The receiver must be an Activity. The result comes back under request code 102 carrying the
    * two extras given here.
    */
   public static void openEditPrivateGp(Context $this$openEditPrivateGp, boolean isDependantDetailsUpdate, String patientId) {
      Intent intent = new Intent($this$openEditPrivateGp, ProfileGPDetailsEditPrivateGPActivity_.class);
      intent.putExtra("addDependantGpDetails", isDependantDetailsUpdate);
      intent.putExtra("patientId", patientId);
      ((Activity)$this$openEditPrivateGp).startActivityForResult(intent, 102);
   }

   /**
    * The extra key "initial security setup" contains spaces. The slide transition needs the
    * context to be an Activity only when animate is true.
    */
   public static void openProfileInfo(Context $this$openProfileInfo, boolean animate, boolean initialSecuritySetup) {
      Intent intent = new Intent($this$openProfileInfo, ProfileInfoActivity_.class);
      intent.putExtra("initial security setup", initialSecuritySetup);
      $this$openProfileInfo.startActivity(intent);
      if(animate) {
         ((Activity)$this$openProfileInfo).overridePendingTransition(R.anim.activity_slide_in_right_to_left, R.anim.acitvity_slide_out_left_to_right);
      }

   }

   /**
    * Started for a result with code 132. bookServiceNavigation is passed through untouched for the
    * next screen to read.
    */
   public static void openUnverifiedUsers(Activity $this$openUnverifiedUsers, boolean actionProfileCompleted, String bookServiceNavigation) {
      Intent intent = new Intent($this$openUnverifiedUsers, UnverifiedUsersActivity_.class);
      intent.putExtra("actionProfileCompleted", actionProfileCompleted);
      intent.putExtra("bookServiceNavigation", bookServiceNavigation);
      $this$openUnverifiedUsers.startActivityForResult(intent, 132);
      $this$openUnverifiedUsers.overridePendingTransition(R.anim.slide_up, R.anim.stay);
   }

   public static void openIxsafenKeyVerification(Context $this$openIxsafenKeyVerification) {
      Intent intent = new Intent($this$openIxsafenKeyVerification, IxsafenVerificationActivity.class);
      intent.putExtra("keyVerificationFlow", true);
      // NEW_TASK | CLEAR_TASK leaves the verification screen alone in the task, so Back cannot
      // return to earlier screens.
      intent.setFlags(268468224);
      $this$openIxsafenKeyVerification.startActivity(intent);
   }

   public static void openMainActivity(Context $this$openMainActivity) {
      SessionLifecycleCallbacks.shouldCheckLogin = false;
      Intent intent = new Intent($this$openMainActivity, MainActivity.class);
      // 872415232 is NEW_TASK | CLEAR_TOP | SINGLE_TOP. An existing MainActivity in the task is
      // brought to the front, the activities above it are closed, and it receives the intent in
      // onNewIntent instead of being recreated.
      intent.setFlags(872415232);
      $this$openMainActivity.startActivity(intent);
   }

   /**
    * Only a "jpg" or "jpeg" extension in any case gets decoded, e.g. "photo.JPEG"; any other name,
    * such as "photo.png", returns null without reading the file.
    */
   public static Bitmap decodeJpegFile(File $this$decodeJpegFile) {
      String fileName = fileNameOf($this$decodeJpegFile);
      String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
      if(!ext.equalsIgnoreCase("jpg") && !ext.equalsIgnoreCase("jpeg")) {
         return null;
      } else {
         Bitmap bitmap = AppUtils.loadRotatedBitmap($this$decodeJpegFile);
         return bitmap != null?bitmap:null;
      }
   }

   public static final String sha256Base64(String $this$sha256Base64) throws NoSuchAlgorithmException {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      // Hashes the UTF-8 bytes, so the same text gives the same digest on every device. Flag 2 is
      // Base64.NO_WRAP, and the 32-byte digest comes out as 44 characters with no line breaks.
      byte[] bytes = $this$sha256Base64.getBytes(Charsets.UTF_8);
      byte[] digest = messageDigest.digest(bytes);
      return Base64.encodeToString(digest, 2);
   }

   /**
    * A new map is built on every call. Keys are lower case only, so "GBP" or any other code
    * returns null.
    */
   public static String currencySymbol(String $this$currencySymbol) {
      Map<String, String> map = new HashMap<>();
      map.put("gbp", "\u00a3");
      map.put("eur", "\u20ac");
      map.put("usd", "$");
      return map.get($this$currencySymbol);
   }

   public static void openPostcodeSearch(Activity $this$openPostcodeSearch, Fragment fragment, Bundle arguments) {
      Intent intent = new Intent($this$openPostcodeSearch, PostcodeSearchActivity.class);
      if(arguments != null) {
         // Puts back the value just read under the same key. The bundle is then copied into the
         // intent extras.
         arguments.putString("findNearbyPharmacy", arguments.getString("findNearbyPharmacy"));
         intent.putExtras(arguments);
      }

      if(fragment != null) {
         fragment.startActivityForResult(intent, 148);
         // In the fragment path onCreateAnimation is called instead of overridePendingTransition,
         // and the Animation it returns is not used.
         fragment.onCreateAnimation(R.anim.slide_up, true, R.anim.stay);
      } else {
         $this$openPostcodeSearch.startActivityForResult(intent, 148);
         $this$openPostcodeSearch.overridePendingTransition(R.anim.slide_up, R.anim.stay);
      }

   }

   public static void openAppNotificationSettings(Context $this$openAppNotificationSettings) {
      SessionLifecycleCallbacks.shouldCheckLogin = false;
      Intent intent = new Intent();
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      // Sends the package under two keys plus the app uid. Older platform versions read
      // "app_package" and "app_uid", newer ones read EXTRA_APP_PACKAGE, so one intent works on
      // both.
      intent.putExtra("app_package", $this$openAppNotificationSettings.getPackageName());
      intent.putExtra("app_uid", $this$openAppNotificationSettings.getApplicationInfo().uid);
      intent.putExtra("android.provider.extra.APP_PACKAGE", $this$openAppNotificationSettings.getPackageName());
      ((Activity)$this$openAppNotificationSettings).startActivityForResult(intent, 129);
   }

   public static String getFileName(Context $this$getFileName, Uri uri) {
      String result = null;
      if("content".equals(uri.getScheme())) {
         Cursor cursor = $this$getFileName.getContentResolver().query(uri, null, null, null, null);
         if(cursor != null) {
            try {
               if(cursor.moveToFirst()) {
                  result = cursor.getString(cursor.getColumnIndex("_display_name"));
               }
            } catch (Throwable e) {
               try {
                  cursor.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }

               throw e;
            }
         }

         if(cursor != null) {
            cursor.close();
         }
      }

      if(result == null && (result = uri.getPath()) != null) {
         int cut = result.lastIndexOf(47);
         if(cut != -1) {
            result = result.substring(cut + 1);
         }
      }

      return result;
   }

   public static File copyUriToFile(Context $this$copyUriToFile, Uri uri) {
      File file = null;
      if(uri != null) {
         try {
            // The target name comes from getFileName, and a file with that name in getFilesDir()
            // is overwritten.
            String fileName = getFileName($this$copyUriToFile, uri);
            if(fileName != null) {
               File baseDir = $this$copyUriToFile.getFilesDir();
               File target = new File(baseDir, fileName);
               String basePath = baseDir.getCanonicalPath() + File.separator;
               // Comparing canonical paths keeps the copy inside getFilesDir(). A display name
               // with segments such as "../x" that resolves outside the directory returns null
               // before anything is written.
               if(!target.getCanonicalPath().startsWith(basePath)) {
                  return null;
               }

               file = target;
               // Try-with-resources closes both streams even when a read or write throws. A null
               // input stream from the resolver fails inside this block and ends in the catch
               // below.
               try (InputStream inputStream = $this$copyUriToFile.getContentResolver().openInputStream(uri);
                    OutputStream outputStream = new FileOutputStream(file)) {
                  byte[] transferBuffer = new byte[1024];

                  while(true) {
                     int bytesRead = inputStream.read(transferBuffer);
                     // read() returns -1 at end of stream; the check also stops on 0, so each pass
                     // copies at most 1024 bytes.
                     if(bytesRead <= 0) {
                        break;
                     }

                     outputStream.write(transferBuffer, 0, bytesRead);
                  }
               }

               return file;
            }
         } catch (Exception e) {
            e.printStackTrace();
            file = null;
         }
      }

      return file;
   }

   /**
    * Shows FulfilmentExitDialogFragment under the tag "dialog" with no arguments.
    */
   public static void showGenericDialog(FragmentActivity $this$showGenericDialog) {
      FulfilmentExitDialogFragment dialog = new FulfilmentExitDialogFragment();
      dialog.show($this$showGenericDialog.getSupportFragmentManager(), "dialog");
   }

   /**
    * The receiver must be a FragmentActivity that has the
    * prescriptions_delivery_content_frame_layout container. The fragment created is a
    * PrescriptionDetailsFragment, added under the tag FRAGMENT_TAG_BOOK_APPT_CONFIRMATION.
    */
   public static void showBookAppointmentConfirmation(Context $this$showBookAppointmentConfirmation, Bundle bundle) {
      FragmentManager supportFragmentManager = ((FragmentActivity)$this$showBookAppointmentConfirmation).getSupportFragmentManager();
      Fragment fragment = new PrescriptionDetailsFragment();
      if(bundle != null) {
         fragment.setArguments(bundle);
      }

      // Skips the swap when a visible fragment of the same class is already on top or the activity
      // is finishing, which prevents stacking duplicates on repeated calls.
      if(!isSameFragmentOnTop($this$showBookAppointmentConfirmation, fragment) && !((Activity)$this$showBookAppointmentConfirmation).isFinishing()) {
         FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
         fragmentTransaction.replace(R.id.prescriptions_delivery_content_frame_layout, fragment, "FRAGMENT_TAG_BOOK_APPT_CONFIRMATION");
         // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a late swap
         // can be lost if the activity is later restored.
         fragmentTransaction.commitAllowingStateLoss();
      }

   }

   /**
    * Both branches add the fragment into fragment_container on top of what is there rather than
    * replacing it. addToBackStack only decides whether Back removes it again.
    */
   public static void replaceFragment(FragmentActivity $this$replaceFragment, Fragment fragment, boolean addToBackStack) {
      FragmentManager fragmentManager = $this$replaceFragment.getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      if(addToBackStack) {
         fragmentTransaction.add(R.id.fragment_container, fragment, null);
         fragmentTransaction.addToBackStack(null);
         fragmentTransaction.commit();
      } else {
         fragmentTransaction.add(R.id.fragment_container, fragment, null);
         fragmentTransaction.commit();
      }

   }

   /**
    * Wraps the text in a SpannableString and hands it to highlightText; the styled result is set
    * on tv, and the returned copy is dropped.
    */
   public static void highlightTextFromSequence(Context $this$highlightTextFromSequence, TextView tv, CharSequence text, int color, String targetedString, ActionListener listener) throws InvalidParameterException {
      SpannableString ss = new SpannableString(text);
      highlightText($this$highlightTextFromSequence, tv, ss, color, targetedString, listener);
   }

   public static SpannableString highlightText(Context $this$highlightText, TextView tv, SpannableString spannableString, int color, String targetedString, ActionListener listener) throws InvalidParameterException {
      String ss = spannableString.toString();
      int endOfLink;

      // Finds every non-overlapping match, with each search starting at the end of the previous
      // one. For "Tap here or here" and target "here", the spans cover [4,8) and [12,16).
      // targetedString must not be empty, because an empty match never moves endOfLink forward.
      for(int indexOfLink = ss.indexOf(targetedString, 0); indexOfLink != -1; indexOfLink = ss.indexOf(targetedString, endOfLink)) {
         endOfLink = targetedString.length() + indexOfLink;
         // New span objects are made for each match because calling setSpan again with an attached
         // span only moves it, which would leave earlier matches plain.
         ActionClickableSpan clickableSpan = new ActionClickableSpan(listener, $this$highlightText);
         // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE for the colour and click spans, while the typeface
         // span uses 34, SPAN_EXCLUSIVE_INCLUSIVE.
         spannableString.setSpan(new ForegroundColorSpan(color), indexOfLink, endOfLink, 18);
         spannableString.setSpan(clickableSpan, indexOfLink, endOfLink, 18);
         spannableString.setSpan(new CustomTypefaceSpan(FontLoader.loadFontByResource(R.string.font_text_highlighted)), indexOfLink, endOfLink, 34);
      }

      tv.setText(spannableString);
      // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so the
      // highlighted parts would not react to taps.
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      tv.setLinkTextColor(ContextCompat.getColorStateList($this$highlightText, R.color.selector_clickable_primary_label_text));
      return spannableString;
   }

   /**
    * Marks only the first occurrence of targetedString, and sets nothing on any view, so the
    * caller must put the string into a TextView with a movement method. The target must be
    * present: indexOf returns -1 and setSpan then throws on the negative start.
    */
   public static void setClickableSpan(Context $this$setClickableSpan, SpannableString spannableString, String targetedString, int color, ActionListener listener) throws InvalidParameterException {
      String ss = spannableString.toString();
      ColoredActionClickableSpan clickableSpan = new ColoredActionClickableSpan(listener, $this$setClickableSpan, color);
      int indexOfLink = ss.indexOf(targetedString);
      int startOfLink = ss.indexOf(targetedString);
      spannableString.setSpan(clickableSpan, indexOfLink, targetedString.length() + startOfLink, 18);
   }

   public static void setHtmlWithLinks(Context $this$setHtmlWithLinks, TextView tv, String text) {
      // Html.fromHtml turns block elements into trailing newlines, e.g. "<p>Hi</p>" gives "Hi"
      // followed by blank lines; the loop below cuts them off.
      CharSequence span = Html.fromHtml(text);
      CharSequence trimmed;
      if(span == null) {
         trimmed = "";
      } else {
         // drop trailing whitespace left by the HTML conversion
         int length = span.length();
         // Walks back from the last character while it is whitespace; after length++ it becomes
         // the end index of the last kept character, so "Hi\n\n" keeps the range [0,2).
         while(--length >= 0 && Character.isWhitespace(span.charAt(length))) {
         }

         length++;
         trimmed = span.subSequence(0, length);
      }

      SpannableStringBuilder strBuilder = new SpannableStringBuilder(trimmed);
      URLSpan[] spans = strBuilder.getSpans(0, span.length(), URLSpan.class);

      // Loops over a copy of the span array, so removing spans from the builder while looping is
      // allowed.
      for(URLSpan span1 : spans) {
         int start = strBuilder.getSpanStart(span1);
         int end = strBuilder.getSpanEnd(span1);
         int flags = strBuilder.getSpanFlags(span1);
         // Each URLSpan is replaced by a UrlClickableSpan over the same range with the same flags.
         // The new span is added before the old one is removed, while the old span's start and end
         // can still be read.
         strBuilder.setSpan(new UrlClickableSpan($this$setHtmlWithLinks, span1), start, end, flags);
         strBuilder.removeSpan(span1);
      }

      tv.setText(strBuilder);
      tv.setMovementMethod(LinkMovementMethod.getInstance());
   }

   public static Spanned fromHtml(String $this$fromHtml) {
      // API 24 and later use flag 63, FROM_HTML_MODE_COMPACT, which separates block elements with
      // single line breaks; older versions use the one-argument form.
      if(Build.VERSION.SDK_INT >= 24) {
         return Html.fromHtml($this$fromHtml, 63);
      }

      return Html.fromHtml($this$fromHtml);
   }

   public static void openReschedule(Context $this$openReschedule, BaseFragment baseFragment, DcaAppointment appointment) {
      Intent intent = new Intent($this$openReschedule, RescheduleAppointmentActivity.class);
      intent.putExtra("appt", appointment);
      if(baseFragment != null) {
         // apptConfirmed is sent only in the fragment path, and is true only when the fragment's
         // class is exactly BookAppointmentConfirmationFragment; subclasses give false.
         intent.putExtra("apptConfirmed", baseFragment.getClass().equals(BookAppointmentConfirmationFragment.class));
         baseFragment.startActivityForResult(intent, 130);
      } else {
         ((Activity)$this$openReschedule).startActivityForResult(intent, 130);
      }

   }

   /**
    * Checks whether a visible fragment of exactly the same class sits at the picked position in
    * getFragments(). With 3 back-stack entries it reads index 2, and with none it reads index 0.
    */
   public static boolean isSameFragmentOnTop(Context $this$isSameFragmentOnTop, Fragment fragment) {
      FragmentManager fragmentManager = ((FragmentActivity)$this$isSameFragmentOnTop).getSupportFragmentManager();
      int backStackCount = fragmentManager.getBackStackEntryCount();
      // Stops getFragments().get() from being called on an empty list.
      if(!fragmentManager.getFragments().isEmpty() && fragmentManager.getFragments().size() > 0) {
         Fragment currentFragment = fragmentManager.getFragments().get(backStackCount > 0?backStackCount - 1:backStackCount);
         if(currentFragment != null && currentFragment.isVisible() && currentFragment.getClass() == fragment.getClass()) {
            return true;
         }
      }

      return false;
   }

   public static void showFragment(FragmentActivity $this$showFragment, Bundle bundle, Fragment fragment, boolean addToBackStack) {
      FragmentManager fragmentManager = $this$showFragment.getSupportFragmentManager();
      FragmentTransaction fragmentTransaction;
      // A visible fragment of the same class on top makes the whole call a no-op, so the arguments
      // are not replaced and nothing is added.
      if(!isSameFragmentOnTop($this$showFragment, fragment)) {
         if(bundle != null) {
            // setArguments must run before the fragment is added, because the bundle cannot be
            // changed once the fragment state is saved. A non-null bundle replaces any arguments
            // the fragment already has.
            fragment.setArguments(bundle);
         }

         // Both paths add the fragment to content_layout and to the back stack under its simple
         // class name; addToBackStack only decides whether the slide animations are used.
         if(addToBackStack) {
            if(!$this$showFragment.isFinishing()) {
               fragmentTransaction = fragmentManager.beginTransaction();
               fragmentTransaction.setCustomAnimations(R.anim.activity_slide_in_right_to_left, R.anim.acitvity_slide_out_left_to_right, 0, 0);
               fragmentTransaction.add(R.id.content_layout, fragment, fragment.getClass().getSimpleName());
               fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
               fragmentTransaction.commit();
            }
         } else if(!$this$showFragment.isFinishing()) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_layout, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
         }
      }

   }

   /**
    * Step 1, 2 or 3 picks the booking fragment. Step 2's empty arguments bundle is replaced in
    * showFragment whenever a non-null bundle is given.
    */
   public static void showBookAppointmentStep(FragmentActivity $this$showBookAppointmentStep, Bundle bundle, int step, boolean addToBackStack) {
      Fragment fragment;
      switch(step) {
      case 1:
         fragment = new BookAppointmentStepOneFragment();
         break;
      case 2:
         int defaultIndex = StepTwoAppointmentFragment.DEFAULT_INDEX;
         Bundle arguments = new Bundle();
         fragment = new StepTwoAppointmentFragment();
         fragment.setArguments(arguments);
         break;
      case 3:
         fragment = new BookAppointmentStepThreeFragment();
         break;
      default:
         // Any other step leaves fragment as null, and that null is then passed to showFragment.
         fragment = null;
      }

      showFragment($this$showBookAppointmentStep, bundle, fragment, addToBackStack);
   }

   /**
    * Copies the stored sign-up data into an AccountDetails, passing the arguments to its
    * constructor by position, so the order below must match the constructor's parameter order.
    */
   public static final AccountDetails mapToAccountDetails(AccountDetails2 $this$mapToAccountDetails, ContactPermissions contactPermissionsConsent) {
      String activationCode = $this$mapToAccountDetails.activationCode;
      String firstName = $this$mapToAccountDetails.firstName;
      String lastName = $this$mapToAccountDetails.lastName;
      ActivationCodeType activationCodeType = $this$mapToAccountDetails.activationCodeType;
      String dateOfBirth = $this$mapToAccountDetails.dateOfBirth;
      // The check keys on the enum ordinal, so reordering ActivationCodeType changes which types
      // skip date reformatting. Ordinals 1 and 3 keep dateOfBirth as entered; every other type
      // passes it through AppUtils.formatDayFromString. activationCodeType must be non-null.
      int ordinal = activationCodeType.ordinal();
      if(ordinal != 1 && ordinal != 3) {
         dateOfBirth = AppUtils.formatDayFromString(dateOfBirth);
      }

      String email = $this$mapToAccountDetails.email;
      String password = $this$mapToAccountDetails.password;
      String mobileNumber = $this$mapToAccountDetails.mobilePhoneNumber;
      String countryCode = $this$mapToAccountDetails.mobilePhonePrefixId;
      String gender = $this$mapToAccountDetails.oneTimeAccessCode;
      boolean acceptedTerms = $this$mapToAccountDetails.acceptedTermsAndConditions;
      boolean acceptedPrivacyPolicy = $this$mapToAccountDetails.acceptedUkJurisdiction;
      String partnerCode = $this$mapToAccountDetails.externalReference;
      return new AccountDetails(activationCode, firstName, lastName, dateOfBirth, email, password, mobileNumber, countryCode, gender, acceptedTerms, acceptedPrivacyPolicy, partnerCode, contactPermissionsConsent);
   }

   /**
    * Returns the empty string; the receiver is not read.
    */
   public static final String emptyString(StringCompanionObject $this$empty) {
      return "";
   }

   public static void animateFadeText(TextView $this$animateFadeText, int intervalMs, String text) {
      // The fade-in runs for intervalMs with an accelerating curve. It does not start here; it is
      // handed to the listener attached to the fade-out.
      Animation animationIn = new AlphaAnimation(0.0F, 1.0F);
      animationIn.setDuration((long)intervalMs);
      animationIn.setInterpolator(new AccelerateInterpolator());
      Animation animationOut = new AlphaAnimation(1.0F, 0.0F);
      animationOut.setDuration((long)intervalMs);
      animationOut.setInterpolator(new DecelerateInterpolator());
      // What follows the fade-out is left to TextChangeAnimationListener, which receives the view,
      // the fade-in animation and the new text. With intervalMs of 300 the fade-out takes 300 ms.
      animationOut.setAnimationListener(new TextChangeAnimationListener($this$animateFadeText, animationIn, text));
      $this$animateFadeText.startAnimation(animationOut);
   }

   /**
    * Shows ExitBookApptFragment under the tag "exitHealthReviewDialog" with an empty arguments
    * bundle.
    */
   public static void showExitHealthReviewDialog(FragmentActivity $this$showExitHealthReviewDialog) {
      int defaultId = ExitBookApptFragment.defaultId;
      Bundle bundle = new Bundle();
      ExitBookApptFragment exitDialog = new ExitBookApptFragment();
      exitDialog.setArguments(bundle);
      exitDialog.show($this$showExitHealthReviewDialog.getSupportFragmentManager(), "exitHealthReviewDialog");
   }

   /**
    * Leaves a modal flow: the host activity finishes and slides down, as the booking flow's exits do.
    */
   public static void closeFlow(Activity $this$closeFlow) {
      $this$closeFlow.finish();
      // The stay/slide_down pair is set right after finish() so the closing screen slides down
      // over the one below.
      $this$closeFlow.overridePendingTransition(R.anim.stay, R.anim.slide_down);
   }

   public static void handleNavigationAction(String $this$handleNavigationAction, Activity currentActivity) {
      // A Java switch on a String calls hashCode() first, so a null action throws
      // NullPointerException. Unknown actions fall to default and do nothing.
      switch($this$handleNavigationAction) {
      case "bookHealthReview":
         currentActivity.startActivity(new Intent(currentActivity, BookHealthReviewActivity_.class));
         // The health-review screen is started without a result, and then the slide-up/fade pair
         // is applied.
         currentActivity.overridePendingTransition(R.anim.slide_up, R.anim.splash_fade_out);
         break;
      case "openStartBookingFragment":
         // Routed with actionProfileCompleted set to false.
         openBeforeYouBook(currentActivity, false);
         break;
      case "openPlanFamilyBillingActivity":
         // A null fragment sends this through the activity path of openManageAccount, which starts
         // for a result with code 139.
         openManageAccount(currentActivity, null);
         break;
      default:
         break;
      }

   }
}
