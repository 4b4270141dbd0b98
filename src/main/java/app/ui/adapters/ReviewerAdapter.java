/*
 * Shows specialist reviewer entries. Each bind loads the reviewer's photo and signature through
 * the injected image loader, then fills the name, description and publish-date text views, found
 * by id.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.appointment.binding.ImageLoader;
import app.specialist.review.SpecialistReviewerUiBinding;
import app.widgets.BindingViewHolder;
import specialist.reviewer.view.SpecialistReviewerView;

public class ReviewerAdapter extends ItemListAdapter<SpecialistReviewerUiBinding> {

    public final ImageLoader imageLoader;


    public ReviewerAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return new SpecialistReviewerView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Child views are looked up by id on every bind rather than kept in a holder.
        SpecialistReviewerView view = (SpecialistReviewerView) ((BindingViewHolder) holder).view;

        SpecialistReviewerUiBinding reviewer = items.get(position);

        // The photo is loaded with the profile placeholder drawable as its second argument, and
        // the signature is loaded with a transparent color.
        imageLoader.loadImage(reviewer.image, R.drawable.ico_profile_photo_placeholder, (ImageView) view.findViewById(R.id.reviewer_image_view));
        imageLoader.loadImage(reviewer.signature, android.R.color.transparent, (ImageView) view.findViewById(R.id.reviewer_signature_image_view));
        ((TextView) view.findViewById(R.id.reviewer_name_title_text_view)).setText(reviewer.fullName);
        ((TextView) view.findViewById(R.id.reviewer_details_content_text_view)).setText(reviewer.description);
        ((TextView) view.findViewById(R.id.review_publish_date_content_text_view)).setText(reviewer.publishedOn);

    }
}
