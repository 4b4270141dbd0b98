/*
 * Builds and immediately shows an overlay with one button labeled with updateText; the constructor
 * calls show(), so creating the dialog also displays it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.perkbox.medical.R;

public class ForceUpgradeDialog extends Dialog {

    public String updateText;
    public Button updateButton;

    public ForceUpgradeDialog(Context context, String updateText) {
        super(context, R.style.OverlayDialog);

        this.updateText = updateText;

        setContentView(R.layout.dialog_force_upgrade);

        updateButton = (Button) findViewById(R.id.update_btn);
        updateButton.setText(this.updateText);
        updateButton.setOnClickListener(new CloseClickListener(this));

        setOnKeyListener(new BackKeyDismissListener(this));
        // This replaces the CloseClickListener set above, because a view keeps only one click
        // listener.
        findViewById(R.id.update_btn).setOnClickListener(new ForceUpgradePlayStoreClickListener(this));

        show();
    }
}
