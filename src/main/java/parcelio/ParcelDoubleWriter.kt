/*
 * Writes the flag int, then the double; a reader must read them in that order.
 */
package parcelio

import android.os.Parcel

object ParcelDoubleWriter {
    fun write(parcel: Parcel, flag: Int, value: Double) {
        parcel.writeInt(flag)
        parcel.writeDouble(value)
    }
}
