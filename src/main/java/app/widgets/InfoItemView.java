/*
 * A ConstraintLayout row that inflates its layout into itself and fills it from an InfoItemModel.
 * setViewData looks up each child by id on every call and copies the model's texts, icons, colour
 * and visibility flags onto them.
 */
package app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import g.a.patientmodels.InfoItemModel;

public class InfoItemView extends ConstraintLayout {

    public InfoItemView(Context context) {
        super(context);

        // Passing this view as root makes the inflated children its own children.
        LayoutInflater.from(context).inflate(R.layout.view_info_item, this);
    }

    /**
     * The addendum text and icon both take addendumVisibility, so each call shows or hides them
     * together. descriptionVisibility affects only the description text; the description image
     * keeps the visibility set in the layout.
     */
    public void setViewData(InfoItemModel infoItemModel) {
        String message = "setViewData() called with: infoItemModel = [" + infoItemModel + "]";

        TextView titleTextView = (TextView) this.findViewById(R.id.title_text_view);
        TitleTextView addendumTextView = (TitleTextView) this.findViewById(R.id.title_addendum_text_view);
        ImageView addendumImageView = (ImageView) this.findViewById(R.id.title_addendum_icon);
        TextView descriptionTextView = (TextView) this.findViewById(R.id.description_text_view);
        ImageView descriptionImgView = (ImageView) this.findViewById(R.id.description_image_view);

        titleTextView.setText(infoItemModel.titleText);

        addendumTextView.setText(infoItemModel.addendumText);
        addendumTextView.setVisibility(infoItemModel.addendumVisibility);
        // addendumColorRes is a colour resource id, and ContextCompat resolves it to a colour
        // value before it is set.
        addendumTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), infoItemModel.addendumColorRes));

        // setBackgroundResource takes a drawable resource id; an id of 0 removes the background.
        addendumImageView.setBackgroundResource(infoItemModel.addendumIconResId);
        addendumImageView.setVisibility(infoItemModel.addendumVisibility);

        descriptionTextView.setText(infoItemModel.descriptionText);
        descriptionTextView.setVisibility(infoItemModel.descriptionVisibility);

        descriptionImgView.setBackgroundResource(infoItemModel.descriptionIconResId);

    }

}
