/*
 * Resolves a string resource id through the button's own context and sets the result as that
 * button's text, using one shared listener instance.
 */
package app.prescriptions.ui;

import com.syrolio.customcontrols.DcaBottomButton;

public final class ButtonTextSetter implements DcaBottomButton.ButtonClickListener {
    public static final ButtonTextSetter INSTANCE = new ButtonTextSetter();

    public ButtonTextSetter() {
    }

    @Override
    public final void onButtonClicked(DcaBottomButton dcaBottomButton, int stringId) {
        dcaBottomButton.setupButtonText(dcaBottomButton.getContext().getString(stringId));
    }
}
