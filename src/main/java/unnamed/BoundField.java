/*
 * Holds one reflected field's Gson binding and writes its value into a JsonWriter. writeField
 * reads the value through the accessor method when one is set, and otherwise straight from the
 * field. It then writes the value under serializedName using writeAdapter. Access checks run
 * before the read, and only when blockInaccessible is set.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
   public final TypeAdapter writeAdapter;
   public final Method accessor;
   public final String fieldName;
   public final Field field;
   public final TypeAdapter readAdapter;
   public final boolean blockInaccessible;
   public final boolean isPrimitive;
   public final boolean isStaticFinalField;
   public final String serializedName;

   public BoundField(String serializedName, Field field, boolean blockInaccessible, Method accessor, TypeAdapter writeAdapter, TypeAdapter readAdapter, boolean isPrimitive, boolean isStaticFinalField) {
      this.blockInaccessible = blockInaccessible;
      this.accessor = accessor;
      this.writeAdapter = writeAdapter;
      this.readAdapter = readAdapter;
      this.isPrimitive = isPrimitive;
      this.isStaticFinalField = isStaticFinalField;
      this.serializedName = serializedName;
      this.field = field;
      // fieldName is the Java member name, while serializedName is the JSON key that writeField
      // emits, and the two can differ.
      this.fieldName = field.getName();
   }

   public final void writeField(JsonWriter writer, Object source) throws IllegalAccessException, IOException {
      boolean blockInaccessible = this.blockInaccessible;
      Field field = this.field;
      Method accessor = this.accessor;
      // The accessor or field is checked for access only when blockInaccessible is set.
      if (blockInaccessible) {
         if (accessor == null) {
            FieldAccessors.checkAccessible(source, field);
         } else {
            FieldAccessors.checkAccessible(source, accessor);
         }
      }

      Object value;
      if (accessor != null) {
         try {
            // The accessor is called with no arguments. An exception thrown inside it arrives
            // wrapped in InvocationTargetException and is rethrown as JsonIOException that carries
            // the original cause.
            value = accessor.invoke(source, null);
         } catch (InvocationTargetException e) {
            throw new JsonIOException(StringFormatter.concat3("Accessor ", ReflectionHelper.getAccessibleObjectDescription(accessor, false), " threw exception"), e.getCause());
         }
      } else {
         // A failed field read throws IllegalAccessException, which writeField declares rather
         // than wraps.
         value = field.get(source);
      }

      // A field that refers back to its owner is skipped
      if (value != source) {
         writer.name(this.serializedName);
         // The key and its value are written together, so a skipped self-reference leaves no key
         // without a value in the output object.
         this.writeAdapter.write(writer, value);
      }
   }
}
