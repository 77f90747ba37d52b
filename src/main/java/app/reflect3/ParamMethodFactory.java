package app.reflect3;

import java.lang.reflect.Method;

/** Creates instances by invoking a static method with the target type and an int argument. */
public class ParamMethodFactory extends InstanceFactory<Object> {
   public final Method method;
   public final Class<?> type;
   public final int value;

   public ParamMethodFactory(Method method, Class<?> type, int value) {
      this.method = method;
      this.type = type;
      this.value = value;
   }

   @Override
   public Object create() {
      try {
         // The null receiver means the method must be static. value is boxed to Integer, so the
         // second parameter must accept an int.
         return this.method.invoke(null, this.type, this.value);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String toString() {
      // Names the type produced, not the method or the int value.
      return this.type.getName();
   }

   // Rethrows any exception, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
