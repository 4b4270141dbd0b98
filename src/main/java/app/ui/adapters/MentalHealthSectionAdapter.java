/*
 * RecyclerView adapter that shows each MentalHealthSection as a MentalHealthSectionView with a
 * title and an image. Two properties must be set from outside: glideWrapper before any row is
 * bound, and itemClickListener before any row is tapped; if either is missing,
 * UninitializedPropertyAccessException is thrown at that moment. Each bind attaches a fresh click
 * listener that captures the row position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.webservice.entities.MentalHealthSection;

import kotlin.jvm.internal.Intrinsics;

import app.appointment.binding.ImageLoader;
import app.ui.appointment.text.SpannableTextHelper;
import app.widgets.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MentalHealthSectionAdapter
extends ItemListAdapter<MentalHealthSection> {
    public ImageLoader glideWrapper;
    public Function1<? super MentalHealthSection, Unit> itemClickListener;

    public MentalHealthSectionAdapter(SpannableTextHelper spannableTextHelper) {
        Intrinsics.checkParameterIsNotNull(spannableTextHelper, "textViewHelperFacade");
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // Mask 6 sets bits 2 and 4, so the view constructor uses style attribute 0 no matter what
        // is passed here.
        return new MentalHealthSectionView(context, null, 0, 6);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(bindingViewHolder, "holder");
        MentalHealthSectionView sectionView = (MentalHealthSectionView) bindingViewHolder.view;
        Object item = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "items[position]");
        MentalHealthSection section = (MentalHealthSection) item;
        ImageLoader imageLoader = this.glideWrapper;
        // The image loader is checked before binding, so a missing one fails here instead of
        // inside the view.
        if (imageLoader != null) {
            sectionView.bind(section, imageLoader);
            ((MentalHealthSectionView) bindingViewHolder.view).setOnClickListener(new MentalHealthItemClickListener(this, position));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("glideWrapper");
        throw null;
    }
}
