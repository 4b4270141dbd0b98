/*
 * Builds one advisory document row by inflating its layout into itself and then binding the
 * inherited title, value and download button fields. The constructor registers the view with its
 * own AndroidAnnotations notifier. onFinishInflate inflates the layout and fires that notifier,
 * which calls onViewChanged to look up the children. The three fields stay null until
 * onFinishInflate has run.
 */
package app.appointment.details.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.perkbox.medical.R;

public final class AdvisoryDocumentItemView extends AdvisoryDocumentBaseView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Set before inflating, so a second onFinishInflate call does not add the children again.
     */
    public boolean inflated = false;
    public final org.androidannotations.api.view.OnViewChangedNotifier binder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public AdvisoryDocumentItemView(Context context) {
        super(context);
        // Register this view with its own notifier, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Putting the earlier notifier back limits this registration to this view's own binder.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override // org.androidannotations.api.view.HasViews
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            LinearLayout.inflate(getContext(), R.layout.advisory_document_item_view, this);
            // Fires only after inflation, so the lookups in onViewChanged find the children just
            // added.
            this.binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override // org.androidannotations.api.view.OnViewChangedListener
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Assigns the fields declared on AdvisoryDocumentBaseView, which
        // setOnDownloadButtonClickListener depends on.
        this.titleView = (TextView) finder.internalFindViewById(R.id.advisory_document_title_text_view);
        this.valueView = (TextView) finder.internalFindViewById(R.id.advisory_document_value_text_view);
        this.downloadButton = (DcaBlueBorderedTransparentButton) finder.internalFindViewById(R.id.document_advisory_button);
    }
}
