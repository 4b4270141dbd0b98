/*
 * Declares the abstract base of a data binding for a layout driven by a TestDeviceViewModel. It
 * passes the binding component, root view and observed-field count up to ViewDataBinding and keeps
 * final references to the views that subclasses bind, while subclasses supply setViewModel and the
 * binding work.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.testdevice.TestDeviceViewModel;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaWaitingRoomConfirmationButton;
import com.syrolio.customcontrols.RegularTextView;
import com.syrolio.customcontrols.TitleTextView;

public abstract class ActionsBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Model read by subclasses when they bind; it starts null, so binding code has to cope with no
     * model being set yet.
     */
    public TestDeviceViewModel mViewModel;

    public final RegularTextView labelText;
    public final ImageView iconView;
    public final TitleTextView titleView;
    public final ImageView secondIconView;
    public final DcaBlueBorderedTransparentButton primaryButton;
    public final DcaWaitingRoomConfirmationButton confirmButton;

    public final ImageView rightIcon;

    public final ImageView croppedImageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive already resolved from the inflated layout, and each stored field is final, so
     * the bound views stay fixed for the binding's life; the local field count tells
     * ViewDataBinding how many observable sources a subclass will register.
     */
    public ActionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView leftIcon, Guideline guideline, RegularTextView label, ImageView icon, ContentTextView testDeviceNoteTextView,
                                 TitleTextView calculatorTestDeviceNumberTextView, TitleTextView title, View topSeparator, ImageView secondIcon,
                                 Guideline guideline1, DcaBlueBorderedTransparentButton primary, DcaWaitingRoomConfirmationButton confirm, ImageView rightIcon, ImageView dcaTestDeviceCalculatorCroppedImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = label;
        this.iconView = icon;
        this.titleView = title;
        this.secondIconView = secondIcon;
        this.primaryButton = primary;
        this.confirmButton = confirm;
        this.rightIcon = rightIcon;
        this.croppedImageView = dcaTestDeviceCalculatorCroppedImageView;
    }

    /**
     * Entry point for attaching a model, left to the concrete binding.
     */
    public abstract void setViewModel(TestDeviceViewModel viewModel);
}
