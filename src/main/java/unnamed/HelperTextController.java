/*
 * Manages the helper and error caption views shown under a TextInputLayout. The first added
 * caption creates a horizontal row holding a weighted frame, and that row is padded to line up
 * with the EditText. currentState and nextState hold caption states, mapped by getCaptionView as 1
 * for the helper view, 2 for the error view and anything else for none. setCaptionState moves
 * between two states either instantly or through an AnimatorSet built by addAnimators, then
 * refreshes the input layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import stasis.client.android.R;

public final class HelperTextController {
  public final Context context;
  public final TextInputLayout inputLayout;
  public LinearLayout captionLayout;
  /**
   * Incremented by addCaptionView and decremented by removeCaptionView; the row is hidden when it
   * returns to 0.
   */
  public int captionCount;
  public FrameLayout captionFrame;
  public AnimatorSet currentAnimator;
  public int currentState;
  public int nextState;
  public CharSequence pendingText;
  public boolean helperEnabled;
  public CaptionTextView helperTextView;
  public CharSequence captionText;
  public int captionTextAppearance;
  public int helperTextAppearance;
  public ColorStateList errorColorList;
  public CharSequence errorMessage;
  public boolean errorEnabled;
  public CaptionTextView errorView;
  public int errorTextAppearance;
  public final float captionTranslationY;
  public final int durationShort;
  public final int durationMedium;
  public final int durationFast;
  public final TimeInterpolator emphasizedInterpolator;
  public final TimeInterpolator emphasizedDecelerate;
  public final TimeInterpolator linearInterpolator;
  public ColorStateList helperTextColor;
  public Typeface typeface;

  public HelperTextController(TextInputLayout textInputLayout) {
    this.context = textInputLayout.getContext();
    this.inputLayout = textInputLayout;
    // Distance used as the start offset, -captionTranslationY, when an incoming caption slides
    // down into place.
    this.captionTranslationY = (float) this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    // Durations come from theme attributes with fallbacks 217, 167 and 167 ms; durationShort and
    // durationFast read the same attribute and differ only in their fallback.
    this.durationShort = JsonUtil.resolveInteger(this.context, R.attr.motionDurationShort4, 217);
    this.durationMedium = JsonUtil.resolveInteger(this.context, R.attr.motionDurationMedium4, 167);
    this.durationFast = JsonUtil.resolveInteger(this.context, R.attr.motionDurationShort4, 167);
    // emphasizedInterpolator and emphasizedDecelerate read the same attribute but fall back to
    // DECELERATE and LINEAR respectively.
    this.emphasizedInterpolator = JsonUtil.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE);
    LinearInterpolator timeInterpolator = Interpolators.LINEAR;
    this.emphasizedDecelerate = JsonUtil.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, timeInterpolator);
    this.linearInterpolator = JsonUtil.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, timeInterpolator);
  }

  public final void addCaptionView(CaptionTextView captionTextView, int n) {
    TextInputLayout textInputLayout;
    // Row and frame are created together on the first add; the row spans the input layout's width
    // (-1) and wraps its height (-2).
    if (this.captionLayout == null && this.captionFrame == null) {
      Context context = this.context;
      this.captionLayout = new LinearLayout(context);
      this.captionLayout.setOrientation(LinearLayout.HORIZONTAL);
      textInputLayout = this.inputLayout;
      textInputLayout.addView(this.captionLayout, -1, -2);
      this.captionFrame = new FrameLayout(context);
      // Width 0 with weight 1 lets the frame take whatever width the wrap-content views added
      // beside it leave over.
      LinearLayout.LayoutParams captionLayoutLayoutParams =
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
      this.captionLayout.addView(this.captionFrame, captionLayoutLayoutParams);
      // Padding needs the EditText; if none is attached yet, updateCaptionPadding must be called
      // again once it is.
      if (textInputLayout.getEditText() != null) {
        this.updateCaptionPadding();
      }
    }
    // Indices 0 and 1 are stacked inside the frame; any other index is placed in the row beside
    // it.
    if (n == 0 || n == 1) {
      this.captionFrame.setVisibility(View.VISIBLE);
      this.captionFrame.addView(captionTextView);
    } else {
      LinearLayout.LayoutParams captionLayoutLayoutParams =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.captionLayout.addView(captionTextView, captionLayoutLayoutParams);
    }
    this.captionLayout.setVisibility(View.VISIBLE);
    ++this.captionCount;
  }

  public final void updateCaptionPadding() {
    if (this.captionLayout != null) {
      TextInputLayout textInputLayout = this.inputLayout;
      if (textInputLayout.getEditText() != null) {
        EditText editText = textInputLayout.getEditText();
        Context context = this.context;
        // When isLargeFontScale is true, start, end and top padding come from the font_1_3 dimens;
        // otherwise start and end copy the EditText's padding and top uses the default dimen.
        // Bottom padding is 0 either way.
        boolean isRtl = DisplayUtil.isLargeFontScale(context);
        LinearLayout captionLayout = this.captionLayout;
        int paddingStart = editText.getPaddingStart();
        if (isRtl) {
          paddingStart =
              this.context
                  .getResources()
                  .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        int paddingTop =
            isRtl
                ? this.context
                .getResources()
                .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                : this.context
                    .getResources()
                    .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        int paddingEnd = editText.getPaddingEnd();
        if (isRtl) {
          paddingEnd =
              this.context
                  .getResources()
                  .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        captionLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
      }
    }
  }

  public final void cancelAnimator() {
    Animator animator = this.currentAnimator;
    if (animator != null) {
      animator.cancel();
    }
  }

  /**
   * n is this caption's state, n2 the state being left and n3 the state being entered. Nothing is
   * added unless the view exists, flag is set, and n equals n2 or n3. Example with default
   * durations for a change from 1 to 2: the helper fades to 0 over 167 ms, while the error fades
   * to 1 over 167 ms and slides from -captionTranslationY to 0 over 217 ms, both starting after
   * 167 ms.
   */
  public final void addAnimators(
      ArrayList arrayList,
      boolean flag,
      CaptionTextView captionTextView,
      int n,
      int n2,
      int n3) {
    boolean flag2 = n == n3 || n == n2;
    if (captionTextView == null || !flag) {
      return;
    } else if (!flag2) {
      return;
    }
    // An incoming caption fades to alpha 1 with durationMedium and emphasizedDecelerate; an
    // outgoing one fades to 0 with durationFast and linearInterpolator.
    boolean flag3 = n3 == n;
    float f = flag3 ? 1.0f : 0.0F;
    ObjectAnimator captionObjectAnimator =
        ObjectAnimator.ofFloat(captionTextView, View.ALPHA, new float[] {f});
    int durationMilliseconds = flag3 ? durationMedium : durationFast;
    captionObjectAnimator.setDuration((long) durationMilliseconds);
    captionObjectAnimator.setInterpolator(flag3 ? emphasizedDecelerate : linearInterpolator);
    // The delay applies only when another caption is leaving (n2 != 0), so the outgoing fade runs
    // first.
    if (n == n3 && n2 != 0) {
      captionObjectAnimator.setStartDelay((long) durationFast);
    }
    arrayList.add(captionObjectAnimator);
    if (n3 == n && n2 != 0) {
      ObjectAnimator captionObjectAnimator2 =
          ObjectAnimator.ofFloat(
              captionTextView,
              View.TRANSLATION_Y,
              new float[] {-this.captionTranslationY, 0.0F});
      captionObjectAnimator2.setDuration((long) durationShort);
      captionObjectAnimator2.setInterpolator(emphasizedInterpolator);
      captionObjectAnimator2.setStartDelay((long) durationFast);
      arrayList.add(captionObjectAnimator2);
    }
  }

  /**
   * State 0 and any unknown value map to null, which callers check before using the view.
   */
  public final TextView getCaptionView(int n) {
    if (n != 1) {
      if (n != 2) {
        return null;
      }
      return errorView;
    }
    return helperTextView;
  }

  /**
   * Drops pendingText and stops any running animation first. Only while the helper is shown (state
   * 1) is nextState recomputed: 2 if errors are enabled with a non-empty message, otherwise 0. The
   * transition is then animated when shouldAnimate allows it for the helper view against empty
   * text.
   */
  public final void refreshState() {
    pendingText = null;
    this.cancelAnimator();
    if (currentState == 1) {
      nextState = errorEnabled && !TextUtils.isEmpty(errorMessage) ? 2 : 0;
    }
    this.setCaptionState(
        currentState, nextState, this.shouldAnimate(helperTextView, ""));
  }

  /**
   * Removes the view from the same container addCaptionView used for this index, falling back to
   * the row when no frame exists. If no row was ever created it returns without changing
   * captionCount.
   */
  public final void removeCaptionView(CaptionTextView captionTextView, int n) {
    if (this.captionLayout == null) {
      return;
    }
    if (n != 0 && n != 1 || this.captionFrame == null) {
      this.captionLayout.removeView(captionTextView);
    } else {
      this.captionFrame.removeView(captionTextView);
    }
    --this.captionCount;
    LinearLayout linearLayout = this.captionLayout;
    if (this.captionCount == 0) {
      linearLayout.setVisibility(View.GONE);
    }
  }

  /**
   * False whenever the input layout is not laid out or is disabled. Otherwise true if the states
   * differ, the view is null, or its text differs from charSequence.
   */
  public final boolean shouldAnimate(CaptionTextView captionTextView, CharSequence charSequence) {
    TextInputLayout textInputLayout = this.inputLayout;
    return textInputLayout.isLaidOut()
        && textInputLayout.isEnabled()
        && (this.nextState != this.currentState
        || captionTextView == null
        || !TextUtils.equals(captionTextView.getText(), charSequence));
  }

  public final void setCaptionState(int n, int n2, boolean flag) {
    // Equal states return at once, without the input-layout refresh at the end.
    if (n == n2) {
      return;
    } else if (flag) {
      AnimatorSet animatorSet = new AnimatorSet();
      // Stored so cancelAnimator can stop this set; in this branch currentState is not assigned
      // here, and StateListener receives the target state n2 and both views.
      this.currentAnimator = animatorSet;
      ArrayList arrayList = new ArrayList();
      this.addAnimators(arrayList, this.errorEnabled, this.errorView, 2, n, n2);
      this.addAnimators(arrayList, this.helperEnabled, this.helperTextView, 1, n, n2);
      CallbackBase.playTogether(animatorSet, arrayList);
      TextView captionView = this.getCaptionView(n);
      TextView captionView2 = this.getCaptionView(n2);
      animatorSet.addListener(new StateListener(this, n2, captionView, n, captionView2));
      animatorSet.start();
    } else {
      if (n != n2) {
        // The incoming view becomes visible at full alpha; state 0 has no view to show.
        if (n2 != 0) {
          TextView captionView = this.getCaptionView(n2);
          if (captionView != null) {
            captionView.setVisibility(View.VISIBLE);
            captionView.setAlpha(1.0F);
          }
        }
        if (n != 0) {
          TextView captionView =
              this.getCaptionView(n);
          if (captionView != null) {
            // INVISIBLE keeps the outgoing caption's space in the layout, and leaving the helper
            // state also clears its text.
            captionView.setVisibility(View.INVISIBLE);
            if (n == 1) {
              captionView.setText(null);
            }
          }
        }
        this.currentState = n2;
      }
    }
    // Runs after both the animated and the instant branch; flag is passed on to w.
    TextInputLayout textInputLayout = this.inputLayout;
    textInputLayout.t();
    textInputLayout.w(flag, false);
    textInputLayout.z();
  }
}
