/*
 * TypeAdapter with two modes picked by the constructor and kept in kind. Mode 0 reads and writes
 * Map values: source is a TypeKey that creates the empty map, context is the key adapter and
 * delegate the value adapter, both themselves MapOrRuntimeTypeAdapter instances. Mode 1 reads
 * through delegate unchanged but, when writing, may swap in the adapter the GsonInstance holds for
 * the value's runtime class; here context is the GsonInstance and source the declared Type.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Set;

public final class MapOrRuntimeTypeAdapter extends TypeAdapter {
    // switch(kind):
    // 0 -> Map
    // 1 -> runtime TypeAdapter
    public final int kind;
    public final Object context;
    public final TypeAdapter delegate;
    public final Object source;

    public MapOrRuntimeTypeAdapter(
            MapAdapterFactory factory,
            MapOrRuntimeTypeAdapter b,
            MapOrRuntimeTypeAdapter c,
            TypeKey d
    ) {
        // The factory argument is not stored; only the key adapter, value adapter and TypeKey are
        // kept.
        this.kind = 0;
        this.context = b;
        this.delegate = c;
        this.source = d;
    }

    public MapOrRuntimeTypeAdapter(
            GsonInstance b,
            TypeAdapter c,
            Type d
    ) {
        this.kind = 1;
        this.context = b;
        this.delegate = c;
        this.source = d;
    }

    @Override
    public final Object read(JsonReaderWrapper reader) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        switch (this.kind) {
            case 0: {
                int token = reader.peek();
                Map map;
                // A peek of 9 is answered by nextNull, so that input yields a null map rather than
                // an empty one.
                if (token == 9) {
                    reader.nextNull();
                    map = null;
                } else {
                    map = (Map) ((TypeKey) this.source).create();
                    // The array form holds one two-element array per entry, key first, for example
                    // [[k1,v1],[k2,v2]]; key and value are read through the inner delegate of each
                    // wrapper.
                    if (token == 1) {
                        reader.beginArray();
                        for (; reader.hasNext(); ) {
                            reader.beginArray();
                            Object key = ((MapOrRuntimeTypeAdapter) context).delegate.read(reader);
                            // put returning a non-null previous value means the key was already
                            // present with a non-null value, which is rejected with "duplicate
                            // key: " plus the key.
                            if (map.put(key, ((MapOrRuntimeTypeAdapter) this.delegate).delegate.read(reader)) != null) {
                                throw new JsonSyntaxException(
                                        Formatter2.withPrefix(key, "duplicate key: ")
                                );
                            }
                            reader.endArray();
                        }
                        reader.endArray();
                    } else {
                        reader.beginObject();
                        for (; reader.hasNext(); ) {
                            CommonUtils.instance.getClass();
                            int peeked = reader.peeked;
                            if (peeked == 0) {
                                peeked = reader.doPeek();
                            }
                            // Before the key adapter reads, the pending peek state is rewritten
                            // for the three accepted cases; any other state fails with
                            // unexpectedName("a name").
                            if (peeked == 13) {
                                reader.peeked = 9;
                            } else if (peeked == 12) {
                                reader.peeked = 8;
                            } else if (peeked == 14) {
                                reader.peeked = 10;
                            } else {
                                throw reader.unexpectedName("a name");
                            }

                            Object key = ((MapOrRuntimeTypeAdapter) context).delegate.read(reader);
                            if (map.put(key, ((MapOrRuntimeTypeAdapter) this.delegate).delegate.read(reader)) != null) {
                                throw new JsonSyntaxException(
                                        Formatter2.withPrefix(key, "duplicate key: ")
                                );
                            }
                        }
                        reader.endObject();
                    }
                }
                return map;
            }

            default: {
                return this.delegate.read(reader);
            }
        }
    }

    @Override
    public final void write(
            JsonWriterWrapper writer,
            Object value
    ) throws IOException {
        switch (this.kind) {
            case 0: {
                Map map = (Map) value;
                MapOrRuntimeTypeAdapter valueAdapter = (MapOrRuntimeTypeAdapter) this.delegate;
                // Writing always produces an object, never the array form; each key becomes its
                // name via String.valueOf, so a null key is written as "null".
                if (map == null) {
                    writer.nullValue();
                } else {
                    writer.beginObject();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        writer.name(String.valueOf(entry.getKey()));
                        valueAdapter.write(writer, entry.getValue());
                    }
                    writer.endObject();
                }
            }
            break;

            default: {
                Type declaredType = (Type) this.source;
                Type type;
                // The runtime class is used only for non-null values whose declared type is a
                // Class or TypeVariable; for example declared Object with an ArrayList value gives
                // ArrayList, while a parameterized declared type is kept.
                if (value == null || !(declaredType instanceof Class) && !(declaredType instanceof TypeVariable)) {
                    type = declaredType;
                } else {
                    type = value.getClass();
                }

                TypeAdapter chosen = this.delegate;
                if (type != declaredType) {
                    TypeAdapter runtimeAdapter = ((GsonInstance) context).getAdapter(
                            new TypeToken(type)
                    );

                    // A reflective runtime adapter replaces the declared one only when the
                    // declared adapter, unwrapped through DelegatingAdapter links until one
                    // returns itself or is not a DelegatingAdapter, is also reflective; otherwise
                    // the declared, non-reflective adapter wins. A non-reflective runtime adapter
                    // is always used.
                    if (runtimeAdapter instanceof ReflectiveTypeAdapter) {
                        TypeAdapter candidate;
                        TypeAdapter next;
                        for (
                                candidate = chosen;
                                candidate instanceof DelegatingAdapter;
                                candidate = next
                        ) {
                            next = ((DelegatingAdapter) candidate).getDelegate();

                            if (next == candidate) {
                                break;
                            }
                        }

                        if (candidate instanceof ReflectiveTypeAdapter) {
                            chosen = runtimeAdapter;
                        }
                    } else {
                        chosen = runtimeAdapter;
                    }
                }

                chosen.write(writer, value);
            }
        }
    }
}
