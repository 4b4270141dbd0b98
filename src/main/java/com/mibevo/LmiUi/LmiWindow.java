/*
 * A TextureView that reports its own layout, surface-texture and touch callbacks to native
 * methods, converting pixel values to density-independent units by multiplying by the inverse of
 * the display density. The static helpers do the reverse: they scale caller-supplied units to
 * pixels and post add, remove, resize, content-view and visibility changes to the UI thread. Each
 * helper then blocks the calling thread until the change has run. The constructor registers the
 * view as its own surface, layout, touch and key listener and starts it hidden, and stopCallbacks
 * undoes those registrations.
 */
package com.mibevo.LmiUi;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

public class LmiWindow extends android.view.TextureView implements TextureView.SurfaceTextureListener, View.OnLayoutChangeListener, View.OnTouchListener, View.OnKeyListener
{
	private static final int  LMI_TOUCHSTATE_START = 0;
	private static final int  LMI_TOUCHSTATE_MOVE  = 1;
	private static final int  LMI_TOUCHSTATE_STOP  = 2;

	private        long       nativePtr;
	private static String     TAG = "LmiWindow";

	public static void addViewOnUiThread( final Activity activity, final ViewGroup viewGroup, final View view, final int width, final int height, final int left, final int top ) throws Exception
	{
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				// Density comes from the view group, then from the activity, and falls back to 1.0
				// when both report zero.
				float xyDpi = getPixelDensity( viewGroup, activity );

				// Width and height arrive in density-independent units; for example, 100 at
				// density 2.0 becomes 200 pixels.
				viewGroup.addView( view, scaleCoord( width, xyDpi ), scaleCoord( height, xyDpi ) );

				view.setLeft( scaleCoord( left, xyDpi ) );
				view.setTop( scaleCoord( top, xyDpi ) );
			}
		};

		// Wrapping the runnable in a FutureTask lets get() wait for completion, and an exception
		// thrown on the UI thread comes back to the caller wrapped in an ExecutionException.
		FutureTask<Void> futureTask = new FutureTask<Void>( runnable, null );
		activity.runOnUiThread( futureTask );
		futureTask.get();
	}

	/**
	 * Shared counter for generateViewIdFallback; the first id it hands out is 1.
	 */
	private static final AtomicInteger sNextGeneratedId = new AtomicInteger( 1 );

	/**
	 * returns the next view id, wrapping back to 1 once it would exceed 0x00FFFFFF
	 */
	private static int generateViewIdFallback()
	{
		final int maxMibevoId = 0x00ffffff;
		int tempId;
		for (;;)
		{
			final int result = sNextGeneratedId.get();
			tempId = result + 1;
			if (tempId > maxMibevoId)
				tempId = 1;

			// The compare-and-set fails if another thread moved the counter after the read, so the
			// loop retries. The caller receives the old value; for example, when the counter holds
			// 0x00FFFFFF, that value is returned and the counter resets to 1.
			if (sNextGeneratedId.compareAndSet(result, tempId))
				return result;
		}
	}

	public static float getPixelDensity( View view )
	{
		return view.getResources().getDisplayMetrics().density;
	}

	public static void removeViewOnUiThread( final Activity activity, final View view ) throws Exception
	{
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				((ViewGroup) view.getParent()).removeView( view );
			}
		};

		FutureTask<Void> futureTask = new FutureTask<Void>( runnable, null );
		activity.runOnUiThread( futureTask );
		futureTask.get();
	}

	public static void setContentViewOnUiThread( final Activity activity, final View view, final int width, final int height, final int left, final int top ) throws Exception
	{
		// Density and layout params are computed on the calling thread before posting, and the
		// runnable only captures them.
		final float xyDpi = getPixelDensity( view, activity );

		final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( scaleCoord( width, xyDpi ), scaleCoord( height, xyDpi ) );

		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				activity.setContentView( view, layoutParams );

				view.setLeft( scaleCoord( left, xyDpi ) );
				view.setTop( scaleCoord( top, xyDpi ) );
			}
		};

		FutureTask<Void> futureTask = new FutureTask<Void>( runnable, null );
		activity.runOnUiThread( futureTask );
		futureTask.get();
	}

	public static void setPositionOnUiThread( final Activity activity, final View view, final int width, final int height, final int left, final int top ) throws Exception
	{
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				float xyDpi = getPixelDensity( view, activity );

				// Reuses the view's existing layout params, so the view must already have been
				// added with params, for example by addViewOnUiThread.
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.width = scaleCoord( width, xyDpi );
				layoutParams.height = scaleCoord( height, xyDpi );
				view.setLayoutParams( layoutParams );
				view.setLeft( scaleCoord( left, xyDpi ) );
				view.setTop( scaleCoord( top, xyDpi ) );
			}
		};

		FutureTask<Void> futureTask = new FutureTask<Void>( runnable, null );
		activity.runOnUiThread( futureTask );
		futureTask.get();
	}

	public static void setVisibilityOnUiThread( final Activity activity, final View view, final int visibility ) throws Exception
	{
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				view.setVisibility( visibility );
			}
		};

		FutureTask<Void> futureTask = new FutureTask<Void>( runnable, null );
		activity.runOnUiThread( futureTask );
		futureTask.get();
	}

	public LmiWindow( Context context, long nativePtr )
	{
		super( context );

		this.nativePtr = nativePtr;
		// Uses the platform id generator rather than generateViewIdFallback.
		setId( TextureView.generateViewId() );
		setSurfaceTextureListener( this );
		addOnLayoutChangeListener( this );
		setOnTouchListener( this );
		setOnKeyListener( this );

		// Stays GONE until a caller shows it, for example through setVisibilityOnUiThread.
		setVisibility( View.GONE ); // hidden by default
	}

	/**
	 * All size and position arguments are in density-independent units, not pixels.
	 */
	public native void notifyLayoutChanged( int width, int height, int x, int y );
	public native void notifySurfaceTextureAvailable( int width, int height );
	public native void notifySurfaceTextureDestroyed();
	public native void notifySurfaceTextureSizeChanged( int width, int height );
	public native void notifyTouchEvent( int touchID, int state, int x, int y );

	@Override
	public boolean onKey( View view, int keyCode, KeyEvent event )
	{
		// Listeners are only registered on this view in the constructor, so any other source view
		// is treated as a programming error.
		if( view != this )
			throw new IllegalArgumentException( "only want to listen for my own key events" );

		// Returning false leaves key events to normal view handling.
		return false; // returns if we consumed the event or not
	}

	@Override
	public void onLayoutChange( View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom )
	{
		if( view != this )
			throw new IllegalArgumentException( "only want to listen for my own layout changes" );

		// Inverse density turns pixels back into units; for example, left 300 at density 2.0 gives
		// 300 × 0.5 + 0.5 = 150.5, which truncates to 150.
		float xyDpi = 1.0f / getPixelDensity();

		int x = scaleCoord( left, xyDpi );
		int y = scaleCoord( top, xyDpi );
		int width = scaleCoord( right - left, xyDpi );
		int height = scaleCoord( bottom - top, xyDpi );

		notifyLayoutChanged( width, height, x, y );
	}

	@Override
	public void onSurfaceTextureAvailable( SurfaceTexture surfaceTexture, int width, int height )
	{
		float xyDpi = 1.0f / getPixelDensity();

		notifySurfaceTextureAvailable( scaleCoord( width, xyDpi ), scaleCoord( height, xyDpi ) );
	}

	@Override
	public boolean onSurfaceTextureDestroyed( SurfaceTexture surfaceTexture )
	{
		notifySurfaceTextureDestroyed();

		// Returning true lets the TextureView release the SurfaceTexture itself once native code
		// has been told.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged( SurfaceTexture surfaceTexture, int width, int height )
	{
		float xyDpi = 1.0f / getPixelDensity();

		notifySurfaceTextureSizeChanged( scaleCoord( width, xyDpi ), scaleCoord( height, xyDpi ) );
	}

	@Override
	public void onSurfaceTextureUpdated( SurfaceTexture surfaceTexture )
	{
	}

	@Override
	public boolean onTouch( View view, MotionEvent motionEvent )
	{
		if( view != this )
			throw new IllegalArgumentException( "only want to listen for my own touch events" );

		// The raw action also carries the pointer index in its upper bits, which is why the switch
		// masks it.
		final int actionIndex = motionEvent.getAction();
		final float xyDpi = 1.0f / getPixelDensity();

		switch( actionIndex & MotionEvent.ACTION_MASK )
		{
			case MotionEvent.ACTION_DOWN:
			{
				notifyTouchEvent( motionEvent.getPointerId( 0 ), LMI_TOUCHSTATE_START, scaleCoord( (int) motionEvent.getX(), xyDpi ), scaleCoord( (int) motionEvent.getY(), xyDpi ) ); return true;
			}
			case MotionEvent.ACTION_UP:
			{
				notifyTouchEvent( motionEvent.getPointerId( 0 ), LMI_TOUCHSTATE_STOP, scaleCoord( (int) motionEvent.getX(), xyDpi ), scaleCoord( (int) motionEvent.getY(), xyDpi ) ); return true;
			}
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				// Extracts the index of the finger that went down; the id passed on comes from
				// getPointerId, because the index and the id can differ.
				final int pointerIndex = (actionIndex & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

				notifyTouchEvent( motionEvent.getPointerId( pointerIndex ), LMI_TOUCHSTATE_START, scaleCoord( (int) motionEvent.getX( pointerIndex ), xyDpi ), scaleCoord( (int) motionEvent.getY( pointerIndex ), xyDpi ) ); return true;
			}
			case MotionEvent.ACTION_POINTER_UP:
			{
				final int pointerIndex = (actionIndex & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

				notifyTouchEvent( motionEvent.getPointerId( pointerIndex ), LMI_TOUCHSTATE_STOP, scaleCoord( (int) motionEvent.getX( pointerIndex ), xyDpi ), scaleCoord( (int) motionEvent.getY( pointerIndex ), xyDpi ) ); return true;
			}
			case MotionEvent.ACTION_MOVE:
			{
				// A single MOVE event batches every active pointer, so each one gets its own
				// notification. The return follows the loop, not each iteration.
				for( int i = 0; i < motionEvent.getPointerCount(); i++ )
					notifyTouchEvent( motionEvent.getPointerId( i ), LMI_TOUCHSTATE_MOVE, scaleCoord( (int) motionEvent.getX( i ), xyDpi ), scaleCoord( (int) motionEvent.getY( i ), xyDpi ) ); return true;
			}
		}

		// Actions not listed above, such as cancel or hover, fall through here, and the event is
		// reported as not consumed.
		return false;
	}

	/**
	 * Detaches all four listeners registered in the constructor, so these callbacks stop reaching
	 * the native notify methods.
	 */
	public void stopCallbacks()
	{
		setSurfaceTextureListener( null );
		removeOnLayoutChangeListener( this );
		setOnTouchListener( null );
		setOnKeyListener( null );
	}

	public static float getPixelDensity( Context context )
	{
		return context.getResources().getDisplayMetrics().density;
	}

	public static float getPixelDensity( View view, Context context )
	{
		float xyDpi = getPixelDensity( view );

		if( xyDpi != 0 )
			return xyDpi;

		xyDpi = getPixelDensity( context );

		if( xyDpi != 0 )
			return xyDpi;

		return 1.0f; // both sources reported zero
	}

	public float getPixelDensity()
	{
		return getPixelDensity( this );
	}

	private static int scaleCoord( int coord, float scale )
	{
		// Rounds half away from zero: 3 × 1.5 = 4.5 becomes 5, and -3 × 1.5 becomes -5. A zero
		// product takes the negative branch, -0.5, which casts to 0.
		return (int) (coord * scale > 0.0f ? coord * scale + 0.5 : coord * scale - 0.5);
	}
}
