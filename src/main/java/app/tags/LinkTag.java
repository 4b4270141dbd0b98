/*
 * Tag view that inflates link_tag into itself and gets or sets its label through tag_text_view. It
 * does not propagate the enabled or pressed state to its children.
 */
package app.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.syrolio.customcontrols.tags.DcaTag;
import com.perkbox.medical.R;

public class LinkTag extends DcaTag{
    public LinkTag(Context context) {
        super(context);
        LayoutInflater.from(this.getContext()).inflate(R.layout.link_tag, this);
    }

    @Override
    public String getTagText(){
        TextView tagTextView = (TextView) findViewById(R.id.tag_text_view);
        if(tagTextView != null){
            return tagTextView.getText().toString();
        }
        return null;
    }

    @Override
    public void setupTagText(String text){
        // This call has no null check and so depends on link_tag containing tag_text_view.
        TextView tagTextView = (TextView) findViewById(R.id.tag_text_view);
        tagTextView.setText(text);
    }
}
