/*
 * Base for the BMI tag views: it inflates the bmi_tag layout into itself and keeps a reference to
 * its parent_layout so that subclasses can recolour it. Each subclass shown implements setBmi in
 * the same way: it sets a background drawable on parentLayout, formats the text with buildBmiText
 * and a status string id, then shows it through setupTagText. Enabled and pressed states are
 * pushed down two levels of child views.
 */
package app.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.tags.DcaTag;
import com.perkbox.medical.R;

public abstract class BmiTag extends DcaTag {

    /**
     * This field is filled in by the constructor and is non-null only if the bmi_tag layout
     * contains parent_layout. The setBmi implementations in the subclasses dereference it without
     * a check.
     */
    public LinearLayout parentLayout;

    public BmiTag(Context context) {
        super(context);
        // The layout is inflated with this tag as the root, so its views become children of the
        // tag. The parentLayout lookup below must come after this call, or findViewById finds
        // nothing.
        LayoutInflater.from(this.getContext()).inflate(R.layout.bmi_tag, this);
        parentLayout = findViewById(R.id.parent_layout);
    }

    public abstract void setBmi(float bmi);

    /**
     * The result joins the med_history_bmi label, a colon and space, Float.toString(bmi), a space
     * and the status string. For example, bmi 18.0f gives "<label>: 18.0 <status>". A whole value
     * still shows one decimal place.
     */
    public String buildBmiText(float bmi, int statusStringId){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getResources().getString(R.string.med_history_bmi));
        stringBuilder.append(": ");
        stringBuilder.append(Float.toString(bmi));
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(statusStringId));
        return stringBuilder.toString();
    }

    @Override
    public String getTagText(){
        TextView tagTextView = (TextView) findViewById(R.id.tag_text_view);
        // If the inflated layout has no tag_text_view, this returns null instead of throwing.
        if(tagTextView != null){
            return tagTextView.getText().toString();
        }
        return null;
    }

    @Override
    public void setupTagText(String text){
        // There is no null check here, unlike getTagText, so the layout must contain tag_text_view
        // or the setText call fails.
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
        // This uses the same two-level walk as setEnabled, so the children draw their pressed
        // state together with the tag.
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
