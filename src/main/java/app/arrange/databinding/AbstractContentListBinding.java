/*
 * Abstract data-binding holder for a content-list layout. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and keeps five of the views as
 * final public fields: three content texts, the item RecyclerView and the footer text. viewModel
 * holds the AppointmentViewModel to bind, and concrete subclasses implement setViewModel.
 */
package app.arrange.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

import app.appointment.AppointmentViewModel;

public abstract class AbstractContentListBinding extends ViewDataBinding {
    public AbstractContentListBinding(Object bindingComponent, View root, int localFieldCount, ContentTextView titleText,
            ContentTextView subtitleText, ContentTextView bodyText, TitleTextView firstTitleView, Guideline firstGuideline,
            TitleTextView secondTitleView, RecyclerView itemList, ContentTextView footerText, Guideline secondGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ContentTextView bodyText;
    public final ContentTextView footerText;
    public final RecyclerView itemList;
    public final ContentTextView subtitleText;
    public final ContentTextView titleText;
    public AppointmentViewModel viewModel;

    /**
     * Subclasses decide how a new model is stored and pushed into the kept views; this base only
     * declares the call.
     */
    public abstract void setViewModel(AppointmentViewModel viewModel);
}
