/*
 * Holds the views of a prescription delivery layout as final fields, each set once by the
 * constructor, plus a PrescriptionDeliveryViewModel field; subclasses must implement setViewModel.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.ButtonRightDrawable;
import com.syrolio.views.FragmentHeader;
import com.syrolio.views.appointment.BaseCheckableItemView;

import app.prescription.delivery.PrescriptionDeliveryViewModel;

public abstract class ViewBindingBase extends ViewDataBinding {
    public final BaseCheckableItemView checkableItemView;
    public final DcaBottomButton bottomButton;
    public final ButtonRightDrawable rightDrawableButton;
    public final ContentTextView contentText;
    public final FragmentHeader header;
    public final ImageView iconImage;

    public final TitleTextView titleText;

    /**
     * Starts null and is never assigned in this class, so its value depends on a subclass's
     * setViewModel.
     */
    public PrescriptionDeliveryViewModel viewModel;

    public ViewBindingBase(Object context,
                           View view,
                           int bindView,
                           BaseCheckableItemView checkableItemView,
                           DcaBottomButton bottomButton,
                           ButtonRightDrawable rightDrawableButton,
                           ContentTextView contentText,
                           FragmentHeader header,
                           ImageView iconImage,
                           TitleTextView titleText) {
        // bindView is passed to ViewDataBinding as its local field count, the number of observable
        // slots the subclass may register.
        super(context, view, bindView);
        this.checkableItemView = checkableItemView;
        this.bottomButton = bottomButton;
        this.rightDrawableButton = rightDrawableButton;
        this.contentText = contentText;
        this.header = header;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Each concrete binding supplies this; the base class holds no logic for it.
     */
    public abstract void setViewModel(PrescriptionDeliveryViewModel viewModel);

    public static final int UNSET_FLAG = 0;
}
