package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.perkbox.medical.R;

import app.widgets.DualButtonView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

public final class EditingScreenHeaderView_ extends DualButtonView
		implements a, b
{

	public boolean inflated = false;
	public final c viewBinder = new c();

	public EditingScreenHeaderView_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// The static c.b holds viewBinder only for the c.b(this) call and is then restored. The
		// order must stay as written.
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
		// Inflates view_header_section once; repeated calls skip straight to super.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.view_header_section, this );
			viewBinder.a( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void w(final a views )
	{
		// Cancel maps to the negative button, done to the positive one, and the subtitle view to
		// titleView.
		this.negativeButton =	views.n( R.id.cancel_button );
		this.positiveButton =	views.n( R.id.done_button );
		this.titleView =	views.n( R.id.subtitle_text_view );
	}

}
