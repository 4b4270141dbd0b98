/*
 * Click listener that clears everything pending on a Handler and then dismisses a toast in the
 * given container through AppUtils.dismissToast, passing the animate flag through.
 */
package app.booking2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public final class HandlerClickListener implements View.OnClickListener {

    public final Handler handler;
    public final Context context;
    public final ViewGroup container;
    public final boolean animate;

    public HandlerClickListener(Handler handler, Context context, ViewGroup container, boolean animate) {
        super();
        this.handler = handler;
        this.context = context;
        this.container = container;
        this.animate = animate;
    }

    @Override
    public final void onClick(View view) {
        Handler handler = this.handler;
        Context context = this.context;
        ViewGroup container = this.container;
        boolean animate = this.animate;
        // A null token removes every pending callback and message on this handler, so work posted
        // earlier cannot run after this click has dismissed the toast.
        handler.removeCallbacksAndMessages(null);
        AppUtils.dismissToast(context, container, animate);
    }
}
