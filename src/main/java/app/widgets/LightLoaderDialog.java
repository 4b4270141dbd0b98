/*
 * Shows an animated loader image in a ProgressDialog that uses the app's loader theme and light
 * layout and cannot be cancelled. onCreate prepares the image and animation, onStart starts the
 * animation, and onStop clears it so it does not run while the dialog is hidden.
 */
package app.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.perkbox.medical.R;

public class LightLoaderDialog extends ProgressDialog {

    public ImageView imageView;
    public Animation animation;
    /**
     * Kept so that onCreate can load the animation.
     */
    public Context context;

    public LightLoaderDialog(Context context) {
        super(context, R.style.LoaderDialogTheme);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader_light_large);
        setCancelable(false);

        imageView = (ImageView) findViewById(R.id.light_large_img_view);
        animation = AnimationUtils.loadAnimation(context, R.anim.loader_light_large_anim);
    }

    @Override
    public void onStart() {
        super.onStart();
        imageView.startAnimation(animation);
    }

    @Override
    public void onStop() {
        super.onStop();
        imageView.clearAnimation();
    }

}
