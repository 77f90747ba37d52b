package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Represents the reflection of a function, giving its parameter types, return type and member.
 */
interface Callable<M : Member?> {
  /**
   * Gets the list of parameters accepted by the function.
   */
  val parameterTypes: List<Type>

  /**
   * The type the function returns when called.
   */
  val returnType: Type

  /**
   * Invokes the reflected function with the given arguments.
   */
  @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
  fun call(args: Array<Any?>?): Any?

  /**
   * Gets the [Member] that this `Callable` is built from.
   */
  val member: M

  /** Helpers for checking if arguments match callable parameters  */
  object ArgumentChecks {
    /**
     * Exposed as a static method so Java callers need no INSTANCE reference.
     */
    @JvmStatic
    fun <M : Member?> checkArgumentCount(callable: Callable<out M>, args: Array<Any>) {
      // The argument count must equal the callable's parameter count exactly; any mismatch throws
      // IllegalArgumentException with both counts in the message.
      require(
        !(callable.parameterTypes.size != args.size)
      ) {
        "Callable expects ${callable.parameterTypes.size} arguments, but ${args.size} were provided."
      }
    }
  }
}
