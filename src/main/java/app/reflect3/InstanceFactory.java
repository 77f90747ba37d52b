/*
 * Base for factories whose create method produces a T per call.
 */
package app.reflect3;

public abstract class InstanceFactory<T> {
   public abstract T create();
}
