/*
 * Pharmacy button whose children come from selectable_green_button and are bound into fields
 * inherited from PharmacyButtonView: a title, a body and an inner button. The constructor
 * registers this view on its own notifier. onFinishInflate inflates the layout once and notifies,
 * which calls onViewChanged to look up each child by id.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.widgets.PharmacyButtonView;
import app.widgets.PharmacyInnerButtonView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class SelectableGreenButton_ extends PharmacyButtonView implements HasViews, OnViewChangedListener {
	
	
	public boolean inflated = false;
	public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	
	public SelectableGreenButton_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// viewBinder is swapped into the static currentNotifier only for the registerOnViewChangedListener(this) call, then the previous
		// value is restored.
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
		// The flag keeps a repeated onFinishInflate from adding the children twice. super runs
		// after the fields are bound.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.selectable_green_button, this );
			viewBinder.notifyViewChanged( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged( final HasViews views )
	{
		// Each explicit cast throws ClassCastException if the layout's view under that id is of
		// another class.
		this.titleView = ( TitleTextView )views.internalFindViewById( R.id.selectable_green_button_header );
		this.bodyView =	( ContentTextView )views.internalFindViewById( R.id.selectable_green_button_body );
		this.selectedInnerButton = ( PharmacyInnerButtonView )views.internalFindViewById( R.id.inner_button );
	}

}
