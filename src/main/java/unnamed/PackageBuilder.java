/*
 * Builds PackageProto messages from three optional fields, flags, id and visibility, and records
 * which are set in bitField bits 1, 2 and 4. create starts with flags -1 and visibility PACKAGE.
 * mergeMessage copies only the fields whose bit is set on the source and appends the source's
 * unknown fields to defaultInstance. buildPartial copies all three values plus the presence bits
 * into a new message, and build additionally rejects an uninitialized result. parsePartialFrom
 * reads a message from input and merges it, keeping whatever was read if parsing fails.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class PackageBuilder
   extends AbstractBuilder
   implements MessageView {

   public int bitField;
   public int flags;
   public int id;
   public EntryKind visibility;

   public static PackageBuilder create() {
      final PackageBuilder builder = new PackageBuilder();

      builder.flags = -1;
      builder.visibility = EntryKind.PACKAGE;

      return builder;
   }

   @Override
   public final ProtoMessage build() {
      final PackageProto result = buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw new UninitializedMessageException();
      }
   }

   @Override
   public final Object clone() {
      // Presence comes only from the bits, so a builder whose flags was assigned without setting
      // bit 1 clones back to flags -1.
      final PackageBuilder builder = create();
      builder.mergeMessage(buildPartial());

      return builder;
   }

   @Override
   public final AbstractBuilder mergeFrom(final GeneratedProto other) {
      mergeMessage((PackageProto) other);
      return this;
   }

   public final PackageProto buildPartial() {
      final PackageProto result = new PackageProto(this);

      int resultBits = 0;

      // The three values are copied whether or not their bit is set; only the presence bits decide
      // what the message reports as set.
      result.flags = flags;
      int builderBits = bitField;
      // Only bits 1, 2 and 4 carry over; a builder bitField of 13 (binary 1101) yields 5 (binary
      // 101) on the message, dropping bit 8.
      if ((builderBits & 1) == 1) {
         resultBits = 1;
      }
      if ((builderBits & 2) == 2) {
         resultBits |= 2;
      }
      result.id = id;
      int finalBits = resultBits;
      if ((builderBits & 4) == 4) {
         finalBits = resultBits | 4;
      }
      result.visibility = visibility;
      result.bitField = finalBits;

      return result;
   }

   @Override
   public final AbstractBuilder parsePartialFrom(
      final ProtoInput input,
      final ExtensionLookup extensionRegistry
   ) {
      PackageProto parsedMessage = null;
      final PackageProto parsed;

      try {
         try {
            parsed =
               new PackageProto(input);
         } catch (final InvalidProtocolBufferException e) {
            // The exception carries the partly read message; saving it lets the outer handler
            // merge that data before the exception leaves this method.
            parsedMessage = (PackageProto) e.unfinishedMessage;
            throw e;
         }
      } catch (final Throwable e) {
         // keep whatever was read before the failure
         if (parsedMessage != null) {
            mergeMessage(parsedMessage);
         }
         // rethrow passes the original throwable through unchanged, so callers see the parse
         // exception itself rather than a wrapper.
         throw rethrow(e);
      }

      mergeMessage(parsed);

      return this;
   }

   public final void mergeMessage(final PackageProto other) {
      // Merging the shared default instance changes nothing, neither fields, bits nor unknown
      // fields.
      if (other == PackageProto.DEFAULT_INSTANCE) {
         return;
      }

      int otherBits = other.bitField;
      if ((otherBits & 1) == 1) {
         this.flags = other.flags;
         this.bitField |= 1;
      }
      if ((otherBits & 2) == 2) {
         this.id = other.id;
         this.bitField |= 2;
      }
      if ((otherBits & 4) == 4) {
         EntryKind value = other.visibility;
         // getClass() acts as a null check: a source with bit 4 set but a null visibility throws
         // here, after flags and id may already have been copied but before visibility or bit 4
         // change.
         value.getClass();
         this.visibility = value;
         this.bitField |= 4;
      }

      this.defaultInstance =
         this.defaultInstance
            .concat(
               other.unknownFields
            );
   }

   // throws the given throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}
