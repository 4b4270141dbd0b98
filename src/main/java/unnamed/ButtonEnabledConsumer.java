/*
 * LiveData Observer that copies a Boolean flag onto a button's enabled state. Kind 0 casts target
 * to a DcaBottomButton and kind 1 to an ImageButton. Each emitted value is applied as it arrives.
 */
package unnamed;

import android.widget.ImageButton;

import com.syrolio.customcontrols.DcaBottomButton;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ButtonEnabledConsumer<T> implements Observer {
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                Boolean enabled = (Boolean)obj;
                DcaBottomButton bottomButton = (DcaBottomButton)this.target;
                Intrinsics.checkExpressionValueIsNotNull(bottomButton, "bottomButton");
                // A null Boolean emission fails this check and throws before it is unboxed.
                Intrinsics.checkExpressionValueIsNotNull(enabled, "enabled");
                bottomButton.setEnabled(enabled.booleanValue());
                break;
            case 1:
                enabled = (Boolean)obj;
                ImageButton cancelButton = (ImageButton)this.target;
                Intrinsics.checkExpressionValueIsNotNull(cancelButton, "cancelButton");
                Intrinsics.checkExpressionValueIsNotNull(enabled, "enabled");
                cancelButton.setEnabled(enabled.booleanValue());
                break;
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }

    }

    public ButtonEnabledConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
