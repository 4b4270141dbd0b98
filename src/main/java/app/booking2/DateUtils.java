/*
 * Gathers static helpers for the app's Android screens and for library-level work: English date
 * parsing and formatting with fixed patterns, form checks on custom input controls, overlay
 * toasts, mapping of server validation errors to messages, crash-report files and models, JOSE/JWK
 * field parsing with AES-GCM, ECDH and HMAC primitives, and RxJava and coroutine plumbing. Shared
 * state is limited to lazily filled static fields (the error directories and the BouncyCastle
 * provider) and the volatile errorHandler read by reportUnhandledError. Server error bodies pass
 * from the three parse*Response methods into mapErrorMessages, which calls headerForField and
 * errorMessageForCode to fill each field's message. Overlay toasts are added with tag 9999 and
 * found again by that tag in dismissToast, so a toast must be created before it can be dismissed,
 * and the tags must match.
 */
package app.booking2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.lifecycle.NavigationKt;
import app.appointment.detail.AppointmentUiUtils;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.task.BooleanAsyncTask;
import app.ui.controls.ToastView;

import com.syrolio.DcaApplication;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;
import com.perkbox.medical.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidParameterSpecException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class DateUtils {

    /**
     * Cached error directory, set once by the synchronized getErrorDir, which also creates it on
     * disk; read it through that getter so the first call still does the setup.
     */
    public static File errorDir;
    /**
     * Cached error/minidump/pending directory, filled and created on disk by getPendingMinidumpDir
     * the first time it is called.
     */
    public static File pendingMinidumpDir;
    /**
     * Provider instance cached by getBouncyCastleProvider, so repeated calls return one object
     * instead of building a new provider each time.
     */
    public static BouncyCastleProvider bouncyCastleProvider;
    /**
     * Optional sink for errors that reactive code cannot deliver. reportUnhandledError copies it
     * into a local once per call, and volatile makes a handler set on one thread visible to the
     * others.
     */
    public static volatile io.reactivex.functions.Consumer<? super Throwable> errorHandler;

    /**
     * Prints hours and minutes on a 24-hour clock in the default time zone, so a quarter past
     * three in the afternoon gives "15:15". A new formatter is built on each call, so no formatter
     * state is shared between threads.
     */
    public static String formatTime(Date dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return format.format(dateTime);
    }

    /**
     * Picks the English ordinal suffix from the day of month, read in the default time zone, and
     * prints month name, day with suffix, and year. Days 1, 21 and 31 take "st", 2 and 22 take
     * "nd", 3 and 23 take "rd", and every other day falls to "th", including 11, 12 and 13, so day
     * 12 prints as "12th".
     */
    public static String formatOrdinalDate(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        String formattedDate = "";

        switch (cal.get(Calendar.DAY_OF_MONTH)) {
            case 1:
            case 21:
            case 31:
                formattedDate = (new SimpleDateFormat("MMMM d'st', yyyy", Locale.ENGLISH)).format(dateTime);
                break;
            case 2:
            case 22:
                formattedDate = (new SimpleDateFormat("MMMM d'nd', yyyy", Locale.ENGLISH)).format(dateTime);
                break;
            case 3:
            case 23:
                formattedDate = (new SimpleDateFormat("MMMM d'rd', yyyy", Locale.ENGLISH)).format(dateTime);
                break;
            default:
                formattedDate = (new SimpleDateFormat("MMMM d'th', yyyy", Locale.ENGLISH)).format(dateTime);
        }

        return formattedDate;
    }

    /**
     * Parses text in the literal-Z pattern used by parseIsoDateTimeZ, read in the default time
     * zone, and reprints only the calendar day as yyyy-MM-dd, dropping the time part.
     */
    public static String formatDayFromString(String isoDate) {
        Date dateTime = parseIsoDateTimeZ(isoDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return format.format(dateTime);
    }

    /**
     * Does nothing on the final step. Otherwise it looks up R.id.scroll_view in the activity,
     * which must be present or the call throws, and scrolls it using the given layout's top offset
     * within its parent.
     */
    public static void scrollToLayout(boolean isFinalStep, RelativeLayout reasonLayout, Activity activity) {
        if (!isFinalStep) {
            ScrollView scrollView = (ScrollView) activity.findViewById(R.id.scroll_view);
            scrollView.scrollTo(reasonLayout.getTop(), reasonLayout.getTop());
        }
    }

    /**
     * Fails when the control's selected value is null or empty, as judged by
     * NavigationKt.isNotNullOrEmpty. In that case it sets an error made of the header, a space and
     * the shared mandatory-field string, so a header of "Email" gives "Email " followed by that
     * text. A present value returns true and leaves the control untouched.
     */
    public static boolean validateRequired(Context context, DcaGreyEditText editText, String headerTitle) {
        boolean valid = true;
        if (!NavigationKt.isNotNullOrEmpty(editText.getSelectedValue())) {
            String errorMessage = headerTitle + " " + context.getResources().getString(R.string.mandatory_field_error_message);
            editText.setError(errorMessage);
            valid = false;
        }
        return valid;
    }

    /**
     * Same check as validateRequired, using the application context from DcaApplication so callers
     * do not need to pass a Context.
     */
    public static boolean validateRequiredText(DcaGreyEditText editText, String headerTitle) {
        return validateRequired(DcaApplication.getAppContext(), editText, headerTitle);
    }

    /**
     * Same required-value rule as validateRequired, applied to a picker control. The error is the
     * picker title followed by the mandatory-field string.
     */
    public static boolean validatePicker(DcaGreyPicker greyPicker, String pickerTitle) {
        Context context = DcaApplication.getAppContext();
        boolean valid = true;

        if (!NavigationKt.isNotNullOrEmpty(greyPicker.getSelectedValue())) {
            String errorMessage = pickerTitle + " " + context.getResources().getString(R.string.mandatory_field_error_message);
            greyPicker.setError(errorMessage);
            valid = false;
        }
        return valid;
    }

    /**
     * Works in three stages. First the required check on the confirmation field, which sets its
     * own error and stops. Then an equality check once both fields hold text. On a mismatch, the
     * confirmation control is reset and given either the supplied message or, when that is null,
     * the default mismatch string. Only an exact, case-sensitive match returns true.
     */
    public static boolean validateConfirmPassword(DcaGreyEditText dcaConfirmPasswordEditText, DcaGreyEditText dcaPasswordEditText, String errorMessage) {
        Context context = DcaApplication.getAppContext();
        String headerTitle = context.getResources().getString(R.string.signup_confirm_password_header);
        if(!DateUtils.validateRequiredText(dcaConfirmPasswordEditText, headerTitle)) {
            return false;
        }

        String password = dcaPasswordEditText.getSelectedValue();
        String confirmPassword = dcaConfirmPasswordEditText.getSelectedValue();

        // When the password field is empty no error is set here, yet the method still returns
        // false.
        if(password != null && password.length() > 0 &&
                confirmPassword != null && confirmPassword.length() > 0) {
           if(password.equals(confirmPassword))
               return true;
           else {
               dcaConfirmPasswordEditText.resetToDefault();
               if(errorMessage != null)
                   dcaConfirmPasswordEditText.setError(errorMessage);
               else
                   dcaConfirmPasswordEditText.setError(context.getResources().getString(R.string.signup_confirm_password_error_message));
           }
        }

        return false;
    }

    /**
     * A value must be present first; that check reports its own error, and the method then returns
     * false. A present value is trimmed before matching Android's Patterns.EMAIL_ADDRESS, so
     * surrounding spaces are ignored, while a value without an '@' fails and gets the
     * invalid-email message.
     */
    public static boolean validateEmail(DcaGreyEditText emailEditText) {
        Context context = DcaApplication.getAppContext();
        boolean valid = true;
        String headerTitle = context.getResources().getString(R.string.signup_email_header);

        if(DateUtils.validateRequiredText(emailEditText, headerTitle)) {
            String email = emailEditText.getSelectedValue().trim();
            valid = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();

            if(!valid) {
                emailEditText.setError(context.getResources().getString(R.string.signup_invalid_email_error_message));
            }
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Validity is decided entirely by the phone picker's own isValid. This method only attaches
     * the title plus mandatory-field error when that returns false.
     */
    public static boolean validatePhone(DcaGreyPhonePicker greyPhonePicker, String pickerTitle) {
        Context context = DcaApplication.getAppContext();
        boolean valid = true;

        if (!greyPhonePicker.isValid()) {
            String errorMessage = pickerTitle + " " + context.getResources().getString(R.string.mandatory_field_error_message);
            greyPhonePicker.setError(errorMessage);
            valid = false;
        }
        return valid;
    }

    /**
     * Uses the control's own header text as the label for the required check. A present password
     * is tested against five rules: at least 8 characters, a lowercase letter, an uppercase
     * letter, a digit (via AppointmentUiUtils.containsDigit) and a symbol from the listed class.
     * Every failed rule adds its message on its own line. For "abc" the length, uppercase, digit
     * and symbol messages are joined into four lines and set as one error.
     */
    public static boolean validatePassword(Context context, DcaGreyEditText editText) {
        boolean valid = true;
        String headerText = editText.getHeaderText();
        String password = "";

        if(validateRequired(context, editText, headerText)) {
            password = editText.getSelectedValue();
            if(password.length() > 0) {
                StringBuilder errorStringBuilder = new StringBuilder();
                // Check min character limit
                if(password.length() < 8)
                    errorStringBuilder.append(context.getResources().getString(R.string.signup_invalid_password_min_ch_limit_error_message));

                // Check lower case
                if(!password.matches(".*[a-z].*")) {
                    // A newline is added only between messages and never before the first, so the
                    // combined error has no leading blank line.
                    if(errorStringBuilder.length() > 0)
                        errorStringBuilder.append("\n");
                    errorStringBuilder.append(context.getResources().getString(R.string.signup_invalid_password_lower_case_error_message));
                }

                // Check upper case
                if(!password.matches(".*[A-Z].*")) {
                    if(errorStringBuilder.length() > 0)
                        errorStringBuilder.append("\n");
                    errorStringBuilder.append(context.getResources().getString(R.string.signup_invalid_password_upper_case_error_message));
                }

                // Check numeric
                if(!AppointmentUiUtils.containsDigit(password)) {
                    if(errorStringBuilder.length() > 0)
                        errorStringBuilder.append("\n");
                    errorStringBuilder.append(context.getResources().getString(R.string.signup_invalid_password_numeric_error_message));
                }

                // Check symbol case
                if(!password.matches(".*[!\"#$%&'()*+,\\-./:;<=>?@\\[\\]^_`{|}~\u00a3\u00ac].*")) {
                    if(errorStringBuilder.length() > 0)
                        errorStringBuilder.append("\n");
                    errorStringBuilder.append(context.getResources().getString(R.string.signup_invalid_password_symbol_case_error_message));
                }

                // Check error message length
                if(errorStringBuilder.length() > 0) {
                    editText.setError(errorStringBuilder.toString());
                    valid = false;
                }
            } else {
                editText.setError(context.getResources().getString(R.string.mandatory_field_error_message));
                valid = false;
            }
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Finds the overlay by the tag 9999 that createToastView and showErrorToast set, so those
     * values must stay equal. With no overlay present nothing happens. Otherwise the overlay
     * slides up, and when the animation ends a RemoveViewRunnable is posted to the container's
     * message queue, so it runs after the animation callback has returned rather than inside it.
     */
    public static void dismissToast(final Context context, final ViewGroup container, final boolean isFullscreen) {
        final FrameLayout overlay = (FrameLayout) container.findViewWithTag(9999);
        if(overlay != null) {

            // Animate overlay view
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_top);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    container.post(new RemoveViewRunnable(container, overlay, isFullscreen, context));
                }
            });

            overlay.startAnimation(anim);
        }
    }

    /**
     * Plain system toast with the long duration. It has nothing to do with the overlay toasts
     * built below.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the first child of the window's content frame, which is the root view an activity
     * installs with setContentView. The cast throws if that child is not a ViewGroup.
     */
    public static ViewGroup getContentRoot(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The decor view's root is the top of the window's view tree, above the content frame that
     * getContentRoot reads.
     */
    public static ViewGroup getRootView2(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView().getRootView();
    }

    /**
     * Non-fullscreen form of createToastView. The toast comes back already shown and already
     * scheduled to dismiss itself.
     */
    public static ToastView showInfoToast(Context context, ViewGroup container, String message) {
        return createToastView(context, container, message, false);
    }

    /**
     * Builds a full-size FrameLayout overlay tagged 9999, places the ToastView across its top,
     * adds the overlay as the container's topmost child and plays a slide-down animation. When
     * that animation ends, dismissToast is scheduled 3000 ms later on a Handler created here, and
     * the close button gets a HandlerClickListener holding the same handler. new Handler() binds
     * to the calling thread's Looper, so call this on a thread that has one, normally the main
     * thread.
     */
    public static ToastView createToastView(final Context context, final ViewGroup container, String message,
                                            final boolean isFullscreen) {

        final Handler handler = new Handler();

        // Create the view
        ToastView toastView = new ToastView(context, 2);
        toastView.setToastMessage(message);

        // Add toast view to the root view
        final FrameLayout overlay = new FrameLayout(context);
        // This tag is what dismissToast searches for. Changing it here without changing it there
        // leaves the overlay on screen.
        overlay.setTag(9999);
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageButton closeButton = (ImageButton) toastView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new HandlerClickListener(handler, context, container, isFullscreen));

        // Set toast view position to fill top of container
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        toastView.setLayoutParams(layoutParams2);
        overlay.addView(toastView);

        // Add to root view
        container.addView(overlay);
        // bringToFront moves the overlay to the end of the container's child order so it draws
        // over the existing children, and invalidate then requests a redraw.
        overlay.bringToFront();
        container.invalidate();

        // Animate view
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_down_from_top);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Adding the window flag casts the context to Activity, so a non-Activity context
                // throws here whenever this branch runs.
                if(!isFullscreen) {
                    ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Set time to view.
                handler.postDelayed(() -> dismissToast(context, container, isFullscreen), 3000L);
            }
        });

        overlay.startAnimation(anim);

        // Return the view
        return toastView;
    }

    /**
     * Builds a toast only when ServiceHolder.isUnset() returns true; otherwise it returns null and
     * shows nothing. It reuses the ToastView held in ServiceHolder.service, creating it on first
     * use, and recolours that view's content layout with the error background. It then follows the
     * same overlay, tag, animation and 3000 ms sequence as createToastView, except that the close
     * button uses ClearCallbacksClickListener and the delayed dismissal uses SlideUpRunnable.
     */
    public static ToastView showErrorToast(final Context context, final ViewGroup container, String message,
                                           final boolean isFullscreen) {
        if(ServiceHolder.isUnset()) {

            // Instantiate the handler
            final Handler handler = new Handler();

            // Create the view
            if(ServiceHolder.service == null) {
                // The new view is stored in the shared holder, so later calls reuse that same
                // instance instead of building another one.
                ServiceHolder.service = new ToastView(context, 2);
            }

            ToastView toastView = ServiceHolder.service;
            toastView.setToastMessage(message);

            // Make background dark red
            int color = androidx.core.content.ContextCompat.getColor(context, R.color.colorToastErrorBackground);
            ViewGroup toastContentRL = (ViewGroup) toastView.findViewById(R.id.toast_content_layout);
            // The colour is applied to R.id.toast_content_layout, so that id must exist in the
            // ToastView's layout or the lookup returns null.
            toastContentRL.setBackgroundColor(color);

            // Add toast view to the root view
            final FrameLayout overlay = new FrameLayout(context);
            overlay.setTag(9999);
            overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            ImageButton closeButton = (ImageButton) toastView.findViewById(R.id.close_btn);
            closeButton.setOnClickListener(new ClearCallbacksClickListener(handler, context, container));

            // Set toast view position to fill top of container
            FrameLayout.LayoutParams viewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            toastView.setLayoutParams(viewLayoutParams);

            overlay.addView(toastView);

            // Add to root view
            container.addView(overlay);
            overlay.bringToFront();
            container.invalidate();

            // Animate view
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_down_from_top);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // As in createToastView, the flag change casts the context to Activity when
                    // this branch runs.
                    if(isFullscreen) {
                        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    handler.postDelayed(new SlideUpRunnable(context, container, isFullscreen), 3000L);
                }
            });

            overlay.startAnimation(anim);
            return toastView;
        }

        return null;
    }

    /**
     * A null context is tolerated and shows nothing. Otherwise the general server-error string is
     * shown as a long system toast.
     */
    public static void showServerErrorToast(Context context) {
        if(context == null)
            return;

        Toast.makeText(context,
                context.getResources().getString(R.string.general_server_error_message),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Lazily builds the error directory under App Center's FILES_PATH and calls mkdirs on the
     * first call only. The method is synchronized so two threads cannot both run that first setup,
     * and later calls return the cached File without touching the disk.
     */
    public static synchronized File getErrorDir() {
        if(errorDir == null) {
            errorDir = new File(com.microsoft.appcenter.Constants.FILES_PATH, "error");
            new File(errorDir.getAbsolutePath()).mkdirs();
        }
        return errorDir;
    }

    /**
     * Builds error/minidump/pending on the first call and creates the whole chain with mkdirs. It
     * starts from getErrorDir, so the parent path comes from the same cache.
     */
    public static synchronized File getPendingMinidumpDir() {
        if(pendingMinidumpDir == null) {
            File minidumpDir = new File(getErrorDir().getAbsolutePath(), "minidump");
            pendingMinidumpDir = new File(minidumpDir, "pending");
            new File(pendingMinidumpDir.getPath()).mkdirs();
        }

        return pendingMinidumpDir;
    }

    /**
     * Unlike the pending directory, this path is rebuilt on every call and is not created on disk
     * here.
     */
    public static synchronized File getMinidumpNewDir() {
        File minidumpDir = new File(getErrorDir().getAbsolutePath(), "minidump");
        return new File(minidumpDir, "new");
    }

    /**
     * Lists the error directory for names that start with the UUID's text and end with the
     * extension, and returns the first match. File.listFiles gives no ordering guarantee, so when
     * several files match, which one comes back is not fixed. Returns null when nothing matches or
     * the directory cannot be listed.
     */
    public static File findErrorFile(UUID errorId, final String extension) {
        File[] errorFiles = getErrorDir().listFiles(
                (dir, name) -> name.startsWith(errorId.toString()) && name.endsWith(extension));

        if(errorFiles != null && errorFiles.length > 0) {
            return errorFiles[0];
        }

        return null;
    }

    // Delete the throwable file belonging to each filtered error file
    public static void cleanupThrowables() {
        File[] throwableFiles = getErrorDir().listFiles((dir, name) -> name.endsWith(".json"));
        if(throwableFiles != null && throwableFiles.length > 0) {
            for (File throwableFile : throwableFiles) {
                String throwableIdString = throwableFile.getName();
                // Strips only the last extension, so "<uuid>.json" yields the UUID text. A name
                // that is not a UUID makes UUID.fromString throw IllegalArgumentException, which
                // ends the loop and propagates to the caller.
                throwableIdString = throwableIdString.replaceFirst("\\.[^.]+$", "");

                UUID throwableId = UUID.fromString(throwableIdString);
                // Only the matching .throwable file for each .json id is deleted; the .json file
                // itself stays.
                File newFile = findErrorFile(throwableId, ".throwable");
                if(newFile != null) {
                    newFile.getName();
                    newFile.delete();
                }
            }
        }
    }

    // Get latest error file
    public static File getLatestErrorFile() {
        File fileErrorDir = getErrorDir();
        java.io.FilenameFilter throwableFileFilter = (dir, name) -> name.endsWith(".json");

        File latestFile = null;
        long latestAccessTime = 0;
        if(fileErrorDir.exists()) {
            File[] throwableFiles = fileErrorDir.listFiles(throwableFileFilter);
            if(throwableFiles != null) {
                for(File throwableFile : throwableFiles) {
                    // The comparison is strictly greater, so on a tie the first file seen is kept,
                    // and a file whose lastModified is 0 is never chosen. With no .json files the
                    // method returns null.
                    if(throwableFile.lastModified() > latestAccessTime) {
                        latestAccessTime = throwableFile.lastModified();
                        latestFile = throwableFile;
                    }
                }
            }
        }

        return latestFile;
    }

    // Load the rotated image.
    public static Bitmap loadRotatedBitmap(File imageFile) {
        Bitmap rotatedBitmap = null;
        try {
            // Reads the EXIF orientation tag. Only the 90, 180 and 270 rotations are handled; any
            // other value, including normal or mirrored orientations, returns null rather than a
            // bitmap, and the caller then has to keep using the original image.
            ExifInterface ei = new ExifInterface(imageFile.getPath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

            if(rotationAngle == 0)
                return null;

            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);

            BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
            // inSampleSize 1 decodes at full resolution, which is why OutOfMemoryError is caught
            // below along with IOException.
            bmpOptions.inSampleSize = 1;

            Bitmap originalBitmap;
            try (FileInputStream imageStream = new FileInputStream(imageFile)) {
                originalBitmap = BitmapFactory.decodeStream(imageStream, null, bmpOptions);
            }

            // Create a new bitmap for the rotated image
            rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                    originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        } catch (IOException | OutOfMemoryError e) {
        }

        // An IOException or OutOfMemoryError is swallowed, and the method returns whatever was
        // assigned so far: null unless the rotated bitmap had already been created.
        return rotatedBitmap;
    }

    /**
     * Prefixes the path with the fixed API base. No separator is inserted, so the path should
     * begin with a slash.
     */
    public static String buildApiUrl(String path) {
        return "https://api.clinic.example" + path;
    }

    /**
     * Converts a throwable and its cause chain into App Center exception models, root first,
     * linked through innerExceptions. Chains longer than 16 keep the first 8 and last 8 causes,
     * and traces longer than 256 frames keep the first 128 and last 128. For a chain of 20 causes,
     * subList(8, 12) is cleared, which leaves 16. Cropping also writes the shortened trace back
     * onto the throwable through setStackTrace.
     */
    public static com.microsoft.appcenter.crashes.ingestion.models.Exception toErrorInfo(Throwable t) {

        // Collect exceptions
        List<Throwable> exceptions = new LinkedList<>();
        // Follows getCause until it returns null; the throwable that was passed in becomes element
        // 0.
        while (t != null) {
            exceptions.add(t);
            t = t.getCause();
        }

        // Bound exceptions count
        if (exceptions.size() > 16) {
            exceptions.subList(8, exceptions.size() - 8).clear();
        }

        com.microsoft.appcenter.crashes.ingestion.models.Exception errorInfo = null, rootErrorInfo = null;
        for (Throwable e : exceptions) {

            com.microsoft.appcenter.crashes.ingestion.models.Exception nextErrorInfo = new com.microsoft.appcenter.crashes.ingestion.models.Exception();
            nextErrorInfo.setType(e.getClass().getName());
            nextErrorInfo.setMessage(e.getMessage());
            StackTraceElement[] stackTrace = e.getStackTrace();

            // Bound stack trace elements count
            if (stackTrace.length > 256) {
                StackTraceElement[] croppedTrace = new StackTraceElement[256];
                System.arraycopy(stackTrace, 0, croppedTrace, 0, 128);
                System.arraycopy(stackTrace, stackTrace.length - 128, croppedTrace, 128, 128);
                stackTrace = croppedTrace;
                e.setStackTrace(croppedTrace);
            }

            nextErrorInfo.setFrames(toFrameInfos(stackTrace));

            // The first model becomes the returned root. Each later one is attached as the single
            // inner exception of the previous one, so the result is a singly linked chain.
            if (errorInfo == null) {
                rootErrorInfo = nextErrorInfo;
            } else {
                errorInfo.setInnerExceptions(Collections.singletonList(nextErrorInfo));
            }
            errorInfo = nextErrorInfo;
        }

        return rootErrorInfo;
    }

    /**
     * Produces one StackFrame per element, in the same order, copying class, method, line number
     * and file name. An empty trace gives an empty list.
     */
    public static List<com.microsoft.appcenter.crashes.ingestion.models.StackFrame> toFrameInfos(StackTraceElement[] stackTrace) {
        ArrayList<com.microsoft.appcenter.crashes.ingestion.models.StackFrame> frames = new ArrayList<>();
        for (StackTraceElement element : stackTrace) {
            com.microsoft.appcenter.crashes.ingestion.models.StackFrame frame = new com.microsoft.appcenter.crashes.ingestion.models.StackFrame();
            frame.setClassName(element.getClassName());
            frame.setMethodName(element.getMethodName());
            frame.setLineNumber(element.getLineNumber());
            frame.setFileName(element.getFileName());
            frames.add(frame);
        }
        return frames;
    }

    /**
     * Drops any offset after a trailing Z, parses the rest with the literal-Z pattern in the
     * default time zone, and prints the result with lowercase am/pm. For example, a value ending
     * "T15:05:00Z+01:00" comes out as weekday, day, month, year and "3:05pm".
     */
    public static String formatDisplayDateTime(String isoDateTime) {
        String trimmedTimezoneIso = trimTimezone(isoDateTime);
        return formatWithAmPm(parseIsoDateTimeZ(trimmedTimezoneIso));
    }

    /**
     * Null or empty input returns an empty string. Text containing "Z+" is cut at the first '+',
     * and text containing "Z-" is cut just after the Z, so "T10:00:00Z+01:00" and
     * "T10:00:00Z-05:00" both become "T10:00:00Z". The offset is dropped, not applied. Text with
     * neither pair comes back unchanged.
     */
    public static String trimTimezone(String dateIsoStr) {
        if(NavigationKt.isNullOrEmpty(dateIsoStr))
            return "";
        if(dateIsoStr.contains("Z+"))
            dateIsoStr = dateIsoStr.substring(0, dateIsoStr.indexOf('+'));
        else if(dateIsoStr.contains("Z-"))
            dateIsoStr = dateIsoStr.substring(0, dateIsoStr.indexOf('Z')+1);

        return dateIsoStr;
    }

    /**
     * Divides pixels by the display density and truncates toward zero: at density 3.0, both 90 px
     * and 91 px give 30.
     */
    public static int pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (px / (displayMetrics.density));
    }

    /**
     * Parses yyyy-MM-dd in the default time zone. On a ParseException it prints the exception and
     * returns null. DateFormat.parse(String) may stop before the end of the text, so a value with
     * a time part after the date still parses, to midnight of that day.
     */
    public static Date parseIsoDate(String isoDate) {
        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = isoDateFormat.parse(isoDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Reprints a yyyy-MM-dd string as dd/MM/yyyy. An unparseable value gives an empty string
     * rather than null.
     */
    public static String formatDateString(String date) {
        String formattedDate = "";
        Date isoDate = parseIsoDate(date);
        if(isoDate != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            formattedDate = formatter.format(isoDate);
        }
        return formattedDate;
    }

    /**
     * Prints the instant in the default time zone as abbreviated weekday, day, abbreviated month
     * and year, in English.
     */
    public static String formatDayDate(long timeInMillis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return format.format(timeInMillis);
    }

    /**
     * Prints the instant as dd/MM/yyyy in the default time zone.
     */
    public static String formatShortDate(long timeInMillis) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return format.format(timeInMillis);
    }

    /**
     * Same pattern as formatDayDate, taking a Date instead of milliseconds.
     */
    public static String formatWeekdayDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH);
        return format.format(date);
    }

    /**
     * The Z in the pattern is quoted, so it is printed as a fixed character and the clock fields
     * are those of the default time zone. parseIsoDateTimeZ reads such text back in the same zone.
     */
    public static String formatIsoDateTime(long timeInMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return format.format(cal.getTime());
    }

    /**
     * Prints weekday, day, month, year and 12-hour time, with the AM/PM symbols replaced by
     * lowercase "am" and "pm", so 15:05 becomes "3:05pm". The symbols object is created on each
     * call, so shared English symbols are left unchanged.
     */
    public static String formatDateTimeAmPm(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy, h:mma", Locale.ENGLISH);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        String[] amPmStrings = { "am", "pm" };
        dfs.setAmPmStrings(amPmStrings);
        format.setDateFormatSymbols(dfs);
        return format.format(date);
    }

    /**
     * Takes year, month and day from dateL and hour and minute from timeL, both read in the
     * default time zone. Seconds and milliseconds stay as they were in dateL. The result is
     * printed with a literal Z, like formatIsoDateTime, so its clock fields are local time.
     */
    public static String combineDateTime(long dateL, long timeL) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        // Set date Calendar
        calendar.setTimeInMillis(dateL);

        // Set time Calendar
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(timeL);

        // Now set date Calendar with time
        calendar.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));

        return dateTimeFormat.format(calendar.getTime());
    }

    /**
     * Unlike parseIsoDateTimeZ, this reads the clock fields as UTC, so the same text yields
     * instants that differ by the device's UTC offset. Returns null on a parse failure.
     */
    public static Date parseIsoDateTime(String isoDateTime) {
        SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        isoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = isoDateTimeFormat.parse(isoDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Produces the same output as formatDateTimeAmPm; formatDisplayDateTime is the caller that
     * uses this one.
     */
    public static String formatWithAmPm(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy, h:mma", Locale.ENGLISH);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        String[] amPmStrings = { "am", "pm" };
        dfs.setAmPmStrings(amPmStrings);
        format.setDateFormatSymbols(dfs);
        return format.format(date);
    }

    /**
     * Reads the clock fields in the default time zone and matches Z as a literal character. Text
     * missing the Z, or with any other character in that position, fails and returns null.
     */
    public static Date parseIsoDateTimeZ(String isoDateTimeZ) {
        SimpleDateFormat isoDateTimeZFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        Date date = null;
        try {
            date = isoDateTimeZFormat.parse(isoDateTimeZ);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Parses only up to the minutes. Because DateFormat.parse(String) may stop before the end of
     * the text, a full "T10:30:45Z" value also parses, to 10:30 local time.
     */
    public static Date parseDateTimeMinutes(String isoDateTimeZ) {
        SimpleDateFormat isoDateTimeZFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        Date date = null;
        try {
            date = isoDateTimeZFormat.parse(isoDateTimeZ);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * resColor is a colour resource id. It is resolved through ContextCompat before being applied
     * to the window's status bar.
     */
    public static void setStatusBarColor2(Activity activity, final int resColor) {
        activity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, resColor));
    }

    /**
     * Null input or an unparseable value returns null. Otherwise any offset after Z is trimmed,
     * the value is parsed in the default zone, and it is printed with lowercase am/pm.
     */
    public static String formatDateTimeStr(String dateIsoStr) {
        if (dateIsoStr == null)
            return null;
        dateIsoStr = trimTimezone(dateIsoStr);
        if (dateIsoStr == null)
            return null;
        Date date = parseIsoDateTimeZ(dateIsoStr);
        if (date == null)
            return null;
        return formatDateTimeAmPm(date);
    }

    /**
     * Counts whole years from the birth date to now in the default time zone, subtracting one when
     * this year's birthday has not come yet. For a birthday on day 15 of month 6, with today being
     * day 10 of month 6 and a year gap of 24, the day check lowers the result to 23. A future date
     * gives a negative count.
     */
    public static int yearsSince(Date bday) {

        Calendar dob = Calendar.getInstance();
        dob.setTime(bday);
        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        return age;
    }

    /**
     * Matches the server field name against the ApiConstants parameter names, ignoring case, and
     * returns the label used on the form. The phone-prefix fields share the label of their phone
     * number. Any other name returns an empty string, so a mandatory-field message built from it
     * starts with a bare space.
     */
    public static String headerForField(String fieldName) {
        Context context = DcaApplication.getAppContext();
        String errorHeader = "";
        if (fieldName.equalsIgnoreCase(ApiConstants.titleParam)) {
            errorHeader = context.getResources().getString(R.string.signup_title_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.firstNameParam)) {
            errorHeader = context.getResources().getString(R.string.signup_firstname_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.surnameParam)) {
            errorHeader = context.getResources().getString(R.string.signup_surname_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.genderParam)) {
            errorHeader = context.getResources().getString(R.string.signup_gender_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.dateOfBirthParam)) {
            errorHeader = context.getResources().getString(R.string.signup_birthdate_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.emailParam)) {
            errorHeader = context.getResources().getString(R.string.signup_email_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.passwordParam)) {
            errorHeader = context.getResources().getString(R.string.signup_password_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.mobilePhoneParam)) {
            errorHeader = context.getResources().getString(R.string.signup_mob_phone_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.mobilePhonePrefixIdParam)) {
            errorHeader = context.getResources().getString(R.string.signup_mob_phone_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.otherPhoneParam)) {
            errorHeader = context.getResources().getString(R.string.signup_other_phone_header);
        } else if (fieldName.equalsIgnoreCase(ApiConstants.otherPhonePrefixIdParam)) {
            errorHeader = context.getResources().getString(R.string.signup_other_phone_header);
        }

        return errorHeader;
    }

    /**
     * Measures the gap between the bottom of the last child and the container's height, raised to
     * the separator dimension when it is smaller; the result is in pixels. The container must have
     * at least one child: with none, getChildAt(-1) returns null and the call throws.
     */
    public static int bottomSpace(Context context, ViewGroup contentView) {

        // Get size between the last item and the end of the list
        int bottomGap = contentView.getHeight() - contentView.getChildAt(contentView.getChildCount() - 1).getBottom();

        // If this is less than the separator height then return that instead
        float separatorHeight = context.getResources().getDimension(R.dimen.main_screen_separator_height);

        if( bottomGap <= separatorHeight) {
            bottomGap = (int) separatorHeight;
        }

        return bottomGap;
    }

    /**
     * Maps a server validation code to display text from resources. Codes 1007 to 1010 use the
     * password-specific wording only when headerTitle equals the password header, ignoring case;
     * for those four codes headerTitle must be non-null. Code 1002 prefixes the header to the
     * mandatory-field text. Any code not listed falls to the general server-error message.
     */
    public static String errorMessageForCode(int errorCode, String headerTitle) {

        Context context = DcaApplication.getAppContext();
        String errorMessage = "";

        switch(errorCode) {

            case 1001:
                // Field parsing error
                errorMessage = context.getResources().getString(R.string.general_server_field_parsing_error_message);
                break;

            case 1002:
                // Field required error
                errorMessage = headerTitle + " " + context.getResources().getString(R.string.mandatory_field_error_message);
                break;

            case 1003:
                // Maximum character limit error
                errorMessage = context.getResources().getString(R.string.max_ch_limit_error_message);
                break;

            case 1004:
                // Email not in correct format error
                errorMessage = context.getResources().getString(R.string.signup_invalid_email_error_message);
                break;

            case 1005:
                // Field parsing error
                errorMessage = context.getResources().getString(R.string.general_server_field_parsing_error_message);
                break;

            case 1006:
                // Birthdate error
                errorMessage = context.getResources().getString(R.string.signup_birthdate_error_message);
                break;

            case 1007:
                // Minimum length
                if (headerTitle.equalsIgnoreCase(context.getResources().getString(R.string.signup_password_header))) {
                    errorMessage = context.getResources().getString(R.string.signup_invalid_password_min_ch_limit_error_message);
                } else {
                    errorMessage = context.getResources().getString(R.string.general_validation_min_length_error_message);
                }
                break;

            case 1008:
                // Must contain numerals
                if (headerTitle.equalsIgnoreCase(context.getResources().getString(R.string.signup_password_header))) {
                    errorMessage = context.getResources().getString(R.string.signup_invalid_password_numeric_error_message);
                } else {
                    errorMessage = context.getResources().getString(R.string.general_validation_contain_digits_error_message);
                }
                break;

            case 1009:
                // Must contain uppercase
                if (headerTitle.equalsIgnoreCase(context.getResources().getString(R.string.signup_password_header))) {
                    errorMessage = context.getResources().getString(R.string.signup_invalid_password_upper_case_error_message);
                } else {
                    errorMessage = context.getResources().getString(R.string.general_validation_contain_uppercase_error_message);
                }
                break;

            case 1010:
                // Must contain lowercase
                if (headerTitle.equalsIgnoreCase(context.getResources().getString(R.string.signup_password_header))) {
                    errorMessage = context.getResources().getString(R.string.signup_invalid_password_lower_case_error_message);
                } else {
                    errorMessage = context.getResources().getString(R.string.general_validation_contain_lowercase_error_message);
                }
                break;

            case 1011:
                // Inappropriate file type
                errorMessage = context.getResources().getString(R.string.upload_file_type_error);
                break;

            case 1012:
                // Maximum file size
                errorMessage = context.getResources().getString(R.string.upload_file_size_error);
                break;

            case 1015:
                // Exact length
                errorMessage = context.getResources().getString(R.string.general_validation_exact_length_error_message);
                break;

            case 1016:
                // Incorrect valid postcode
                errorMessage = context.getResources().getString(R.string.invalid_postcode_error_message);
                break;

            case 2001:
                // Email in use
                errorMessage = context.getResources().getString(R.string.signup_email_in_use_error_message);
                break;

            case 2003:
                // Incorrect password
                errorMessage = context.getResources().getString(R.string.invalid_password_error_message);
                break;

            case 2004:
                // Appointment id is no longer available
                errorMessage = context.getResources().getString(R.string.book_appt_appt_id_no_longer_available);
                break;

            case 2005:
                // Appointment id doesn't exist
                errorMessage = context.getResources().getString(R.string.book_appt_appt_id_not_found);
                break;

            case 2007:
                //  Another appointment is already booked error
                errorMessage = context.getResources().getString(R.string.book_appt_another_appt_already_booked);
                break;

            case 2008:
                // Appointment not paid error
                errorMessage = context.getResources().getString(R.string.book_appt_appt_not_paid);
                break;

            case 2009:
                // Appointment has already been paid error
                errorMessage = context.getResources().getString(R.string.book_appt_already_paid);
                break;

            case 2010:
                // Appointment has already been booked error
                errorMessage = context.getResources().getString(R.string.book_appt_already_booked);
                break;

            case 2018:
                // Activation date of birth failed
                errorMessage = context.getResources().getString(R.string.activation_date_of_birth_failed);
                break;

            case 2019:
                // Activation date of birth is locked
                errorMessage = context.getResources().getString(R.string.activation_date_of_birth_locked);
                break;

            default:
                // Something went wrong
                errorMessage = context.getResources().getString(R.string.general_server_error_message);
                break;
        }

        return errorMessage;
    }

    /**
     * For each field error, drops the mandatory code 1002 when other codes are also present,
     * writes the list back, and fills in the message. Codes [1002, 1007] become [1007], while a
     * lone [1002] is kept. The password field gets one line per remaining code; every other field
     * gets only the message for its first code. Fields with null or empty code lists keep whatever
     * message they already had.
     */
    public static void mapErrorMessages(ArrayList<DcaValidationError> validationErrors) {

        for(DcaValidationError validationError : validationErrors) {

            ArrayList<Integer> validationErrorCodes = validationError.getErrorsCodes();

            if(validationErrorCodes != null && validationErrorCodes.size() > 0) {

                // Remove the mandatory field error (1002) if there are other errors on this field
                boolean foundMandatoryError = false;
                ArrayList<Integer> newErrorsCodes = new ArrayList<>();
                for(int i = 0; i < validationErrorCodes.size(); i++) {
                    if(validationErrorCodes.get(i) == 1002) {
                        foundMandatoryError = true;
                    } else {
                        newErrorsCodes.add(validationErrorCodes.get(i));
                    }
                }

                // The size test is made on the original list, so the reduced list is used only
                // when more than one code was present. Two copies of 1002 and nothing else also
                // pass, leaving an empty list, and then no message is set.
                if(foundMandatoryError && validationErrorCodes.size() > 1) {
                    validationErrorCodes = newErrorsCodes;
                }

                // The list is written back even when it is unchanged, so afterwards the error
                // always holds the list its message was built from.
                validationError.setErrorsCodes(validationErrorCodes);

                if(validationErrorCodes.size() > 0) {

                    if(validationError.getFieldName().equalsIgnoreCase(ApiConstants.passwordParam)) {
                        String errorMessage = "";
                        for (int validationErrorCode : validationErrorCodes) {

                            if (errorMessage.length() > 0)
                                errorMessage += "\n";

                            errorMessage += errorMessageForCode(validationErrorCode, headerForField(validationError.getFieldName()));
                        }

                        validationError.setErrorMessage(errorMessage);
                    } else {
                        // Turn the error code into the respective error message
                        validationError.setErrorMessage(errorMessageForCode(validationErrorCodes.get(0), headerForField(validationError.getFieldName())));
                    }
                }
            }
        }
    }

    /**
     * Turns a server error body into a DcaResponseResult whose success is always false. Null input
     * gives null, and empty text gives a result with no errors. When the model-state key holds an
     * object, each of its keys becomes a DcaValidationError named after that field, with codes
     * taken from the errorCode entries of its array; mapErrorMessages then turns the codes into
     * messages. Any JSONException is rethrown as ApiException.
     */
    public static DcaResponseResult parseValidationResponse(String jsonResponse) throws ApiException {
        // Build response object
        DcaResponseResult dcaRequestResult = null;

        if (jsonResponse != null) {
            dcaRequestResult = new DcaResponseResult();
            dcaRequestResult.setSuccess(false);

            try {
                if (NavigationKt.isNotNullOrEmpty(jsonResponse)) {
                    // Parse response json
                    JSONObject jObj = new JSONObject(jsonResponse);
                    // Checking both has and isNull means a missing key and a JSON-null model state
                    // are treated alike: no errors are attached.
                    if (jObj.has(ApiConstants.modelStateKey) && !jObj.isNull(ApiConstants.modelStateKey)) {

                        // Create the error list to assign to the response
                        ArrayList<DcaValidationError> responseErrors = new ArrayList<>();
                        JSONObject jModelState = jObj.getJSONObject(ApiConstants.modelStateKey);
                        Iterator<String> dcaModelStateKeys = jModelState.keys();
                        String dcaModelStateKey;
                        while (dcaModelStateKeys.hasNext()) {
                            dcaModelStateKey = dcaModelStateKeys.next();
                            // getJSONArray throws when a field's value is not an array, and
                            // getJSONObject below throws for items that are not objects; both end
                            // in ApiException.
                            JSONArray jErrorList = jModelState.getJSONArray(dcaModelStateKey);

                            DcaValidationError modelStateError = new DcaValidationError();

                            // Field name in modelStateKey
                            modelStateError.setFieldName(dcaModelStateKey);

                            // Get the error codes for that item
                            JSONObject item;
                            ArrayList<Integer> validErrorsCodes = new ArrayList<Integer>();
                            for (int i = 0; i < jErrorList.length(); i++) {
                                item = jErrorList.getJSONObject(i);

                                if (item != null && item.has(ApiConstants.errorCodeKey) && !item.isNull(ApiConstants.errorCodeKey)) {
                                    // The code is read with getString and parsed with
                                    // Integer.valueOf, so both numeric and numeric-text codes
                                    // work. Non-numeric text throws NumberFormatException, which
                                    // the JSONException handler below does not catch.
                                    validErrorsCodes.add(Integer.valueOf(item.getString(ApiConstants.errorCodeKey)));
                                }
                            }
                            modelStateError.setErrorsCodes(validErrorsCodes);

                            responseErrors.add(modelStateError);
                        }
                        mapErrorMessages(responseErrors);
                        dcaRequestResult.setErrors(responseErrors);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                throw new ApiException(e.getLocalizedMessage());
            }
        }
        return dcaRequestResult;
    }

    /**
     * Runs the same parsing steps as parseValidationResponse, so both methods give identical
     * results for the same input.
     */
    public static DcaResponseResult parseErrorResponse(String jsonResponse) throws ApiException {
        // Build response object
        DcaResponseResult dcaRequestResult = null;

        if (jsonResponse != null) {
            dcaRequestResult = new DcaResponseResult();
            dcaRequestResult.setSuccess(false);

            try {
                if (NavigationKt.isNotNullOrEmpty(jsonResponse)) {
                    // Parse response json
                    JSONObject jObj = new JSONObject(jsonResponse);
                    if (jObj.has(ApiConstants.modelStateKey) && !jObj.isNull(ApiConstants.modelStateKey)) {

                        // Create the error list to assign to the response
                        ArrayList<DcaValidationError> responseErrors = new ArrayList<>();
                        JSONObject jModelState = jObj.getJSONObject(ApiConstants.modelStateKey);
                        Iterator<String> dcaModelStateKeys = jModelState.keys();
                        String dcaModelStateKey;
                        while (dcaModelStateKeys.hasNext()) {
                            dcaModelStateKey = dcaModelStateKeys.next();
                            JSONArray jErrorList = jModelState.getJSONArray(dcaModelStateKey);

                            DcaValidationError modelStateError = new DcaValidationError();

                            // Field name in modelStateKey
                            modelStateError.setFieldName(dcaModelStateKey);

                            // Get the error codes for that item
                            JSONObject item;
                            ArrayList<Integer> validErrorsCodes = new ArrayList<Integer>();
                            for (int i = 0; i < jErrorList.length(); i++) {
                                item = jErrorList.getJSONObject(i);

                                if (item != null && item.has(ApiConstants.errorCodeKey) && !item.isNull(ApiConstants.errorCodeKey)) {
                                    validErrorsCodes.add(Integer.valueOf(item.getString(ApiConstants.errorCodeKey)));
                                }
                            }
                            modelStateError.setErrorsCodes(validErrorsCodes);

                            responseErrors.add(modelStateError);
                        }
                        mapErrorMessages(responseErrors);
                        dcaRequestResult.setErrors(responseErrors);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                throw new ApiException(e.getLocalizedMessage());
            }
        }
        return dcaRequestResult;
    }

    /**
     * Unlike the two parsers above, this always returns an object, even for null input. Success is
     * false, and errors are attached only when the body carries a model-state object. Field and
     * code parsing, and the ApiException wrapping of JSON errors, match parseValidationResponse.
     */
    public static DcaVoucherValidationResponse parseVoucherResponse(String jsonResponse) throws ApiException {
        // Build response object
        DcaVoucherValidationResponse voucherValidationResponse = new DcaVoucherValidationResponse();

        voucherValidationResponse.setSuccess(false);

        try {
            if (NavigationKt.isNotNullOrEmpty(jsonResponse)) {
                // Parse response json
                JSONObject jObj = new JSONObject(jsonResponse);
                if (jObj.has(ApiConstants.modelStateKey) && !jObj.isNull(ApiConstants.modelStateKey)) {

                    // Create the error list to assign to the response
                    ArrayList<DcaValidationError> responseErrors = new ArrayList<>();
                    JSONObject jModelState = jObj.getJSONObject(ApiConstants.modelStateKey);
                    Iterator<String> dcaModelStateKeys = jModelState.keys();
                    String dcaModelStateKey;
                    while (dcaModelStateKeys.hasNext()) {
                        dcaModelStateKey = dcaModelStateKeys.next();
                        JSONArray jErrorList = jModelState.getJSONArray(dcaModelStateKey);

                        DcaValidationError modelStateError = new DcaValidationError();

                        // Field name in modelStateKey
                        modelStateError.setFieldName(dcaModelStateKey);

                        // Get the error codes for that item
                        JSONObject item;
                        ArrayList<Integer> validErrorsCodes = new ArrayList<Integer>();
                        for (int i = 0; i < jErrorList.length(); i++) {
                            item = jErrorList.getJSONObject(i);

                            if (item != null && item.has(ApiConstants.errorCodeKey) && !item.isNull(ApiConstants.errorCodeKey)) {
                                validErrorsCodes.add(Integer.valueOf(item.getString(ApiConstants.errorCodeKey)));
                            }
                        }
                        modelStateError.setErrorsCodes(validErrorsCodes);

                        responseErrors.add(modelStateError);
                    }
                    mapErrorMessages(responseErrors);
                    voucherValidationResponse.setErrors(responseErrors);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ApiException(e.getLocalizedMessage());
        }

        return voucherValidationResponse;
    }

    /**
     * Full-width, wrap-height params with the R.dimen.margin size on the left, right and bottom
     * and no top margin. getDimension returns pixels, which are truncated to int.
     */
    public static LinearLayout.LayoutParams createMarginParams(Context context) {
        // Set layout params - insert a margin programmatically
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginSize = (int) context.getResources().getDimension(R.dimen.margin);
        lllp.setMargins(marginSize, 0, marginSize, marginSize);

        return lllp;
    }

    // Checks the post-notification app op through reflection
    public static boolean notificationsAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // Looks up checkOpNoThrow and the OP_POST_NOTIFICATION constant by reflection, then
            // asks whether this app's uid and package are allowed that op. Any reflective failure
            // is printed and the method returns false, so a missing method or field reads as
            // notifications not allowed.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return (Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs BooleanAsyncTask and waits on get() for its result, so the calling thread blocks until
     * the task finishes. An interrupt or a failure inside the task returns false.
     */
    public static boolean runBooleanTask(Context context) {

        boolean taskResult = false;

        try {
            taskResult = new BooleanAsyncTask().execute(context).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return taskResult;
    }

    /**
     * Reads the object under "apps" for this app's package and copies each entry into Branch's
     * PrefHelper. A JSONException at the top level skips that top-level key; this includes the
     * case where the package has no entry. For campaign and partner, the stored value is read from
     * the shared PrefHelper.getInstance, while new values are written through branch.prefHelper_.
     */
    public static void applyBranchParams(JSONObject params, io.branch.referral.Branch branch, Context context) {

        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();

            try {

                // Only the object under "apps" keyed by SystemObserver.getPackageName(context) is read; other
                // top-level keys are ignored.
                if (key.equals("apps") && params.get(key) instanceof JSONObject
                        && params.getJSONObject(key).get(io.branch.referral.SystemObserver.getPackageName(context)) != null) {
                    JSONObject appVals = params.getJSONObject(key).getJSONObject(io.branch.referral.SystemObserver.getPackageName(context));
                    Iterator<String> appKeys = appVals.keys();
                    while (appKeys.hasNext()) {
                        String currKey = appKeys.next();

                        // The campaign is only stored when none is stored yet
                        if (currKey.equals(io.branch.referral.Defines.PreinstallKey.campaign.getKey())) {
                            io.branch.referral.PrefHelper prefHelper = io.branch.referral.PrefHelper.getInstance(context);
                            String campaignKey = io.branch.referral.Defines.PreinstallKey.campaign.getKey();
                            String storedCampaign = null;
                            if (campaignKey != null) {
                                try {
                                    // get throws JSONException when nothing is stored under the
                                    // key. That is caught and leaves storedCampaign null, which is
                                    // then treated as nothing stored.
                                    storedCampaign = prefHelper.installMetadata.get(campaignKey).toString();
                                } catch (JSONException ignored) {
                                }
                            }
                            if (TextUtils.isEmpty(storedCampaign)) {
                                String val = appVals.get(currKey).toString();
                                String transferKey = io.branch.referral.Defines.PreinstallKey.campaign.getKey();
                                io.branch.referral.PrefHelper prefsEditor = branch.prefHelper_;
                                if (transferKey == null) {
                                    continue;
                                }
                                try {
                                    prefsEditor.installMetadata.putOpt(transferKey, val);
                                } catch (JSONException ignored) {
                                }
                                continue;
                            }
                        }

                        // The partner is only stored when none is stored yet
                        if (currKey.equals(io.branch.referral.Defines.PreinstallKey.partner.getKey())) {
                            io.branch.referral.PrefHelper prefHelper = io.branch.referral.PrefHelper.getInstance(context);
                            String partnerKey = io.branch.referral.Defines.PreinstallKey.partner.getKey();
                            String storedPartner = null;
                            if (partnerKey != null) {
                                try {
                                    // Same rule as for the campaign: when no partner is stored,
                                    // storedPartner stays null and the new value is written.
                                    storedPartner = prefHelper.installMetadata.get(partnerKey).toString();
                                } catch (JSONException ignored) {
                                }
                            }
                            if (TextUtils.isEmpty(storedPartner)) {
                                String val = appVals.get(currKey).toString();
                                String transferKey = io.branch.referral.Defines.PreinstallKey.partner.getKey();
                                io.branch.referral.PrefHelper prefsEditor = branch.prefHelper_;
                                if (transferKey == null) {
                                    continue;
                                }
                                try {
                                    prefsEditor.installMetadata.putOpt(transferKey, val);
                                } catch (JSONException ignored) {
                                }
                                continue;
                            }
                        }

                        // All other keys go to prefsEditor.requestMetadata. Campaign and partner values also go
                        // there when one is already stored.
                        String val = appVals.get(currKey).toString();
                        io.branch.referral.PrefHelper prefsEditor = branch.prefHelper_;
                        if (prefsEditor.requestMetadata.has(currKey) && val == null) {
                            prefsEditor.requestMetadata.remove(currKey);
                        }
                        try {
                            // put replaces any existing value for the key, so the values from the
                            // latest params win.
                            prefsEditor.requestMetadata.put(currKey, val);
                        } catch (JSONException ignored) {
                        }
                    }
                }
            } catch (JSONException e) {
                continue;
            }
        }
    }

    /**
     * Writes the key only for a non-null value, so a null leaves the key out of the JSON instead
     * of writing a JSON null.
     */
    public static void putIfNotNull(JSONStringer builder, String key, Object value) throws JSONException {
        if (value != null) {
            builder.key(key).value(value);
        }
    }

    /**
     * A null list writes nothing, while an empty list writes the key with an empty array. Each
     * model writes its own fields between object() and endObject(), so its write must not open or
     * close the object itself.
     */
    public static void putObjectArray(JSONStringer builder, String key, List<? extends com.microsoft.appcenter.ingestion.models.Model> values)
        throws JSONException {

        if (values == null) {
            return;
        }

        builder.key(key).array();
        for (com.microsoft.appcenter.ingestion.models.Model value : values) {
            builder.object();
            value.write(builder);
            builder.endObject();
        }
        builder.endArray();
    }

    /**
     * Same null and empty rules as putObjectArray, with each string written as an array element.
     */
    public static void putStringArray(JSONStringer builder, String key, List<String> values)
            throws JSONException {

        if (values == null) {
            return;
        }

        builder.key(key).array();
        for (String value : values) {
            builder.value(value);
        }
        builder.endArray();
    }

    /**
     * Recursively removes keys whose value is an object that becomes empty once cleaned, and
     * reports whether json itself ended up empty. For {"a":{"b":{}},"c":1}, first "b" is removed,
     * then "a", and the result is false because "c" remains. Arrays and other non-object values
     * are not descended into and are kept.
     */
    public static boolean removeEmptyObjects(JSONObject json) {

        for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
            JSONObject value = json.optJSONObject(iterator.next());
            if (value != null && removeEmptyObjects(value)) {
                iterator.remove();
            }
        }
        return json.length() == 0;
    }

    /**
     * Null counts as empty, the same as a map with no entries.
     */
    public static boolean isEmptyMap(Map map) {
        return map == null || map.size() == 0;
    }

    /**
     * Whole numbers print with no decimals, and all others are rounded to two places: 3.0 gives
     * "3" and 3.456 gives "3.46". String.format uses the default locale, so the decimal separator
     * may be a comma.
     */
    public static String formatDecimal(double value) {
        return value % 1 == 0 ? String.format("%.0f", value) : String.format("%.2f", value);
    }

    /**
     * Plain int sum that wraps silently on overflow; an empty array gives 0.
     */
    public static int sumInts(int[] items) {
        int sum = 0;
        for (int item: items) {
            sum += item;
        }
        return sum;
    }

    /**
     * Gives the smallest power of two at least v, for positive v. For 5, v - 1 = 4 has 29 leading
     * zeros, so the result is 1 << 3 = 8. For 8, v - 1 = 7 also has 29 leading zeros, giving 8.
     * For 1, v - 1 = 0 has 32 leading zeros, giving 1 << 0 = 1.
     */
    public static int nextPowerOfTwo(int v) {
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }

    /**
     * ORs every byte difference into one value, so the loop always covers the whole array and its
     * running time does not depend on where a difference sits. Only a length mismatch returns
     * early.
     */
    public static boolean constantTimeEquals(final byte[] a1, final byte[] a2) {

        if (a1.length != a2.length) {
            return false;
        }

        int result = 0;
        for (int i = 0; i < a1.length; i++) {
            result |= a1[i] ^ a2[i];
        }
        return result == 0;
    }

    /**
     * The preference file is named "analytics-android-" followed by prefsName and is private to
     * the app.
     */
    public static SharedPreferences getAnalyticsPrefs(Context context, final String prefsName) {
        return context.getSharedPreferences("analytics-" + "android" + "-" + prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Null sorts before any value, and two nulls or the same instance compare as equal. Otherwise
     * the values' own compareTo decides, so they must be comparable with each other or compareTo
     * throws ClassCastException.
     */
    public static <T extends Comparable<?>> int compareNullable(T t1, T t2) {
        if (t1 == t2) return 0; // if both are identical including null
        if (t1 == null) return -1; // nulls first
        if (t2 == null) return 1;
        @SuppressWarnings({"rawtypes", "unchecked"}) final Comparable c1 = t1, c2 = t2;
        return c1.compareTo(c2);
    }

    public static List<String> optStringList(JSONObject json, String key) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }

        List<String> items = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
        return items;
    }

    /**
     * A missing key gives null. A present key whose value cannot be read as an int, JSON null
     * included, throws JSONException.
     */
    public static Integer optInteger(JSONObject json, String key) throws JSONException {
        return json.has(key) ? json.getInt(key) : null;
    }

    /**
     * Same rules as optInteger, reading a long.
     */
    public static Long optLong(JSONObject json, String key) throws JSONException {
        return json.has(key) ? json.getLong(key) : null;
    }

    /**
     * Returns null when the key is missing or its value is not an array. Otherwise the factory
     * supplies a list sized to the array and a fresh model for each element, and each model reads
     * itself from its element. An element that is not an object throws JSONException.
     */
    public static <M extends com.microsoft.appcenter.ingestion.models.Model> List<M> parseJsonList(JSONObject json, String key,
                                                                   com.microsoft.appcenter.ingestion.models.json.ModelFactory<M> factory) throws JSONException {
        JSONArray jsonArray = json.optJSONArray(key);

        if (jsonArray == null) {
            return null;
        }

        List<M> list = factory.createList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            M object = factory.create();
            object.read(item);
            list.add(object);
        }

        return list;
    }

    // Formats as yyyy-MM-ddTHH:mm:ss.SSSZ
    public static String formatIsoMillis(Date date) {
        // Uses a UTC Gregorian calendar so the fields agree with the trailing Z whatever the
        // device zone. Each field is zero-padded: month index 2 prints as "03", and 7 ms prints as
        // "007".
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
        calendar.setTime(date);
        StringBuilder builder = new StringBuilder(24);
        padInt(builder, calendar.get(Calendar.YEAR), 4);
        builder.append('-');
        padInt(builder, calendar.get(Calendar.MONTH) + 1, 2);
        builder.append('-');
        padInt(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
        builder.append('T');
        padInt(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
        builder.append(':');
        padInt(builder, calendar.get(Calendar.MINUTE), 2);
        builder.append(':');
        padInt(builder, calendar.get(Calendar.SECOND), 2);
        builder.append('.');
        padInt(builder, calendar.get(Calendar.MILLISECOND), 3);
        return builder.append('Z').toString();
    }

    // Appends value as decimal digits, left-padded with zeros to length digits
    private static void padInt(StringBuilder buffer, int value, int length) {
        String strValue = Integer.toString(value);
        // A value already as long as length, or longer, is appended without padding, so year 12345
        // with length 4 prints all five digits.
        for (int i = length - strValue.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(strValue);
    }

    /**
     * Throws NullPointerException, not IllegalArgumentException, for null, empty or
     * whitespace-only values as isBlank defines them. Any other value is returned unchanged.
     */
    public static String requireNonBlank(String value, String name) {

        if (isBlank(value)) {
            throw new NullPointerException(name + " cannot be null or empty");
        }

        return value;
    }

    /**
     * A missing key and a JSON null both return null. A present value must be an instance of type,
     * or a ParseException at offset 0 is thrown; asking for String when the member is a number
     * fails this way.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getJsonValue(net.minidev.json.JSONObject json, String name, Class<T> type) throws ParseException {
        if (json.get(name) == null) {
            return null;
        }

        Object value = json.get(name);
        if (!type.isAssignableFrom(value.getClass())) {
            throw new ParseException("Unexpected type of JSON object member with key \"" + name + "\"", 0);
        }
        return (T) value;
    }

    public static String getJsonString(net.minidev.json.JSONObject json, String name) throws ParseException {
        return getJsonValue(json, name, String.class);
    }

    public static net.minidev.json.JSONArray getJsonArray(net.minidev.json.JSONObject json, String name) throws ParseException {
        return getJsonValue(json, name, net.minidev.json.JSONArray.class);
    }

    public static net.minidev.json.JSONObject getJsonObject(net.minidev.json.JSONObject json, String name) throws ParseException {
        return getJsonValue(json, name, net.minidev.json.JSONObject.class);
    }

    /**
     * Unlike the other getters, a missing or null member throws. Any Number, whole or not, is
     * narrowed with longValue, so 2.9 becomes 2.
     */
    public static long getJsonLong(net.minidev.json.JSONObject json, String name) throws ParseException {
        Number value = getJsonValue(json, name, Number.class);
        if (value == null) {
            throw new ParseException("JSON object member with key \"" + name + "\" is missing or null", 0);
        }
        return value.longValue();
    }

    /**
     * A missing or null member gives null. Text that java.net.URI rejects becomes a ParseException
     * carrying the URI error message.
     */
    public static URI getJsonUri(net.minidev.json.JSONObject json, String name)
            throws ParseException {

        String s = getJsonValue(json, name, String.class);
        if (s == null)
            return null;

        try {
            return new URI(s);
        } catch (URISyntaxException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

    /**
     * Returns null when "key_ops" is absent; otherwise the string list is handed to
     * KeyOperation.parse.
     */
    public static Set<com.nimbusds.jose.jwk.KeyOperation> getKeyOps(net.minidev.json.JSONObject jsonObject)
            throws ParseException {

        if (jsonObject.containsKey("key_ops")) {
            return com.nimbusds.jose.jwk.KeyOperation.parse(getJsonStringList(jsonObject, "key_ops"));
        } else {
            return null;
        }
    }

    /**
     * A missing member gives null. toArray into a String[] throws ArrayStoreException when any
     * element is not a String, and that is turned into a ParseException naming the key.
     */
    public static List<String> getJsonStringList(net.minidev.json.JSONObject json, String name)
            throws ParseException {

        net.minidev.json.JSONArray jsonArray = getJsonArray(json, name);

        String[] arr;

        try {
            arr = jsonArray == null ? null : (String[]) jsonArray.toArray(new String[0]);

        } catch (ArrayStoreException e) {
            throw new ParseException("JSON object member with key \"" + name + "\" is not an array of strings", 0);
        }

        return arr == null ? null : Arrays.asList(arr);
    }

    /**
     * The algorithm is built from the "alg" string with no requirement level attached.
     */
    public static com.nimbusds.jose.Algorithm parseAlgorithm(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("alg")) {
            return new com.nimbusds.jose.Algorithm(getJsonValue(json, "alg", String.class), null);
        }
        return null;
    }

    public static String parseKeyId(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("kid")) {
            return getJsonValue(json, "kid", String.class);
        }
        return null;
    }

    /**
     * Unlike the other field parsers, "kty" is looked up on every call, and its string, or null
     * when absent, goes to KeyType.parse.
     */
    public static com.nimbusds.jose.jwk.KeyType parseKeyType(net.minidev.json.JSONObject json) throws ParseException {
        return com.nimbusds.jose.jwk.KeyType.parse(getJsonValue(json, "kty", String.class));
    }

    /**
     * The built-in signature and encryption identifiers map to the shared KeyUse constants. Any
     * other non-blank value becomes a new KeyUse, and blank text throws. An absent "use" and a
     * present but null one both return null.
     */
    public static com.nimbusds.jose.jwk.KeyUse parseKeyUse(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("use")) {
            String value = getJsonValue(json, "use", String.class);
            com.nimbusds.jose.jwk.KeyUse keyUse = null;
            if (value != null) {
                if (value.equals(com.nimbusds.jose.jwk.KeyUse.SIGNATURE.identifier())) {
                    keyUse = com.nimbusds.jose.jwk.KeyUse.SIGNATURE;
                } else if (value.equals(com.nimbusds.jose.jwk.KeyUse.ENCRYPTION.identifier())) {
                    keyUse = com.nimbusds.jose.jwk.KeyUse.ENCRYPTION;
                } else {
                    if (value.trim().isEmpty()) {
                        throw new ParseException("JWK use value must not be empty or blank", 0);
                    }
                    keyUse = new com.nimbusds.jose.jwk.KeyUse(value);
                }
            }
            return keyUse;
        }
        return null;
    }

    /**
     * Each element must be a non-null string; the first one that is not throws a ParseException
     * naming its position. Null input returns null.
     */
    public static List<com.nimbusds.jose.util.Base64> toBase64List(net.minidev.json.JSONArray jsonArray) throws ParseException {
        if (jsonArray == null) {
            return null;
        }

        List<com.nimbusds.jose.util.Base64> chain = new LinkedList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            Object item = jsonArray.get(i);
            if (item == null) {
                throw new ParseException("The X.509 certificate at position " + i + " must not be null", 0);
            }
            if (!(item instanceof String)) {
                throw new ParseException("The X.509 certificate at position " + i
                        + " must be encoded as a Base64 string", 0);
            }
            chain.add(new com.nimbusds.jose.util.Base64((String) item));
        }
        return chain;
    }

    /**
     * An empty "x5c" array is rejected with ParseException, and an absent key returns null.
     */
    public static List<com.nimbusds.jose.util.Base64> parseX5c(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("x5c")) {
            List<com.nimbusds.jose.util.Base64> chain = toBase64List(getJsonArray(json, "x5c"));
            if (chain.isEmpty()) {
                throw new ParseException("The X.509 certificate chain \"x5c\" must not be empty", 0);
            }
            return chain;
        }
        return null;
    }

    /**
     * The thumbprint string is wrapped as Base64URL here, with no decoding or length check.
     */
    public static com.nimbusds.jose.util.Base64URL parseX5tS256(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("x5t#S256")) {
            return new com.nimbusds.jose.util.Base64URL(getJsonValue(json, "x5t#S256", String.class));
        }
        return null;
    }

    public static com.nimbusds.jose.util.Base64URL parseX5t(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("x5t")) {
            return new com.nimbusds.jose.util.Base64URL(getJsonValue(json, "x5t", String.class));
        }
        return null;
    }

    public static URI parseX5u(net.minidev.json.JSONObject json) throws ParseException {
        if (json.containsKey("x5u")) {
            return getJsonUri(json, "x5u");
        }
        return null;
    }

    /**
     * Multiplies in int, so unlike bitLengthOf it has no overflow check. Null gives 0.
     */
    public static int bitLength(final byte[] cek) {
        if (cek == null) {
            return 0;
        }
        return cek.length * 8;
    }

    /**
     * Multiplies in long and fails when narrowing back to int changes the value. 3 bytes give 24
     * bits; 268435456 bytes give 2147483648, which does not fit in an int and throws
     * IntegerOverflowException.
     */
    public static int toBitLength(final int cekLength) throws com.nimbusds.jose.util.IntegerOverflowException {

        final long bitLength = (long)cekLength * 8L;

        // Check for int overflow
        final int bitLengthInt = (int)bitLength;
        if ((long)bitLengthInt != bitLength) {
            throw new com.nimbusds.jose.util.IntegerOverflowException();
        }
        return bitLengthInt;
    }

    /**
     * Null counts as zero length; anything else goes to the overflow-checked toBitLength.
     */
    public static int bitLengthOf(final byte[] input) throws com.nimbusds.jose.util.IntegerOverflowException {
        if (input == null) {
            return 0;
        }
        return toBitLength(input.length);
    }

    /**
     * Sets up a BouncyCastle AES engine and wraps it in GCM with a 128-bit tag, the given IV and
     * the associated data. Both the engine and the GCM mode are initialised from the key's encoded
     * bytes.
     */
    public static GCMBlockCipher createGcmCipher(final SecretKey cek,
                                                 final boolean forEncryption,
                                                 final byte[] iv,
                                                 final byte[] additionalAuthData) {

        AESEngine bcAesEngine = new AESEngine();
        bcAesEngine.init(forEncryption, new KeyParameter(cek.getEncoded()));

        GCMBlockCipher bcGcm = new GCMBlockCipher(bcAesEngine);
        bcGcm.init(forEncryption, new AEADParameters(new KeyParameter(cek.getEncoded()), 128, iv, additionalAuthData));
        return bcGcm;
    }

    /**
     * Encrypts with AES/GCM through the JCA, using the given provider or the default lookup, and
     * splits the output into ciphertext and a trailing 16-byte tag. If GCMParameterSpec is not
     * available at runtime, it falls back to the BouncyCastle cipher from createGcmCipher. On the
     * JCA path it then checks the parameters the cipher actually used, requiring a 96-bit IV and a
     * 128-bit tag, and stores that IV back into ivContainer.
     */
    public static com.nimbusds.jose.crypto.impl.AuthenticatedCipherText encryptAesGcm(final SecretKey secretKey,
                                             final com.nimbusds.jose.util.Container<byte[]> ivContainer,
                                             final byte[] plainText,
                                             final byte[] authData,
                                             final Provider provider)
            throws com.nimbusds.jose.JOSEException {

        SecretKeySpec aesKey;
        if (secretKey == null) {
            aesKey = null;
        } else {
            aesKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
        }

        byte[] iv = ivContainer.get();

        Cipher cipher;
        try {
            if (provider != null) {
                cipher = Cipher.getInstance("AES/GCM/NoPadding", provider);
            } else {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
            }
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, iv));

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | InvalidAlgorithmParameterException e) {
            throw new com.nimbusds.jose.JOSEException("Couldn't create AES/GCM/NoPadding cipher: " + e.getMessage(), e);

        } catch (NoClassDefFoundError e) {
            // GCMParameterSpec is missing, fall back to BouncyCastle
            GCMBlockCipher gcm = createGcmCipher(aesKey, true, iv, authData);
            // getOutputSize covers plaintext plus tag, so 20 bytes of plaintext give a 36-byte
            // output. The ciphertext length below is processed + finalized - 16, which leaves the
            // last 16 bytes as the tag.
            byte[] output = new byte[gcm.getOutputSize(plainText.length)];
            int processed = gcm.processBytes(plainText, 0, plainText.length, output, 0);
            int finalized;
            try {
                finalized = gcm.doFinal(output, processed);
            } catch (InvalidCipherTextException ex) {
                throw new com.nimbusds.jose.JOSEException("Couldn't generate GCM authentication tag: " + ex.getMessage(), ex);
            }
            int cipherTextLength = processed + finalized - 16;
            byte[] cipherText = new byte[cipherTextLength];
            byte[] authTag = new byte[16];
            System.arraycopy(output, 0, cipherText, 0, cipherTextLength);
            System.arraycopy(output, cipherTextLength, authTag, 0, 16);
            return new com.nimbusds.jose.crypto.impl.AuthenticatedCipherText(cipherText, authTag);
        }

        // The AAD must be supplied before doFinal, so that GCM authenticates it along with the
        // ciphertext.
        cipher.updateAAD(authData);

        byte[] cipherOutput;
        try {
            cipherOutput = cipher.doFinal(plainText);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new com.nimbusds.jose.JOSEException("Couldn't encrypt with AES/GCM/NoPadding: " + e.getMessage(), e);
        }

        // The JCA appends the tag to the ciphertext, so the last 16 bytes are split off: a 36-byte
        // output gives 20 bytes of ciphertext and a tag starting at offset 20.
        int tagPos = cipherOutput.length - 16;
        byte[] cipherText = copyRange(cipherOutput, 0, tagPos);
        byte[] authTag = copyRange(cipherOutput, tagPos, 16);

        AlgorithmParameters algorithmParameters = cipher.getParameters();
        if (algorithmParameters == null) {
            throw new com.nimbusds.jose.JOSEException("AES GCM ciphers are expected to make use of algorithm parameters");
        }

        GCMParameterSpec actualParams;
        try {
            actualParams = algorithmParameters.getParameterSpec(GCMParameterSpec.class);
        } catch (InvalidParameterSpecException e) {
            throw new com.nimbusds.jose.JOSEException(e.getMessage(), e);
        }

        byte[] actualIv = actualParams.getIV();
        int actualAuthTagLength = actualParams.getTLen();

        if (bitLengthOf(actualIv) != 96) {
            throw new com.nimbusds.jose.JOSEException(String.format("IV length of %d bits is required, got %d", 96, bitLengthOf(actualIv)));
        }
        if (actualAuthTagLength != 128) {
            throw new com.nimbusds.jose.JOSEException(String.format("Authentication tag length of %d bits is required, got %d", 128,
                    actualAuthTagLength));
        }

        // The IV reported by the cipher replaces the container's content, so callers read back the
        // IV that was actually used.
        ivContainer.set(actualIv);
        return new com.nimbusds.jose.crypto.impl.AuthenticatedCipherText(cipherText, authTag);
    }

    /**
     * A null provider means the default provider lookup; otherwise the given provider must supply
     * the algorithm.
     */
    public static Cipher getCipher(String alg, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {

        if (provider == null) {
            return Cipher.getInstance(alg);
        } else {
            return Cipher.getInstance(alg, provider);
        }
    }

    /**
     * Parses with minidev's JSONParser in the mode fixed by its constructor argument. Syntax
     * errors become a ParseException prefixed "Invalid JSON". Valid JSON whose top level is an
     * array, string or number is also rejected, because only an object is accepted.
     */
    public static net.minidev.json.JSONObject parseJsonObject(String s)
            throws ParseException {

        net.minidev.json.parser.JSONParser jsonParser = new net.minidev.json.parser.JSONParser(640);

        Object json;

        try {
            json = jsonParser.parse(s);

        } catch (net.minidev.json.parser.ParseException e) {
            throw new ParseException("Invalid JSON: " + e.getMessage(), 0);
        }

        if (json instanceof net.minidev.json.JSONObject) {
            return (net.minidev.json.JSONObject)json;
        } else {
            throw new ParseException("JSON entity is not an object", 0);
        }
    }

    // Blank means null, empty or only characters up to the space character
    public static boolean isBlank(CharSequence cs) {
        if (cs == null || cs.length() == 0) {
            return true;
        }
        int end = cs.length();
        int start = 0;
        // Trims from both ends with two index scans instead of building a trimmed string. For "
        // \t ", start meets end, so the text counts as blank.
        while (start < end && cs.charAt(start) <= ' ') {
            start++;
        }
        while (end > start && cs.charAt(end - 1) <= ' ') {
            end--;
        }
        return end - start == 0;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when start + length runs past the end of the source.
     */
    public static byte[] copyRange(byte[] a, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(a, start, out, 0, length);
        return out;
    }

    /**
     * Null or empty bytes return null rather than throwing. The bytes are parsed by the platform
     * X.509 CertificateFactory, and a certificate of any other type is rejected with a
     * CertificateException naming that type.
     */
    public static X509Certificate parseX509(byte[] derEncodedCert)
                throws CertificateException {

        if (derEncodedCert == null || derEncodedCert.length == 0) {
            return null;
        }

        Certificate cert =
                CertificateFactory.getInstance("X.509").
                        generateCertificate(new ByteArrayInputStream(derEncodedCert));

        if (cert instanceof X509Certificate) {
            return (X509Certificate)cert;
        } else {
            throw new CertificateException("Not a X.509 certificate: " + cert.getType());
        }
    }

    /**
     * A null list gives null. Null entries are skipped, but the positions in error messages still
     * count them, so the reported index matches the x5c list. Any entry that fails to parse, or
     * decodes to empty bytes, is reported as an invalid certificate at its position.
     */
    public static List<X509Certificate> parseCertificateChain(List<com.nimbusds.jose.util.Base64> x5c)
            throws ParseException {

        if (x5c == null) {
            return null;
        }

        List<X509Certificate> x509CertChain = new LinkedList<>();

        for (int i=0; i < x5c.size(); i++) {
            if (x5c.get(i) == null) {
                continue;
            }
            byte[] bytes = x5c.get(i).decode();
            X509Certificate x509Cert = null;
            try {
                x509Cert = parseX509(bytes);
            } catch (CertificateException ignored) {
            }
            if (x509Cert == null) {
                throw new ParseException("Invalid X.509 certificate at position " + i, 0);
            }
            x509CertChain.add(x509Cert);
        }

        return x509CertChain;
    }

    /**
     * Returns the ASCII bytes of the header's Base64URL text.
     */
    public static byte[] getAsciiBytes(com.nimbusds.jose.JWEHeader jwe) {
        return jwe.toBase64URL().toString().getBytes(Charset.forName("ASCII"));
    }

    /**
     * Tests y² ≡ x³ + ax + b (mod p) with the curve's coefficients. With p 17, a 2, b 2 and the
     * point (5, 1), the left side is 1 and the right side is 137 mod 17, also 1, so it returns
     * true. The field must be a prime field; a binary-field curve makes the ECFieldFp cast throw.
     */
    public static boolean isOnCurve(final BigInteger x,
                                    final BigInteger y,
                                    final ECParameterSpec ecSpec) {

        EllipticCurve curve = ecSpec.getCurve();

        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        BigInteger p = ((ECFieldFp)curve.getField()).getP();

        BigInteger lhs = y.pow(2).mod(p);
        BigInteger rhs = x.pow(3).add(a.multiply(x)).add(b).mod(p);

        return lhs.equals(rhs);
    }

    /**
     * Lists the allowed methods through joinWithOr, producing text such as "..., must be A, B or
     * C".
     */
    public static String unsupportedEncryptionMessage(com.nimbusds.jose.EncryptionMethod enc, Collection<com.nimbusds.jose.EncryptionMethod> supported) {

        return "Unsupported JWE encryption method " + enc + ", must be " + joinWithOr(supported);
    }

    /**
     * Splits n big-endian, most significant byte first: 258 gives 00 00 01 02, and -1 gives four
     * 0xFF bytes.
     */
    public static byte[] intToBytes(int n) {

        byte[] out = new byte[4];

        out[0] = (byte)(n >>> 24);
        out[1] = (byte)((n >>> 16) & 0xFF);
        out[2] = (byte)((n >>> 8) & 0xFF);
        out[3] = (byte)(n & 0xFF);

        return out;
    }

    public static byte[] compressPlaintext(final com.nimbusds.jose.JWEHeader jweObject, final byte[] plainText)
            throws com.nimbusds.jose.JOSEException {

        com.nimbusds.jose.CompressionAlgorithm alg = jweObject.getCompressionAlgorithm();
        if (alg == null) {
            return plainText;
        }

        // A missing compression algorithm returns the plaintext unchanged. Any algorithm other
        // than CompressionAlgorithm.DEF is rejected.
        if (!alg.equals(com.nimbusds.jose.CompressionAlgorithm.DEF)) {
            throw new com.nimbusds.jose.JOSEException("Unsupported compression algorithm: " + alg);
        }

        // DEF means raw DEFLATE: the Deflater is created with nowrap true, so there is no zlib
        // header or checksum. Closing dos before toByteArray finishes the stream and flushes the
        // last block, and end frees the deflater's native memory. Any failure is wrapped in
        // JOSEException.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DeflaterOutputStream dos = null;
            Deflater deflater = null;
            try {
                deflater = new Deflater(Deflater.DEFLATED, true);
                dos = new DeflaterOutputStream(bos, deflater);
                dos.write(plainText);
            } finally {
                if (dos != null) {
                    dos.close();
                }
                if (deflater != null) {
                    deflater.end();
                }
            }
            return bos.toByteArray();
        } catch (Exception ex) {
            throw new com.nimbusds.jose.JOSEException("Couldn't compress plain text: " + ex.getMessage(), ex);
        }
    }

    /**
     * Null arrays are skipped, so concatBytes(a, null, b) gives a followed by b, and a call with
     * no arguments gives an empty array.
     */
    public static byte[] concatBytes(byte[]... arrays) {

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            for (byte[] i : arrays) {
                if (i != null) {
                    outputStream.write(i);
                }
            }
            return outputStream.toByteArray();

        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Runs a one-phase ECDH agreement between the private key and the peer's public key, then
     * wraps the raw shared secret as an AES key with no further derivation. Key type mismatches
     * surface as JOSEException.
     */
    public static SecretKey deriveEcdhSecret(ECPublicKey publicKey, PrivateKey privateKey, Provider provider)
            throws com.nimbusds.jose.JOSEException {

        KeyAgreement keyAgreement;

        try {
            keyAgreement = KeyAgreement.getInstance("ECDH");
        } catch (NoSuchAlgorithmException e) {
            throw new com.nimbusds.jose.JOSEException("Couldn't get an ECDH key agreement instance: " + e.getMessage(), e);
        }

        try {
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(publicKey, true);

        } catch (InvalidKeyException e) {
            throw new com.nimbusds.jose.JOSEException("Invalid key for ECDH key agreement: " + e.getMessage(), e);
        }

        return new SecretKeySpec(keyAgreement.generateSecret(), "AES");
    }

    // Remainder that is never negative for a positive divisor
    public static final int mod(int x, int y) {
        // Java's % keeps the sign of x, so -7 % 3 is -1, and adding y gives 2.
        int r = x % y;
        return r < 0 ? r + y : r;
    }

    /**
     * The MAC algorithm comes from the key's own algorithm name, so a key labelled HmacSHA256
     * gives HMAC-SHA256. An unknown name or an unusable key becomes JOSEException.
     */
    public static byte[] computeHmac(SecretKey cek, byte hmacInput[], Provider provider)
            throws com.nimbusds.jose.JOSEException {

        Mac mac;

        try {
            if (provider != null) {
                mac = Mac.getInstance(cek.getAlgorithm(), provider);
            } else {
                mac = Mac.getInstance(cek.getAlgorithm());
            }
            mac.init(cek);

        } catch (NoSuchAlgorithmException e) {
            throw new com.nimbusds.jose.JOSEException("Unsupported HMAC algorithm: " + e.getMessage(), e);

        } catch (InvalidKeyException e) {
            throw new com.nimbusds.jose.JOSEException("Invalid HMAC key: " + e.getMessage(), e);
        }

        mac.update(hmacInput);

        return mac.doFinal();
    }

    /**
     * Builds the same message shape as unsupportedEncryptionMessage, for key-management
     * algorithms.
     */
    public static String unsupportedAlgorithmMessage(com.nimbusds.jose.JWEAlgorithm alg, Collection<com.nimbusds.jose.JWEAlgorithm> supported) {

        return "Unsupported JWE algorithm " + alg + ", must be " + joinWithOr(supported);
    }

    /**
     * Creates the provider on the first call and returns the cached instance afterwards. It is not
     * registered with java.security.Security here.
     */
    public static BouncyCastleProvider getBouncyCastleProvider() {
        if (bouncyCastleProvider != null)
            return bouncyCastleProvider;
        else
            return bouncyCastleProvider = new BouncyCastleProvider();
    }

    public static String unsupportedSignatureMessage(com.nimbusds.jose.JWSAlgorithm alg, Collection<com.nimbusds.jose.JWSAlgorithm> supported) {

        return "Unsupported JWS algorithm " + alg + ", must be " + joinWithOr(supported);
    }

    /**
     * Reads raw DEFLATE (nowrap true), the counterpart of compressPlaintext, 1024 bytes at a time
     * until read returns -1. The finally block closes the stream and ends the inflater even when
     * decompression throws, for example on corrupt input.
     */
    public static byte[] inflate(byte[] input)
            throws IOException {

        InflaterInputStream in = null;
        Inflater inflater = null;
        try {
            inflater = new Inflater(true);
            in = new InflaterInputStream(new ByteArrayInputStream(input), inflater);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int len = in.read(buf);
                if (len > 0)
                    bos.write(buf, 0, len);
                else
                    break;
            }
            return bos.toByteArray();
        }
        finally {
            if (in != null) {
                in.close();
            }
            if (inflater != null) {
                inflater.end();
            }
        }

    }

    /**
     * Writes the input's bit length as an 8-byte big-endian long: 16 bytes of input give seven
     * zero bytes followed by 0x80, and null input gives eight zero bytes.
     */
    public static byte[] encodeBitLength(final byte[] input)
            throws com.nimbusds.jose.util.IntegerOverflowException {
        final int bitLength = bitLengthOf(input);
        final ByteBuffer byteBuffer = ByteBuffer.allocate(8).putLong(bitLength);
        return byteBuffer.array();
    }

    /**
     * Puts commas between items except before the last one, which gets " or ". So [A, B, C] gives
     * "A, B or C", [A, B] gives "A or B", a single item gives just that item, and an empty
     * collection gives an empty string. A null element throws on toString.
     */
    public static String joinWithOr(final Collection collection) {
        final StringBuilder sb = new StringBuilder();
        Object[] arr = collection.toArray();
        for (int i = 0; i < arr.length; i++) {
            if (i != 0) {
                if (i < arr.length - 1) {
                    sb.append(", ");
                } else if (i == arr.length - 1) {
                    sb.append(" or ");
                }
            }
            sb.append(arr[i].toString());
        }
        return sb.toString();
    }

    /**
     * A null argument is ignored and an IOException from close is discarded; other exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try { closeable.close(); } catch (IOException ignored) {}
    }

    /**
     * Asks the injector for its AndroidInjector and injects the object. A null result throws
     * NullPointerException naming the injector's class.
     */
    public static void injectObject(Object object, dagger.android.HasAndroidInjector injector) {
        dagger.android.AndroidInjector<Object> componentInjector = injector.androidInjector();
        checkNotNull(componentInjector, "%s.androidInjector() returned null", injector.getClass());
        componentInjector.inject(object);
    }

    /**
     * The service's Application must implement HasAndroidInjector; otherwise a RuntimeException
     * names both classes.
     */
    public static void injectService(Service service) {
        Application application = service.getApplication();
        if (!(application instanceof dagger.android.HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            dagger.android.HasAndroidInjector.class.getCanonicalName()));
        }
        injectObject(service, (dagger.android.HasAndroidInjector) application);
    }

    /**
     * Searches for an injector in this order: the nearest ancestor fragment that implements
     * HasAndroidInjector, then the host activity, then its application. If none does, it throws
     * IllegalArgumentException. The first match wins, so an injector on a nearer parent fragment
     * takes precedence over one on the activity.
     */
    public static void injectFragment(Fragment fragment) {
        // use getParentFragment() to determine if there is an injector, alternate injectors can be
        // found if no parent Fragment is found.
        dagger.android.HasAndroidInjector injector = null;
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof dagger.android.HasAndroidInjector) {
                injector = (dagger.android.HasAndroidInjector) parent;
                break;
            }
        }
        if (injector == null) {
            Activity activity = fragment.getActivity();
            if (activity instanceof dagger.android.HasAndroidInjector) {
                injector = (dagger.android.HasAndroidInjector) activity;
            } else if (activity.getApplication() instanceof dagger.android.HasAndroidInjector) {
                injector = (dagger.android.HasAndroidInjector) activity.getApplication();
            } else {
                throw new IllegalArgumentException(
                        String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            String.format("An injector for %s was found in %s", fragment.getClass().getCanonicalName(),
                    injector.getClass().getCanonicalName());
        }
        dagger.android.AndroidInjector<Object> componentInjector = injector.androidInjector();
        checkNotNull(componentInjector, "%s.androidInjector() returned null", injector.getClass());
        componentInjector.inject(fragment);
    }

    /**
     * The message is the description followed by " == null", for example "listener == null".
     */
    public static <T> T requireNotNull(T object, String errorDescription) {
        if (object == null)  throw new NullPointerException(errorDescription + " == null");
        return object;
    }

    /**
     * Checks only when arg is null. The template must then contain exactly one "%s", which is
     * replaced by the canonical name for a Class argument or by String.valueOf for anything else.
     * "%s.androidInjector() returned null" with the class com.x.Foo yields
     * "com.x.Foo.androidInjector() returned null". A bad template throws IllegalArgumentException
     * instead of the NullPointerException.
     */
    public static <T> T checkNotNull(T arg, String message, Object obj) {
        if (arg == null) {

            if (!message.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }

            if (message.indexOf("%s") != message.lastIndexOf("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
            }

            String str;

            if (obj instanceof Class<?>) {
                str = ((Class<?>) obj).getCanonicalName();
            } else {
                str = String.valueOf(obj);
            }

            str = message.replace("%s", str);

            throw new NullPointerException(str);
        }
        return arg;
    }

    /**
     * Lock-free add that saturates at Long.MAX_VALUE and returns the value from before the add.
     * With 5 stored and 3 to add, it stores 8 and returns 5. Once the counter reaches MAX_VALUE it
     * stays there and MAX_VALUE is returned. A lost compareAndSet race retries with the fresh
     * value.
     */
    public static long addCapped(final AtomicLong atomicLong, final long toAdd) {

        for (;;) {
            long current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = addSaturated(current, toAdd);
            if (atomicLong.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Subtracts n with compareAndSet retries and returns the new value, leaving MAX_VALUE
     * untouched. A result below zero is reported through reportUnhandledError and clamped to 0. So
     * 10 requested minus 4 gives 6, while 3 minus 5 reports -2 and stores 0.
     */
    public static long consumeRequested(final AtomicLong requested, final long n) {

        long r;
        long u;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return r;
            }
            u = r - n;
            if (u < 0) {
                reportUnhandledError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
        } while (!requested.compareAndSet(r, u));
        return u;
    }

    /**
     * With non-negative inputs, a sum that overflows past Long.MAX_VALUE turns negative and is
     * replaced by MAX_VALUE.
     */
    public static long addSaturated(final long requested, final long n) {

        long u = requested + n;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * A null becomes a NullPointerException describing a null onError. Any other error outside the
     * listed RxJava, state, null-pointer and argument types is wrapped in UndeliverableException.
     * A handler, when set, receives the error, and the call ends there. If the handler itself
     * throws, its exception goes to the current thread's uncaught-exception handler, and the
     * original error is then printed and sent there as well.
     */
    public static void reportUnhandledError(Throwable e) {

        io.reactivex.functions.Consumer<? super Throwable> handler = DateUtils.errorHandler;
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Anything that is not a known bug type is wrapped as undeliverable
            if (!(e instanceof io.reactivex.exceptions.OnErrorNotImplementedException || e instanceof io.reactivex.exceptions.MissingBackpressureException || e instanceof IllegalStateException
                    || e instanceof NullPointerException || e instanceof IllegalArgumentException
                    || e instanceof io.reactivex.exceptions.CompositeException)) {
                e = new io.reactivex.exceptions.UndeliverableException(e);
            }
        }
        if (handler != null) {
            try {
                handler.accept(e);
                return;
            } catch (Throwable ex2) {
                ex2.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex2);
            }
        }
        e.printStackTrace();
        Thread thread1 = Thread.currentThread();
        thread1.getUncaughtExceptionHandler().uncaughtException(thread1, e);
    }

    /**
     * Calls the supplier and requires a non-null scheduler. Every failure, the null check
     * included, is passed to ExceptionHelper.wrapOrThrow, and its result is thrown.
     */
    public static Scheduler requireScheduler(Callable<Scheduler> supplier) {
        try {
            Scheduler scheduler = supplier.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * A handler found in the coroutine context gets the exception first. If that handler throws,
     * the combined error goes to kotlinx's global handler; with no handler in the context, the
     * original exception goes there directly.
     */
    public static void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable ex) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, combineErrors(exception, ex));
            return;
        }
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Returns the original when the handler rethrew that same instance. Otherwise it builds a
     * RuntimeException caused by the handler's exception and attaches the original as suppressed,
     * so neither is lost.
     */
    public static Throwable combineErrors(Throwable originalException, Throwable thrownException) {
        if (originalException == thrownException) {
            return originalException;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        addSuppressedSafe(runtimeException, originalException);
        return runtimeException;
    }

    /**
     * Checks the property name against the reserved baseType and baseData names, then unwraps the
     * value according to the property's concrete class, with dates turned into text by
     * JSONDateUtils. "baseType" must be a string property, while any "baseType." sub-key and
     * "baseData" are always rejected. A null name, a null value or an unknown property class
     * throws IllegalArgumentException.
     */
    public static Object getPropertyValue(com.microsoft.appcenter.ingestion.models.properties.TypedProperty property)
            throws IllegalArgumentException, JSONException {

        String key = property.getName();

        if (key == null)
            throw new IllegalArgumentException("Property key cannot be null.");

        if (key.equals("baseType") && !(property instanceof com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty)) {
            throw new IllegalArgumentException("baseType must be a string.");
        }

        if (key.startsWith("baseType.")) {
            throw new IllegalArgumentException("baseType must be a string.");
        }

        if (key.equals("baseData")) {
            throw new IllegalArgumentException("baseData must be an object.");
        }

        Object value;
        if (property instanceof com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty)
            value = ((com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty) property).getValue();

        else if (property instanceof com.microsoft.appcenter.ingestion.models.properties.LongTypedProperty)
            value = ((com.microsoft.appcenter.ingestion.models.properties.LongTypedProperty) property).getValue();

        else if (property instanceof com.microsoft.appcenter.ingestion.models.properties.DoubleTypedProperty)
            value = ((com.microsoft.appcenter.ingestion.models.properties.DoubleTypedProperty) property).getValue();

        else if (property instanceof com.microsoft.appcenter.ingestion.models.properties.DateTimeTypedProperty)
            value = com.microsoft.appcenter.ingestion.models.json.JSONDateUtils.toString(((com.microsoft.appcenter.ingestion.models.properties.DateTimeTypedProperty) property).getValue());

        else if (property instanceof com.microsoft.appcenter.ingestion.models.properties.BooleanTypedProperty)
            value = ((com.microsoft.appcenter.ingestion.models.properties.BooleanTypedProperty) property).getValue();

        else
            throw new IllegalArgumentException("Unsupported property type: " + property.getType());

        if (value == null)
            throw new IllegalArgumentException("Value of property with key '" + key + "' cannot be null.");

        return value;
    }

    /**
     * When a transform is given, it produces the text. Otherwise null and CharSequence values are
     * appended as they are, a Character as a single char, and anything else through
     * String.valueOf. An IOException from the Appendable is rethrown unchecked without being
     * wrapped.
     */
    public static final <T> void appendElement(Appendable $this$appendElement, T element, Function1<? super T, ? extends CharSequence> transform) {
        try {
            if (transform != null) {
                $this$appendElement.append((CharSequence) transform.invoke(element));
            } else if (element == null ? true : element instanceof CharSequence) {
                $this$appendElement.append((CharSequence) element);
            } else if (element instanceof Character) {
                $this$appendElement.append(((Character) element).charValue());
            } else {
                $this$appendElement.append(String.valueOf(element));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads the "installId" preference. When it is missing or not a valid UUID, a random UUID is
     * created and saved, so later calls return that same id.
     */
    public static UUID fetchInstallationIdentifier() {
        UUID id;
        String uuid = com.microsoft.appcenter.utils.storage.SharedPreferencesManager.getString("installId", "");
        try {
            id = UUID.fromString(uuid);
        } catch (Exception ex) {
            // Generate
            id = UUID.randomUUID();
            uuid = id.toString();

            // Set id in shared preferences
            com.microsoft.appcenter.utils.storage.SharedPreferencesManager.putString("installId", uuid);
        }

        return id;
    }

    /**
     * Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
     * itself, and the identity check avoids that case.
     */
    public static void addSuppressedSafe(Throwable addSuppressed, Throwable exception) {
        if (addSuppressed != exception) {
            addSuppressed.addSuppressed(exception);
        }
    }

    /**
     * Wraps RxBinding's click stream for the view; each click emits Unit.
     */
    public static final Observable<Unit> clicksObservable(View clicks) {
        return com.jakewharton.rxbinding3.view.RxView.clicks(clicks);
    }

    /**
     * Casts the throwable to a type variable so a checked exception can be thrown without being
     * declared or wrapped. It never returns normally; callers write "throw rethrowUnchecked(e)" so
     * their own code paths still end in a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Linear search that stops at the first hit. A null element matches null slots by identity;
     * any other element is compared with equals.
     */
    public static final <T> boolean contains(T[] array, T element) {
        int index = -1;
        if (element == null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < array.length; i++) {
                if (element.equals(array[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index >= 0;
    }

    /**
     * Copies until read returns a negative value and returns the number of bytes copied. Neither
     * stream is flushed or closed here, and an IOException escapes unchecked through
     * rethrowUnchecked. bufferSize must be positive: with a zero-length buffer, read keeps
     * returning 0 and the loop never ends.
     */
    public static final long copyTo(InputStream input, OutputStream out, int bufferSize) {
        try {
            byte[] buffer = new byte[bufferSize];
            long bytesCopied = 0L;
            int bytes = input.read(buffer);
            while (bytes >= 0) {
                out.write(buffer, 0, bytes);
                bytesCopied += bytes;
                bytes = input.read(buffer);
            }
            return bytesCopied;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Wraps the exception in Kotlin's Result.Failure, the failed form that throwOnFailure and
     * toState recognise.
     */
    public static final Object createFailure(Throwable exception) {
        return new kotlin.Result.Failure(exception);
    }

    /**
     * Builds a detached TextView, sets the pixel text size from the dimension resource and then
     * applies the style, and measures with both specs 0 (UNSPECIFIED), so the width is the text's
     * natural single-line width. Because the style is applied after the size, a text size defined
     * in the style replaces the dimension.
     */
    public static int measureTextWidth(Context context, String text, int style, int textSizeRes) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSizeRes));
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, style);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    /**
     * An empty array throws NoSuchElementException and two or more elements throw
     * IllegalArgumentException; only a one-element array returns a value.
     */
    public static final char single(char[] array) {
        int length = array.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return array[0];
    }

    /**
     * In case-insensitive mode it compares the upper-case forms and then the lower-case forms,
     * because some characters match in only one of the two.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
            return true;
        }
        return Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    /**
     * The input is copied before sorting, so the caller's array keeps its order; the returned list
     * is backed by the copy.
     */
    public static final <T> List<T> sortedWith(T[] array, Comparator<? super T> comparator) {
        if (array.length != 0) {
            array = Arrays.copyOf(array, array.length);
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
        }
        return kotlin.collections.ArraysKt.asList(array);
    }

    /**
     * Rethrows virtual-machine errors, ThreadDeath and LinkageError. Every other throwable returns
     * normally, so the caller can pass it on, for example to an observer's onError.
     */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /**
     * Does nothing for a successful result; for a Result.Failure, the stored exception is thrown
     * unchecked.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. A base
     * context that is neither a wrapper nor an Activity gives null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Dispatched continuations use their own toString. Others print as toString, then "@", then
     * the identity hash in hex; if toString throws, the class name is used in its place.
     */
    public static final String toDebugString(kotlin.coroutines.Continuation<?> continuation) {
        String debugString;
        if (continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            debugString = continuation.toString();
        } else {
            Object result;
            try {
                result = continuation + "@" + hexAddress(continuation);
            } catch (Throwable thrown) {
                result = createFailure(thrown);
            }
            debugString = (String) ((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) != null
                    ? continuation.getClass().getName() + "@" + hexAddress(continuation) : result);
        }
        return debugString;
    }

    public static final String classSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * Drains the sequence into an ArrayList, which optimizeReadOnlyList then reduces to an empty
     * or single-element list where it can, so treat the result as read-only.
     */
    public static final <T> List<T> sequenceToList(kotlin.sequences.Sequence<? extends T> sequence) {
        ArrayList<T> list = new ArrayList<>();
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext(); ) {
            list.add(iterator.next());
        }
        return kotlin.collections.CollectionsKt.optimizeReadOnlyList(list);
    }

    /**
     * The result type depends on the length: an empty array gives the shared EmptyList, one
     * element gives an immutable singleton, and more give a new mutable ArrayList copy. Callers
     * should not count on being able to modify the result.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final <T> List<T> arrayToList(T[] array) {
        int length = array.length;
        List list;
        if (length != 0) {
            if (length != 1) {
                list = new ArrayList<>(Arrays.asList(array));
            } else {
                list = singletonListOf(array[0]);
            }
        } else {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        return list;
    }

    public static final <T> Object toState(Object result) {
        // Values that are not kotlin.Result.Failure pass through unchanged. A failure becomes a u.a.l built from
        // its exception.
        if (!(result instanceof kotlin.Result.Failure)) {
            throwOnFailure(result);
        } else {
            Throwable exception = ((kotlin.Result.Failure) result).exception;
            // A failure carrying a null exception throws NullPointerException instead of producing
            // a state.
            if (exception == null) {
                throw new NullPointerException();
            }
            result = new kotlinx.coroutines.CompletedExceptionally(exception, false);
        }
        return result;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final <T> kotlin.coroutines.Continuation<T> intercepted(kotlin.coroutines.Continuation<? super T> continuation) {
        kotlin.coroutines.Continuation result = continuation;
        // For continuations of type kotlin.coroutines.jvm.internal.ContinuationImpl, the intercepted result is computed once and stored
        // back on the continuation. When there is no interceptor, or it returns null, the
        // continuation itself is stored.
        kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl = continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            result = continuationImpl.intercepted();
        }
        return (kotlin.coroutines.Continuation<T>) result;
    }

    /**
     * Fast path for a source that is also a Callable: its value is computed at once on the
     * subscribing thread. For any other source it returns false, and the caller must subscribe
     * normally. A null value completes the observer with nothing. Otherwise the mapped source is
     * subscribed, or, when it is also a Callable, its single value is emitted through a
     * ScalarDisposable. Every error path calls onSubscribe before onError, after throwIfFatal has
     * rethrown fatal errors.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarXMap(io.reactivex.ObservableSource<T> source, io.reactivex.Observer<? super R> observer,
                                               io.reactivex.functions.Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) {
        if (source instanceof Callable) {
            T value;
            try {
                value = ((Callable<T>) source).call();
            } catch (Throwable ex) {
                throwIfFatal(ex);
                observer.onSubscribe(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            if (value == null) {
                observer.onSubscribe(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE);
                observer.onComplete();
                return true;
            }

            io.reactivex.ObservableSource<? extends R> mapped;
            try {
                mapped = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
            } catch (Throwable ex) {
                throwIfFatal(ex);
                observer.onSubscribe(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE);
                observer.onError(ex);
                return true;
            }

            if (mapped instanceof Callable) {
                R result;
                try {
                    result = ((Callable<R>) mapped).call();
                } catch (Throwable ex) {
                    throwIfFatal(ex);
                    observer.onSubscribe(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return true;
                }

                if (result == null) {
                    observer.onSubscribe(io.reactivex.internal.disposables.EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return true;
                }

                io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable<R> scalar = new io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable<>(observer, result);
                observer.onSubscribe(scalar);
                scalar.run();
            } else {
                mapped.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts both Java whitespace and Unicode space characters, so a no-break space, which
     * isWhitespace rejects, still counts.
     */
    public static final boolean isWhitespaceChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Delegates to Kotlin's lazy, which uses its default synchronized mode, so the initializer
     * runs at most once.
     */
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static final <T> List<T> singletonListOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * Picks a capacity that holds expectedSize entries under the default 0.75 load factor without
     * a resize. So 2 gives 3, 6 gives 6 / 0.75 + 1 = 9, and sizes from 2^30 upward get
     * Integer.MAX_VALUE.
     */
    public static <K, V> LinkedHashMap<K, V> linkedHashMapWithExpectedSize(int expectedSize) {
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1
                : expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }

    /**
     * Uses the identity hash in hex, so any hashCode override has no effect.
     */
    public static final String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * Maps a primitive class to its boxed class, such as int to Integer and void to Void;
     * reference classes come back unchanged. The cast assumes kClass is a Kotlin ClassReference.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final <T> Class<T> javaObjectType(kotlin.reflect.KClass<T> kClass) {
        Class type = ((kotlin.jvm.internal.ClassReference) kClass).getJClass();
        if (!type.isPrimitive()) {
            return type;
        }
        switch (type.getName()) {
            case "double":
                type = Double.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "void":
                type = Void.class;
                break;
            case "boolean":
                type = Boolean.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "short":
                type = Short.class;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * An empty array gives -1.
     */
    public static final <T> int lastIndex(T[] array) {
        return array.length - 1;
    }

    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged; anything else throws
     * IllegalArgumentException naming the range.
     */
    public static final int checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
        }
        return radix;
    }

    /**
     * With no pending cause, a failing close propagates unchecked. With a cause, the close failure
     * is added to it as suppressed and swallowed, so the original exception remains the one
     * reported.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        addSuppressedSafe(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A Collection reports its exact size; any other iterable, whose size is unknown without
     * iterating, gets the default.
     */
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * InputStreamReader is given no charset, so the platform default is used.
     */
    public static BufferedReader toBufferedReader(InputStream stream) {
        return new BufferedReader(new InputStreamReader(stream));
    }

    /**
     * HttpURLConnection throws from getInputStream for an error status, and the error body is then
     * read instead. getErrorStream can return null, for example when there is no body, so callers
     * must allow for a null stream.
     */
    public static InputStream getInputStreamOrError(HttpURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }

    /**
     * Same sizing rule as linkedHashMapWithExpectedSize, returning only the number; a negative
     * size is returned unchanged.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Shows text in textView with sequence coloured and clickable; a click runs listener.
     */
    public static void highlightTextFromSequence(Context context, TextView textView, String text, int color,
                                                 String sequence, final app.messaging.ActionListener listener) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        // Only the first occurrence is styled. When sequence is absent, the text is shown without
        // spans, but the movement method is still set.
        int start = text.indexOf(sequence);
        if (start >= 0) {
            int end = start + sequence.length();
            spannable.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onAction();
                }
            }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new android.text.style.ForegroundColorSpan(color), start, end,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the click
        // never fires.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /**
     * The app-name string is used as the dialog title.
     */
    public static String getDialogTitle(Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Opens the how-it-works screen at the given page.
     */
    public static void openHowItWorks(Context context, int page) {
        // The page number is passed under the extra key "How works", so the receiving activity
        // must read it with that exact key.
        android.content.Intent intent = new android.content.Intent(context, com.syrolio.activities.main.HowItWorksActivity.class);
        intent.putExtra("How works", page);
        context.startActivity(intent);
    }
}
