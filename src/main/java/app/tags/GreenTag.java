/*
 * Green-styled tag view that inflates green_tag into itself and reads or writes its label through
 * the tag_text_view inside it. Changes to the enabled and pressed states are copied to the child
 * views, two levels down.
 */
package app.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrolio.customcontrols.tags.DcaTag;
import com.perkbox.medical.R;

public class GreenTag extends DcaTag {

    public GreenTag(Context context) {
        super(context);
        // The layout is attached with this tag as its root, so tag_text_view and the other
        // inflated views are children that the lookups and state loops below can reach.
        LayoutInflater.from(this.getContext()).inflate(R.layout.green_tag, this);
    }

    @Override
    public String getTagText(){
        TextView tagTextView = (TextView) findViewById(R.id.tag_text_view);
        // If the layout has no tag_text_view, this returns null instead of throwing.
        if(tagTextView != null){
            return tagTextView.getText().toString();
        }
        return null;
    }

    @Override
    public void setupTagText(String text){
        // There is no null check here, unlike getTagText, so the layout must provide
        // tag_text_view.
        TextView tagTextView = (TextView) findViewById(R.id.tag_text_view);
        tagTextView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        // Propagate the state to the children and their direct children
        for(int i = 0; i < this.getChildCount(); i++){
            View childView = this.getChildAt(i);
            childView.setEnabled(enabled);
            if(childView instanceof ViewGroup){
                for(int j = 0; j < ((ViewGroup) childView).getChildCount(); j++ ){
                    ((ViewGroup) childView).getChildAt(j).setEnabled(enabled);
                }
            }
        }
    }

    @Override
    public void setPressed(boolean pressed){
        super.setPressed(pressed);
        // The pressed state is copied along the same two-level walk as the enabled state, so the
        // inflated children draw their pressed look with the tag.
        for(int i = 0; i < this.getChildCount(); i++){
            View childView = this.getChildAt(i);
            childView.setPressed(pressed);
            if(childView instanceof ViewGroup){
                for(int j = 0; j < ((ViewGroup) childView).getChildCount(); j++ ){
                    ((ViewGroup) childView).getChildAt(j).setPressed(pressed);
                }
            }
        }
    }
}
