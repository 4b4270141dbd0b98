/*
 * A full-screen ProgressDialog that the user cannot cancel, showing an animated image. onCreate
 * sets up the layout, image and animation, and it runs before onStart. onStart can therefore start
 * the animation, and onStop clears it each time the dialog is shown and hidden.
 */
package app.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.perkbox.medical.R;

public class LargeLoaderDialog extends ProgressDialog {

    public ImageView imageView;
    public Animation animation;
    public Context context;

    public LargeLoaderDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader_large_login);
        // Back presses and outside touches cannot dismiss it, so whoever shows it must dismiss it.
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
