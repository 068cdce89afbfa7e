/*
 * CharSequence view over a replaceable char array, with a cached String form.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
   public char[] chars;
    public String cachedString = null;

    @Override
   public char charAt(int idx) {
      return this.chars[idx];
   }

   public int length() {
      return this.chars.length;
   }

   /**
    * Copies the range into a new String and does not share the array; endIndex is exclusive.
    */
   public CharSequence subSequence(int startIndex, int endIndex) {
      return new String(this.chars, startIndex, endIndex - startIndex);
   }

   @Override
   public String toString() {
       // Built on the first call and reused afterwards; it is not refreshed if chars changes
       // later.
       if (this.cachedString == null)
           this.cachedString = new String(this.chars);

      return this.cachedString;
   }
}
