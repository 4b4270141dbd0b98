/*
 * Builds an overlay from dialog_contact_preferences whose close and back buttons dismiss it
 * through lambdas, while the leave button is handled by QuaviNorFinishClickListener. The empty
 * Callback interface is held in a public field.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.perkbox.medical.R;

public class QuaviNorDialog extends Dialog {
    public Callback callback;
    public Button backButton;
    public Button leaveButton;

    public interface Callback {
    }

    public QuaviNorDialog(Context context, Callback callback) {
        super(context, R.style.OverlayDialog);
        this.callback = callback;

        setContentView(R.layout.dialog_contact_preferences);

        findViewById(R.id.close_wizard_btn).setOnClickListener((view) -> dismiss());

        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener((view) -> dismiss());

        leaveButton = (Button) findViewById(R.id.leave_button);
        leaveButton.setOnClickListener(new QuaviNorFinishClickListener(this));
    }
}
