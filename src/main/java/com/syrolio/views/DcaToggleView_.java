/*
 * Toggle view whose children come from view_dca_toggle and are bound into fields inherited from
 * ToggleCheckboxView. The constructor registers this view as a listener on its own notifier,
 * viewBinder. onFinishInflate later inflates the layout into this view once and notifies
 * viewBinder, which calls back onViewChanged. onViewChanged looks up each child by id through
 * internalFindViewById.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.widgets.ToggleCheckboxView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class DcaToggleView_ extends ToggleCheckboxView implements HasViews, OnViewChangedListener
{


	public boolean inflated = false;
	public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

	public DcaToggleView_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// The static currentNotifier is replaced by viewBinder only around the registerOnViewChangedListener(this) call and put back
		// afterwards. Keep these three lines together and in this order.
		OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewBinder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}


	// The cast is unchecked: T is whatever the caller expects, so an id naming another view class
	// fails with ClassCastException where the result is used.
	@Override
	public <T extends View> T internalFindViewById( int id )
	{
		return (T)findViewById( id );
	}

	@Override
	public void onFinishInflate()
	{
		// The inflated flag keeps a repeated onFinishInflate from adding the layout's children a
		// second time. super runs afterwards, when the fields are already bound.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.view_dca_toggle, this );
			viewBinder.notifyViewChanged( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged( final HasViews views )
	{
		this.contentLayout = ( RelativeLayout )views.internalFindViewById( R.id.toggle_view_content_layout );
		this.toggle = ( ToggleButton )views.internalFindViewById( R.id.accept_button );
		this.toggleText = ( ContentTextView )views.internalFindViewById( R.id.toggle_text );
	}
}
