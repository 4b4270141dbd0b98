package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.widgets.PharmacyButtonView;
import app.widgets.PharmacyInnerButtonView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Binds header, body and inner button from selectable_green_button once inflation finishes.
 */
@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class SelectableGreenButton_ extends PharmacyButtonView implements a, b {
	
	
	public boolean inflated = false;
	public final c viewBinder = new c();
	
	public SelectableGreenButton_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// viewBinder is swapped into the static c.b only for the c.b(this) call, then the previous
		// value is restored.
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
		// Inflates only once, even if onFinishInflate is called again.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.selectable_green_button, this );
			viewBinder.a( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void w( final a views )
	{
		// The inner_button id must resolve to a PharmacyInnerButtonView, or this cast fails.
		this.titleView = ( TitleTextView )views.n( R.id.selectable_green_button_header );
		this.bodyView =	( ContentTextView )views.n( R.id.selectable_green_button_body );
		this.selectedInnerButton = ( PharmacyInnerButtonView )views.n( R.id.inner_button );
	}

}
