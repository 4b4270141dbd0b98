/*
 * Profile settings screen that shows the stored phone, email, address and photo, routes results
 * from other screens back into its views, and manages the fingerprint toggle. refreshProfile reads
 * profileRepository into the text and image views, and it runs again after the edit screens return
 * RESULT_OK. onActivityResult dispatches on the request code; for 129 it rebuilds the
 * notifications footer and may re-register the FCM token on a background task. onStart rebinds the
 * fingerprint button on each start, and onStop cancels pending work on profileLoader and
 * profileRepository.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaClearBorderedBtn;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.booking2.CancelableTaskHolder;
import app.booking2.CancellableReferral;
import app.booking2.FingerprintGateway;
import app.booking2.FontLoader;
import app.booking2.PatientSessionApi;
import app.booking2.TextForwarder;
import app.appointment.binding.PhotoUtils;
import app.lifecycle.NavigationKt;
import app.network.task.PatientTokenTask;
import app.pin.PinPreferences;
import app.storage.preferences.fcm.FcmPreferences;
import app.storage.preferences.fcm.FcmTokenStore;
import app.ui.appointment.text.SpannableTextHelper;
import app.widgets.ToggleCheckboxView;

@SuppressLint("Registered")
public class ProfileSettingsActivity extends BaseActivity  {

    public static final int NO_FLAGS = 0;

    /**
     * These view references start null and must be bound before refreshProfile or onActivityResult
     * touch them.
     */
    public TextView nameText = null;
    public TextView phoneText = null;
    public TextView emailText = null;
    public TextView addressText = null;

    public ViewGroup rootLayout = null;
    public Button editButton = null;
    public DcaClearBorderedBtn actionButton = null;
    public int currentState = 0;
    public ImageView photoImage;
    public FrameLayout photoContainer;
    public DcaScrollView scrollView;
    public RelativeLayout switchLayout;
    public ToggleCheckboxView notificationsSwitch;
    public ToggleCheckboxView secondarySwitch;
    public Button fingerprintButton;
    public TextView headerText;
    public LinearLayout contentLayout;
    public TextView footerText;
    /**
     * When set, refreshProfile ends by posting ScrollToBottomRunnable to scrollView.
     */
    public boolean scrollPending;
    public SpannableTextHelper spannableHelper;

    /**
     * Both onStop and the request-129 branch cast profileLoader to CancelableTaskHolder, and that
     * branch also casts sessionStore to FcmPreferences, so those concrete types are required at
     * runtime.
     */
    public PatientSessionApi profileRepository;
    public FingerprintGateway fingerprintHelper;
    public FcmTokenStore sessionStore;
    public CancellableReferral profileLoader;
    public PinPreferences securityStore;

    /**
     * Footer shown when notifications are off: plain blue title-font text whose click goes to
     * ProfileSaveClickListener.
     */
    public final void showNotificationsOff(TextView headerText, TextView footerText) {
        headerText.setText(getString(R.string.profile_notifications_off_header_text));

        String turnOnText = getString(R.string.profile_notifications_off_footer_blue_text);

        // update the text elements within switch
        footerText.setText(turnOnText);

        // style
        footerText.setTextColor(getResources().getColor(R.color.colorBlueText));
        FontLoader.applyFontToTextView(footerText, R.string.font_title);

        footerText.setOnClickListener(new ProfileSaveClickListener(this));

        // Replaces the footer's layout params with wrap-content LinearLayout params centred
        // horizontally, so the gravity takes effect inside a LinearLayout parent.
        LinearLayout.LayoutParams footerLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLayoutparams.gravity = Gravity.CENTER_HORIZONTAL;
        footerText.setLayoutParams(footerLayoutparams);
    }

    /**
     * Footer shown when notifications are on: one spannable line made of grey settings text, a
     * space, then blue turn-off text. Only the turn-off part is clickable, and it runs
     * WizardCompletionListener.
     */
    public final void showNotificationsOn(TextView headerText, TextView footerText) {
        headerText.setText(getString(R.string.profile_notifications_on_header_text));

        String settingsText = getString(R.string.profile_notifications_on_footer_grey_text);
        String turnOffText = getString(R.string.profile_notifications_on_footer_blue_text);

        StringBuilder sb = new StringBuilder();
        sb.append(settingsText);
        sb.append(" ");
        sb.append(turnOffText);

        // format text
        SpannableString str =  new SpannableString(sb);

        // Each pair of calls styles one of the two pieces, named by its text. The settings part
        // gets the regular font and medium grey, and the turn-off part gets the title font and
        // blue, both at the footer font size.
        spannableHelper.styleSubstringWithFont(R.string.font_text_regular, str, settingsText);
        spannableHelper.sizeAndColorSubstring(R.dimen.notifications_footer_font_size, R.color.colorMediumGrey, str, settingsText);

        spannableHelper.styleSubstringWithFont(R.string.font_title, str, turnOffText);
        spannableHelper.sizeAndColorSubstring(R.dimen.notifications_footer_font_size, R.color.colorBlueText, str, turnOffText);

        spannableHelper.setClickableTextWithAction(footerText, str, turnOffText, new WizardCompletionListener(this));
    }

    /**
     * Copies profile values into the views. A null value leaves the previous text in place, so
     * repeated calls after edits only overwrite what the repository returns.
     */
    public final void refreshProfile() {
        // load the user's profile settings
        String mobilePhone = profileRepository.getPhoneNumber();

        if (mobilePhone != null) {
            phoneText.setText(mobilePhone);
        }

        String email = profileRepository.getEmail();

        if (email != null) {
            emailText.setText(email);
        }

        String address = profileRepository.getRefreshToken();

        // A non-empty value swaps the edit button for the address text and action button; an empty
        // or null one leaves visibility as it was.
        if (NavigationKt.isNotNullOrEmpty(address)) {
            addressText.setText(address);

            editButton.setVisibility(View.GONE);
            addressText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
        }

        // set image on the view
        String b64Photo = profileRepository.getUserId();
        // The photo string is decoded from base64, and if decoding yields no bitmap the old image
        // stays.
        if (b64Photo != null) {
            Bitmap image = NavigationKt.decodeBase64Bitmap(b64Photo);
            if (image != null) {
                // Pins the minimum size to the current size, so the circular drawable that
                // replaces the image does not shrink the view.
                photoImage.setMinimumWidth(photoImage.getWidth());
                photoImage.setMinimumHeight(photoImage.getHeight());

                Drawable circleDrawable = PhotoUtils.createCircularDrawable(this, image);

                photoImage.setImageDrawable(circleDrawable);
            }
        }

        if (scrollPending) {
            // Posting to the scroll view's queue delays the scroll until after the view updates
            // above have been processed.
            scrollView.post(new ScrollToBottomRunnable(this));
        }

    }

    // these are launched with resultCodes, meaning they return to this activity with an Intent - we need
    // to rebind the data into the textviews
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests 100 and 101 both refresh the profile on RESULT_OK and differ only in the toast
        // text. 101 is the email edit screen opened by OpenEmailEditClickListener.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshProfile();

            String messageTitle = getResources().getString(R.string.profile_info_dialog_updated_profile_toast_message);

            AppUtils.createToastView(this, rootLayout, messageTitle, isInFullScreen());
        }

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            refreshProfile();

            String messageTitle = getResources().getString(R.string.profile_info_dialog_updated_email_and_phone_profile_toast_message);

            AppUtils.createToastView(this, rootLayout, messageTitle, isInFullScreen());
        }

        // toggle the switch to on position
        if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            // Selected and checked are both set and switchLayout is shown; request 124 below
            // reverses all three.
            notificationsSwitch.setSelected(true);
            notificationsSwitch.setChecked(true);

            switchLayout.setVisibility(View.VISIBLE);

            // show a toast
            String messageTitle = getResources().getString(R.string.profile_info_dialog_updated_profile_toast_message);

            AppUtils.createToastView(this, rootLayout, messageTitle, isInFullScreen());
        }

        // Request 123 only confirms with a toast and changes no view state.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            String messageTitle = getResources().getString(R.string.profile_info_dialog_updated_profile_toast_message);
            AppUtils.createToastView(this, rootLayout, messageTitle, isInFullScreen());
        }

        // toggle the switch back to off position
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            notificationsSwitch.setSelected(false);
            notificationsSwitch.setChecked(false);

            // INVISIBLE rather than GONE keeps the switch layout's space on the page.
            switchLayout.setVisibility(View.INVISIBLE);

            // show a toast
            String messageTitle = getResources().getString(R.string.profile_info_dialog_updated_profile_toast_message);

            AppUtils.createToastView(this, rootLayout, messageTitle, isInFullScreen());
        }

        // Request 129 is handled whatever the result code: the footer is rebuilt from
        // AppUtils.notificationsAllowed, so it reflects the system setting on return.
        if (requestCode == 129) {
            if (AppUtils.notificationsAllowed(this)) {
                // display correct text based on whether notifications on or off
                showNotificationsOn(headerText, footerText);

                // re-register the FCM token in the background if we have one
                if (((FcmPreferences) sessionStore).getFcmToken() != null) {
                    // The token task is stored in taskHolder.taskRepository, the same holder
                    // onStop cancels through cancelAll. It runs on the shared thread pool, off the
                    // main thread, and reports through TextForwarder to FcmRegistrationCallback.
                    CancellableReferral loader = profileLoader;
                    String fcmToken = ((FcmPreferences) sessionStore).getFcmToken();
                    FcmRegistrationCallback callback = new FcmRegistrationCallback(this);
                    CancelableTaskHolder taskHolder = (CancelableTaskHolder) loader;
                    taskHolder.taskRepository = new PatientTokenTask(fcmToken, new TextForwarder(taskHolder, callback));
                    taskHolder.taskRepository.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                // display correct text based on whether notifications on or off
                showNotificationsOff(headerText, footerText);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_slide_in_left_to_right, R.anim.activity_slide_out_right_to_left);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the fingerprint row reflects availability changes made while the
        // screen was hidden.
        setupFingerprint();
    }

    @Override
    public void onStop() {
        // Cancels outstanding profileLoader and profileRepository work once the screen is no
        // longer visible, including an FCM re-registration started for request 129.
        super.onStop();

        ((CancelableTaskHolder) profileLoader).cancelAll();
        profileRepository.cancelAll();
    }

    public final void setupFingerprint() {
        // set correct state on fingerprint button
        ViewGroup fingerprintLayout = (ViewGroup) findViewById(R.id.fingerprint_layout);
        // Without fingerprint availability, the row and its separator are removed and the prompted
        // flag is cleared.
        if (fingerprintHelper.isFingerprintAvailable()) {
            fingerprintLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.security_separator).setVisibility(View.VISIBLE);
        }
        else {
            fingerprintHelper.setPrompted(false);
            fingerprintLayout.setVisibility(View.GONE);
            findViewById(R.id.security_separator).setVisibility(View.GONE);
        }

        fingerprintButton = (Button) findViewById(R.id.fingerprint_btn);
        fingerprintButton.setOnClickListener(new FingerprintToggleClickListener(this));

        // This only ever turns the button on; when the helper is not enabled, the button keeps its
        // current state.
        if (fingerprintHelper.isEnabled()) {
            fingerprintButton.setSelected(true);
        }
    }

}
