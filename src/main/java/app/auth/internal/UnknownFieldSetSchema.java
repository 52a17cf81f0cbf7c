/*
 * Stores unknown protobuf fields in an UnknownFields container attached to each message. Each add
 * method packs the field number and wire type into one tag, with the number shifted left by three
 * and the type in the low three bits, then appends the value. The other methods compute and cache
 * the serialized size, merge two containers into a new one, swap the container on a message, and
 * freeze a container by clearing its mutable flag.
 */
package app.auth.internal;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetSchema extends UnknownFieldHandler {
    @Override
    public final void prepare() {
    }

    @Override
    public final void addFixed64(int i, long j, Object obj) {
        // Fixed64 uses wire type 1; for field 5 the tag is (5 << 3) | 1 = 41.
        Long value = j;
        ((UnknownFields) obj).storeField((i << 3) | 1, value);
    }

    @Override
    public final void writeTo(Object obj, ProtoWriter writer) throws IOException {
        ((UnknownFields) obj).writeTo(writer);
    }

    @Override
    public final void addFixed32(int i, int i2, Object obj) {
        // Fixed32 uses wire type 5, so field 2 gets tag (2 << 3) | 5 = 21.
        Integer value = i2;
        ((UnknownFields) obj).storeField((i << 3) | 5, value);
    }

    /**
     * Groups use wire type 3, so field 1 gets tag 11.
     */
    @Override
    public final void addGroup(Object obj, int i, Object group) {
        ((UnknownFields) obj).storeField((i << 3) | 3, group);
    }

    /**
     * Length-delimited bytes use wire type 2.
     */
    @Override
    public final void addBytes(Object obj, int i, ProtoBytes bytes) {
        ((UnknownFields) obj).storeField((i << 3) | 2, bytes);
    }

    @Override
    public final void addVarint(int i, long j, Object obj) {
        // Varints use wire type 0, so the tag is just the field number shifted left by three.
        Long value = j;
        ((UnknownFields) obj).storeField(i << 3, value);
    }

    @Override
    public final int getSerializedSize(Object obj) {
        UnknownFields fieldSet = (UnknownFields) obj;
        int i = fieldSet.memoizedSize;
        // A memoized size of -1 means not computed yet; the total is cached after the first pass.
        if (i == -1) {
            i = 0;
            for (int i2 = 0; i2 < fieldSet.count; i2++) {
                int i3 = fieldSet.tags[i2];
                // Every stored value must be a ProtoInput here, or the cast throws
                // ClassCastException.
                ProtoInput value = (ProtoInput) fieldSet.objects[i2];
                // Each entry adds the varint sizes of 8 twice, of 16, of the field number (the tag
                // shifted right by three) and of 24, plus a length prefix and the value bytes.
                int k = LogHolder.computeVarintSize(8);
                int g = value.size();
                int k2 = LogHolder.computeVarintSize(16);
                int i4 = LogHolder.computeVarintSize(i3 >>> 3) + k2 + (k + k);
                int k4 = LogHolder.computeVarintSize(24);
                // For example, field number 100 with a 5-byte value gives 1+1+1+1+1+1+5 = 11
                // bytes.
                i += LogHolder.computeVarintSize(g) + g + k4 + i4;
            }
            fieldSet.memoizedSize = i;
        }
        return i;
    }

    @Override
    public final int getSize(Object obj) {
        return ((UnknownFields) obj).getSerializedSize();
    }

    @Override
    public final UnknownFields getMutableFields(Object obj) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        UnknownFields fieldSet = generatedMessageLite.unknownFields;
        UnknownFields empty = UnknownFields.DEFAULT_INSTANCE;
        // A message still holding the shared default instance gets its own new container, so adds
        // do not land in the shared one.
        if (fieldSet == empty) {
            UnknownFields created = UnknownFields.newInstance();
            generatedMessageLite.unknownFields = created;
            return created;
        }
        return generatedMessageLite.unknownFields;
    }

    @Override
    public final UnknownFields getBuilderFields(Object obj) {
        // Returns the container as it is, which may be the shared default instance.
        return ((GeneratedMessageLite) obj).unknownFields;
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        UnknownFields empty = UnknownFields.DEFAULT_INSTANCE;
        UnknownFields other = (UnknownFields) obj2;
        // An empty second set returns the first unchanged; otherwise neither input is modified.
        if (other.equals(empty)) {
            return obj;
        }
        UnknownFields fieldSet = (UnknownFields) obj;
        int i = fieldSet.count + other.count;
        int[] copyOf = Arrays.copyOf(fieldSet.tags, i);
        System.arraycopy(other.tags, 0, copyOf, fieldSet.count, other.count);
        Object[] copyOf2 = Arrays.copyOf(fieldSet.objects, i);
        System.arraycopy(other.objects, 0, copyOf2, fieldSet.count, other.count);
        // Counts of 2 and 3 give a new set of 5, with the second set's entries at indexes 2 to 4.
        return new UnknownFields(i, copyOf, copyOf2, true);
    }

    @Override
    public final UnknownFields newBuilder() {
        return UnknownFields.newInstance();
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((UnknownFields) obj).isMutable = false;
        // Freezing only clears the flag and returns the same object.
        return obj;
    }

    @Override
    public final void makeImmutableFields(Object obj) {
        ((GeneratedMessageLite) obj).unknownFields.isMutable = false;
    }

    @Override
    public final void setField(Object obj, Object obj2) {
        ((GeneratedMessageLite) obj).unknownFields = (UnknownFields) obj2;
    }

    @Override
    public final void setFieldCopy(Object obj, Object obj2) {
        // Like setField, this stores the given container itself on the message, and no copy is
        // made here.
        UnknownFields fieldSet = (UnknownFields) obj2;
        ((GeneratedMessageLite) obj).unknownFields = fieldSet;
    }
}
