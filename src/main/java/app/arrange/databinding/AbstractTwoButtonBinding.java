/*
 * Abstract data-binding holder for a two-button form. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps the two TitleTextButtons and
 * the DcaGreyEditText as final fields. TwoButtonBindingImpl extends it, wiring the left button to
 * onNextClick, the right to onBackClick and the edit text to the postcode LiveData of
 * PostAppointmentViewModel.
 */
package app.arrange.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.TitleTextButton;
import com.syrolio.customcontrols.TitleTextView;

import app.appointment.PostAppointmentViewModel;

public abstract class AbstractTwoButtonBinding extends ViewDataBinding {
    public AbstractTwoButtonBinding(Object bindingComponent, View root, int localFieldCount, View buttonsLayout,
            TitleTextButton leftButton, ContentTextView contextTextView, View firstSeparator, DcaGreyEditText editText,
            TitleTextButton rightButton, View secondSeparator, View titleLayout, TitleTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.editText = editText;
        this.rightButton = rightButton;
    }

    public final TitleTextButton leftButton;
    public final DcaGreyEditText editText;
    public final TitleTextButton rightButton;
    public PostAppointmentViewModel viewModel;

    public abstract void setViewModel(PostAppointmentViewModel viewModel);
}
