/*
 * Shows a text bubble beside an anchor view by placing it in a full-window tinted overlay attached
 * to the activity's decor root. The constructor copies the Builder's settings, inflates the layout
 * and makes taps on the overlay or the bubble call dismiss(). show() asks positionAt() for a fit
 * at the requested gravity, tries the other sides in a fixed order, then attaches the views,
 * notifies the listener and fades in. positionAt() fixes one axis and hands the other to
 * alignHorizontal() or alignVertical(). dismiss() fades the overlay out and removes it when the
 * fade ends.
 */
package app.ui.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.booking2.TooltipManager;

public class Tooltip extends LinearLayout {

  /**
   * Holds constructor settings as public fields; unset ints stay 0, which the tooltip reads as
   * gravity BOTTOM and as no horizontal alignment.
   */
  public static class Builder {
    public Context context;
    public TooltipListener listener;
    public String text;
    public TooltipManager.TooltipType tooltipType;

    public View anchorView;

    public int anchorGravity;

    public int horizontalAlignment;

    public int preferredWidth;

    public Builder(Context context) {
      this.context = context;
    }
  }

  public interface TooltipListener {
    void onShown(Tooltip tooltip);
  }

  public TextView textView;
  public ViewGroup background;

  /* Arrows */
  public ImageView leftArrow;
  public ImageView rightArrow;
  public ImageView topArrow;
  public ImageView bottomArrow;

  /* Context */
  public Context context;
  public TooltipListener listener = null;
  public TooltipManager.TooltipType tooltipType = null;

  /**
   * Full-window layer that hosts the tooltip; the overlay, not the tooltip, is added to the decor
   * root, faded, and removed on dismiss.
   */
  public RelativeLayout overlay;

  /* Anchor views definition */
  public View anchorView;
  public int anchorGravity = 0;
  /**
   * Gravity codes name the tooltip side that carries the arrow: BOTTOM puts the tooltip above its
   * anchor, TOP below it, RIGHT to its left and LEFT to its right.
   */
  private static int BOTTOM = 0;
  private static int TOP = 1;
  private static int RIGHT = 2;
  private static int LEFT = 3;

  /* Alignment */
  public int horizontalAlignment = 2;

  /**
   * Alignment codes matched in alignHorizontal(); any other value, including the Builder default
   * 0, leaves the left margin untouched.
   */
  private static int ALIGN_LEFT_RIGHT = 2;
  private static int ALIGN_RIGHT_LEFT = 3;
  private static int SNAP = 4;
  private static int ALIGN_CENTER = 5;



  public int verticalPadding = 0;
  public int horizontalPadding = 0;

  public int preferredWidth;

  /**
   * Only dismiss() assigns this field, so once it holds a started fade-out, further dismiss()
   * calls return at once.
   */
  public Animation animation = null;

  public String text = null;



  /**
   * Hides all four arrows, then shows the one for the gravity code; a code outside 0 to 3 leaves
   * every arrow hidden.
   */
  private void setTipVisibility(int anchorGravity) {
    topArrow.setVisibility(View.GONE);
    bottomArrow.setVisibility(View.GONE);
    leftArrow.setVisibility(View.GONE);
    rightArrow.setVisibility(View.GONE);

    switch (anchorGravity) {
      case 0:
        bottomArrow.setVisibility(View.VISIBLE);
        break;
      case 1:
        topArrow.setVisibility(View.VISIBLE);
        break;
      case 2:
        rightArrow.setVisibility(View.VISIBLE);
        break;
      case 3:
        leftArrow.setVisibility(View.VISIBLE);
        break;
    }
  }

