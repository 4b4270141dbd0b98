/*
 * Click handler that calls off pending work on the handler, then calls AppUtils.dismissToast with
 * the context and container.
 */
package app.booking2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public final class ClearCallbacksClickListener implements View.OnClickListener {
    public final Handler handler;
    public final Context context;
    public final ViewGroup container;

    public ClearCallbacksClickListener(Handler handler, Context context, ViewGroup viewGroup) {
        this.handler = handler;
        this.context = context;
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        // Passing null removes every callback and message queued on this Handler, so no delayed
        // action posted to it runs afterwards.
        this.handler.removeCallbacksAndMessages(null);
        AppUtils.dismissToast(this.context, this.container, false);
    }
}
