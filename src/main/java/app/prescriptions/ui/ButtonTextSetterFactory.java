/*
 * Data binding component whose accessor always hands out the single shared ButtonTextSetter, so
 * bindings that use this component set bottom-button text the same way.
 */
package app.prescriptions.ui;

import com.syrolio.customcontrols.DcaBottomButton;

public final class ButtonTextSetterFactory implements androidx.databinding.DataBindingComponent {
    public static final ButtonTextSetterFactory INSTANCE = new ButtonTextSetterFactory();

    public ButtonTextSetterFactory() {
    }

    @Override
    public final DcaBottomButton.ButtonClickListener a() {
        return ButtonTextSetter.INSTANCE;
    }
}
