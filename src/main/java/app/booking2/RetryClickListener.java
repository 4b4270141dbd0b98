/*
 * Click handler that clears every pending message and callback on a Handler, then dismisses a
 * toast shown in the given container.
 */
package app.booking2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public final class RetryClickListener implements View.OnClickListener {
    public final Handler handler;
    public final Context context;
    public final ViewGroup container;

    public RetryClickListener(Handler handler, Context context, ViewGroup container) {
        super();
        this.handler = handler;
        this.context = context;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // A null token removes every queued callback and message, so no delayed action on this
        // handler runs after the click.
        this.handler.removeCallbacksAndMessages(null);
        DateUtils.dismissToast(this.context, this.container, false);
    }
}
