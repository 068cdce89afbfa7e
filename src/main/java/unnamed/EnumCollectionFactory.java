/*
 * Gson object constructor that returns an empty EnumMap when kind is nonzero, or an empty EnumSet
 * when kind is zero. It uses the first type argument of the parameterized target type as the enum
 * class. If the type is not parameterized, or that argument is not a plain Class, it calls
 * Logger.failWithValue with the type and returns null.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements ObjectConstructor {
   public final Type type;
   public final int kind;

   public EnumCollectionFactory(Type type, int kind) {
      this.kind = kind;
      this.type = type;
   }

    @Override
    public final Object construct() {

        final var type = this.type;
      // Any nonzero kind selects EnumMap, e.g. EnumMap<Color, String> yields new
      // EnumMap(Color.class). Zero falls through to the EnumSet branch below.
      if (this.kind != 0) {
         if (type instanceof ParameterizedType) {
            // Index 0 is the key type of the map.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
               return new EnumMap<>((Class) elementType);
            }

            Logger.failWithValue(type, "Invalid EnumMap type: ");
            return null;
         }

         Logger.failWithValue(type, "Invalid EnumMap type: ");
         return null;
      }
      Type elementType;
      if (type instanceof ParameterizedType) {
         elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
         if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
         }
         Logger.failWithValue(type, "Invalid EnumSet type: ");
         return null;
      }
      Logger.failWithValue(type, "Invalid EnumSet type: ");
      return null;
   }
}
