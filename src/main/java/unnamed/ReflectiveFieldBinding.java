package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.Field;

/**
 * Creates instances from the factory and writes fields one by one; finishInstance returns the
 * object unchanged.
 */
public final class ReflectiveFieldBinding extends ReflectiveAdapter {
    public final Factory valueSource;

    public ReflectiveFieldBinding(Factory factory, BoundFieldMap boundFields) {
        super(boundFields);
        this.valueSource = factory;
    }

    @Override
    public final Object newInstance() {
        return valueSource.create();
    }

    @Override
    public final Object finishInstance(Object obj) {
        return obj;
    }

    @Override
    public final void readField(Object obj, JsonReaderHolder holder, BoundField boundField) throws IllegalAccessException {
        Field field = boundField.field;
        Object reader = boundField.readAdapter.read(holder);
        // A non-null value is always written. A null is written only when the field is not marked
        // deserialize.
        if (reader != null || !boundField.deserialize) {
            if (boundField.serialize) {
                FieldAccessors.makeAccessible(obj, field);
            } else if (boundField.required) {
                throw new JsonIOException("Cannot set value of 'static final' " + AccessorNames.describe(field, false));
            }
            field.set(obj, reader);
        }
    }
}
