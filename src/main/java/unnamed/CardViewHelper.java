/*
 * Builds and keeps in step the drawables, insets and padding of a MaterialCardView: a shaped
 * background, a shaped foreground, and a checked layer made of ripple, foreground and checked
 * icon. The shape model is stored by setShapeAppearance and read by getMaxShadowInset and
 * getCheckedLayer. getMaxShadowInset drives the compat-padding insets in createInsetDrawable,
 * updateCheckedLayerInset and updatePadding. getCheckedLayer must build the ripple before the
 * layer that holds it. updateForeground picks the checked layer for clickable cards and the plain
 * foreground otherwise, and setCheckedIcon swaps the icon into an existing layer by id.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import stasis.client.android.R;

public final class CardViewHelper {
  /**
   * (1 - COS_45) * r is the part of a round corner of radius r that lies outside its inscribed
   * square, about 0.293 * r, so radius 16 gives about 4.69.
   */
  public static final double COS_45 = Math.cos(Math.toRadians(45.0));
  /**
   * On SDK 28 and below an empty drawable replaces a cleared checked icon; above 28 this is null,
   * so setCheckedIcon(null) leaves checkedIcon null.
   */
  public static final ColorDrawable COMPAT_BACKGROUND = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;

  /**
   * Inset needed to keep content clear of a corner of size f: an arc corner of 10 gives about
   * 2.93, a cut corner of 10 gives 5, and any other treatment gives 0.
   */
  public static float getCornerInset(CornerTreatment cornerTreatment, float f) {
    if (cornerTreatment instanceof CornerArcShape) {
      return (float)((1.0 - COS_45) * f);
    }
    if (cornerTreatment instanceof CutCornerTreatment) {
      return f / 2.0f;
    }
    return 0.0f;
  }
  /**
   * Used for the checked-icon animation; loaded from theme attributes with a linear fallback, and
   * the two durations fall back to 300 ms.
   */
  public final TimeInterpolator motionInterpolator;
  public final int showAnimationDuration;
  public final int hideAnimationDuration;

  /**
   * Holds the running checked-icon animation; setCheckedIconChecked cancels and replaces it on
   * every animated change.
   */
  public ValueAnimator checkedAnimator;

  public final MaterialCardView cardView;
  /**
   * Extra padding that updatePadding adds to every side of the content padding.
   */
  public final Rect bounds = new Rect();

  public boolean clickable;

  /**
   * When true, updateBackground leaves the card background untouched but still resets the
   * foreground.
   */
  public boolean hideBackground = false;
  public ShapeAppearanceModel shapeAppearanceModel;
  public final ShapeDrawable cardBackground;

  public final ShapeDrawable cardForeground;

  /**
   * Last drawable chosen by updateForeground, compared by identity so an unchanged choice doesn't
   * rewrap the foreground.
   */
  public Drawable foregroundDrawable;

  /**
   * Built lazily by getCheckedLayer; layer index 2 holds the checked icon, and its inset is set by
   * updateCheckedLayerInset.
   */
  public LayerDrawable checkedLayer;

  public Drawable checkedIcon;

  public ColorStateList checkedIconTint;

  /**
   * Gravity bits tested for END and BOTTOM in updateCheckedLayerInset; without them the icon sits
   * at start and top.
   */
  public int checkedIconGravity;

  /**
   * Fraction from 0 to 1 used as the start value of the next animation; the non-animated path sets
   * it straight to 0 or 1.
   */
  public float checkedAnimationProgress = 0F;

  public int iconMargin;

  public int iconSize;

  public int checkedIconPadding;

  public ColorStateList rippleColor;

  /**
   * Mask shape of the ripple, created with it in getCheckedLayer and kept on the current shape by
   * setShapeAppearance.
   */
  public ShapeDrawable foregroundShape;

  public RippleDrawable rippleDrawable;

  public ColorStateList strokeColor;

  public CardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
    this.cardView = materialCardView;
    cardBackground = new ShapeDrawable(materialCardView.getContext(), attributeSet,
      R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
    cardBackground.initializeElevationOverlay(materialCardView.getContext());

    cardBackground.setFillColor(-12303292);

    // Starts from the background's own shape so that only the corner size below is overridden.
    ShapeAppearanceBuilder builder = cardBackground.drawableState.shapeAppearanceModel.toBuilder();

    TypedArray a = materialCardView.getContext().obtainStyledAttributes(
      attributeSet, StyleableAttrs.CARD_VIEW_ATTRS, R.attr.materialCardViewStyle, R.style.CardView);

    // Index 3 of CARD_VIEW_ATTRS; when it is absent the style's corner sizes stay as they are.
    if (a.hasValue(3)) {
      builder.setAllCornerSizes(a.getDimension(3, 0f));
    }

    // Must exist before setShapeAppearance below; that method skips a null foreground, which would
    // then keep its default shape.
    cardForeground = new ShapeDrawable();

    // Also stores shapeAppearanceModel, which getMaxShadowInset reads, so it has to run before any
    // inset or padding is computed.
    setShapeAppearance(builder.build());

    motionInterpolator =
        InternalUtils.loadMotionInterpolator(
            cardView.getContext(),
            R.attr.motionEasingLinearInterpolator,
            Interpolators.LINEAR);

    showAnimationDuration =
      InternalUtils.getIntegerAttr(cardView.getContext(), R.attr.motionDurationShort2, 300);
    hideAnimationDuration =
      InternalUtils.getIntegerAttr(cardView.getContext(), R.attr.motionDurationShort1, 300);

    a.recycle();
  }

  /**
   * Largest corner inset of the four corners. Sizes come from cornerRadii when it is set (index 3
   * top-left, 0 top-right, 1 bottom-right, 2 bottom-left) and otherwise from the background's
   * corner sizes resolved against its current bounds. Treatments come from shapeAppearanceModel,
   * which setShapeAppearance keeps equal to the background's model. For four arc corners of 16 the
   * result is about 4.69.
   */
  public final float getMaxShadowInset() {
    return Math.max(Math.max(
      getCornerInset(shapeAppearanceModel.topLeftCorner, cardBackground.cornerRadii != null
        ? cardBackground.cornerRadii[3]
        : cardBackground.drawableState.shapeAppearanceModel.topLeftCornerSize.getCornerSize(cardBackground.getBoundsAsRectF())),
      getCornerInset(shapeAppearanceModel.topRightCorner, cardBackground.cornerRadii != null
        ? cardBackground.cornerRadii[0]
        : cardBackground.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(cardBackground.getBoundsAsRectF()))),
      Math.max(getCornerInset(shapeAppearanceModel.bottomRightCorner, cardBackground.cornerRadii != null
          ? cardBackground.cornerRadii[1]
          : cardBackground.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(cardBackground.getBoundsAsRectF())),
        getCornerInset(shapeAppearanceModel.bottomLeftCorner, cardBackground.cornerRadii != null
          ? cardBackground.cornerRadii[2]
          : cardBackground.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(cardBackground.getBoundsAsRectF()))));
  }

  /**
   * The ripple is created first because the layer array takes it as layer 0. The foreground is
   * layer 1 and the checked icon layer 2, which gets an id so setCheckedIcon can later replace it.
   */
  public final LayerDrawable getCheckedLayer() {
    if (rippleDrawable == null) {
      foregroundShape = new ShapeDrawable(shapeAppearanceModel);
      rippleDrawable = new RippleDrawable(rippleColor, null, foregroundShape);
    }

    if (checkedLayer == null) {
      Drawable[] drawables = {rippleDrawable, cardForeground, checkedIcon};
      checkedLayer = new LayerDrawable(drawables);
      checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
    }
    return checkedLayer;
  }

  /**
   * Without compat padding the inset is zero. With it, for a max elevation of 4 and no corner
   * padding, vertical is ceil(6) = 6 and horizontal is 4; corner padding adds the max shadow inset
   * to both before rounding up.
   */
  public final InsetWrapper createInsetDrawable(Drawable drawable) {
    int horizontalPadding = 0;
    int verticalPadding = 0;

    MaterialCardView materialCardView = cardView;
    if (materialCardView.getUseCompatPadding()) {
      verticalPadding = (int)Math.ceil(materialCardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxShadowInset() : 0f));
      horizontalPadding = (int)Math.ceil(materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxShadowInset() : 0f));
    }

    return new InsetWrapper(drawable, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
  }

  /**
   * Places the checked icon, an iconSize square iconMargin from the chosen corner, by insetting
   * layer 2. For width 200, margin 8, icon 24, no compat padding and END gravity, start is 200 - 8
   * - 24 = 168 and end is 8, which leaves exactly 24 pixels for the icon.
   */
  public final void updateCheckedLayerInset(int cardWidth, int cardHeight) {
    if (checkedLayer != null) {
      MaterialCardView materialCardView = cardView;

      int horizontalPadding = 0;
      int verticalPadding = 0;

      if (materialCardView.getUseCompatPadding()) {
        // The shadow padding is asymmetric: the vertical padding is 1.5x the horizontal one.
        verticalPadding = (int)Math.ceil(
          (materialCardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxShadowInset() : 0f)) * 2);
        horizontalPadding = (int)Math.ceil(
          (materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxShadowInset() : 0f)) * 2);
      }

      // The doubled compat padding is taken from the far-side inset because it covers both edges
      // of the card.
      int gravity = checkedIconGravity;
      int paddingDiff = iconMargin;

      // Bitwise tests need all bits of END or BOTTOM, so gravity without them counts as start or
      // top.
      int paddingStart = (gravity & Gravity.END) == Gravity.END
        ? (cardWidth - paddingDiff - iconSize - horizontalPadding) : paddingDiff;

      int paddingTop = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
        ? (cardHeight - paddingDiff - iconSize - verticalPadding) : paddingDiff;

      int paddingEnd = (gravity & Gravity.END) == Gravity.END
        ? paddingDiff : (cardWidth - paddingDiff - iconSize - horizontalPadding);

      int paddingBottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
        ? paddingDiff : (cardHeight - paddingDiff - iconSize - verticalPadding);

      int paddingLeft;
      int paddingRight;

      // setLayerInset takes absolute left and right, so start and end swap in right-to-left
      // layouts.
      if (materialCardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        paddingLeft = paddingEnd;
        paddingRight = paddingStart;
      } else {
        paddingLeft = paddingStart;
        paddingRight = paddingEnd;
      }

      checkedLayer.setLayerInset(2, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
  }

  /**
   * Does nothing when there is no icon. When animating, it runs from the current progress to the
   * end point, with the duration scaled by the distance left. Checking at progress 0.25 with 300
   * ms takes 0.75 * 300 = 225 ms, and unchecking from 0.25 takes 75 ms. Otherwise it sets the
   * alpha to 255 or 0 and the progress to match.
   */
  public final void setCheckedIconChecked(boolean checked, boolean animate) {
    Drawable drawable = checkedIcon;
    if (drawable != null) {
      if (animate) {
        // Prepare endpoints for animation
        float endPoint = checked ? 1.0f : 0.0f;
        float currentAlpha = checked ? 1.0f - checkedAnimationProgress : checkedAnimationProgress;

        // Cancelling first stops two animators from driving the same progress at once.
        if (checkedAnimator != null) {
          checkedAnimator.cancel();
          checkedAnimator = null;
        }
        checkedAnimator = ValueAnimator.ofFloat(checkedAnimationProgress, endPoint);
        checkedAnimator.addUpdateListener(
          new CardViewUpdateListener(3, this));
        checkedAnimator.setInterpolator(motionInterpolator);
        checkedAnimator.setDuration((long) ((checked ? showAnimationDuration : hideAnimationDuration) * currentAlpha));
        checkedAnimator.start();
      } else {
        drawable.setAlpha(checked ? 255 : 0);
        checkedAnimationProgress = checked ? 1.0f : 0.0f;
      }
    }
  }

  /**
   * mutate keeps the tint from reaching other drawables that share the icon's state. The new icon
   * takes the card's current checked state at once, without animation, and replaces layer 2 only
   * if the layer is already built.
   */
  public final void setCheckedIcon(Drawable drawable) {
    if (drawable != null) {
      checkedIcon = drawable.mutate();
      checkedIcon.setTintList(checkedIconTint);
      boolean checked = cardView.checked;
      setCheckedIconChecked(checked, false);
    } else {
      checkedIcon = COMPAT_BACKGROUND;
    }

    LayerDrawable cardViewLayer = checkedLayer;
    if (cardViewLayer != null) {
      cardViewLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedIcon);
    }
  }

  /**
   * Applies one shape model to the background, the foreground and the ripple mask (when it
   * exists). The background's compat shadow is enabled only when its shape isn't a round
   * rectangle.
   */
  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;

    ShapeDrawable shapeDrawable = cardBackground;
    shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    shapeDrawable.shadowCompatEnabled = !shapeDrawable.isRoundRect();
    ShapeDrawable drawable = cardForeground;
    if (drawable != null) {
      drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    ShapeDrawable drawable2 = foregroundShape;
    if (drawable2 != null) {
      drawable2.setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * Corner padding applies only when corner-overlap prevention, a round-rect background and compat
   * padding all hold.
   */
  public final boolean shouldAddCornerPadding() {
    MaterialCardView materialCardView = this.cardView;
    return materialCardView.getPreventCornerOverlap() && cardBackground.isRoundRect() && materialCardView.getUseCompatPadding();
  }

  /**
   * A non-clickable card still counts as clickable when it mirrors the state of a clickable
   * ancestor. The walk stops at the first view that doesn't duplicate its parent's state, or at
   * the top of the View chain.
   */
  public final boolean isClickableCard() {
    View view = cardView;
    if (view.isClickable()) return true;

    // Walk up while the view mirrors its parent's state.
    while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view.isClickable();
  }

  public final void updateForeground() {
    Drawable previousForegroundDrawable = foregroundDrawable;
    Drawable foreground;
    if (isClickableCard()) {
      foreground = getCheckedLayer();
    } else {
      foreground = cardForeground;
    }
    foregroundDrawable = foreground;
    if (previousForegroundDrawable != foreground) {
      // An existing InsetDrawable foreground keeps its insets and only swaps its content;
      // otherwise a new wrapper is built.
      if (cardView.getForeground() instanceof InsetDrawable) {
        ((InsetDrawable) cardView.getForeground()).setDrawable(foreground);
      } else {
        cardView.setForeground(createInsetDrawable(foreground));
      }
    }
  }

  /**
   * Content padding is the max shadow inset when overlap prevention applies, minus the outside
   * part of the card radius when compat padding is also on. The result is added to bounds. For arc
   * corners of 16 and radius 16 both terms are about 4.69, so nothing is added. The delegate then
   * gets zero padding, or rounded-up shadow insets under compat padding.
   */
  public final void updatePadding() {
    MaterialCardView materialCardView = cardView;
    boolean preventCornerOverlap = materialCardView.getPreventCornerOverlap();
    float dot = 0f;
    float contentPadding = (preventCornerOverlap && !cardBackground.isRoundRect()) || shouldAddCornerPadding()
      ? getMaxShadowInset() : 0f;

    if (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding())
    {
      float radius = materialCardView.getCardViewRadius();
      float dist = (float)((1.0 - COS_45) * radius);
      dot = dist;
    }

    // The cast truncates toward zero, and the result may be negative, which shrinks the padding
    // from bounds.
    int left = (int) (contentPadding - dot);

    Rect paddingRect = bounds;
    int leftContentPadding = paddingRect.left + left;
    int topContentPadding = paddingRect.top + left;
    int rightContentPadding = paddingRect.right + left;
    int bottomContentPadding = paddingRect.bottom + left;

    materialCardView.mContentPadding.set(leftContentPadding, topContentPadding, rightContentPadding, bottomContentPadding);

    LazyConverter lazy = materialCardView.mCardViewDelegate;
    CardView delegateCardView = (CardView) lazy.cardView;
    // Without compat padding the delegate gets no shadow padding at all.
    if (!delegateCardView.getUseCompatPadding()) {
      lazy.setPadding(0, 0, 0, 0);
      return;
    }

    CornerMetrics shapeInfo = (CornerMetrics) lazy.shapeInfo;
    float cornerRadius = shapeInfo.cornerRadius;
    float shadowSize = shapeInfo.shadowSize;
    int horizontalPadding = (int) Math.ceil(PaddingCalculator.horizontalInset(cornerRadius, shadowSize, delegateCardView.getPreventCornerOverlap()));
    int verticalPadding = (int) Math.ceil(PaddingCalculator.verticalInset(cornerRadius, shadowSize, delegateCardView.getPreventCornerOverlap()));
    lazy.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
  }

  public final void updateBackground() {
    if (!hideBackground) {
      // Rewrapping recomputes the inset from the current compat padding and elevation.
      cardView.setBackgroundInternal(createInsetDrawable(cardBackground));
    }

    // The foreground is rewrapped even when the background is hidden, so both insets track the
    // same padding.
    cardView.setForeground(createInsetDrawable(foregroundDrawable));
  }
}
