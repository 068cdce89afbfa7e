/*
 * Adds a quarter-circle corner arc of radius size * interpolation to a PathBuilder, sweeping 90
 * degrees from 180 inside a square of side twice the radius at the origin, then records the end
 * point and angle 270.
 */
package unnamed;

public final class CornerArcShape extends JsonUtil {
    @Override
    public final void addCornerArc(PathBuilder pathBuilder, float interpolation, float size) {
        float radius = size * interpolation;
        pathBuilder.reset(radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        PathOperation pathOperation = new PathOperation(0.0f, 0.0f, diameter, diameter);
        pathOperation.startAngle = 180.0f;
        pathOperation.sweepAngle = 90.0f;
        pathBuilder.pathOps.add(pathOperation);
        ArcPathOp arcPathOp = new ArcPathOp(pathOperation);
        pathBuilder.arcTo(180.0f);
        pathBuilder.arcOps.add(arcPathOp);
        pathBuilder.currentAngle = 270.0f;
        // For size 10 and interpolation 0.5 the box spans 0 to 10, center 5 and half-diameter 5,
        // so the pen ends at about (5, 0).
        float center = (0.0f + diameter) * 0.5f;
        float halfDiameter = (diameter - 0.0f) / 2.0f;
        pathBuilder.currentX = ((float) Math.cos(Math.toRadians(270.0d))) * halfDiameter + center;
        pathBuilder.currentY = halfDiameter * ((float) Math.sin(Math.toRadians(270.0d))) + center;
    }

    public CornerArcShape(int i) {
        super(i);
    }
}
