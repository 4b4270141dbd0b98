/*
 * Abstract data-binding holder for a consultation toggle panel. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and keeps three toggle buttons, the
 * close button and the root ConstraintLayout as final fields. TogglePanelBindingImpl extends it,
 * binding the toggles to the ConsultationViewModel's video, speaker and audio LiveData and the
 * close button to its dismiss event.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.VideoFrameLayout;

import consultation.hub.ConsultationViewModel;

public abstract class AbstractTogglePanelBinding extends ViewDataBinding {
    public AbstractTogglePanelBinding(Object bindingComponent, View root, int localFieldCount, View bottomSection,
            ToggleButton firstToggle, TitleTextView counterTimeTextView, TitleTextView doctorTextView,
            ImageButton closeButton, ToggleButton secondToggle, ConstraintLayout rootLayout, ToggleButton thirdToggle,
            View topSection, VideoFrameLayout videoFrame) {
        super(bindingComponent, root, localFieldCount);
        this.firstToggle = firstToggle;
        this.closeButton = closeButton;
        this.secondToggle = secondToggle;
        this.rootLayout = rootLayout;
        this.thirdToggle = thirdToggle;
    }

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ToggleButton firstToggle;
    public final ImageButton closeButton;
    public final ToggleButton secondToggle;
    public final ConstraintLayout rootLayout;
    public final ToggleButton thirdToggle;
    /**
     * While this is null, the subclass drops toggle changes from the user and binds every toggle
     * as unchecked.
     */
    public ConsultationViewModel viewModel;

    public abstract void setViewModel(ConsultationViewModel viewModel);
}
