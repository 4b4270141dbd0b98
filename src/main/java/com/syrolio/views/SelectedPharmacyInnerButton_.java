package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.widgets.PharmacyInnerButtonView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Binds the header and body of selected_pharmacy_inner_button once inflation finishes.
 */
@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class SelectedPharmacyInnerButton_ extends PharmacyInnerButtonView
		implements a, b {
	
	
	public boolean inflated = false;
	public final c viewBinder = new c();
	
	public SelectedPharmacyInnerButton_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// The static c.b holds viewBinder only while c.b(this) runs, then gets its old value back.
		c previousInjector = c.b;
		c.b = viewBinder;
		c.b( this );
		c.b = previousInjector;
	}



	@Override
	public <T extends View> T n( int id )
	{
		return (T)findViewById( id );
	}

	@Override
	public void onFinishInflate()
	{
		// The flag keeps the layout from being inflated twice into this view.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.selected_pharmacy_inner_button, this );
			viewBinder.a( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void w( final a views )
	{
		// Both ids must exist in selected_pharmacy_inner_button with the cast types.
		this.titleView = ( TitleTextView )views.n( R.id.selected_pharmacy_inner_button_header );
		this.bodyView =	( ContentTextView )views.n( R.id.selected_pharmacy_inner_button_body );
	}

}
