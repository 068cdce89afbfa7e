/*
 * Moshi adapter for values whose declared type is Object. Reading peeks the next token and hands
 * it to one of the list, map, string, double or boolean adapters built once in the constructor,
 * and consumes a null token directly. Writing looks up an adapter at call time from the value's
 * runtime class, widened to Map or Collection, and writes a plain Object instance as an empty JSON
 * object.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectJsonAdapter extends JsonAdapter {
    public final Moshi moshi;
    public final JsonAdapter listAdapter;
    public final JsonAdapter mapAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter doubleAdapter;
    public final JsonAdapter booleanAdapter;
    public ObjectJsonAdapter(Moshi moshi) {
        this.moshi = moshi;
        this.listAdapter = moshi.adapter(List.class);
        this.mapAdapter = moshi.adapter(Map.class);
        this.stringAdapter = moshi.adapter(String.class);
        this.doubleAdapter = moshi.adapter(Double.class);
        this.booleanAdapter = moshi.adapter(Boolean.class);
    }
    @Override
    public final Object fromJson(JsonReader reader) {
        // tokenKind turns the peeked token into a case number; any kind not listed below falls to
        // the error that reports the token name and the reader path.
        switch (StringBuilderUtil.tokenKind(reader.peek())) {
            case 0: {
                return this.listAdapter.fromJson(reader);
            }
            case 2: {
                return this.mapAdapter.fromJson(reader);
            }
            case 5: {
                return this.stringAdapter.fromJson(reader);
            }
            case 6: {
                // Numbers read through this branch come back as Double values.
                return this.doubleAdapter.fromJson(reader);
            }
            case 7: {
                return this.booleanAdapter.fromJson(reader);
            }
            case 8: {
                // The null token must be consumed so the reader advances past it.
                reader.nextNull();
                return null;
            }
            default: {
                ErrorUtil.throwExpected("Expected a value but was ", StringBuilderUtil.tokenName(reader.peek()), " at path ", reader.getPath());
                return null;
            }
        }
    }
    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // value must be non-null; a null value throws NullPointerException at getClass.
        Class type = value.getClass();
        if (type == Object.class) {
            // An exact Object instance has no fields, so it is written as {}.
            writer.beginObject();
            writer.endObject();
        } else {
            Class superType = type;
            // Map is tested before Collection, so a LinkedHashMap uses the Map adapter and an
            // ArrayList uses the Collection adapter, rather than one adapter per concrete class.
            if (Map.class.isAssignableFrom(type)) {
                superType = Map.class;
            } else if (Collection.class.isAssignableFrom(type)) {
                superType = Collection.class;
            }
            Set annotations = TypeResolver.NO_ANNOTATIONS;
            this.moshi.adapter(superType, annotations, null).toJson(writer, value);
        }
    }
    @Override
    public final String toString() {
        return "JsonAdapter(Object)";
    }
}
