/*
 * Holds the title, value and download button of one advisory document row.
 * AdvisoryDocumentItemView fills these three fields from its inflated layout.
 */
package app.appointment.details.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;

public class AdvisoryDocumentBaseView extends LinearLayout {
    public DcaBlueBorderedTransparentButton downloadButton;
    public TextView titleView;
    public TextView valueView;

    public AdvisoryDocumentBaseView(Context context) {
        super(context);
    }

    /**
     * Reads downloadButton directly, so call this only after the layout has been inflated and the
     * button bound.
     */
    public void setOnDownloadButtonClickListener(View.OnClickListener onClickListener) {
        this.downloadButton.setOnClickListener(onClickListener);
    }
}
