/*
 * Shared three-argument function that ignores its arguments and returns the unit value, usable as
 * a do-nothing default.
 */
package unnamed;

public final class NullTripleFunction implements TripleFunction {
   public static final NullTripleFunction instance  = new NullTripleFunction();

    @Override
    public Object invoke(Object first, Object second, Object third) {
      return UnitValue.instance;
   }
}
