package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.perkbox.medical.R;

import app.widgets.RatingBarView;

import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Binds five face buttons, two end labels and an error text from view_smiley_rating_bar.
 */
@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public final class SmileyRatingBarView_ extends RatingBarView
		implements e0.a.a.c.a, b {
	
	
	public boolean inflated = false;
	public final c viewBinder = new c();
	
	public SmileyRatingBarView_( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		// viewBinder replaces the static c.b only for the c.b(this) call and is then swapped back.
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
		// Guarded so the layout is inflated once.
		if ( !inflated )
		{
			inflated = true;
			inflate( getContext(), R.layout.view_smiley_rating_bar, this );
			viewBinder.a( this );
		}
		super.onFinishInflate();
	}

	@Override
	public void w(final e0.a.a.c.a views )
	{
		// button1 to button5 are bound from the angry face to the heart face. label1 is the
		// strongly-disagree end and label2 the strongly-agree end.
		this.button1 =	views.n( R.id.angry_face );
		this.button2 = views.n( R.id.frowning_face );
		this.button3 = views.n( R.id.neutral_face );
		this.button4 = views.n( R.id.happy_face );
		this.button5 = views.n( R.id.smiling_face_with_hearts );
		this.label1 = views.n( R.id.strongly_disagree_text_view );
		this.label2 = views.n( R.id.strongly_agree_text_view );
		this.errorText = views.n( R.id.validation_question );
	}

}
