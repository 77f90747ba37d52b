package storage.impl;

import java.io.IOException;
import java.io.InputStream;

/** An Internal utility class for reading from a stream into a buffered store. */
@SuppressWarnings("UnusedReturnValue")
public class BufferedStreamReader {
  public static final Runtime runtime = Runtime.getRuntime();

  public final InputStream source;
  public byte[] buffer;
  public int count;
  public boolean endOfStream;
  public boolean canGrow;

  public BufferedStreamReader(InputStream source, int initialSize) {
    this.source = source;
    buffer = new byte[initialSize];
    count = 0;
    canGrow = true;
    endOfStream = false;
  }

  /**
   * Drops bytesRemaining bytes from the front. If they are all buffered, the rest shifts down.
   * Otherwise the buffer is emptied and the bytes still owed are skipped on the source. The
   * skipped count can fall short at end of stream.
   */
  public int discard(int bytesRemaining) throws IOException {
    if (bytesRemaining > count) {
      int bytesReadTotal = count;
      // Clear out existing buffer
      count = 0;
      while (bytesReadTotal < bytesRemaining) {
        int bytesReadThisPass = (int) source.skip(bytesRemaining - bytesReadTotal);
        if (bytesReadThisPass > 0) {
          bytesReadTotal += bytesReadThisPass;
          continue;
        }
        // If we can't skip any more bytes on the source, check if we can  read to see if
        // we have reached the end.
        if (bytesReadThisPass == 0) {
          // skip returning 0 does not prove end of stream, so a single read() decides.
          int byt = source.read();
          if (byt != -1) {
            bytesReadTotal++;
            continue;
          } else {
            break;
          }
        }
      }
      return bytesReadTotal;
    } else {
      // Example: count 10, discard 4 leaves 6 bytes, moved to index 0.
      count -= bytesRemaining;
      System.arraycopy(buffer, bytesRemaining, buffer, 0, count);
      return bytesRemaining;
    }
  }

  public int fill(int desiredCapacity) throws IOException {
    // If our requested fill is larger than our entire buffer, try to grow the buffer.
    if (desiredCapacity > buffer.length) {
      // Doubles, or jumps straight to the request. Length 8 with a request of 20 gives 20, and a
      // request of 12 gives 16.
      int newSize = Math.max(buffer.length * 2, desiredCapacity);
      // Evaluate available memory to not OOM.
      long freeBytes = runtime.totalMemory() - runtime.freeMemory();
      long maxBytes = runtime.maxMemory() - freeBytes;

      if (canGrow && newSize < maxBytes) {
        try {
          byte[] oldBuffer = buffer;
          buffer = new byte[newSize];
          System.arraycopy(oldBuffer, 0, buffer, 0, count);
        } catch (OutOfMemoryError e) {
          // After one failed allocation growth is never tried again. Later reads are capped at the
          // current buffer length.
          canGrow = false;
        }
      }
      // Never grow our buffer larger than we needed for this read.
      desiredCapacity = Math.min(desiredCapacity, buffer.length);
    }

    while (count < desiredCapacity) {
      int bytesRead = source.read(buffer, count, desiredCapacity - count);

      if (bytesRead == -1) {
        // EOF
        endOfStream = true;
        // count may be below the requested amount here.
        return count;
      }

      count += bytesRead;
    }

    return count;
  }
}
