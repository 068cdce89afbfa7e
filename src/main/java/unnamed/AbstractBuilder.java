/*
 * Abstract base for protobuf-lite builders: subclasses merge in another generated message, parse
 * fields from a CodedInputStream with an ExtensionRegistryLite, and produce the finished
 * MessageLite through build.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

public abstract class AbstractBuilder implements Cloneable, MessageLiteOrBuilder {
    /**
     * Public and non-final, so subclasses and callers may replace the empty value the constructor
     * sets.
     */
    public ByteString defaultInstance;

    public AbstractBuilder() {
        this.defaultInstance = ByteString.EMPTY;
    }

    public abstract AbstractBuilder mergeFrom(final GeneratedMessageLite other);

    public abstract MessageLite build();

    public abstract AbstractBuilder parsePartialFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry
    );
}
