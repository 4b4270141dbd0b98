/*
 * Shows a full-screen overlay profile of one doctor: name, photo, GMC registration, spoken
 * languages and experience text, each filled from the Doctor passed in. Every field is
 * null-guarded, so a null doctor or a missing value shows an empty string or the placeholder
 * photo. The whole view is built in the constructor, and the Back key dismisses the dialog through
 * DismissOnBackKeyListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaLanguage;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.appointment.binding.ImageLoader;
import app.booking2.FontLoader;

import java.util.List;

public class DoctorOverlayDialog extends Dialog {

    public final ImageLoader imageLoader;
    public final Doctor doctor;

    public DoctorOverlayDialog(Context context, Doctor doctor, ImageLoader imageLoader) {
        super(context, R.style.OverlayDialog);
        this.doctor = doctor;
        this.imageLoader = imageLoader;

        setContentView(R.layout.dialog_doctor_overlay);

        TextView profileName = (TextView) findViewById(R.id.title_doctor_name);
        // The name is shown only when isNotNullOrEmpty accepts it; otherwise the view gets an
        // empty string.
        profileName.setText(doctor != null && NavigationKt.isNotNullOrEmpty(doctor.getProfileName())
                ? doctor.getProfileName()
                : ""
        );

        ImageView imageView = (ImageView) findViewById(R.id.doctor_img_view);
        // Without a photo, the placeholder drawable is set directly and the image loader is not
        // called.
        if (doctor != null && doctor.getDoctorPhoto() != null) {
            imageLoader.loadImageWithHeaders(doctor.getDoctorPhoto(), R.drawable.ico_profile_photo_placeholder, imageView, getContext());
        } else {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.ico_profile_photo_placeholder));
        }

        TextView gmcNumberValue = (TextView) findViewById(R.id.header_gmc_number_value);
        FontLoader.applyFontToTextView(gmcNumberValue, R.string.font_text_semi_highlighted);
        // The GMC number and the languages each get the semi-highlighted font just before their
        // text is set.
        gmcNumberValue.setText(doctor != null && doctor.getGmcRegistration() != null
                ? doctor.getGmcRegistration()
                : ""
        );

        TextView languagesValue = (TextView) findViewById(R.id.header_languages_value);
        FontLoader.applyFontToTextView(languagesValue, R.string.font_text_semi_highlighted);
        languagesValue.setText(doctor != null && doctor.getLanguagesSpoken() != null
                ? createLanguageString(doctor.getLanguagesSpoken())
                : ""
        );

        TextView experienceAndSpecialismsView = (TextView) findViewById(R.id.message_doctor_experience_and_specialisms);
        experienceAndSpecialismsView.setText(this.doctor != null && this.doctor.getDoctorExpAndSpec() != null
                ? this.doctor.getDoctorExpAndSpec()
                : ""
        );

        findViewById(R.id.close_wizard_btn).setOnClickListener(new DialogDismissOnClickListener(this));
        setOnKeyListener(new DismissOnBackKeyListener(this));
    }

    /**
     * Joins language names with ", " between them and none after the last one; names A, B, C give
     * "A, B, C", and an empty list gives an empty string.
     */
    private String createLanguageString(List<DcaLanguage> languages) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int index = 0; index < languages.size(); index++) {
            stringBuilder.append(languages.get(index).getName());
            if (index != languages.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }
}
