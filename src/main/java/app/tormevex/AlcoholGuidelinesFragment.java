/*
 * Shows the alcohol guidelines screen. One layout holds four repeated alcohol-type rows, each
 * filled with a title, a consumption text and a picture. The screen also has a subtitle, a weekly
 * guidelines text and a cancel button that pops the screen. The context saved in onAttach supplies
 * the drawables and display metrics, so onCreateView relies on attach having run first, which the
 * fragment lifecycle ensures.
 */
package app.tormevex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.perkbox.medical.R;

import app.loader.BaseFragment;

public class AlcoholGuidelinesFragment extends BaseFragment {
    public Button cancelButton;
    /**
     * Set in onAttach, read in onCreateView, and cast to BaseActivity by
     * AlcoholGuidelinesCloseListener.
     */
    public Context context;
    public TextView subtitleView;
    public View rootView;
    public TextView weeklyGuidelinesView;
    public View wineView,beerView,ciderView,spiritsView;

    /**
     * Lookups are scoped to the given row, so the same three ids can repeat in all four rows
     * without clashing; the row must contain each id, or the setter call fails on null.
     */
    public final void bindAlcoholType(View view, String title, String details, Drawable image) {
        TextView titleTextView = view.findViewById(R.id.alcohol_type_text_view);
        TextView consummationDescriptionTextView = view.findViewById(R.id.consummation_description_text_view);
        ImageView imageView = view.findViewById(R.id.alcohol_type_image);

        titleTextView.setText(title);
        consummationDescriptionTextView.setText(details);
        imageView.setImageDrawable(image);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout_ attributes are not turned into layout
        // parameters, so the container decides how the view is sized.
        rootView = inflater.inflate(R.layout.alcohol_guidelines_fragment, null);

        wineView = rootView.findViewById(R.id.wine_type);
        beerView = rootView.findViewById(R.id.beer_type);
        ciderView = rootView.findViewById(R.id.cider_type);
        spiritsView = rootView.findViewById(R.id.spirits_type);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        subtitleView = rootView.findViewById(R.id.subtitle_text_view);
        weeklyGuidelinesView = rootView.findViewById(R.id.alcohol_weekly_guidelines_text_view);

        bindAlcoholType(wineView, getString(R.string.social_history_wine_title), getString(R.string.social_history_wine_consumption), context.getDrawable(R.drawable.img_wine));
        bindAlcoholType(beerView, getString(R.string.social_history_beer_title), getString(R.string.social_history_beer_consumption),  context.getDrawable(R.drawable.img_beer));
        bindAlcoholType(ciderView, getString(R.string.social_history_cider_title), getString(R.string.social_history_cider_consumption), context.getDrawable(R.drawable.img_cider));
        ImageView ciderViewImage = ciderView.findViewById(R.id.alcohol_type_image);
        // These params replace whatever the layout set on the cider image, keeping only a
        // wrap-content size and the margins below; the other three rows keep their layout-defined
        // params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 50 dp is converted to pixels using the screen density and then truncated: density 2.0
        // gives 100 px, and density 1.5 gives 75 px.
        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        int rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        int bottomMargin = 0;
        int topMargin = 0;

        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        ciderViewImage.setLayoutParams(layoutParams);
        bindAlcoholType(spiritsView, getString(R.string.social_history_spirits_title), getString(R.string.social_history_spirits_consumption), context.getDrawable(R.drawable.img_spirits));

        subtitleView.setText(getString(R.string.social_history_alcohol_guidelines_subtitle));
        weeklyGuidelinesView.setText(getString(R.string.social_history_weekly_guidelines));

        // Set click listener for the cancel button
        cancelButton.setOnClickListener(new AlcoholGuidelinesCloseListener(this));

        // Return the root view
        return rootView;
    }


    /**
     * Left empty because the screen shows only static resources and observes no view model.
     */
    @Override
    public void bindViewModel() {

    }
}
