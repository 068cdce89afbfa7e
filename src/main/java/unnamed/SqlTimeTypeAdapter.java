/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text such as "02:05:09 PM", using
 * one shared SimpleDateFormat. FACTORY hands out this adapter only for the Time type. JSON null
 * maps to null in both directions, and a string the format can't parse becomes a
 * JsonSyntaxException that names the string and its JSON path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends JsonTypeAdapter {
   public static final TypeAdapterFactoryInterface FACTORY = new TypeAdapterFactoryInterface() {
      @Override
      public final JsonTypeAdapter create(GsonInstance gson, JsonTypeToken type) {
         JsonTypeAdapter adapter;
         // Only an exact match on Time gets this adapter; every other type, subclasses included,
         // gets null.
         if (type.rawType == Time.class) {
            adapter = new SqlTimeTypeAdapter();
         } else {
            adapter = null;
         }

         return adapter;
      }
   };
   /**
    * SimpleDateFormat is not thread-safe, so every use below holds this adapter's lock.
    */
   public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

   private SqlTimeTypeAdapter() {}

   @Override
   public final Object read(JsonReaderWrapper in) {
      // 9 is the null token.
      if (in.peek() == 9) {
         in.nextNull();
         return null;
      } else {
         String text = in.nextString();

         Time time;
         synchronized (this) {
            // The time zone is restored in finally, so a parse leaves the shared format as it
            // found it, even when parsing fails.
            TimeZone originalTimeZone = format.getTimeZone();

            try {
               Date date = format.parse(text);
               // Only the milliseconds of the parsed instant are kept.
               time = new Time(date.getTime());
            } catch (ParseException e) {
               StringBuilder message = new StringBuilder("Failed parsing '");
               message.append(text);
               message.append("' as SQL Time; at path ");
               message.append(in.getPath(true));
               throw new JsonSyntaxException(message.toString(), e);
            } finally {
               format.setTimeZone(originalTimeZone);
            }
         }

         return time;
      }
   }

   @Override
   public final void write(JsonWriterWrapper out, Object value) throws IOException {
      Time time = (Time)value;
      if (time == null) {
         out.nullValue();
      } else {
         String text;
         synchronized (this) {
            text = format.format(time);
         }

         out.value(text);
      }
   }
}
