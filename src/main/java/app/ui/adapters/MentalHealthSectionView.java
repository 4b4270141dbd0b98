/*
 * Row view for one mental health section: it inflates its layout into itself on construction and,
 * in bind, fills the title and loads the section image with Glide. The four-argument constructor
 * takes a mask whose bits say which arguments fall back to defaults. bind looks up child views on
 * each call, so it can run again on a recycled view to show a different section.
 */
package app.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.MentalHealthSection;
import com.perkbox.medical.R;

import app.appointment.binding.ImageLoader;

public final class MentalHealthSectionView
extends LinearLayout {
    public final LayoutInflater inflater;
    public final View rootView;

    public MentalHealthSectionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // bit 4 of defaultsMask selects the default style attribute; the attribute set is never passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        int attributeSetDefaultBit = defaultsMask & 2;
        this.inflater = LayoutInflater.from(context);
        // With this as root, inflate attaches the layout's views to this LinearLayout and returns
        // this, so rootView is the view itself.
        View view = this.inflater.inflate(R.layout.item_mental_health_section, this);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026tal_health_section, this)");
        this.rootView = view;
    }

    public final void bind(MentalHealthSection mentalHealthSection, ImageLoader glideWrapper) {
        Intrinsics.checkParameterIsNotNull(mentalHealthSection, "section");
        Intrinsics.checkParameterIsNotNull(glideWrapper, "glideWrapper");
        ((TextView) this.rootView.findViewById(R.id.mental_health_section_title_text_view)).setText(mentalHealthSection.getTitle());
        // The section's relative image path is appended to a fixed base address to form the full
        // image address.
        String imageUrl = "https://member.clinic.example/" + mentalHealthSection.getImgUrl();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.section_image_view);
        Context context = this.getContext();
        com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> baseOptions = new com.bumptech.glide.request.RequestOptions();
        // Center crop runs first, then corners of radius 15 pixels are rounded on the cropped
        // bitmap, so the rounding shows at the image's visible edges.
        com.bumptech.glide.load.Transformation[] transformations = {new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(15)};
        com.bumptech.glide.request.RequestOptions requestOptions = baseOptions.transform(new com.bumptech.glide.load.MultiTransformation<>(transformations));
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable();
        requestBuilder.load(imageUrl);
        // into starts the request for this image view; Glide ties it to the view, so a later bind
        // on the same view replaces the earlier load.
        requestBuilder.apply(requestOptions).into(imageView);
    }
}
