/*
 * Encodes and decodes ExampleType messages in protobuf wire format with Wire: a string name at tag
 * 1, and NestedMessage values constructor at tag 2 and ownerType at tag 3. decode reads tags until
 * the end marker and keeps any unrecognised fields as bytes. Both encode methods and encodedSize
 * handle the same fields with the same skip rules, so the computed size matches the bytes written.
 * An empty name is never written and decodes back as empty. Redaction is not supported.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class ExampleTypeAdapter extends ProtoAdapter {
    @Override
   public final Object decode(ProtoReader in) throws IOException {
      // Defaults used when a field is absent from the input: an empty name and null for both
      // messages.
      String name = "";
      Object constructor = null;
      Object ownerType = null;
      in.getClass();
      ProtoReader source = in;
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields to close this
      // message.
      long token = in.beginMessage();

      while(true) {
         while(true) {
            int tag = source.nextTag();
            // nextTag returns -1 at the end of the message, which is the only way out of these
            // loops.
            if (-1 == tag) {
               ByteString unknownFields = in.endMessageAndGetUnknownFields(token);
               return new ExampleType(name, (NestedMessage)constructor, (NestedMessage)ownerType, unknownFields);
            }

            switch(tag) {
            case 1:
               // A repeated tag overwrites the earlier value, so the last occurrence wins.
               name = source.readString();
               break;
            case 2:
               constructor = NestedMessage.ADAPTER.decode(in);
               break;
            case 3:
               ownerType = NestedMessage.ADAPTER.decode(in);
               break;
            default:
               // Unrecognised tags are recorded so they come back in unknownFields and are written
               // out again by encode.
               in.readUnknownField(tag);
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter out, Object value) throws IOException {
      ExampleType message = (ExampleType)value;
      out.getClass();
      message.getClass();
      String name = message.name;
      // Skipping an empty name means that "" and a missing name produce the same bytes.
      if (!Objects2.areEqual(name, "")) {
         ProtoAdapter stringAdapter = STRING;
         stringAdapter.encodeWithTag(out, 1, name);
      }

      ProtoAdapter messageAdapter = NestedMessage.ADAPTER;
      // Unlike ownerType, constructor is handed over without a null check.
      messageAdapter.encodeWithTag(out, 2, message.constructor);
      NestedMessage ownerType = message.ownerType;
      if (ownerType != null) {
         messageAdapter.encodeWithTag(out, 3, ownerType);
      }

      // The forward writer puts unknown fields last.
      out.writeBytes(message.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      ExampleType message = (ExampleType)value;
      message.getClass();
      // Starts from the unknown-field bytes and adds each field's tagged size, applying the same
      // empty-name and null-ownerType checks as encode.
      int size = message.unknownFields().size();
      String name = message.name;
      if (!Objects2.areEqual(name, "")) {
         ProtoAdapter stringAdapter = STRING;
         size += stringAdapter.encodedSizeWithTag(1, name);
      }

      ProtoAdapter messageAdapter = NestedMessage.ADAPTER;
      size += messageAdapter.encodedSizeWithTag(2, message.constructor);
      NestedMessage ownerType = message.ownerType;
      if (ownerType != null) {
         size += messageAdapter.encodedSizeWithTag(3, ownerType);
      }

      return size;
   }

   @Override
   public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
      ExampleType message = (ExampleType)value;
      writer.getClass();
      message.getClass();
      String name = message.name;
      // ReverseProtoWriter builds its output from the end backwards, so fields are written in the
      // opposite order to encode: unknown fields, then tag 3, tag 2 and tag 1, which gives the
      // same final byte order.
      writer.writeBytes(message.unknownFields());
      NestedMessage ownerType = message.ownerType;
      if (ownerType != null) {
         NestedMessage.ADAPTER.encodeWithTag(writer, 3, ownerType);
      }

      NestedMessage.ADAPTER.encodeWithTag(writer, 2, message.constructor);
      if (!Objects2.areEqual(name, "")) {
         ProtoAdapter stringAdapter = STRING;
         stringAdapter.encodeWithTag(writer, 1, name);
      }

   }

   public ExampleTypeAdapter(FieldEncoding codec, KClass type, Syntax syntax, Object defaultInstance) {
      super(codec, type, null, syntax, defaultInstance);
   }

   @Override
   public final Object redact(Object value) {
      // Every redact call fails with UnsupportedOperationException.
      throw new UnsupportedOperationException("ExampleType is not redacted");
   }
}
