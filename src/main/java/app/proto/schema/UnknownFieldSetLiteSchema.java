/*
 * Implements the r0_2 operations on the data kept in `q_2.unknownFields`, where entries sit in
 * parallel arrays, int tags in `b` and values in `c`, with `a` as the count. The methods that add
 * entries build a wire tag from the field number and a wire type and pass it to the container's
 * `c`. Reading creates a separate container when a message still holds the static `s0_2.f`.
 * Merging concatenates two containers into a new one, and sizing caches its total in `d`. Writing
 * hands each entry's field number and value to the writer.
 */
package app.proto.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.l0_2;
import com.google.protobuf.q_2;
import com.google.protobuf.r0_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.x0_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class UnknownFieldSetLiteSchema extends r0_2 {
    /**
     * Tag is the field number shifted left by three with wire type 5 (fixed 32-bit) in the low
     * bits; field 4 gives 4<<3|5 = 37.
     */
    @Override
    public void a(Object message, int number, int value) {
        ((s0_2) message).c(number << 3 | 5, value);
    }

    /**
     * Wire type 1 marks a fixed 64-bit value; field 4 gives 33.
     */
    @Override
    public void b(Object message, int number, long value) {
        ((s0_2) message).c(number << 3 | 1, value);
    }

    /**
     * Wire type 3 marks a group start.
     */
    @Override
    public void c(Object message, int number, Object value) {
        ((s0_2) message).c(number << 3 | 3, (s0_2) value);
    }

    /**
     * Wire type 2 marks a length-delimited value.
     */
    @Override
    public void d(Object message, int number, CouponListCallbacks value) {
        ((s0_2) message).c(number << 3 | 2, value);
    }

    /**
     * Wire type 0 marks a varint; field 4 gives 32.
     */
    @Override
    public void e(Object message, int number, long value) {
        ((s0_2) message).c(number << 3 | 0, value);
    }

    @Override
    public Object f(Object containerMessage) {
        q_2 message = (q_2) containerMessage;
        s0_2 fields = message.unknownFields;
        // Identity test against the static s0_2.f: a message still holding it gets a container
        // from s0_2.b(), stored back on the message, so the value returned is not the static one.
        if (fields == s0_2.f) {
            fields = s0_2.b();
            message.unknownFields = fields;
        }
        return fields;
    }

    @Override
    public Object g(Object message) {
        // Returns whatever the message holds, which may be s0_2.f, unlike f.
        return ((q_2) message).unknownFields;
    }

    @Override
    public int h(Object unknownFields) {
        return ((s0_2) unknownFields).a();
    }

    @Override
    public int i(Object unknownFields) {
        s0_2 fields = (s0_2) unknownFields;
        // d caches the size; -1 means not yet computed, and any other value is returned without
        // walking the entries.
        int serializedSize = fields.d;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        for (int i = 0; i < fields.a; i++) {
            int t = fields.b[i];
            Object value = fields.c[i];
            // Drops the three wire-type bits; a stored tag of 58 gives field number 7.
            int tag = t >>> 3;
            int size_of_va = CodedOutputStream.k0(1);
            // Each entry is sized as an item: two tags of field 1, the number as field 2, the bytes as field 3.
            size += CodedOutputStream.P(3, (CouponListCallbacks) value) + CodedOutputStream.l0(2, tag) + (size_of_va * 2);
        }
        // The total is stored so the next call returns at once; an empty container stores 0.
        fields.d = size;
        return size;
    }

    @Override
    public void j(Object fieldsToMakeImmutable) {
        ((q_2) fieldsToMakeImmutable).unknownFields.e = false;
    }

    @Override
    public Object k(Object messageUnknown, Object newMessageUnknown) {
        s0_2 message = (s0_2) messageUnknown;
        s0_2 newMessage = (s0_2) newMessageUnknown;
        s0_2 result = message;
        // An incoming container equal to s0_2.f leaves the first argument returned as is.
        if (!newMessage.equals(s0_2.f)) {
            int oldCount = message.a;
            int count = oldCount + newMessage.a;
            // copyOf pads each array to the combined length and arraycopy fills the tail; with 2
            // old and 3 new entries, count is 5 and the new ones land at indices 2 to 4.
            int[] buffer = Arrays.copyOf(message.b, count);
            System.arraycopy(newMessage.b, 0, buffer, oldCount, newMessage.a);
            Object[] values = Arrays.copyOf(message.c, count);
            System.arraycopy(newMessage.c, 0, values, oldCount, newMessage.a);
            result = new s0_2(count, buffer, values, true);
        }
        return result;
    }

    @Override
    public Object m() {
        return s0_2.b();
    }

    @Override
    public void n(Object message, Object unknownFields) {
        s0_2 fields = (s0_2) unknownFields;
        ((q_2) message).unknownFields = fields;
    }

    /**
     * Same assignment as n.
     */
    @Override
    public void o(Object message, Object messageUnknown) {
        s0_2 fields = (s0_2) messageUnknown;
        ((q_2) message).unknownFields = fields;
    }

    @Override
    public Object q(Object unknownFields) {
        ((s0_2) unknownFields).e = false;
        return unknownFields;
    }

    @Override
    public void r(Object messageUnknown, x0_2 writer) throws IOException {
        s0_2 fields = (s0_2) messageUnknown;
        // A null container or writer throws NullPointerException before any entry is written.
        Objects.requireNonNull(fields);
        Objects.requireNonNull(writer);
        for (int i = 0; i < fields.a; i++) {
            int t = fields.b[i];
            Object value = fields.c[i];
            int tag = t >>> 3;
            // The writer is cast to i_2 on each entry, so a writer of another x0_2 type throws
            // ClassCastException.
            com.google.protobuf.i_2 streamWriter = (com.google.protobuf.i_2) writer;
            streamWriter.e(tag, value);
        }
    }

    @Override
    public void s(Object messageUnknown, x0_2 writer) throws IOException {
        ((s0_2) messageUnknown).e(writer);
    }

    @Override
    public boolean p(l0_2 reader) {
        // Always false, whatever the reader holds.
        return false;
    }
}
