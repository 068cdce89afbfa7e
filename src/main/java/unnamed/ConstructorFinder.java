/*
 * Subclass that only forwards a Class to ClassConstructorHolder, whose constructor may throw
 * NoSuchMethodException.
 */
package unnamed;

public final class ConstructorFinder extends ClassConstructorHolder {
  public ConstructorFinder(Class kClass) throws NoSuchMethodException {
    super(kClass);
  }
}
