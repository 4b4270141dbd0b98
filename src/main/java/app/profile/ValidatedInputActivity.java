/*
 * Shows the submit button only while the watched input field holds non-blank text, rechecking on
 * each value change the edit text reports.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;

import app.lifecycle.NavigationKt;

@SuppressLint({"Registered"})
public class ValidatedInputActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener {
    public Button submitButton;
    public DcaGreyEditText inputField;

    @Override
    public void onValueChanged(DcaGreyEditText editText, String value) {
        // Whitespace-only text such as "  " trims to empty and hides the button, as does any
        // change from another edit text; INVISIBLE keeps the button's space in the layout.
        boolean enableSubmit = NavigationKt.isNotNullOrEmpty(value.trim())
                && editText == inputField;
        submitButton.setVisibility(enableSubmit ? View.VISIBLE : View.INVISIBLE);
    }
}
