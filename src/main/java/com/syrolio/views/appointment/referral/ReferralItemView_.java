/*
 * Builds one referral entry row, a creation info view whose two constructors both go through
 * init_, which registers the row with its own notifier and creates textFormatter. onFinishInflate
 * inflates the row layout into this view once, then notifies. That makes onViewChanged bind
 * headerText, creationInfoText and downloadPdfButton from the layout before the superclass's
 * onFinishInflate runs.
 */
package com.syrolio.views.appointment.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.appointment.text.ViewSpannableTextHelper;
import referral.letter.view.ReferralCreationInfoView;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReferralItemView_ extends ReferralCreationInfoView
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate so later calls skip inflating and rebinding.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Android calls onFinishInflate only for views inflated from XML. A row made in code through
     * this constructor therefore has its text and button fields bound only once onFinishInflate is
     * called on it.
     */
    public ReferralItemView_(Context context) {
        super(context);
        init_();
    }

    public ReferralItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.list_item_referral, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public final void init_() {
        // make this view's notifier the current one while registering
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        textFormatter = new ViewSpannableTextHelper(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerText = ((ContentTextView) hasViews.internalFindViewById(R.id.referral_issued_text_view));
        creationInfoText = ((ContentTextView) hasViews.internalFindViewById(R.id.referral_creation_info_text_view));
        downloadPdfButton = ((DcaBlueBorderedTransparentButton) hasViews.internalFindViewById(R.id.download_pdf_button));
    }

}
