/*
 * Serves as the drag callback for two sheet behaviours, chosen by sheetType. With 0, behavior is
 * cast to BottomSheetBehavior and movement is vertical; with other values, it is cast to
 * SideSheetBehavior and movement is horizontal. The drag machinery calls tryCaptureView to accept
 * a view, the clamp methods to bound each move, onViewPositionChanged to report it, onViewReleased
 * to pick the resting state handed to the behaviour, and onViewDragStateChanged on state changes.
 * A behavior of the wrong class for sheetType fails with ClassCastException.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends ViewDragCallback {

    /**
     * Most methods treat every nonzero value as the side sheet, but getViewHorizontalDragRange
     * does so only for 1.
     */
    public final int sheetType;
    public final BaseBehavior behavior;

    public SheetDragCallback(BaseBehavior behavior, int i) {
        super();
        this.sheetType = i;
        this.behavior = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        switch (this.sheetType) {
            case 0:
                // Returning the current left pins the bottom sheet horizontally.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // The proposed left i is passed to DateFormats.clamp together with f.o() and
                // f.n().
                return DateFormats.clamp(
                        i, sideSheetBehavior.f.o(),
                        sideSheetBehavior.f.n());
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        switch (this.sheetType) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // The proposed top i is passed to DateFormats.clamp together with D() and the
                // vertical drag range computed below.
                return DateFormats.clamp(i, bottomSheetBehavior.D(),
                        getViewVerticalDragRange());
            default:
                // Returning the current top pins the side sheet vertically.
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.sheetType) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // The side-sheet range is the sum q + t.
                return sideSheetBehavior.q + sideSheetBehavior.t;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.sheetType) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // Uses a0 when N is set and L otherwise.
                return bottomSheetBehavior.N ? bottomSheetBehavior.a0 : bottomSheetBehavior.L;
            default:
                return super.getViewVerticalDragRange();
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        int i2 = this.sheetType;
        BaseBehavior baseBehavior = this.behavior;
        switch (i2) {
            case 0:
                // Only drag state 1 matters. The bottom sheet forwards it through J(1) only when P
                // is set, and the side sheet through x(1) only when l is set.
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) baseBehavior;
                    if (bottomSheetBehavior.P) {
                        bottomSheetBehavior.J(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) baseBehavior;
                    if (sideSheetBehavior.l) {
                        sideSheetBehavior.x(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        int i3 = this.sheetType;
        BaseBehavior baseBehavior = this.behavior;
        switch (i3) {
            case 0:
                ((BottomSheetBehavior) baseBehavior).z(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) baseBehavior;
                Reference reference = sideSheetBehavior.v;
                // v may be null or already cleared; either case skips the margin update.
                View view3 = reference != null ? (View) reference.get() : null;
                if (view3 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.f.A(marginLayoutParams, view.getLeft(),
                                view.getRight());
                        // Assigning the params again makes the view take the margins that f.A just
                        // changed.
                        view3.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.A;
                if (set.isEmpty()) {
                    return;
                }
                sideSheetBehavior.f.f(i);
                Iterator it = set.iterator();
                if (it.hasNext()) {
                    throw FipsStatus.unexpectedElement(it);
                }
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f1) {
        int i2 = this.sheetType;
        // 3 is the default outcome, kept whenever no branch below picks 4, 5 or 6.
        int i = 3;
        BaseBehavior baseBehavior = this.behavior;
        switch (i2) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) baseBehavior;
                // Upward flings skip to the else branch at the end. Without g, they pick 6 only
                // when the top is below J.
                if (!(f1 < 0.0F)) {
                    if (bottomSheetBehavior.N && bottomSheetBehavior.K(view, f1)) {
                        // A mostly vertical downward fling faster than i picks 5. Otherwise the
                        // top is compared with the midpoint of D() and a0. For example, with top
                        // 100, D() 0 and a0 400, the midpoint is 200, so 5 is not chosen. If g is
                        // false and J is 150, then |100-0| = 100 is at least |100-150| = 50, so
                        // the outcome is 6.
                        if (!(Math.abs(f) < Math.abs(f1)) || !(f1 > bottomSheetBehavior.i)) {
                            int top = view.getTop();
                            int a0 = bottomSheetBehavior.a0;
                            if (top <= (bottomSheetBehavior.D() + a0) / 2) {
                                if (!bottomSheetBehavior.g && Math.abs(view.getTop() - bottomSheetBehavior.D())
                                        >= Math.abs(view.getTop() - bottomSheetBehavior.J)) {
                                    i = 6;
                                }
                            } else {
                                i = 5;
                            }
                        } else {
                            i = 5;
                        }
                    } else if (f1 != 0.0F && !(Math.abs(f) > Math.abs(f1))) {
                        int top = view.getTop();
                        if (!bottomSheetBehavior.g && Math.abs(top - bottomSheetBehavior.J)
                                < Math.abs(top - bottomSheetBehavior.L)) {
                            i = 6;
                        } else {
                            i = 4;
                        }
                    } else {
                        // With no vertical speed, or mostly horizontal motion, the choice rests on
                        // position alone. For example, with g set, I 0, L 500 and top 300, |300|
                        // >= |300-500| = 200 gives 4.
                        int top = view.getTop();
                        if (bottomSheetBehavior.g) {
                            if (Math.abs(top - bottomSheetBehavior.I) >= Math.abs(top - bottomSheetBehavior.L)) {
                                i = 4;
                            }
                        } else {
                            int halfExpandedOffset = bottomSheetBehavior.J;
                            if (top < halfExpandedOffset) {
                                if (top >= Math.abs(top - bottomSheetBehavior.L)) {
                                    i = 6;
                                }
                            } else if (Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.L)) {
                                i = 6;
                            } else {
                                i = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.g) {
                    int top = view.getTop();
                    SystemClock.uptimeMillis();
                    if (top > bottomSheetBehavior.J) {
                        i = 6;
                    }
                }
                // The chosen value, 3, 4, 5 or 6, goes to L together with the view.
                bottomSheetBehavior.L(view, i, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) baseBehavior;
                // When f.s(f) is true, the default 3 stands.
                if (!sideSheetBehavior.f.s(f)) {
                    if (sideSheetBehavior.f.w(view, f)) {
                        if (sideSheetBehavior.f.u(f, f1) || sideSheetBehavior.f.t(view)) {
                            i = 5;
                        }
                    } else if (f == 0.0F || !(Math.abs(f) > Math.abs(f1))) {
                        int left = view.getLeft();
                        if (Math.abs(left - sideSheetBehavior.f.l()) >= Math.abs(left - sideSheetBehavior.f.m())) {
                            i = 5;
                        }
                    } else {
                        i = 5;
                    }
                }
                // The side sheet hands its choice, 3 or 5, to z.
                sideSheetBehavior.z(view, i, true);
                return;
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int i2 = this.sheetType;
        boolean z = true;
        BaseBehavior baseBehavior = this.behavior;
        switch (i2) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) baseBehavior;
                int state = bottomSheetBehavior.S;
                // The bottom sheet refuses capture while S is 1 or i0 is set.
                if (state != 1 && !bottomSheetBehavior.i0) {
                    if (state == 3 && bottomSheetBehavior.g0 == i) {
                        Reference reference = bottomSheetBehavior.c0;
                        View view3 = reference != null ? (View) reference.get() : null;
                        // With S at 3 and the same pointer i as g0, a view in c0 that can still
                        // scroll toward its top keeps the gesture, so the sheet does not take it.
                        if (view3 != null && view3.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    Reference reference2 = bottomSheetBehavior.b0;
                    // Only the view held in b0 is accepted; a cleared or null reference refuses
                    // capture.
                    if (reference2 != null && reference2.get() == view) {
                        return z;
                    }
                }
                return false;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) baseBehavior;
                // The side sheet refuses capture while m is 1 and otherwise accepts only the view
                // held in u.
                if (sideSheetBehavior.m != 1) {
                    Reference reference3 = sideSheetBehavior.u;
                    if (reference3 != null && reference3.get() == view) {
                        return z;
                    }
                }
                return false;
        }
    }
}
