/*
 * Immutable set of type flags whose lower and upper bounds default to outerType.
 */
package typemapping

class TypeFlags(
        val isNullable:Boolean = true,
        val isNotNull:Boolean =  true  ,
        val isRaw:Boolean = false ,
        val isFlexible:Boolean =  false,
        val isDefinitelyNotNull:Boolean = false ,
        val outerType:TypeFlags?= null ,
        val isMarkedNullable:Boolean = true ,
        val lowerBound:TypeFlags?= outerType ,
        val upperBound:TypeFlags?= outerType  ,
        val isAbbreviated:Boolean = false
) {
    companion object {

        /**
         * Clears both nullability flags and uses an all-default instance as outer, so both bounds
         * point to that instance too.
         */
        val DEFAULT:TypeFlags = TypeFlags(isNullable = false, isNotNull = false, outerType = TypeFlags())

    }

}
