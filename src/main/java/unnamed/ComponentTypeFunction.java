/*
 * Exposes Class.getComponentType as a one-argument Kotlin function reference through a shared
 * instance. Called with an array class it returns the element type; for any other class it returns
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ComponentTypeFunction extends FunctionReferenceImpl implements Function1 {
   public static final ComponentTypeFunction instance = new ComponentTypeFunction(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

   @Override
   public final Object invoke(Object value) {
      Class type = (Class) value;
      return type.getComponentType();
   }

   public ComponentTypeFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
