/*
 * Declares the abstract data binding for an action item layout, holding final references to the
 * layout's views and a settable PrescriptionCollectionViewModel. Subclasses must implement
 * setViewModel. The constructor forwards the binding component, root view and local field count
 * (dateIndex) to ViewDataBinding, then stores each view argument in a field by its position in the
 * parameter list.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.FragmentHeader;

import app.prescription.delivery.PrescriptionCollectionViewModel;

public abstract class ActionItemBaseBinding extends ViewDataBinding {

    /**
     * Not final: it stays null until a subclass's setViewModel assigns it, so code reading it
     * before then must handle null.
     */
    public PrescriptionCollectionViewModel viewModel;
    public final DcaBottomButton bottomButton;
    public final ContentTextView primaryText;
    public final TitleTextView titleText;
    public final ContentTextView leftText;
    public final ContentTextView rightText;
    public final TitleTextView rightTitleText;
    public final ImageView iconImage;
    public final FragmentHeader header;
    public final TitleTextView sectionTitle;
    public final ContentTextView sectionText;
    public final ContentTextView footerText;
    public final TitleTextView footerTitle;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;

    /**
     * Implementations are expected to store the value and schedule a rebind.
     */
    public abstract void setViewModel(PrescriptionCollectionViewModel value);
/**
 * Fields are filled by parameter position, not by parameter name. For example,
 * accessibilityNeedsMoreActionsText becomes primaryText, the footerText parameter becomes
 * footerTitle, communicationPreferencesText becomes footerText, and the dividerTop parameter
 * (which shadows the field) becomes dividerBottom. Callers must therefore pass views in exactly
 * this order.
 */
public ActionItemBaseBinding(Object component, View view, int dateIndex, DcaBottomButton bottomButton, ContentTextView accessibilityNeedsMoreActionsText, TitleTextView buttonOne, ContentTextView priceText, ContentTextView consultFeeText, TitleTextView dateText, ImageView actions, FragmentHeader doctorNameText, TitleTextView accessibilityActionText, ContentTextView sectionView, TitleTextView sectionContent, ContentTextView communicationPreferencesText, TitleTextView footerText, View footerNote, View tripRevamp, View locationText, View dividerTop) {
        super(component, view, dateIndex);
        this.bottomButton = bottomButton;
        this.primaryText = accessibilityNeedsMoreActionsText;
        this.titleText = buttonOne;
        this.leftText = priceText;
        this.rightText = consultFeeText;
        this.rightTitleText = dateText;
        this.iconImage = actions;
        this.header = doctorNameText;
        this.sectionTitle = accessibilityActionText;
        this.sectionText = sectionView;
        this.footerText = communicationPreferencesText;
        this.footerTitle = footerText;
        this.dividerTop = footerNote;
        this.dividerMiddle = tripRevamp;
        this.dividerBottom = dividerTop;
    }

  public static final int defaultIndex = 0;
}
