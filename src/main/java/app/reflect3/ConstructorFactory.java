/*
 * Wraps a reflected constructor as an InstanceFactory: each create call invokes it with no
 * arguments and returns the result, and toString reports the target type's name.
 */
package app.reflect3;

import java.lang.reflect.Constructor;

/** Creates instances by calling a no-argument constructor. */
public class ConstructorFactory extends InstanceFactory<Object> {
   public final Constructor<?> constructor;
   public final Class<?> type;

   public ConstructorFactory(Constructor<?> constructor, Class<?> type) {
      this.constructor = constructor;
      this.type = type;
   }

   @Override
   public Object create() {
      try {
         // A null array counts as zero arguments; any failure, such as an
         // InvocationTargetException wrapping the constructor's own exception, is rethrown as is
         // by sneakyThrow.
         return this.constructor.newInstance((Object[]) null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String toString() {
      return this.type.getName();
   }

   // Rethrows any exception, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
