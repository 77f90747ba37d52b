package app.reflect3;

import java.lang.reflect.Method;

/** Creates instances by invoking a static method with the target type and {@code Object.class}. */
public class ObjectTypeMethodFactory extends InstanceFactory<Object> {
   public final Method method;
   public final Class<?> type;

   public ObjectTypeMethodFactory(Method method, Class<?> type) {
      this.method = method;
      this.type = type;
   }

   @Override
   public Object create() {
      try {
         // The method must be static and take two Class arguments. The second argument is always
         // Object.class.
         return this.method.invoke(null, this.type, Object.class);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String toString() {
      // Names the type produced, not the method used.
      return this.type.getName();
   }

   // Rethrows any exception, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
