package app.reflect3;

import java.lang.reflect.Method;

/** Creates instances by invoking {@code method} on {@code receiver} with the target type. */
public class MethodFactory extends InstanceFactory<Object> {
   public final Method method;
   public final Object receiver;
   public final Class<?> type;

   public MethodFactory(Method method, Object receiver, Class<?> type) {
      this.method = method;
      this.receiver = receiver;
      this.type = type;
   }

   @Override
   public Object create() {
      try {
         // The method runs on receiver with the target type as its only argument. Its failures are
         // rethrown still wrapped in InvocationTargetException.
         return this.method.invoke(this.receiver, this.type);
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
