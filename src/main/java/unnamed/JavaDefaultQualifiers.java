/*
 * Immutable value made of a default nullability qualifier, the types it applies to and three
 * flags. Equality, hashing and the string form all cover every field. A second constructor derives
 * definitelyNotNull from the qualifier's level and turns bits of a flags argument into the two
 * preference flags.
 */
package unnamed;

import java.util.Collection;

public final class JavaDefaultQualifiers {
   public final NullabilityQualifier nullabilityQualifier;
   public final Collection qualifierApplicabilityTypes;
   public final boolean definitelyNotNull;
   public final boolean preferQualifierOverBound;
   public final boolean preferQualifierOverSupertype;

   /**
    * All five values are stored as given. The collection is kept by reference, so later changes to
    * it also affect equals and hashCode.
    */
   public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull, boolean preferQualifierOverBound, boolean preferQualifierOverSupertype) {
      this.nullabilityQualifier = nullabilityQualifier;
      this.qualifierApplicabilityTypes = qualifierApplicabilityTypes;
      this.definitelyNotNull = definitelyNotNull;
      this.preferQualifierOverBound = preferQualifierOverBound;
      this.preferQualifierOverSupertype = preferQualifierOverSupertype;
   }

   public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection qualifierApplicabilityTypes, int flags) {
      // definitelyNotNull is true only when the qualifier level is NOT_NULL. Bit 8 set makes
      // preferQualifierOverBound false, and bit 0x10 set makes preferQualifierOverSupertype false.
      // For example, flags 8 gives false and true, and flags 0 gives true for both.
      this(nullabilityQualifier, qualifierApplicabilityTypes, nullabilityQualifier.level == NotNullLowerBound.NOT_NULL, (flags & 8) == 0, (flags & 0x10) == 0);
   }

   @Override
   public final String toString() {
      NullabilityQualifier nullabilityQualifier = this.nullabilityQualifier;
      Collection qualifierApplicabilityTypes = this.qualifierApplicabilityTypes;
      boolean definitelyNotNull = this.definitelyNotNull;
      boolean preferQualifierOverBound = this.preferQualifierOverBound;
      boolean preferQualifierOverSupertype = this.preferQualifierOverSupertype;
      StringBuilder builder = new StringBuilder("JavaDefaultQualifiers(nullabilityQualifier=");
      builder.append(nullabilityQualifier);
      builder.append(", qualifierApplicabilityTypes=");
      builder.append(qualifierApplicabilityTypes);
      builder.append(", definitelyNotNull=");
      builder.append(definitelyNotNull);
      builder.append(", preferQualifierOverBound=");
      builder.append(preferQualifierOverBound);
      builder.append(", preferQualifierOverSupertype=");
      builder.append(preferQualifierOverSupertype);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // The hash folds the five fields with multiplier 31 in declaration order. It uses the same
      // fields equals compares, so equal values hash alike.
      int result = this.nullabilityQualifier.hashCode();
      int hash = (result * 31 + this.qualifierApplicabilityTypes.hashCode()) * 31 + Boolean.hashCode(this.definitelyNotNull);
      hash = (hash * 31 + Boolean.hashCode(this.preferQualifierOverBound)) * 31 + Boolean.hashCode(this.preferQualifierOverSupertype);
      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof JavaDefaultQualifiers)) {
         return false;
      }

      JavaDefaultQualifiers that = (JavaDefaultQualifiers) other;
      if (!Objects2.areEqual(this.nullabilityQualifier, that.nullabilityQualifier)) {
         return false;
      }

      if (!Objects2.areEqual(this.qualifierApplicabilityTypes, that.qualifierApplicabilityTypes)) {
         return false;
      }

      if (this.definitelyNotNull != that.definitelyNotNull) {
         return false;
      }

      if (this.preferQualifierOverBound != that.preferQualifierOverBound) {
         return false;
      }

      return this.preferQualifierOverSupertype == that.preferQualifierOverSupertype;
   }
}
