package app.filter

import hk.h1_2
import kotlin.jvm.internal.Lambda
import si.k0_2
import si.l0_2

object ClassDescriptorFilter : Lambda<Boolean>(1), (h1_2) -> Boolean {

    override fun invoke(it: h1_2): Boolean
    {
        // This is true only when y() is an l0_2 whose d() is a k0_2. A null result gives false.
        with(it.W0().y()) {
            return if (this != null) {
                this is l0_2 && this.d() is k0_2
            } else {
                false
            }
        }
    }
}
