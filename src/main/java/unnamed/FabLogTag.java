/*
 * An android.util.Property whose get and set behaviour comes from the kind fixed at construction,
 * so one class serves many animatable properties. Kinds 0 to 4 move view bounds from PointF
 * values. Kinds 5 to 8, 14 and 15 drive spinner state objects: they turn a progress value into a
 * time, then into arc angles and colours, then invalidate the drawable. The remaining kinds read
 * and write layout size, relative padding, a switch thumb position, a translation alpha value and
 * clip bounds; any kind above 17 means clip bounds. Callers must pair each kind with the matching
 * target and value types, because the branches cast without checks.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class FabLogTag extends Property {
  public final int kind;

  public FabLogTag(Class obj, String str, int kind) {
    super(obj, str);
    this.kind = kind;
  }

  @Override
  public final Object get(Object ob) {
    int kind = this.kind;
    switch (kind) {
      // Kinds 0 to 4 expose no readable value and return null; only their set branch does
      // anything.
      case 0:
        return null;
      case 1:
        return null;
      case 2:
        return null;
      case 3:
        return null;
      case 4:
        return null;
      case 5:
        // The progress and fraction read here are the same fields the set branches for kinds 5 and
        // 6 store.
        return Float.valueOf(((ArcSpinnerState) ob).progress);
      case 6:
        return Float.valueOf(((ArcSpinnerState) ob).fraction);
      case 7:
        return Float.valueOf(((TrimSpinnerState) ob).progress);
      case 8:
        return Float.valueOf(((TrimSpinnerState) ob).fraction);
      case 9: {
        ProgressDrawable drawable = (ProgressDrawable) ob;
        return drawable.getProgress();
      }
      case 10:
        return Float.valueOf((float) ((View) ob).getLayoutParams().width);
      case 11:
        return Float.valueOf((float) ((View) ob).getLayoutParams().height);
      case 12:
        return Float.valueOf((float) ((View) ob).getPaddingStart());
      case 13:
        return Float.valueOf((float) ((View) ob).getPaddingEnd());
      case 14:
        return Float.valueOf(((SpinnerStateB) ob).progress);
      case 15:
        return Float.valueOf(((SpinnerStateC) ob).progress);
      case 16:
        return Float.valueOf(((SwitchCompat) ob).mThumbPosition);
      case 17: {
        View view = (View) ob;
        return ViewBoundsHelper.implementation.getTranslationAlpha(view);
      }
      default: {
        View view = (View) ob;
        return view.getClipBounds();
      }
    }
  }

  @Override
  public final void set(Object ob, Object ob2) {
    int kind = this.kind;
    switch (kind) {
      // The top-left setter counts into updateCount and the bottom-right setter (kind 1) counts
      // into expectedCount. The bounds are applied only when the two counts match, then both
      // reset. Starting from 0 and 0: top-left makes 1 and 0, so nothing happens; bottom-right
      // makes 1 and 1, so the bounds are applied once. Either order works.
      case 0: {
        RoundedRectState state = (RoundedRectState) ob;
        PointF point = (PointF) ob2;
        state.left = Math.round(point.x);
        state.top = Math.round(point.y);
        state.updateCount++;
        if (state.updateCount == state.expectedCount) {
          ViewBoundsHelper.setLeftTopRightBottom(state.view, state.left, state.top, state.right, state.bottom);
          state.updateCount = 0;
          state.expectedCount = 0;
        }
        return;
      }
      case 1: {
        RoundedRectState state = (RoundedRectState) ob;
        PointF point = (PointF) ob2;
        state.right = Math.round(point.x);
        state.bottom = Math.round(point.y);
        state.expectedCount++;
        if (state.updateCount == state.expectedCount) {
          ViewBoundsHelper.setLeftTopRightBottom(state.view, state.left, state.top, state.right, state.bottom);
          state.updateCount = 0;
          state.expectedCount = 0;
        }
        return;
      }
      // Moves only the bottom-right corner to the rounded point and keeps the current left and
      // top.
      case 2: {
        View view = (View) ob;
        PointF point = (PointF) ob2;
        ViewBoundsHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
        return;
      }
      // Moves only the top-left corner and keeps the current right and bottom.
      case 3: {
        View view = (View) ob;
        PointF point = (PointF) ob2;
        ViewBoundsHelper.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y), view.getRight(), view.getBottom());
        return;
      }
      case 4: {
        View source = (View) ob;
        PointF point = (PointF) ob2;
        int left = Math.round(point.x);
        int top = Math.round(point.y);
        // Moves the view without resizing it. For example, the point (10.4, 20.6) on a 100×50 view
        // gives bounds 10, 21, 110, 71.
        ViewBoundsHelper.setLeftTopRightBottom(source, left, top, source.getWidth() + left, source.getHeight() + top);
        return;
      }
      case 5: {
        ArcSpinnerState state = (ArcSpinnerState) ob;
        state.progress = ((Float) ob2).floatValue();
        // Progress is scaled to a time on a 5400-unit timeline, and every segment window below is
        // measured on that timeline.
        int time = (int) (state.progress * 5400.0f);
        AnimationInterpolator interpolator = state.interpolator;
        ArrayList frames = (ArrayList) state.frames;
        AnimationFrame frame = (AnimationFrame) frames.get(0);
        // The base arc advances 1520 degrees across the full progress, with the start trailing the
        // end by 20. At progress 0 the start is -20 and the end is 0, before any window adds to
        // them.
        frame.startAngle = (1520.0f * state.progress) + -20.0f;
        frame.endAngle = state.progress * 1520.0f;
        // Each of the four windows, 667 units long, adds up to 250 degrees: to the end at
        // ARC_START_TIMES and to the start at ARC_END_TIMES.
        for (int i = 0; i < 4; i += 1) {
          float segment = AnimationMath.getSegmentProgress(time, ArcSpinnerState.ARC_START_TIMES[i], 667);
          frame.endAngle += interpolator.getInterpolation(segment) * 250.0f;
          segment = AnimationMath.getSegmentProgress(time, ArcSpinnerState.ARC_END_TIMES[i], 667);
          frame.startAngle += interpolator.getInterpolation(segment) * 250.0f;
        }
        float startAngle = frame.startAngle;
        float endAngle = frame.endAngle;
        // The start is pulled toward the end by the stored fraction (0 leaves it, 1 meets the
        // end), then both are divided by 360 so the frame stores turns, not degrees.
        frame.startAngle = (((endAngle - startAngle) * state.fraction) + startAngle) / 360.0f;
        frame.endAngle = endAngle / 360.0f;
        for (int i = 0; i < 4; i += 1) {
          float segment = AnimationMath.getSegmentProgress(time, ArcSpinnerState.ARC_COLOR_TIMES[i], 333);
          // Only the first colour window whose value lies strictly between 0 and 1 blends the
          // frame colour. The palette index is offset by paletteOffset and wraps with modulo, so
          // the last colour blends into the first.
          if (segment > 0.0f && segment < 1.0f) {
            int[] colors = state.palette.colors;
            int index = (i + state.paletteOffset) % colors.length;
            ((AnimationFrame) frames.get(0)).color = ColorUtils2.blend(interpolator.getInterpolation(segment), colors[index], colors[(index + 1) % colors.length]);
            break;
          }
        }
        ((AnimatedDrawable) state.drawable).invalidateSelf();
        return;
      }
      case 6:
        ((ArcSpinnerState) ob).fraction = ((Float) ob2).floatValue();
        return;
      case 7: {
        TrimSpinnerState state = (TrimSpinnerState) ob;
        state.progress = ((Float) ob2).floatValue();
        int time = (int) (state.progress * 6000.0f);
        TimeInterpolator interpolator = state.interpolator;
        ArrayList frames = (ArrayList) state.frames;
        AnimationFrame frame = (AnimationFrame) frames.get(0);
        // The base rotation is 1080 degrees across the full progress, and each ROTATION_TIMES
        // window of 500 units adds up to 90 more.
        float rotation = state.progress * 1080.0f;
        float extraRotation = 0.0f;
        for (int startTime : TrimSpinnerState.ROTATION_TIMES) {
          extraRotation += interpolator.getInterpolation(AnimationMath.getSegmentProgress(time, startTime, 500)) * 90.0f;
        }
        frame.rotation = rotation + extraRotation;
        // The trim rises over the first 3000 units and falls back over the next 3000. It chooses a
        // point between the two TRIM_RANGE entries for the arc end.
        float trim = interpolator.getInterpolation(AnimationMath.getSegmentProgress(time, 0, 3000))
            - interpolator.getInterpolation(AnimationMath.getSegmentProgress(time, 3000, 3000));
        frame.startAngle = 0.0f;
        float endAngle = frame.endAngle = MathUtils.lerp(TrimSpinnerState.TRIM_RANGE[0], TrimSpinnerState.TRIM_RANGE[1], trim);
        float fraction = state.fraction;
        // A positive fraction shortens the arc end by that share; a fraction of 0 or less leaves
        // it as computed.
        if (fraction > 0.0f) {
          frame.endAngle = (1.0f - fraction) * endAngle;
        }
        for (int i = 0; i < TrimSpinnerState.ROTATION_TIMES.length; i += 1) {
          float segment = AnimationMath.getSegmentProgress(time, TrimSpinnerState.ROTATION_TIMES[i], 100);
          // Unlike kind 5, the window bounds here are inclusive, so a window at exactly 0 or 1
          // still sets the colour.
          if (segment >= 0.0f && segment <= 1.0f) {
            int[] colors = state.palette.colors;
            int index = (i + state.paletteOffset) % colors.length;
            ((AnimationFrame) frames.get(0)).color = ColorUtils2.blend(interpolator.getInterpolation(segment), colors[index], colors[(index + 1) % colors.length]);
            break;
          }
        }
        ((AnimatedDrawable) state.drawable).invalidateSelf();
        return;
      }
      case 8:
        ((TrimSpinnerState) ob).fraction = ((Float) ob2).floatValue();
        return;
      case 9: {
        ProgressDrawable drawable = (ProgressDrawable) ob;
        float value = ((Float) ob2).floatValue();
        // The drawable is invalidated only when the value actually changes, which avoids extra
        // redraws for repeated values.
        if (drawable.progress != value) {
          drawable.progress = value;
          drawable.invalidateSelf();
          return;
        }
        return;
      }
      case 10: {
        View view = (View) ob;
        Float value = (Float) ob2;
        // intValue truncates the float, so 120.9 becomes a width of 120. requestLayout is needed
        // for the changed params to take effect.
        view.getLayoutParams().width = value.intValue();
        view.requestLayout();
        return;
      }
      case 11: {
        View view = (View) ob;
        Float value = (Float) ob2;
        view.getLayoutParams().height = value.intValue();
        view.requestLayout();
        return;
      }
      case 12: {
        View view = (View) ob;
        // Replaces only the start padding and keeps the other three, using relative padding so
        // right-to-left layouts are respected.
        view.setPaddingRelative(((Float) ob2).intValue(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        return;
      }
      case 13: {
        View view = (View) ob;
        Float value = (Float) ob2;
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), value.intValue(), view.getPaddingBottom());
        return;
      }
      case 14: {
        SpinnerStateB state = (SpinnerStateB) ob;
        state.progress = ((Float) ob2).floatValue();
        // Progress maps to a time on a 333-unit timeline.
        int time = (int) (state.progress * 333.0f);
        ArrayList frames = (ArrayList) state.frames;
        ((AnimationFrame) frames.get(0)).startAngle = 0.0f;
        float segment = AnimationMath.getSegmentProgress(time, 0, 667);
        AnimationFrame first = (AnimationFrame) frames.get(0);
        AnimationFrame second = (AnimationFrame) frames.get(1);
        AnimationInterpolator interpolator = state.interpolator;
        // The three frames tile the arc from 0 to 1 without gaps, because each frame's end angle
        // is written as the next frame's start angle. The second boundary is evaluated at a fixed
        // offset past the first.
        first.endAngle = second.startAngle = interpolator.getInterpolation(segment);
        ((AnimationFrame) frames.get(1)).endAngle = ((AnimationFrame) frames.get(2)).startAngle = interpolator.getInterpolation(segment + 0.49925038f);
        ((AnimationFrame) frames.get(2)).endAngle = 1.0f;
        // A pending colour shift waits until the second boundary is below 1. Then the colours move
        // down one frame, frame 0 takes the palette colour at paletteIndex, and the flag clears so
        // the shift happens once.
        if (state.colorShiftPending && ((AnimationFrame) frames.get(1)).endAngle < 1.0f) {
          ((AnimationFrame) frames.get(2)).color = ((AnimationFrame) frames.get(1)).color;
          ((AnimationFrame) frames.get(1)).color = ((AnimationFrame) frames.get(0)).color;
          ((AnimationFrame) frames.get(0)).color = state.palette.colors[state.paletteIndex];
          state.colorShiftPending = false;
        }
        ((AnimatedDrawable) state.drawable).invalidateSelf();
        return;
      }
      case 15: {
        SpinnerStateC state = (SpinnerStateC) ob;
        state.progress = ((Float) ob2).floatValue();
        int time = (int) (state.progress * 1800.0f);
        Interpolator[] interpolators = state.interpolators;
        ArrayList frames = (ArrayList) state.frames;
        // Frame i reads offsets, durations and interpolators at indexes 2i (start) and 2i+1 (end),
        // so those arrays need two entries per frame. Results are clamped to 0..1.
        for (int i = 0; i < frames.size(); i += 1) {
          AnimationFrame frame = (AnimationFrame) frames.get(i);
          int startIndex = i * 2;
          float startSegment = AnimationMath.getSegmentProgress(time, SpinnerStateC.ARC_START_OFFSETS[startIndex], SpinnerStateC.ARC_DURATIONS[startIndex]);
          frame.startAngle = SuspendLambdaBase.clamp(interpolators[startIndex].getInterpolation(startSegment), 0.0f, 1.0f);
          int endIndex = startIndex + 1;
          float endSegment = AnimationMath.getSegmentProgress(time, SpinnerStateC.ARC_START_OFFSETS[endIndex], SpinnerStateC.ARC_DURATIONS[endIndex]);
          frame.endAngle = SuspendLambdaBase.clamp(interpolators[endIndex].getInterpolation(endSegment), 0.0f, 1.0f);
        }
        // A pending colour change gives every frame the same palette colour, then clears the flag
        // so it is applied once.
        if (state.colorShiftPending) {
          Iterator iterator = frames.iterator();
          while (iterator.hasNext()) {
            ((AnimationFrame) iterator.next()).color = state.palette.colors[state.paletteIndex];
          }
          state.colorShiftPending = false;
        }
        ((AnimatedDrawable) state.drawable).invalidateSelf();
        return;
      }
      case 16:
        ((SwitchCompat) ob).setThumbPosition(((Float) ob2).floatValue());
        return;
      case 17: {
        View view = (View) ob;
        float value = ((Float) ob2).floatValue();
        ViewBoundsHelper.implementation.setTranslationAlpha(view, value);
        return;
      }
      default: {
        View view = (View) ob;
        // Any kind not matched above, including every value above 17, treats the target as a View
        // and the value as its clip Rect.
        view.setClipBounds((Rect) ob2);
        return;
      }
    }
  }
}
