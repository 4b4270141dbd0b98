/*
 * Holds the subheader's title, subtitle, detail text, divider and edit and cancel buttons.
 * AppointmentSubheaderView writes the texts, hides the divider and forwards its edit and cancel
 * listeners here, and these go straight to the two buttons.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ButtonTransparentLeftIcon;
import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

public class SubheaderContentView extends LinearLayout {
    public ContentTextView detailView;
    public View divider;
    public TitleTextView titleView;
    public ContentTextView subtitleView;
    public ButtonTransparentLeftIcon editButton;
    public ButtonTransparentLeftIcon cancelButton;

    public SubheaderContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCancelButtonListener(View.OnClickListener onClickListener) {
        this.cancelButton.setOnClickListener(onClickListener);
    }

    public void setEditButtonListener(View.OnClickListener onClickListener) {
        this.editButton.setOnClickListener(onClickListener);
    }
}
