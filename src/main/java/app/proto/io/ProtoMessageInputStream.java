/*
 * Serves a held protobuf message's bytes as a stream. At any time it holds at most one source:
 * either the unserialized message or a ByteArrayInputStream filled from message.g(). Whenever the
 * buffer is created the message is dropped, and a() clears whichever source it drains. Once
 * everything has been read, available reports 0 and read returns -1.
 */
package app.proto.io;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.e0_2;

import app.proto.schema.r_2;

import hh.o_2;
import hh.t_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import o6.y4_2;

/**
 * Adapts a protobuf message to an {@link InputStream}; the message is only
 * serialized into a buffer when it cannot be written out directly.
 */
public final class ProtoMessageInputStream extends InputStream implements o_2, t_2 {

    public e0_2 message;
    public final r_2<?> schema;
    public ByteArrayInputStream buffer;

    public ProtoMessageInputStream(e0_2 message, r_2<?> schema) {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public int a(OutputStream out) throws IOException {
        // Writes the message straight to out without buffering, returns message.a() as the count,
        // then drops the message so a repeat call returns 0.
        if (message != null) {
            final int size = message.a();
            message.k(out);
            message = null;
            return size;
        } else if (buffer != null) {
            y4_2.m(buffer, "inputStream cannot be null!");
            y4_2.m(out, "outputStream cannot be null!");
            // Copies any unread buffer bytes in 8192-byte chunks, summing in a long that is cast
            // to int on return.
            byte[] chunk = new byte[8192];
            long total = 0L;
            int read;
            while ((read = buffer.read(chunk)) != -1) {
                out.write(chunk, 0, read);
                total += read;
            }
            buffer = null;
            return (int) total;
        }
        return 0;
    }

    @Override
    public int available() {
        if (message != null) {
            return message.a();
        } else if (buffer != null) {
            return buffer.available();
        }
        return 0;
    }

    @Override
    public int read() {
        if (message != null) {
            // A single-byte read forces the whole message into the buffer, and later reads come
            // from there.
            buffer = new ByteArrayInputStream(message.g());
            message = null;
        }
        return buffer != null ? buffer.read() : -1;
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        if (message != null) {
            final int size = message.a();
            // An empty message ends the stream at once, clearing both sources.
            if (size == 0) {
                message = null;
                buffer = null;
                return -1;
            }

            // With message.a() = 10 and length = 16, the bytes go into data[offset..offset+9] and
            // 10 is returned. With length = 4, the buffer is built, only 4 bytes are returned and
            // the rest come on later reads.
            if (length >= size) {
                // The requested length is bigger than the data, let's do it in one shot.
                final CodedOutputStream output = CodedOutputStream.newInstance(data, offset, size);
                message.o(output);
                output.N();
                message = null;
                buffer = null;
                return size;
            } else {
                // The data is too large, so serialize it into a buffer and read from that.
                buffer = new ByteArrayInputStream(message.g());
                message = null;
            }
        }

        return buffer != null ? buffer.read(data, offset, length) : -1;
    }
}
