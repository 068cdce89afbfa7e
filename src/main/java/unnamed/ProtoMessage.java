/*
 * Protobuf lite message with an optional int32 field 1 and a repeated sub-message field 2. Parsing
 * reads tags until 0 or an end-group tag, copying fields it does not recognize into a byte buffer
 * kept as unknown fields. Writing emits field 1 if present, each field 2 element, then the unknown
 * bytes. Initialization and serialized size are worked out once and cached, so the message must
 * not change after either is read.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ProtoMessage extends AbstractProtoMessage {
   /**
    * Bit 0 is set when field 1 was present on the wire; writing and sizing check it.
    */
   public int bitField0;
   public static final ProtoParser PARSER = new ProtoParser(5);
   public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
   public int number_;
   public List stringTableComponents_;
   /**
    * Cached result of isInitialized: -1 means not yet computed, 0 false, 1 true.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Holds -1 until the size is first computed, then the cached byte count.
    */
   public int memoizedSerializedSize = -1;
   public final UnknownFieldSet unknownFields;

   public ProtoMessage() {
      this.unknownFields = UnknownFieldSet.EMPTY;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if ((this.bitField0 & 1) == 1) {
         for (int i = 0; i < this.stringTableComponents_.size(); ++i) {
            if (!((ProtoElement) this.stringTableComponents_.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      } else {
         this.memoizedIsInitialized = 0;
         return false;
      }
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         if ((this.bitField0 & 1) == 1) {
            // Field 1 adds its tag and varint size only if present. Each element adds tag 2, a
            // length prefix and its body.
            size = CodedOutput.computeInt32Size(1, this.number_);
         } else {
            size = 0;
         }

         for (int i = 0; i < this.stringTableComponents_.size(); ++i) {
            size += CodedOutput.computeMessageSize(2, (MessageLite) this.stringTableComponents_.get(i));
         }

         // Unknown-field bytes are added before the total is cached.
         return this.memoizedSerializedSize = this.unknownFields.size() + size;
      }
   }

   @Override
   public final AbstractBuilder newBuilderForType() {
      // Builders start with an immutable empty list. toBuilder then merges this message's fields
      // into the builder.
      ProtoBuilder builder = new ProtoBuilder(0);
      builder.stringTableComponents_ = Collections.emptyList();
      return builder;
   }

   @Override
   public final AbstractBuilder toBuilder() {
      ProtoBuilder builder = new ProtoBuilder(0);
      builder.stringTableComponents_ = Collections.emptyList();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(CodedOutput output) {
      // Sizes are computed first so nested sizes are cached before writeMessage needs their length
      // prefixes.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.number_);
      }

      for (int i = 0; i < this.stringTableComponents_.size(); ++i) {
         output.writeMessage(2, (MessageLite) this.stringTableComponents_.get(i));
      }

      output.writeUnknownFields(this.unknownFields);
   }

   public ProtoMessage(ProtoBuilder builder) {
      this.unknownFields = builder.unknownFields;
   }

   /**
    * Parses from the input. On any failure, the partly filled message is attached to the thrown
    * exception, and the finally block still freezes the list and stores the unknown bytes.
    */
   public ProtoMessage(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      try {
         boolean done = false;
         this.number_ = 0;
         this.stringTableComponents_ = Collections.emptyList();
         ByteArrayOutput unknownFieldsOutput = new ByteArrayOutput();
         CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
         int mutableBitField0 = 0;
         try {
            // keeps the checked catch clauses below legal
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }

            while (!done) {
               int tag = input.readTag();
               // A tag of 0 marks the end of input.
               if (tag == 0) {
                  done = true;
               } else if (tag == 8) {
                  this.bitField0 |= 1;
                  this.number_ = input.readInt32();
               } else if (tag == 18) {
                  // The first element replaces the shared empty list with a new ArrayList, and the
                  // local bit makes later elements append to it.
                  if ((mutableBitField0 & 2) != 2) {
                     this.stringTableComponents_ = new ArrayList<>();
                     mutableBitField0 = 2;
                  }

                  this.stringTableComponents_.add(input.readMessage(ProtoElement.PARSER, extensionRegistry));
               } else if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly parsed message goes with the exception, so callers can see what was read
            // before the error.
            e.unfinishedMessage = this;
            throw e;
         } catch (IOException e) {
            // Plain I/O errors are wrapped as protocol buffer exceptions, carrying the same
            // message and the partial result.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
         } finally {
            // Only a list built during parsing is wrapped as unmodifiable; the shared empty list
            // is left as it is.
            if ((mutableBitField0 & 2) == 2) {
               this.stringTableComponents_ = Collections.unmodifiableList(this.stringTableComponents_);
            }

            try {
               if (false) {
                  throw (IOException) null;
               }

               unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
               // unknownFields is set even if the flush failed, using whatever bytes reached the
               // buffer.
               this.unknownFields = unknownFieldsOutput.toByteString();
            }
         }
      } catch (Throwable thrown) {
         // Any throwable passes through unchanged, checked ones included, so the constructor
         // declares no throws clause.
         throw rethrow(thrown);
      }
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // The shared default instance gets field 1 set to 0 and an empty element list. Its unknown
      // fields are already empty from the no-argument constructor.
      DEFAULT_INSTANCE.number_ = 0;
      ProtoMessage defaultInstance = DEFAULT_INSTANCE;
      defaultInstance.stringTableComponents_ = Collections.emptyList();
   }
}
