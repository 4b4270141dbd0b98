/*
 * Rating bar whose views come from view_smiley_rating_bar and are bound into fields inherited from
 * RatingBarView. Those views are five face buttons ordered from angry to smiling with hearts, two
 * end labels, and an error text. The constructor registers this view on its own notifier.
 * onFinishInflate inflates the layout once and notifies, which calls onViewChanged to look up each
 * view by id.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.perkbox.medical.R;

import app.widgets.RatingBarView;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class SmileyRatingBarView_ extends RatingBarView
		implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
	
	
	public boolean inflated = false;
	public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	
	public SmileyRatingBarView_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// viewBinder replaces the static currentNotifier only for the registerOnViewChangedListener(this) call and is then swapped back.
		OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewBinder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}



	@Override
	public <T extends View> T internalFindViewById( int id )
	{
		return (T)findViewById( id );
	}

	@Override
	public void onFinishInflate()
	{
		// The flag keeps a repeated call from inflating the children twice. super runs after every
		// field is bound.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.view_smiley_rating_bar, this );
			viewBinder.notifyViewChanged( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final org.androidannotations.api.view.HasViews views )
	{
		// The field types fix T, so a mismatched view class throws ClassCastException at the
		// assignment.
		this.button1 =	views.internalFindViewById( R.id.angry_face );
		this.button2 = views.internalFindViewById( R.id.frowning_face );
		this.button3 = views.internalFindViewById( R.id.neutral_face );
		this.button4 = views.internalFindViewById( R.id.happy_face );
		this.button5 = views.internalFindViewById( R.id.smiling_face_with_hearts );
		this.label1 = views.internalFindViewById( R.id.strongly_disagree_text_view );
		this.label2 = views.internalFindViewById( R.id.strongly_agree_text_view );
		this.errorText = views.internalFindViewById( R.id.validation_question );
	}

}
