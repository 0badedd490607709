/*
 * Answers canAccess by reflectively calling a stored Method on the accessible object, with the
 * instance as its only argument.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectionAccessChecker extends AccessibleObjectChecker {
   public final Method method;

   public ReflectionAccessChecker(Method method) {
      this.method = method;
   }

   @Override
   public final boolean canAccess(Object instance, AccessibleObject accessibleObject) {
      // Any invocation or cast failure, including a null result, ends in a JsonIOException.
      try {
         // The stored method runs with accessibleObject as receiver, and its result must be a
         // Boolean.
         Object result = this.method.invoke(accessibleObject, instance);
         return (Boolean)result;
      } catch (Exception e) {
         ErrorLogger.throwJsonIO("Failed invoking canAccess", (Throwable)e);
         return false;
      }
   }
}
