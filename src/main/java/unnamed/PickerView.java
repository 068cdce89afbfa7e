/*
 * Dims the window, rings one view in the hint's colour and centres a bold title and a description
 * over it. The constructor builds the paint and the text column once from the HintTarget. onDraw
 * then recomputes the ring on each pass from the target view's current position in the window. A
 * tap anywhere removes the overlay from the parent it was given.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Full-window overlay showing a first-run hint: it dims the content, circles the hint's target view
 * with the hint's colour, shows the title and description, and removes itself when tapped.
 */
public final class PickerView extends FrameLayout {
    public final ViewGroup parent;
    public final ViewGroup content;
    public final HintTarget target;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch buffers for getLocationInWindow, reused on every draw so no arrays are allocated per
     * frame.
     */
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    public PickerView(Activity activity, ViewGroup parent, ViewGroup content, HintTarget target) {
        super(activity);
        this.parent = parent;
        this.content = content;
        this.target = target;

        // ViewGroups skip onDraw by default; without this the ring would never be drawn, only the
        // dimmed background.
        setWillNotDraw(false);
        setClickable(true);
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        circlePaint.setColor(ContextCompat.getColor(activity, target.resourceId));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(8f * getResources().getDisplayMetrics().density);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        texts.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText(target.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(title);

        TextView description = new TextView(activity);
        description.setText(target.description);
        description.setTextColor(Color.WHITE);
        description.setTextSize(16f);
        texts.addView(description);

        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setOnClickListener(view -> parent.removeView(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a target view there is no ring, but the dimmed background and the texts still
        // show.
        if (target.view == null) return;

        target.view.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        // Both window positions are subtracted so the centre is in the overlay's own coordinates.
        // For example, an 80 by 40 pixel target at window (100, 300) under an overlay at (0, 50)
        // gives centre (140, 270) and radius 60.
        float centerX = targetLocation[0] - ownLocation[0] + target.view.getWidth() / 2f;
        float centerY = targetLocation[1] - ownLocation[1] + target.view.getHeight() / 2f;
        float radius = Math.max(target.view.getWidth(), target.view.getHeight()) * 0.75f;

        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }
}
