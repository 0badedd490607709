/*
 * Runs the Gson reflective binding for plain classes. newInstance gets an empty object from the
 * ObjectConstructor, readField fills each bound field by reflection from its read adapter, and
 * finishInstance returns the object unchanged.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import java.lang.reflect.Field;

public final class ReflectiveFieldBinding extends ReflectiveAdapter {
    public final ObjectConstructor valueSource;

    public ReflectiveFieldBinding(ObjectConstructor factory, BoundFieldMap boundFields) {
        super(boundFields);
        this.valueSource = factory;
    }

    @Override
    public final Object newInstance() {
        return valueSource.construct();
    }

    @Override
    public final Object finishInstance(Object obj) {
        return obj;
    }

    @Override
    public final void readField(Object obj, JsonReader holder, BoundField boundField) throws IllegalAccessException, IOException {
        Field field = boundField.field;
        Object reader = boundField.readAdapter.read(holder);
        // A non-null value is always written. A null is written only when the field is not
        // primitive.
        if (reader != null || !boundField.isPrimitive) {
            // These checks run only when a value will be written, so a skipped null for a
            // primitive never raises the static-final error; an inaccessible field is checked
            // before the set.
            if (boundField.blockInaccessible) {
                FieldAccessors.checkAccessible(obj, field);
            } else if (boundField.isStaticFinalField) {
                throw new JsonIOException("Cannot set value of 'static final' " + ReflectionHelper.getAccessibleObjectDescription(field, false));
            }
            field.set(obj, reader);
        }
    }
}
