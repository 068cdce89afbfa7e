package unnamed;

/**
 * Plain mutable holder; no field is validated, so negative sizes are possible.
 */
public final class PositionState {
   public int x;
   public int y;
   public int width;
   public int height;
   public BaseViewHolder2 type;
}
