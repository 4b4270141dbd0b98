/*
 * Inner pharmacy button whose title and body views come from selected_pharmacy_inner_button and
 * are bound into fields inherited from PharmacyInnerButtonView. The constructor registers this
 * view on its own notifier. onFinishInflate inflates the layout once and notifies, and that
 * notification runs onViewChanged to look up both children by id.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.widgets.PharmacyInnerButtonView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class SelectedPharmacyInnerButton_ extends PharmacyInnerButtonView
		implements HasViews, OnViewChangedListener {
	
	
	public boolean inflated = false;
	public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	
	public SelectedPharmacyInnerButton_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// The static currentNotifier holds viewBinder only while registerOnViewChangedListener(this) runs, then gets its old value back.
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
		// The flag keeps a second call from inflating the children again, and super runs with the
		// fields already set.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.selected_pharmacy_inner_button, this );
			viewBinder.notifyViewChanged( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged( final HasViews views )
	{
		// The explicit casts throw ClassCastException if the layout holds another class under
		// these ids.
		this.titleView = ( TitleTextView )views.internalFindViewById( R.id.selected_pharmacy_inner_button_header );
		this.bodyView =	( ContentTextView )views.internalFindViewById( R.id.selected_pharmacy_inner_button_body );
	}

}
