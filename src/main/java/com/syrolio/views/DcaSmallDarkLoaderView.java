/*
 * Inflates the loader_dark_small layout into this FrameLayout and keeps its image view and a
 * loaded animation in public fields. Nothing here starts the animation; that is left to code
 * holding the fields.
 */
package com.syrolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.perkbox.medical.R;

public class DcaSmallDarkLoaderView extends FrameLayout
{

	public ImageView loaderImageView;
	public Animation loaderAnimation;

	public Context context;

	public DcaSmallDarkLoaderView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		this.context = context;
		LayoutInflater.from( getContext() ).inflate( R.layout.loader_dark_small, this );
		loaderImageView = this.findViewById( R.id.dark_small_img_view );
		loaderAnimation = AnimationUtils.loadAnimation( this.context, R.anim.loader_dark_small_anim );
	}

}
