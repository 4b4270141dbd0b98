package app.appointment.details.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.perkbox.medical.R;

/**
 * Inflates its own layout on the first onFinishInflate and binds the title, value and download
 * button through w.
 */
public final class AdvisoryDocumentItemView extends AdvisoryDocumentBaseView implements e0.a.a.c.a, e0.a.a.c.b {
    /**
     * Keeps a repeated onFinishInflate from inflating the layout a second time.
     */
    public boolean inflated = false;
    public final e0.a.a.c.c binder = new e0.a.a.c.c();

    public AdvisoryDocumentItemView(Context context) {
        super(context);
        // Register this view with its own notifier, then restore the previous one
        e0.a.a.c.c previous = e0.a.a.c.c.b;
        e0.a.a.c.c.b = this.binder;
        e0.a.a.c.c.b(this);
        e0.a.a.c.c.b = previous;
    }

    @Override // e0.a.a.c.a
    public <T extends View> T n(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            LinearLayout.inflate(getContext(), R.layout.advisory_document_item_view, this);
            // The inflate comes first so the layout's children exist before the binder runs.
            this.binder.a(this);
        }
        // Runs on every call, including repeats.
        super.onFinishInflate();
    }

    @Override // e0.a.a.c.b
    public void w(e0.a.a.c.a finder) {
        // n is findViewById on this view. The casts throw ClassCastException if these ids hold
        // other view types.
        this.titleView = (TextView) finder.n(R.id.advisory_document_title_text_view);
        this.valueView = (TextView) finder.n(R.id.advisory_document_value_text_view);
        this.downloadButton = (DcaBlueBorderedTransparentButton) finder.n(R.id.document_advisory_button);
    }
}
