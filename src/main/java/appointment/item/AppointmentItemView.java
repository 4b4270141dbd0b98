/*
 * Holds one appointment row's child views as public fields and offers setters that style and fill
 * them. The fields start null and are filled by a subclass once its layout is inflated, so the
 * setters must only be called after that point. Text setters apply a font through FontLoader
 * before setting text, and the "for" and "booked by" setters put a localized label and a space in
 * front of the value. Visibility setters take Android View visibility constants, and click
 * listeners attach to the content layout rather than to the whole row.
 */
package appointment.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.TitleTextButton;
import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class AppointmentItemView extends RelativeLayout {

    public RelativeLayout contentLayout;
    public TextView doctorNameView;
    public TextView dateView;
    public ImageView typeIconView;
    public TextView forView;
    public TextView bookedByView;
    public TextView notAttendedView;
    public LinearLayout statusLayout;
    public TextView statusView;
    public ImageView tickView;
    public ImageView cancelledIconView;
    public LinearLayout viewNotesLayout;
    public TextView viewNotesView;
    public TitleTextButton joinButton;
    public TextView inPersonView;

    public AppointmentItemView(Context context) {
        super(context);
    }

    public void setAppointmentDate(String date){
        // The date uses a different font resource from the other text fields, which share the
        // highlighted font.
        FontLoader.applyFontToTextView(dateView, R.string.font_text_semi_highlighted);
        dateView.setText(date);
    }

    public void showStatusLayout() {
        statusLayout.setVisibility(VISIBLE);
    }

    public void setAppointmentTitleColor(int color) {
        statusView.setTextColor(color);
    }

    public void setDoctorName(String doctorName) {
        FontLoader.applyFontToTextView(doctorNameView, R.string.font_text_highlighted);
        doctorNameView.setText(doctorName);
    }

    public void setAppointmentStatus(String status) {
        FontLoader.applyFontToTextView(statusView, R.string.font_text_highlighted);
        statusView.setText(status);
    }

    public void setIconTypeDrawable(Drawable drawable) {
        typeIconView.setImageDrawable(drawable);
    }

    public void setAppointmentForText(String appointmentForText) {
        // The shown text is built as label, space, value; for example, the value "Sam" yields the
        // appts_for_text string, then a space, then "Sam".
        appointmentForText = getContext().getResources().getString(R.string.appts_for_text) + " " + appointmentForText;
        FontLoader.applyFontToTextView(forView, R.string.font_text_highlighted);
        forView.setText(appointmentForText);
    }

    public void setAppointmentForVisibility(int visibility) {
        forView.setVisibility(visibility);
    }

    public void setBookedByText(String text) {
        text = getContext().getResources().getString(R.string.appts_booked_by_text) + " " + text;
        FontLoader.applyFontToTextView(bookedByView, R.string.font_text_highlighted);
        bookedByView.setText(text);
    }

    public void setBookedByVisibility(int visibility) {
        bookedByView.setVisibility(visibility);
    }

    /**
     * The font is applied even when the view is being hidden, so the style is already in place
     * whenever it is shown.
     */
    public void setPatientNotAttendedAppointmentVisibilityAndFont(int visibility) {
        FontLoader.applyFontToTextView(notAttendedView, R.string.font_text_highlighted);
        notAttendedView.setVisibility(visibility);
    }

    /**
     * This only ever shows the in-person view; passing false leaves its current visibility as it
     * was.
     */
    public void setInPersonAppointment(boolean addIcon){
        if(addIcon){
            inPersonView.setVisibility(VISIBLE);
        }
    }

    /**
     * Taps register on the content layout child, not on this outer view.
     */
    public void setOnItemContentLayoutClickListener(OnClickListener onClickListener) {
        contentLayout.setOnClickListener(onClickListener);
    }

    public void setOnItemContentLayoutLongClickListener(OnLongClickListener onLongClickListener) {
        contentLayout.setOnLongClickListener(onLongClickListener);
    }
}
