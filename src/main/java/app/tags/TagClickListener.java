/*
 * Click handler that reports a tag view's selection to the listener held by that tag, if one is
 * set. The value reported is the view's getTag() object, cast to String.
 */
package app.tags;

import android.view.View;

import com.syrolio.customcontrols.tags.DcaTag;

public final class TagClickListener implements View.OnClickListener {
    public final DcaTag tag;
    public TagClickListener(DcaTag tag) {
        this.tag = tag;
    }

    @Override
    public final void onClick(View v) {
        if(tag.listener != null){
            // The cast requires the tag object to be a String or null; any other type throws
            // ClassCastException.
            tag.listener.onTagSelected((String)this.tag.getTag());
        }
    }
}
