/*
 * computes serialized size, equality and hash of a message from its unknown-field set alone,
 * creates instances from the default message's builder, and merges through SchemaMerger. Only the
 * extension schema is null-checked in the constructor, so a null unknown-field schema surfaces
 * later, when size, equality or hash call requireNonNull on it.
 */
package app.data;

import app.checks.MessageChecker;
import app.core2.TaggedHolder;
import app.registry.ExtensionRegistry;

import java.util.Objects;

public final class MessageSchema implements MessageSchemaApi {
    public final MessageLite defaultInstance;
    public final ExtensionSchema extensions;
    public final UnknownFieldSchema unknownFields;

    public MessageSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MessageLite messageLite) {
        this.unknownFields = unknownFieldSchema;
        Objects.requireNonNull(extensionSchema);
        this.extensions = extensionSchema;
        this.defaultInstance = messageLite;
    }

    @Override
    public final int getSerializedSize(Object obj) {
        Objects.requireNonNull(this.unknownFields);
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        int size = unknownFieldSet.memoizedSize;
        // -1 marks a size not yet computed; the total is stored in memoizedSize so later calls
        // return it without looping.
        if (size == -1) {
            int total = 0;
            for (int index = 0; index < unknownFieldSet.count; index++) {
                int tag = unknownFieldSet.tags[index];
                ByteString byteString = (ByteString) unknownFieldSet.objects[index];
                // the low 3 bits of a tag hold the wire type, so tag 82 yields field number 10.
                int fieldNumber = tag >>> 3;
                // each entry is costed as two tags for field 1, plus the field number as int32
                // field 2, plus the bytes as field 3, summed over all count entries.
                int tagSizes = CodedOutputStream.computeTagSize(1) << 1;
                int computeInt32Size = CodedOutputStream.computeInt32Size(2, fieldNumber) + tagSizes;
                total += CodedOutputStream.computeBytesSize(3, byteString) + computeInt32Size;
            }
            unknownFieldSet.memoizedSize = total;
            return total + 0;
        }
        return size + 0;
    }

    @Override
    public final Object newInstance() {
        // casts dynamicMethod(5, null, null) of the default instance to MessageBuilder2 and
        // returns what its build call produces.
        return ((MessageBuilder2) ((GeneratedMessage) this.defaultInstance).dynamicMethod(5, null, null)).build();
    }

    @Override
    public final void makeImmutable(Object obj) {
        Objects.requireNonNull(this.unknownFields);
        ((GeneratedMessage) obj).unknownFields.isMutable = false;
        this.extensions.extensionsOf(obj);
        throw null;
    }

    @Override
    public final void mergeFrom(Object obj, Object other) {
        SchemaMerger.merge(this.unknownFields, obj, other);
    }

    @Override
    public final boolean isEqual(Object obj, Object other) {
        // only the unknown-field sets are compared; no other message state is read.
        Objects.requireNonNull(this.unknownFields);
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) obj).unknownFields;
        Objects.requireNonNull(this.unknownFields);
        if (unknownFieldSet.equals(((GeneratedMessage) other).unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public final int computeHashCode(Object obj) {
        Objects.requireNonNull(this.unknownFields);
        return ((GeneratedMessage) obj).unknownFields.hashCode();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        this.extensions.extensionsOf(obj);
        throw null;
    }

    @Override
    public final void writeTo(Object obj, TaggedHolder taggedHolder) {
        this.extensions.extensionsOf(obj);
        throw null;
    }

    @Override
    public final void parseInto(Object obj, byte[] bytes, int start, int end, ExtensionRegistry extensionRegistry) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        // a message still pointing at the shared EMPTY set gets its own set from
        // UnknownFieldSet.create() in its place.
        if (generatedMessage.unknownFields == UnknownFieldSet.EMPTY) {
            generatedMessage.unknownFields = UnknownFieldSet.create();
        }
        MessageChecker.check(obj);
        Objects.requireNonNull(null);
        throw null;
    }
}
