package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.widgets.ToggleCheckboxView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Binds its child views from view_dca_toggle when inflation finishes.
 */
@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class DcaToggleView_ extends ToggleCheckboxView implements a, b
{


	public boolean inflated = false;
	public final c viewBinder = new c();

	public DcaToggleView_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// The static c.b is replaced by viewBinder only around the c.b(this) call and put back
		// afterwards. Keep these three lines together and in this order.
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
		// The guard makes the layout inflate only once, even if onFinishInflate runs again.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.view_dca_toggle, this );
			viewBinder.a( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void w( final a views )
	{
		// These casts fail at runtime if the ids in view_dca_toggle change to other view types.
		this.contentLayout = ( RelativeLayout )views.n( R.id.toggle_view_content_layout );
		this.toggle = ( ToggleButton )views.n( R.id.accept_button );
		this.toggleText = ( ContentTextView )views.n( R.id.toggle_text );
	}
}
