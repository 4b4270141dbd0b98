/*
 * Shows the diagnostics order text. AppointmentDetailsView.setDiagnosticsOrder passes its string
 * through setDiagnosticsOrderContent into contentView, which must be assigned before that call.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DiagnosticsOrderView extends LinearLayout {
    public TextView contentView;

    public DiagnosticsOrderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setDiagnosticsOrderContent(CharSequence charSequence) {
        this.contentView.setText(charSequence);
    }
}
