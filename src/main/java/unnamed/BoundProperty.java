/*
 * Binds one JSON property name to a reflected Java field, an optional getter, and Gson type
 * adapters for writing and reading. writeField gets the value through the getter when one exists
 * and otherwise from the field, then writes the name and value through the serializer. The
 * serialized and deserialized flags are stored for callers, and writeField does not check them
 * itself.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;

public final class BoundProperty {

    public final String jsonName;
    public final Field field;

    public final String fieldName;
    public final Method getter;
    public final TypeAdapter serializer;
    public final TypeAdapter deserializer;
    public final boolean serialized;
    public final boolean deserialized;

    public BoundProperty(String jsonName, Field field, Method getter, TypeAdapter serializer, TypeAdapter deserializer, boolean serialized, boolean deserialized) {
        super();

        this.getter = getter;
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.jsonName = jsonName;
        this.field = field;
        // The field must be non-null, because its name is read here.
        this.fieldName = field.getName();
    }

    public final void writeField(JsonWriter writer, Object object) throws IOException, IllegalAccessException {
        Object value;

        // A getter takes precedence over direct field access.
        if (this.getter != null) {
            try {
                Method getter = this.getter;
                // Passing a null argument array invokes the getter with no arguments.
                Object[] noArguments = null;
                value = getter.invoke(object, (Object[]) noArguments);
            } catch (InvocationTargetException e) {
                String description = ReflectionHelper.getAccessibleObjectDescription((Method) this.getter, false);
                throw new JsonIOException("Accessor " + description + " threw exception", e.getCause());
            }
        } else {
            // The field must already be accessible, otherwise IllegalAccessException propagates to
            // the caller.
            value = this.field.get(object);
        }

        // A value that is the object itself is not written.
        if (value != object) {
            writer.name(this.jsonName);


            this.serializer.write(writer, value);
        }
    }
}
