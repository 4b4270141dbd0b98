// Small replacement of the androidx.databinding runtime (databinding-runtime is not served): the
// component interface that the app's data-binding build generates, with the one adapter getter it holds.
package androidx.databinding;

import com.syrolio.customcontrols.DcaBottomButton;

public interface DataBindingComponent {

    /** The listener instance that sets the bottom buttons' text. */
    DcaBottomButton.ButtonClickListener a();
}
