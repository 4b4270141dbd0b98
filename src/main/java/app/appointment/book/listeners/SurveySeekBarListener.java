/*
 * Seek bar listener for the post-appointment recommendation question. On every progress change it
 * compares the current thumb with the fragment's saved thumbState. When they match, it resets the
 * 0 to 10 labels, the likely and not-likely labels and the progress line to grey styling and hides
 * the validation text. It then logs the answer and swaps the thumb for a face drawable chosen by
 * the progress band. Touch start and stop do nothing.
 */
package app.appointment.book.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;
import com.perkbox.medical.R;

public class SurveySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PostApptSurveyFragment fragment;
    public final Resources resources;
    public final Resources.Theme theme;


    public SurveySeekBarListener(final PostApptSurveyFragment fragment, final Resources resources, final Resources.Theme theme) {
        this.fragment = fragment;
        this.resources = resources;
        this.theme = theme;

    }


    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Captured before the thumb is replaced below, so the comparison sees the thumb left by
        // the previous change, or the initial thumb on the first change.
        fragment.normalThumbState = seekBar.getThumb()
                .getConstantState();

        if (fragment.normalThumbState.equals(fragment
                .thumbState)) {
            // reset all labels and the progress line to their unselected look
            final Resources fragmentResources = fragment.getResources();
            final Resources.Theme activityTheme = fragment.getActivity().getTheme();
            // The loop bound is inclusive, so it covers the eleven tags textView_0 through
            // textView_10.
            for (int index = 0; index <= 10; index++) {
                ((TextView) fragment.rootView.findViewWithTag("textView_" + index))
                        .setTextColor(ResourcesCompat.getColor(fragmentResources, R.color.colorTextGrey, activityTheme));
            }
            fragment.likelyTextView.setTextColor(ResourcesCompat.getColor(fragmentResources, R.color.colorTextGrey, activityTheme));
            fragment.notLikelyTextView.setTextColor(ResourcesCompat.getColor(fragmentResources, R.color.colorTextGrey, activityTheme));
            fragment.seekBar.setProgressDrawable(fragmentResources.getDrawable(R.drawable.seek_bar_progress_line, activityTheme));
            fragment.validationTextView.setVisibility(View.GONE);
        }


        // Logged on every change whether or not it came from the user, because fromUser is not
        // checked.
        fragment.analytics.logEvent2(fragment.eventBuilderFactory
                        .start("patient - post appointment - answered survey question"
                        )
                        .setSurveyAnswer("recommendation", progress)
                        .build());

        // Bands: 0–1 angry, 2–3 frowning, 4–6 neutral, 7–8 happy, 9–10 hearts. For example,
        // progress 5 gives the neutral face, and any value outside 0–10 falls to thumbler_small.
        switch (progress) {
            case 0:
            case 1:
                // Face drawables use the resources and theme passed to the constructor, while the
                // reset above uses the fragment's resources and the activity theme.
                seekBar.setThumb(this.resources.getDrawable(R.drawable.angry_face_with_background, this.theme));
                break;
            case 2:
            case 3:
                seekBar.setThumb(this.resources.getDrawable(R.drawable.frowning_face_with_background, this.theme));
                break;
            case 4:
            case 5:
            case 6:
                seekBar.setThumb(this.resources.getDrawable(R.drawable.neutral_face_with_background, this.theme));
                break;
            case 7:
            case 8:
                seekBar.setThumb(this.resources.getDrawable(R.drawable.happy_face_with_background, this.theme));
                break;
            case 9:
            case 10:
                seekBar.setThumb(this.resources.getDrawable(R.drawable.smiling_face_with_hearts_with_background, this.theme));
                break;
            default:
                seekBar.setThumb(this.resources.getDrawable(R.drawable.thumbler_small, this.theme));

                break;
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
