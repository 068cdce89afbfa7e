/*
 * Immutable value holding a token endpoint, client id, client secret and two scope strings, with
 * value-based equality, hashing and a text form built from all five fields.
 */
package unnamed;

public final class Authentication {
   public final String tokenEndpoint;
   public final String clientId;
   public final String clientSecret;
   public final String scopeApi;
   public final String scopeCore;

   public Authentication(String tokenEndpoint, String clientId, String clientSecret, String scopeApi, String scopeCore) {
      // Calling getClass on a null argument throws NullPointerException, so construction fails on
      // any null argument before any field is assigned.
      tokenEndpoint.getClass();
      clientId.getClass();
      clientSecret.getClass();
      scopeApi.getClass();
      scopeCore.getClass();
      this.tokenEndpoint = tokenEndpoint;
      this.clientId = clientId;
      this.clientSecret = clientSecret;
      this.scopeApi = scopeApi;
      this.scopeCore = scopeCore;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Authentication)) {
         return false;
      } else {
         Authentication that = (Authentication)other;
         // Fields are compared in declaration order and the first mismatch returns false; two
         // instances are equal only when all five fields match.
         if (!Objects2.areEqual(this.tokenEndpoint, that.tokenEndpoint)) {
            return false;
         } else if (!Objects2.areEqual(this.clientId, that.clientId)) {
            return false;
         } else if (!Objects2.areEqual(this.clientSecret, that.clientSecret)) {
            return false;
         } else if (!Objects2.areEqual(this.scopeApi, that.scopeApi)) {
            return false;
         } else {
            return Objects2.areEqual(this.scopeCore, that.scopeCore);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the hashes of all five fields with a multiplier of 31, the same fields that
      // equals compares, so equal instances hash alike.
      int result = this.tokenEndpoint.hashCode() * 31;
      result = FipsStatus.hashStep(this.clientId, result, 31);
      result = FipsStatus.hashStep(this.clientSecret, result, 31);
      result = FipsStatus.hashStep(this.scopeApi, result, 31);
      return this.scopeCore.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Produces the form Authentication(tokenEndpoint=..., clientId=..., clientSecret=...,
      // scopeApi=..., scopeCore=...) with each value written as it is.
      StringBuilder builder = FipsStatus.builderOf("Authentication(tokenEndpoint=", this.tokenEndpoint, ", clientId=", this.clientId, ", clientSecret=");
      builder.append(this.clientSecret);
      builder.append(", scopeApi=");
      builder.append(this.scopeApi);
      builder.append(", scopeCore=");
      return StringBuilderUtil.appendAndToString(builder, this.scopeCore, ")");
   }
}
