/*
 * Shows the appointment subheader: a doctor profile view and a content view with the texts and the
 * edit and cancel buttons. The listener setters forward to those child views, and
 * setSubheaderContents copies one ParticipantInfo into them.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.booking2.DateUtils;
import app.specialist.review.ParticipantInfo;

public class AppointmentSubheaderView extends LinearLayout {
    public SubheaderContentView contentLayout;
    public DoctorProfileView profileView;

    public AppointmentSubheaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void hideDivider() {
        // Reads the content layout's divider field, so contentLayout must already be assigned.
        this.contentLayout.divider.setVisibility(8);
    }

    public void setCancelButtonClickListener(View.OnClickListener onClickListener) {
        this.contentLayout.setCancelButtonListener(onClickListener);
    }

    public void setDoctorProfileClickListener(View.OnClickListener onClickListener) {
        this.profileView.setOnClickListener(onClickListener);
    }

    public void setEditButtonClickListener(View.OnClickListener onClickListener) {
        this.contentLayout.setEditButtonListener(onClickListener);
    }

    /**
     * Maps the fields as they stand: fullName is the image source for the photo, description
     * becomes the title, and image becomes the subtitle. signature is formatted by
     * DateUtils.formatDisplayDateTime into the detail line.
     */
    public void setSubheaderContents(ParticipantInfo participantInfo) {
        this.profileView.setDoctorProfilePhoto(participantInfo.fullName);
        String str = participantInfo.description;
        String str2 = participantInfo.image;
        String formatDisplayDateTime = DateUtils.formatDisplayDateTime(participantInfo.signature);
        this.contentLayout.titleView.setText(str);
        this.contentLayout.subtitleView.setText(str2);
        this.contentLayout.detailView.setText(formatDisplayDateTime);
    }
}