  public Tooltip(Tooltip.Builder builder) {
    super(builder.context);

    this.context = builder.context;

    this.listener = builder.listener;

    this.tooltipType = builder.tooltipType;

    this.anchorView = builder.anchorView;

    this.anchorGravity = builder.anchorGravity;

    this.horizontalAlignment = builder.horizontalAlignment;

    this.preferredWidth = builder.preferredWidth;

    this.verticalPadding = 0;
    this.horizontalPadding = 0;

    this.text = builder.text;

    LayoutInflater.from(getContext()).inflate(R.layout.view_tooltip, this);
    textView = (TextView) findViewById(R.id.tooltip_text_view);
    background = (ViewGroup) findViewById(R.id.tooltip_background_view);
    leftArrow = (ImageView) findViewById(R.id.left_arrow);
    rightArrow = (ImageView) findViewById(R.id.right_arrow);
    topArrow = (ImageView) findViewById(R.id.top_arrow);
    bottomArrow = (ImageView) findViewById(R.id.bottom_arrow);

    overlay = new RelativeLayout(context);
    overlay.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTooltipBackground));
    // Clickable, so taps on the dimmed area are consumed by the overlay and dismiss the tooltip
    // rather than reaching the views underneath.
    overlay.setClickable(true);
    overlay.setFocusable(false);
    overlay.setFocusableInTouchMode(false);

    overlay.setOnClickListener(new OverlayClickListener(this));

    FontLoader.applyFontToTextView(textView, R.string.font_text_highlighted);

    if (this.text != null) {
      textView.setText(this.text);
    }

    // The Builder's width is overwritten here by the default dimension; only setPreferredWidth()
    // changes it afterward.
    this.preferredWidth = (int) getResources().getDimension(R.dimen.tool_tip_default_width);

    // adapt content
    LayoutParams backgroundParams = (LayoutParams) background.getLayoutParams();
    backgroundParams.width = this.preferredWidth;
    background.setLayoutParams(backgroundParams);

    background.setOnClickListener(new BackgroundClickListener(this));

  }

  public String getText() {
    return text;
  }

  public TooltipManager.TooltipType getTooltipType() {
    return tooltipType;
  }

  /**
   * Fades the overlay from opaque to transparent over 350 ms and removes it from the decor root
   * when the fade ends. Taps during or after an already started fade-out do nothing.
   */
  public final void dismiss() {

    if (animation != null && animation.hasStarted()) {
      return;
    }

    animation = new AlphaAnimation(1.0f, 0.0f);
    animation.setFillAfter(true);
    animation.setFillEnabled(true);
    animation.setDuration(350);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {

      }

      @Override public void onAnimationEnd(Animation animation) {
        // As in positionAt(), the context must be an Activity for this cast.
        Activity activity = ((Activity) context);
        if (activity != null) {
          ViewGroup activityRoot = (ViewGroup) activity.getWindow().getDecorView().getRootView();
          activityRoot.removeView(overlay);
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    this.overlay.startAnimation(animation);
  }

  /**
   * @param params the layout params to place.
   * @param anchorGravity the gravity it tries to take (horizontal or vertical).
   * @return the layout params if param can fit, null otherwise.
   */
  public final RelativeLayout.LayoutParams positionAt(RelativeLayout.LayoutParams params,
      int anchorGravity) {

    // The cast requires an Activity context; a null context returns null, the same result as no
    // fit.
    Activity activity = ((Activity) context);
    if (activity == null) {
      return null;
    }
    View activityRoot = activity.getWindow().getDecorView().getRootView();

    // Arrows are reset on every attempt, so after show()'s fallbacks they match the last gravity
    // tried; a failed attempt writes no margins.
    setTipVisibility(anchorGravity);

    // These sizes come from the root's last measure, so show() needs the window to have been laid
    // out already.
    int activityWidth = activityRoot.getMeasuredWidth();
    int activityHeight = activityRoot.getMeasuredHeight();

    Rect anchorRect = new Rect();
    // The global visible rect is in window coordinates, which match the overlay's margins because
    // the overlay fills the decor root.
    anchorView.getGlobalVisibleRect(anchorRect);
    int widthSpec = MeasureSpec.makeMeasureSpec(activityWidth, MeasureSpec.AT_MOST);
    int heightSpec = MeasureSpec.makeMeasureSpec(activityHeight, MeasureSpec.AT_MOST);
    this.measure(widthSpec, heightSpec);

    int width = this.getMeasuredWidth();
    int height = this.getMeasuredHeight();

    // Example for BOTTOM: anchor top 500, tooltip height 120 and vertical padding 10 give top 370,
    // which fits when 370 >= 0 and 500 <= the window height.
    if (anchorGravity == BOTTOM) {
      int top = anchorRect.top - height - verticalPadding;
      if (top >= 0 && top + height + verticalPadding <= activityHeight) {
        params.topMargin = top;
        return alignHorizontal(params, anchorRect, width);
      }
    } else if (anchorGravity == TOP) {
      int bottom = anchorRect.bottom + verticalPadding;
      if (bottom >= 0 && bottom + height <= activityHeight) {
        params.topMargin = bottom;
        return alignHorizontal(params, anchorRect, width);
      }
    } else if (anchorGravity == RIGHT) {
      // RIGHT ends the tooltip horizontalPadding left of the anchor; for example, anchor left 300,
      // width 200 and padding 0 give a left margin of 100.
      int leftMargin = anchorRect.left - width - horizontalPadding;
      if (leftMargin >= 0 && leftMargin + width <= activityWidth) {
        params.leftMargin = leftMargin;
        return alignVertical(params, anchorRect);
      }
    } else if (anchorGravity == LEFT) {
      int rightMargin = anchorRect.right + horizontalPadding;
      if (rightMargin >= 0 && rightMargin + width <= activityWidth) {
        params.leftMargin = rightMargin;
        params.topMargin = anchorRect.top;
        return alignVertical(params, anchorRect);
      }
    }

    return null;
  }

  /**
   * @param params is already placed vertically, but needs horizontal tuning
   * @param anchorRect is the anchor rect.
   * @param width is the width of Tooltip
   * @return the corrected Layout params.
   */
  public final RelativeLayout.LayoutParams alignHorizontal(RelativeLayout.LayoutParams params,
      Rect anchorRect, int width) {
    // ALIGN_LEFT_RIGHT lines up the left edges and ALIGN_RIGHT_LEFT lines up the right edges, each
    // shifted right by horizontalPadding and not clamped to the window.
    if (horizontalAlignment == ALIGN_LEFT_RIGHT) {
      params.leftMargin = anchorRect.left + horizontalPadding;
    } else if (horizontalAlignment == ALIGN_RIGHT_LEFT) {
      params.leftMargin = anchorRect.right - width + horizontalPadding;
    } else if (horizontalAlignment == SNAP) {
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    } else if (horizontalAlignment == ALIGN_CENTER) {
      params.leftMargin = anchorRect.right - width + horizontalPadding;
      int center = anchorRect.left + anchorRect.width() / 2;
      int dim = (int) getResources().getDimension(R.dimen.tool_tip_arrow_vertical_padding_size);
      int size = (int) getResources().getDimension(R.dimen.tool_tip_arrow_size) / 2;

      // The left edge goes to the anchor's center minus half the arrow size and the arrow padding;
      // for example, anchor left 100, width 80, padding 16 and arrow 24 give 140 - (12 + 16) =
      // 112.
      params.leftMargin = center - (size + dim);
    }
    return params;
  }

  /**
   * @param params is already placed horizontally, but needs vertical tuning
   * @param anchorRect is the anchor rect.
   * @return the corrected Layout params.
   */
  public final RelativeLayout.LayoutParams alignVertical(RelativeLayout.LayoutParams params,
      Rect anchorRect) {
    // The top margin is the anchor's vertical center minus the arrow padding and half the arrow
    // size; for example, anchor top 400, height 60, padding 16 and arrow 24 give 430 - 28 = 402.
    int center = anchorRect.top + anchorRect.height() / 2;
    int dim = (int) getResources().getDimension(R.dimen.tool_tip_arrow_horizontal_padding_size);
    int size = (int) getResources().getDimension(R.dimen.tool_tip_arrow_size) / 2;
    params.topMargin = center - (dim + size);

    return params;
  }

  public void setAnchorView(View anchorView) {
    this.anchorView = anchorView;
  }

  public void setAnchorGravity(int anchorGravity) {
    this.anchorGravity = anchorGravity;
  }

  public void setHorizontalAlignment(int horizontalAlignment) {
    this.horizontalAlignment = horizontalAlignment;
  }

  public void setVerticalPadding(int verticalPadding) {
    this.verticalPadding = verticalPadding;
  }

  public void setHorizontalPadding(int horizontalPadding) {
    this.horizontalPadding = horizontalPadding;
  }

  /**
   * Returns without showing anything when the context or root is null or no gravity fits; the
   * context must be an Activity for the cast.
   */
  public void show() {
    Activity activity = ((Activity) context);
    if (activity == null) {
      return;
    }

    ViewGroup activityRoot = (ViewGroup) activity.getWindow().getDecorView().getRootView();
    if (activityRoot == null) {
      return;
    }

    // One params object serves every attempt; positionAt() writes margins only on a fit, so failed
    // attempts leave it unchanged.
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    RelativeLayout.LayoutParams positioned = positionAt(params, this.anchorGravity);

    // if no position is found using the desired gravity, try with a different one according to the
    // spirit of the gravity chosen.
    if (positioned == null) {
      // Tries the opposite side first, then the other axis: vertical gravities fall back to RIGHT
      // then LEFT, and horizontal ones to BOTTOM then TOP.
      if (anchorGravity == BOTTOM) {
        positioned = positionAt(params, TOP);
        if (positioned == null) positioned = positionAt(params, RIGHT);
        if (positioned == null) positioned = positionAt(params, LEFT);
      } else if (anchorGravity == TOP) {
        positioned = positionAt(params, BOTTOM);
        if (positioned == null) positioned = positionAt(params, RIGHT);
        if (positioned == null) positioned = positionAt(params, LEFT);
      } else if (anchorGravity == RIGHT) {
        positioned = positionAt(params, LEFT);
        if (positioned == null) positioned = positionAt(params, BOTTOM);
        if (positioned == null) positioned = positionAt(params, TOP);
      } else if (anchorGravity == LEFT) {
        positioned = positionAt(params, RIGHT);
        if (positioned == null) positioned = positionAt(params, BOTTOM);
        if (positioned == null) positioned = positionAt(params, TOP);
      }
    }

    // nothing fits, so the tooltip is not shown
    if (positioned == null) {
      return;
    }

    overlay.addView(this, positioned);
    activityRoot.addView(overlay, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT));

    if (listener != null) {
      listener.onShown(this);
    }

    Animation animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setFillAfter(true);
    animation.setFillEnabled(true);
    animation.setDuration(350);
    this.overlay.startAnimation(animation);
  }

  public void setListener(TooltipListener listener) {
    this.listener = listener;
  }

  /**
   * Stores only the string that getText() returns; the TextView keeps the text set in the
   * constructor.
   */
  public void setText(String text) {
    this.text = text;
  }

  public void setTooltipType(TooltipManager.TooltipType tooltipType) {
    this.tooltipType = tooltipType;
  }

  /**
   * Applies the width to the background at once; LayoutParams here resolves to
   * LinearLayout.LayoutParams, so the background needs a LinearLayout parent, and the new size
   * shows on the next measure.
   */
  public void setPreferredWidth(int preferredWidth) {
    this.preferredWidth = preferredWidth;
    // adapt content
    LayoutParams backgroundParams = (LayoutParams) background.getLayoutParams();
    backgroundParams.width = this.preferredWidth;
    background.setLayoutParams(backgroundParams);
  }
}
