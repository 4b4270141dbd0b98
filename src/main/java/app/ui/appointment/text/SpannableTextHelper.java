/*
 * Builds styled SpannableStrings and puts them on TextViews. It bolds, colours, resizes or changes
 * the font of the first match of a substring, and attaches clickable spans that call an
 * ActionListener. Methods that take a TextView also set LinkMovementMethod, which clickable spans
 * need in order to receive taps, and use a blue selector as the link colour. The stored context
 * resolves colours, dimensions and strings.
 */
package app.ui.appointment.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.perkbox.medical.R;

import app.appointment.binding.TypefaceHelper;
import app.appointment.detail.CustomTypefaceSpan;
import app.appointment.model.FontFace;
import app.booking2.FontLoader;
import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public class SpannableTextHelper {

	public Context context;

	public SpannableTextHelper(Context context) {
		this.context = context;
	}

	/**
	 * The bold typeface is applied first. The result is then copied into a fresh SpannableString,
	 * which keeps its spans, before the white-background clickable span is added over the same
	 * text.
	 */
	public SpannableString buildClickableText(CharSequence text, String clickableText, ActionListener listener) {
        SpannableString spannable = new SpannableString(text);
        TypefaceHelper.applySpanTypeface(spannable, clickableText, FontFace.MuseoSans700);
        SpannableString finalSpan = new SpannableString(spannable);
        NavigationKt.setClickableSpan(context, finalSpan, clickableText, R.color.colorWhite, listener);
        return finalSpan;
    }

	public SpannableString colorSubstring(int colorRes, CharSequence valueText, String valueDesc) {
		SpannableString spunny = new SpannableString(valueText);
		// Only the first match is coloured. For "Total: 12" with "12", start is 7 and end is 9. If
		// valueDesc is absent, start is -1 and setSpan throws IndexOutOfBoundsException.
		int start = valueText.toString().indexOf(valueDesc);
		int end = start + valueDesc.length();
		spunny.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
				start,
				end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spunny;
	}

	public SpannableString styleSubstringWithFont(int fontResId, SpannableString spannable, String substring) {
		// Changes and returns the spannable passed in. Because the span is exclusive-inclusive,
		// the font also extends over text inserted right after the match.
		int start = spannable.toString().indexOf(substring);
		int end = start + substring.length();
		spannable.setSpan(new CustomTypefaceSpan("", FontLoader.loadFontByResource(fontResId)),
				start,
				end,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannable;
	}

	public SpannableString sizeAndColorSubstring(int fontSizeRes, int colorRes, SpannableString spannable, String substring) {
		int start = spannable.toString().indexOf(substring);
		int end = start + substring.length();
		// The size and colour spans cover the same first-match range, so both apply together. The
		// size comes from a dimension resource, in pixels.
		spannable.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(fontSizeRes)),
				start,
				end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
				start,
				end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spannable;
	}

	public SpannableString highlightFont(String string, String substringToHighlight) {
		SpannableString content = new SpannableString(string);
		FontLoader.applyFontToSpan(content, substringToHighlight, R.string.font_text_highlighted);
		return content;
	}

	/**
	 * Applies the bold typeface here, then delegates. The delegate copies the text and adds the
	 * clickable span before setting it on the view.
	 */
	public void setClickableText(TextView destViewRef, CharSequence originalText, String spanString, ActionListener listener) {
        SpannableString info = new SpannableString(originalText);
        TypefaceHelper.applySpanTypeface(info, spanString, FontFace.MuseoSans700);
		setClickableTextWithAction(destViewRef, info, spanString, listener);
	}

	public void setLinkText(TextView destViewRef, CharSequence originalText) {
		Context context = this.context;
		// The text is set with its existing spans, so any URL spans in it become tappable through
		// the movement method below.
		destViewRef.setText(new SpannableString(originalText));
		destViewRef.setMovementMethod(LinkMovementMethod.getInstance());
		destViewRef.setLinkTextColor(ContextCompat.getColorStateList(context, R.color.selector_blue_label_text));
	}

	public void setClickableTextWithAction(TextView destViewRef, CharSequence originalText, String clickableText, ActionListener actionListener) {
		Context context = this.context;
		SpannableString content = new SpannableString(originalText);
		NavigationKt.setClickableSpan(context, content, clickableText, R.color.colorWhite, actionListener);
		destViewRef.setText(content);
		destViewRef.setMovementMethod(LinkMovementMethod.getInstance());
		destViewRef.setLinkTextColor(ContextCompat.getColorStateList(context, R.color.selector_blue_label_text));
	}

	public void setStringResourceWithStyle(TextView textView, int stringResource, int resId) {
        String text = context.getString(stringResource);
        applyFontToSubstring(textView, text, resId);
    }

	/**
	 * The text is read from the view, and the typeface span covers the first place in it where the
	 * given string appears.
	 */
	public void applyFontToSubstring(TextView textView, String substring, int resId) {
		CustomTypefaceSpan ignoreSpanTypefaceSpan =
				new CustomTypefaceSpan(null, FontLoader.loadFontByResource(resId));

		String originalValueText = textView.getText().toString();
		SpannableString stringFontNotBold = new SpannableString(textView.getText());
		// A missing string gives index -1, which makes setSpan throw. The exception is caught, and
		// the view gets its text back with no new span.
		try {
			int indexOftextToBeBold = originalValueText.indexOf(substring);
			stringFontNotBold.setSpan(ignoreSpanTypefaceSpan,
					indexOftextToBeBold,
					indexOftextToBeBold + substring.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		} catch (IndexOutOfBoundsException ignore) {
			ignore.getMessage();
		}

		textView.setText(stringFontNotBold);
	}
}
