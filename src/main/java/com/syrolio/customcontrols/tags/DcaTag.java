package com.syrolio.customcontrols.tags;

import android.content.Context;
import android.widget.LinearLayout;

import app.tags.TagClickListener;

/**
 * Base for tag views. Subclasses set the displayed text and return it as the tag value.
 */
public abstract class DcaTag extends LinearLayout{
	public DcaTagListener listener;
	public boolean matchParentLayoutWidth = false;

	public DcaTag(Context context) {
		super(context);
	}

	public abstract void setupTagText(String text);

	public abstract String getTagText();

	/**
	 * Get the listener that will be notified when this tag is clicked.
	 *
	 * @return The listener that will be notified on a tag click
	 */
	public DcaTagListener getListener() {
		return listener;
	}

	/**
	 * @param listener The new listener that will be notified on tag clicks
	 */
	public void setListener(DcaTagListener listener) {
		this.listener = listener;
		// Setting any listener, even null, makes the tag clickable.
		setTagClickable(true);
	}

	/**
	 * Set this tag to match parent layout width.
	 *
	 * @param matches Whether the tag matches parent, set to true to match parent
	 */
	public void setMatchParentLayoutWidth(boolean matches) {
		matchParentLayoutWidth = matches;
	}

	/**
	 * Set this tag to be clickable.
	 *
	 * @param clickable Whether the tag is clickable or not
	 */
	public void setTagClickable(boolean clickable) {
		this.setClickable(clickable);
		// Turning clickability off also removes the click handler, so a non-clickable tag never
		// reacts to taps.
		this.setOnClickListener(clickable ? new TagClickListener(this) : null);
	}

	/**
	 * Listener for clicks on a tag.
	 */
	public interface DcaTagListener {

		/**
		 * Called when the user clicks this tag.
		 *
		 * @param dcaTagValue The value of this tag
		 */
		public void onTagSelected(String dcaTagValue);
	}
}
