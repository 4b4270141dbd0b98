/*
 * Declares the abstract base of a data binding for a results layout driven by a CardListViewModel.
 * It forwards the binding component, root view and observed-field count to ViewDataBinding and
 * keeps final references to the views that subclasses write to, while subclasses supply
 * setViewModel and the binding logic.
 */
package app.arrange.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.CardListViewModel;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

public abstract class ResultsBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Model read by subclasses when binding; it stays null until one is set.
     */
    public CardListViewModel mViewModel;

    public final ContentTextView detailText;

    public final TitleTextView titleText;

    public final ContentTextView subtitleText;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public final View topSeparator;

    /**
     * Holds the view passed as the innerSeparator parameter, not the parameter named
     * bottomSeparator.
     */
    public final View bottomSeparator;

    public final ContentTextView noteText;

    public final TitleTextView titleLabel;

    public final ContentTextView valueText;

    public final ContentTextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fields are filled by parameter position, so callers must pass views in this exact order. For
     * example, the fourteenth view parameter, innerSeparator, becomes the bottomSeparator field,
     * and the ninth becomes recyclerView.
     */
    public ResultsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 Guideline additionalTitle, View bottomSeparator, ContentTextView detailText, TitleTextView titleText, ContentTextView subtitleText, TitleTextView reviewSpecialistsTitleText, ConstraintLayout container, TitleTextView relatedResultsTextView, RecyclerView reviewSpecialistsRecyclerView, TitleTextView reviewSpecialistsTextView, View additionalTitleSeparator, View additionalTitleTopSeparator, View topSeparator, View innerSeparator, ContentTextView noteText, TitleTextView noteLabel, Guideline noteLeft, ContentTextView valueText, TitleTextView sectionTitleText, TitleTextView sectionText, ContentTextView footerText, TitleTextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.recyclerView = reviewSpecialistsRecyclerView;
        this.topSeparator = topSeparator;
        this.bottomSeparator = innerSeparator;
        this.noteText = noteText;
        this.titleLabel = noteLabel;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Entry point for attaching a model, left to the concrete binding.
     */
    public abstract void setViewModel(CardListViewModel viewModel);
}
