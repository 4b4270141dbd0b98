/*
 * Inflates the loader_dark_large layout into this FrameLayout, finds its image view and loads the
 * loader animation, all once in the constructor. startLoadingAnimation then plays that stored
 * animation on the image.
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

public class DcaLargeDarkLoaderView extends FrameLayout
{

	public ImageView loaderImageView;
	public Animation loaderAnimation;

	public Context context;

	public DcaLargeDarkLoaderView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		this.context = context;
		LayoutInflater.from( getContext() ).inflate( R.layout.loader_dark_large, this );
		// Both lookups happen once here and are reused by every startLoadingAnimation call.
		loaderImageView = this.findViewById( R.id.dark_large_img_view );
		loaderAnimation = AnimationUtils.loadAnimation( this.context, R.anim.loader_dark_large_anim );
	}

	public void startLoadingAnimation()
	{
		loaderImageView.startAnimation( loaderAnimation );
	}
}
