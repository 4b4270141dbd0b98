/*
 * Header with cancel and done buttons and a subtitle, whose children come from view_header_section
 * and are bound into fields inherited from DualButtonView. The constructor registers this view on
 * its own notifier. onFinishInflate inflates the layout once and notifies, which triggers
 * onViewChanged to fill negativeButton, positiveButton and titleView by id.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.perkbox.medical.R;

import app.widgets.DualButtonView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditingScreenHeaderView_ extends DualButtonView
		implements HasViews, OnViewChangedListener
{

	public boolean inflated = false;
	public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

	public EditingScreenHeaderView_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// The static currentNotifier holds viewBinder only for the registerOnViewChangedListener(this) call and is then restored. The
		// order must stay as written.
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
		// The flag keeps a second call from inflating the children again.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.view_header_section, this );
			viewBinder.notifyViewChanged( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews views )
	{
		// No explicit casts here: the target field's type fixes T, so a mismatched view class
		// throws ClassCastException at this assignment.
		this.negativeButton =	views.internalFindViewById( R.id.cancel_button );
		this.positiveButton =	views.internalFindViewById( R.id.done_button );
		this.titleView =	views.internalFindViewById( R.id.subtitle_text_view );
	}

}
