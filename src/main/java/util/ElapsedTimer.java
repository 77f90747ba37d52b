/*
 * Records a wall-clock time in microseconds and a monotonic nanosecond reading, and measures
 * durations from the nanosecond reading only. As a Parcelable it writes and reads both fields in
 * the same order.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Utility class to make a timer.
 */
public class ElapsedTimer implements Parcelable {
    /**
     * micros is not used by either duration method; nanos is the reading they subtract from.
     */
    public long micros;
    public long nanos;

    public ElapsedTimer() {
        // The millisecond clock scaled to microseconds, so its last three digits are always zero.
        this.micros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanos = System.nanoTime();
    }

    public ElapsedTimer(long baseMicros) {
        this.micros = baseMicros;
        // Both fields come from the one value, so nanos is baseMicros times 1000 rather than a
        // System.nanoTime reading.
        this.nanos = TimeUnit.MICROSECONDS.toNanos(baseMicros);
    }

    public long elapsedMicros() {
        // Conversion truncates toward zero: 2_500_999 ns elapsed gives 2_500 µs.
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nanos);
    }

    /**
     * calculate different between this and later clock
     *
     * @param timer later clock
     * @return different in microseconds
     */
    public long getDurationMicros(ElapsedTimer timer) {
        // Nanos of 1_000_000 here and 3_500_500 in timer give 2_500 µs; a timer taken earlier
        // gives a negative result.
        return TimeUnit.NANOSECONDS.toMicros(timer.nanos - nanos);
    }

    public void reset() {
        this.micros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanos = System.nanoTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(micros);
        dest.writeLong(nanos);
    }

    /**
     * Reads in the order writeToParcel wrote, micros then nanos; changing one order without the
     * other swaps the fields.
     */
    private ElapsedTimer(Parcel in) {
        this.micros = in.readLong();
        this.nanos = in.readLong();
    }

    public static final Creator<ElapsedTimer> CREATOR = new Creator<ElapsedTimer>() {
        @Override
        public ElapsedTimer createFromParcel(Parcel in) {
            return new ElapsedTimer(in);
        }

        @Override
        public ElapsedTimer[] newArray(int size) {
            return new ElapsedTimer[size];
        }
    };
}
