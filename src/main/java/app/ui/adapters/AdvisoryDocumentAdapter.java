/*
 * Shows advisory documents in a RecyclerView. The inherited onCreateViewHolder wraps each view
 * built by createItemView in a holder. onBindViewHolder then fills that view from the document at
 * the same position: its title, its text, the download button's label and icon, and a download
 * listener tied to the document's link. context must be set before the first view is created.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.NavigationKt;
import app.widgets.BindingViewHolder;
import app.appointment.details.view.AdvisoryDocumentBaseView;
import app.appointment.details.view.AdvisoryDocumentItemView;

import com.syrolio.webservice.entities.DcaAdvisoryDocument;
import com.perkbox.medical.R;

import java.util.List;

public class AdvisoryDocumentAdapter extends ItemListAdapter {

    public Context context;

    @Override
    public View createItemView(ViewGroup viewGroup, int i) {
        AdvisoryDocumentItemView view = new AdvisoryDocumentItemView(context);
        // The view is constructed in code rather than inflated, so onFinishInflate is called by
        // hand before the view is bound.
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<AdvisoryDocumentBaseView> viewHolder = (BindingViewHolder<AdvisoryDocumentBaseView>) holder;
        AdvisoryDocumentBaseView advisoryDocumentBaseView = viewHolder.view;
        // items is cast unchecked, so it must hold only DcaAdvisoryDocument objects.
        DcaAdvisoryDocument doc = ((List<DcaAdvisoryDocument>) items).get(position);

        String link = doc.getLink();
        // A download listener is attached only for a non-empty link. Otherwise this bind clears
        // any listener left from an earlier bind.
        if (NavigationKt.isNotNullOrEmpty(link)) {
            advisoryDocumentBaseView.setOnDownloadButtonClickListener(new ReferralClickListener(this, link));
        } else {
            advisoryDocumentBaseView.setOnDownloadButtonClickListener(null);
        }

        advisoryDocumentBaseView.titleView.setText(doc.getTitle());
        advisoryDocumentBaseView.valueView.setText(doc.getText());
        advisoryDocumentBaseView.downloadButton.setupButtonText(doc.getPdfName());
        advisoryDocumentBaseView.downloadButton.setRightDrawable(R.drawable.ico_download);
    }
}
