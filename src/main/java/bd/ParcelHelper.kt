/*
 * Writes a flag int then a value int; readers must read both in that order.
 */
package bd

import android.os.Parcel

object ParcelHelper {
    fun writeInt(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }
}
