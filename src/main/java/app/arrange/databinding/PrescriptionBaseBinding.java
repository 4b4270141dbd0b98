/*
 * Declares the abstract binding for the prescription order layout. It keeps three view references
 * and a PrescriptionOrderViewModel that subclasses assign through setViewModel.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.TickAnimation;

import app.prescription.delivery.PrescriptionOrderViewModel;

public abstract class PrescriptionBaseBinding extends ViewDataBinding {

    public PrescriptionOrderViewModel viewModel;
    public final LinearLayout contentLayout;
    public final DcaScrollView scrollView;
    public final ContentTextView contentText;

    public abstract void setViewModel(PrescriptionOrderViewModel value);
/**
 * Forwards the component, root view and local field count to ViewDataBinding. It stores views by
 * position: the DcaScrollView parameter medicineText becomes scrollView, and the ContentTextView
 * parameter tickAnimation becomes contentText.
 */
public PrescriptionBaseBinding(Object component, View view, int dateIndex, ConstraintLayout ID, LinearLayout contentLayout, DcaLargeDarkLoaderView loader, View taxLayout, FrameLayout sectionView, DcaScrollView medicineText, ContentTextView tickAnimation, TickAnimation contentValue, LinearLayout priceText) {
        super(component, view, dateIndex);
        this.contentLayout = contentLayout;
        this.scrollView = medicineText;
        this.contentText = tickAnimation;
    }

  public static final int defaultIndex = 0;
}
