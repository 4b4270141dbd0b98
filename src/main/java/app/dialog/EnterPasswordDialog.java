/*
 * Asks the user to re-enter their password in an overlay and checks it with
 * AuthService.isPasswordMatch. Both the submit button and the keyboard Done action call
 * submitPassword. A matching password closes the dialog and is passed to the host's submitEmail;
 * an empty or wrong password leaves the dialog open with an error on the field.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaGreyEditText;
import com.perkbox.medical.R;

import app.profile.EmailEditCallback;
import app.patientapi.AuthService;

public class EnterPasswordDialog extends Dialog {

    /**
     * Must be an EmailEditCallback at runtime, because submitPassword casts it to reach the host.
     */
    public final Callback callback;
    public final AuthService validator;

    public DcaGreyEditText passwordEditText;


    public interface Callback {
    }

    public EnterPasswordDialog(Context context, Callback callback, AuthService validator) {
        super(context, R.style.OverlayDialog);

        this.callback = callback;
        this.validator = validator;

        setContentView(R.layout.dialog_enter_password_overlay);

        // getWindow can return null, so pan mode is set only when a window exists; pan keeps the
        // focused field visible above the keyboard.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        TextView titleView = (TextView) findViewById(R.id.title_text_view);
        titleView.setText(getContext().getResources().getString(R.string.profile_info_dialog_enter_pass_title));

        TextView messageTextView = (TextView) findViewById(R.id.message_text_view);
        messageTextView.setText(getContext().getResources().getString(R.string.profile_info_dialog_enter_pass_message));

        passwordEditText = (DcaGreyEditText) findViewById(R.id.password_edit_text);
        passwordEditText.setHeaderText("");
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Masks the typed characters on the inner EditText.
        passwordEditText.getEditTextView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // IME_ACTION_DONE makes the keyboard show Done, and PasswordEditorActionListener turns
        // that action into a submitPassword call.
        passwordEditText.getEditTextView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordEditText.setEditTextHint(getContext().getResources().getString(R.string.profile_info_dialog_enter_pass_edit_text_hint));
        passwordEditText.getEditTextView().setOnEditorActionListener(new PasswordEditorActionListener(this));

        Button submitPasswordButton = (Button) findViewById(R.id.submit_btn);
        submitPasswordButton.setOnClickListener(new SubmitPasswordClickListener(this));
        findViewById(R.id.close_wizard_btn).setOnClickListener(new CloseEnterPasswordClickListener(this));
    }

    public final void submitPassword() {
        // Null and empty values are both treated as a missing password.
        String password = passwordEditText.getSelectedValue();

        if (password != null && password.length() > 0) {
            if (validator.isPasswordMatch(password)) {
                // Dismissed first, then the verified password is handed to the host's submitEmail.
                dismiss();
                ((EmailEditCallback) callback).host.submitEmail(password, true);
            } else {
                // A wrong password keeps the dialog open so the user can try again.
                passwordEditText.setError(getContext().getResources().getString(R.string.profile_info_dialog_enter_pass_error));
            }
        } else {
            // The mandatory-field error joins the password header and the message with one space,
            // so header H and message M give "H M".
            String fieldHeader = getContext().getResources().getString(R.string.signup_password_header);
            String errorMessage = getContext().getResources().getString(R.string.mandatory_field_error_message);
            String errorText = fieldHeader + " " + errorMessage;
            passwordEditText.setError(errorText);
        }
    }
}
