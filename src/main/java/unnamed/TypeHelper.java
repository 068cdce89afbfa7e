/*
 * Static helpers: reflection over java.lang.reflect types (raw class, collection element type,
 * structural equality, building parameterized types), nullability resolution of intersection types
 * backed by TypeCache, merging schema nodes, reading SQLite foreign-key and index metadata from
 * cursors, serializer lookup, and view alpha access. getRawClass feeds getCollectionElementType,
 * and typesEqual recurses through components and owners. resolveType and resolveParameters call
 * each other, once per nested nullable member. The alpha methods share the static
 * canUseAlphaCompat flag, which turns off the AlphaCompat path for the rest of the process after
 * its first NoSuchMethodError.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public abstract class TypeHelper {
    public static Thread thread;
    /**
     * Cleared by whichever alpha method first hits NoSuchMethodError and never set back, so later
     * calls go straight to the View methods.
     */
    public static boolean canUseAlphaCompat = true;
    public static Field alphaField;
    public static boolean reflectionChecked = false;

    public static Builder2 createBuilder() {
        return new Builder2(null);
    }

    // returns the element type of the given collection type
    public static Type getCollectionElementType(Type collectionType) {
        // Throws IllegalArgumentException, without a message, when the raw class is not a
        // Collection, for example for a Map type.
        Class<?> rawType = TypeHelper.getRawClass(collectionType);
        if (!Collection.class.isAssignableFrom(rawType)) {
            throw new IllegalArgumentException();
        }
        // Finds how Collection's type parameter is bound when seen from collectionType, passing a
        // new LinkedHashSet on each call.
        Type supertype = TypeResolution.resolve(collectionType, rawType,
                TypeResolution.getGenericSupertype(collectionType, rawType, Collection.class),
                new LinkedHashSet<>());
        if (supertype instanceof WildcardType) {
            // For a wildcard such as ? extends List<String>, the first upper bound is used.
            supertype = ((WildcardType) supertype).getUpperBounds()[0];
        }
        // Only a parameterized result gives a real element type, for example String for
        // List<String>; otherwise Object.class is returned.
        return (supertype instanceof ParameterizedType)
                ? ((ParameterizedType) supertype).getActualTypeArguments()[0]
                : Object.class;
    }

    // combines the schema nodes of the given types into a single node
    public static SchemaNode createCompositeNode(String context, Collection fields) {
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(fields, 10));
        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            // Each element must be a KotlinTypeRef, otherwise the cast throws ClassCastException.
            list.add(((KotlinTypeRef) iterator.next()).getSchemaNode());
        }
        CompactList nodes = ScopeLists.filterValid(list);
        int count = nodes.count;
        SchemaNode schemaNode;
        // Zero filtered nodes give EmptyNode.INSTANCE, one gives that node itself, and two or more
        // are combined in a CompositeSelector labelled with context.
        if (count != 0) {
            if (count != 1) {
                schemaNode = new CompositeSelector(context, (SchemaNode[]) nodes.toArray(new SchemaNode[0]));
            } else {
                schemaNode = (SchemaNode) nodes.get(0);
            }
        } else {
            schemaNode = EmptyNode.INSTANCE;
        }
        // Only the composite case is wrapped in NullableNode: three nodes give
        // NullableNode(CompositeSelector(context, [n1, n2, n3])), while a single node comes back
        // unwrapped.
        if (nodes.count <= 1) {
            return schemaNode;
        }
        return new NullableNode(schemaNode);
    }

    // checks if two types match
    public static boolean typesEqual(Type a, Type b) {
        Type aType = a;
        Type bType = b;
        boolean result = true;
        // Identical references, including two nulls, match at once; a null paired with a non-null
        // type ends up false in the branches below.
        boolean same = aType == bType;
        if (same) {
            return result;
        }
        if (aType instanceof Class) {
            // A Class matches a GenericArrayType by comparing component types, so String[].class
            // equals a generic array of String; otherwise plain equals applies.
            result = bType instanceof GenericArrayType
                    ? typesEqual(((Class) aType).getComponentType(), ((GenericArrayType) bType).getGenericComponentType())
                    : aType.equals(bType);
        } else if (aType instanceof ParameterizedType) {
            result = false;
            if (bType instanceof ParameterizedType) {
                ParameterizedType aParameterizedType = (ParameterizedType) aType;
                ParameterizedType bParameterizedType = (ParameterizedType) bType;
                // ParameterizedTypeImpl keeps its arguments in a field that is read directly;
                // other implementations go through getActualTypeArguments.
                Type[] aTypeArguments = aParameterizedType instanceof ParameterizedTypeImpl
                        ? ((ParameterizedTypeImpl) aParameterizedType).typeArguments
                        : aParameterizedType.getActualTypeArguments();
                Type[] bTypeArguments = bParameterizedType instanceof ParameterizedTypeImpl
                        ? ((ParameterizedTypeImpl) bParameterizedType).typeArguments
                        : bParameterizedType.getActualTypeArguments();
                boolean matched = true;
                // Owner types are compared recursively (two null owners match), raw types with
                // equals, and arguments element by element with their own equals rather than with
                // this method.
                if (typesEqual(aParameterizedType.getOwnerType(), bParameterizedType.getOwnerType())
                        && aParameterizedType.getRawType().equals(bParameterizedType.getRawType())
                        && Arrays.equals(aTypeArguments, bTypeArguments)) {
                    result = matched;
                }
            }
        } else if (aType instanceof GenericArrayType) {
            result = false;
            if (bType instanceof Class) {
                result = typesEqual(((Class) bType).getComponentType(), ((GenericArrayType) aType).getGenericComponentType());
            } else if (bType instanceof GenericArrayType) {
                boolean matched = true;
                // Two generic arrays match exactly when their component types match under this
                // method.
                if (typesEqual(((GenericArrayType) aType).getGenericComponentType(), ((GenericArrayType) bType).getGenericComponentType())) {
                    result = matched;
                }
            }
        } else if (aType instanceof WildcardType) {
            result = false;
            if (bType instanceof WildcardType) {
                WildcardType wt1 = (WildcardType) aType;
                WildcardType wt2 = (WildcardType) bType;
                boolean matched = true;
                // Wildcards match only when both their upper and lower bound arrays are equal
                // element by element.
                if (Arrays.equals(wt1.getUpperBounds(), wt2.getUpperBounds()) && Arrays.equals(wt1.getLowerBounds(), wt2.getLowerBounds())) {
                    result = matched;
                }
            }
        } else if (aType instanceof TypeVariable) {
            result = false;
            if (bType instanceof TypeVariable) {
                TypeVariable<?> aVariable = (TypeVariable) aType;
                TypeVariable<?> bVariable = (TypeVariable) bType;
                boolean matched = true;
                // Type variables must come from the very same declaration object and carry the
                // same name, so T of two different classes never matches.
                if (aVariable.getGenericDeclaration() == bVariable.getGenericDeclaration() && aVariable.getName().equals(bVariable.getName())) {
                    result = matched;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    // returns the raw class of the given type
    public static Class<?> getRawClass(Type type) {
        Type resolved = type;
        if (resolved instanceof Class) {
            return (Class) resolved;
        }
        if (resolved instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) resolved).getRawType();
        }
        if (resolved instanceof GenericArrayType) {
            // Builds a zero-length array of the component's raw class to obtain the array class,
            // so List<String>[] yields List[].class.
            return Array.newInstance(TypeHelper.getRawClass(((GenericArrayType) resolved).getGenericComponentType()), 0).getClass();
        }
        if (resolved instanceof TypeVariable) {
            // The bounds of a type variable are ignored; any variable maps to Object.
            return Object.class;
        }
        if (resolved instanceof WildcardType) {
            // Uses the first upper bound, so ? super Integer, whose upper bound is Object, maps to
            // Object.class.
            return TypeHelper.getRawClass(((WildcardType) resolved).getUpperBounds()[0]);
        }
        // Anything else, null included, is passed to MessageThrower with the value and its class
        // name, or "null".
        MessageThrower.throwIllegalArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <", resolved,
                "> is of type ", resolved == null ? "null" : resolved.getClass().getName());
        return null;
    }

    // resolves the given type into a simpler type if possible
    public static final UnwrappedTypeRef resolveType(UnwrappedTypeRef type, boolean nullable)
    {
        UnwrappedTypeRef ref = type;
        // A cached result for this type and nullable flag wins; the flag is used only for this
        // lookup.
        ResolvedType cached = TypeCache.lookup(ref, nullable);
        if (cached != null) {
            return cached;
        }
        // Otherwise intersection types get their nullable members resolved; any other type, or an
        // intersection with no nullable member, is returned with nullability false.
        SimpleType resolved = resolveParameters(ref);
        if (resolved != null) {
            return resolved;
        }
        return ref.withNullability(false);
    }

    // resolves the nullable members of an intersection type
    public static final SimpleType resolveParameters(UnwrappedTypeRef type) {
        UnwrappedTypeRef original = type;
        TypeElement compound = original.getTypeElement();
        boolean modified = false;
        // Non-intersection types return null straight away, which sends resolveType to its
        // fallback.
        IntersectionType intersection = compound instanceof IntersectionType ? (IntersectionType) compound : null;
        if (intersection != null) {
            Iterable concreteTypes = intersection.types;
            ArrayList resolvedTypes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(concreteTypes, 10));
            for (KotlinTypeRef nested : (Iterable<KotlinTypeRef>) concreteTypes) {
                // Each nullable member is replaced by its non-null form from resolveType, which
                // recurses into nested intersections; non-nullable members are kept as they are.
                if (Nullability.isNullable(nested)) {
                    modified = true;
                    nested = TypeHelper.resolveType(nested.unwrap(), false);
                }
                resolvedTypes.add(nested);
            }
            IntersectionType resolvedType = null;
            // A new intersection is built only if some member changed; when none did, null is
            // returned.
            if (modified) {
                KotlinTypeRef resolvedFallback = null;
                KotlinTypeRef fallback = intersection.fallback;
                if (fallback != null) {
                    resolvedFallback = fallback;
                    // The fallback type, when present, is resolved the same way as the members.
                    if (Nullability.isNullable(fallback)) {
                        resolvedFallback = TypeHelper.resolveType(fallback.unwrap(), false);
                    }
                }
                resolvedTypes.isEmpty();
                // The LinkedHashSet drops members that became equal after resolution and keeps
                // first-seen order.
                LinkedHashSet typeSet = new LinkedHashSet<>(resolvedTypes);
                typeSet.hashCode();
                resolvedType = new IntersectionType(typeSet);
                resolvedType.fallback = resolvedFallback;
            }
            if (resolvedType != null) {
                return resolvedType.toSimpleType();
            }
        }
        return null;
    }

    // creates a parameterized type from the given raw type and type arguments
    public static ParameterizedTypeImpl newParameterizedType(Class<?> mainType, Type... typeArguments) {
        Type[] typeArgs = typeArguments;
        // With at least one argument the result has no owner type, for example (List.class,
        // String.class) gives List<String>; with no arguments the raw type is passed to
        // ExceptionThrower.
        if (typeArgs.length != 0) {
            return new ParameterizedTypeImpl(null, mainType, typeArgs);
        }
        ExceptionThrower.throwIllegalArgument(mainType, "Missing type arguments for ");
        return null;
    }

    // reads the foreign keys from the given statement
    public static final List<ForeignKey> readForeignKeys(Cursor cursor) {
        Cursor cursor2 = cursor;
        int idIndex = CoroutineUtil.columnIndexOf(cursor2, "");
        int seqIndex = CoroutineUtil.columnIndexOf(cursor2, "seq");
        int tableIndex = CoroutineUtil.columnIndexOf(cursor2, "from");
        int toIndex = CoroutineUtil.columnIndexOf(cursor2, "");
        ListBuilder listBuilder = ItemMapper.createListBuilder();
        // Column positions are looked up once, then each row becomes a ForeignKey, with its two
        // numeric columns narrowed from long to int.
        while (cursor2.step()) {
            listBuilder.add(new ForeignKey((int) cursor2.getLong(idIndex),
                    (int) cursor2.getLong(seqIndex),
                    cursor2.getText(tableIndex),
                    cursor2.getText(toIndex)));
        }
        Iterable foreignKeyList = ItemMapper.build(listBuilder);
        return Collections2.sorted(foreignKeyList);
    }

    // reads the columns and their sort orders of the given index
    public static final IndexInfo readIndexInfo(Database database, String index, boolean unique) {
        Cursor cursor = database.prepare("PRAGMA index_xinfo(`" + index + "`)");
        lookup:
        {
            IndexInfo indexInfo;
            try {
                int seqNoIndex = CoroutineUtil.columnIndexOf(cursor, "seqno");
                int columnIdIndex = CoroutineUtil.columnIndexOf(cursor, "");
                int nameIndex = CoroutineUtil.columnIndexOf(cursor, "name");
                int orderIndex = CoroutineUtil.columnIndexOf(cursor, "desc");
                // If any expected column is absent, the labelled break skips the build, and the
                // method closes the cursor and returns null.
                if (seqNoIndex == -1 || columnIdIndex == -1 || nameIndex == -1 || orderIndex == -1) {
                    break lookup;
                }
                Map<Integer, String> columns = new LinkedHashMap<>();
                Map<Integer, String> orders = new LinkedHashMap<>();
                while (cursor.step()) {
                    // rows with a negative column id don't refer to a table column
                    if ((int) cursor.getLong(columnIdIndex) < 0) {
                        continue;
                    }
                    // Both maps are keyed by seqno, so a row with a repeated seqno overwrites the
                    // earlier one.
                    int seqNo = (int) cursor.getLong(seqNoIndex);
                    String name = cursor.getText(nameIndex);
                    // A positive desc value becomes "DESC" and anything else an empty string; for
                    // example seqno 0, name "a", desc 1 stores {0: "a"} and {0: "DESC"}.
                    String order = cursor.getLong(orderIndex) > 0L ? "DESC" : "";
                    columns.put(seqNo, name);
                    orders.put(seqNo, order);
                }
                // Columns and orders are sorted separately with SortComparator(4) and
                // SortComparator(5), then their values are copied into the lists given to
                // IndexInfo.
                Iterable sortedColumns = Collections2.sortedWith(columns.entrySet(), new SortComparator(4));
                ArrayList columnNameList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNameList.add((String) entry.getValue());
                }
                List columnNames = Collections2.toList(columnNameList);
                Iterable sortedOrders = Collections2.sortedWith(orders.entrySet(), new SortComparator(5));
                ArrayList orderList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderList.add((String) entry.getValue());
                }
                List orderTypes = Collections2.toList(orderList);
                indexInfo = new IndexInfo(index, unique, columnNames, orderTypes);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CoroutineUtil.closeFinally(cursor, e);
                }
            }
            CoroutineUtil.closeFinally(cursor, null);
            return indexInfo;
        }
        CoroutineUtil.closeFinally(cursor, null);
        return null;
    }

    public static final Serializer lookupSerializer(Command2 type) {
        Command2 key = type;
        // A cache hit is returned as is; on a miss SerializerFactory builds one for the key.
        Serializer cached = (Serializer) SerializerCache.cache.get(key);
        if (cached == null) {
            cached = SerializerFactory.create(key);
        }
        return cached;
    }

    public static final SimpleType orDefault(SimpleType first, SimpleType other) {
        // An error type is returned unchanged; any other type is paired with other in an
        // OrTypeNode.
        return CoroutineUtil.isErrorType(first) ? first : new OrTypeNode(first, other);
    }

    public float getAlphaCompat(View view) {
        View v2 = view;
        if (canUseAlphaCompat) {
            try {
                // The first NoSuchMethodError from AlphaCompat turns the flag off and falls
                // through to View.getAlpha.
                return AlphaCompat.getAlpha(v2);
            }
            catch (NoSuchMethodError e) {
                canUseAlphaCompat = false;
            }
        }
        return v2.getAlpha();
    }

    public void setAlphaCompat(View view, float alpha) {
        View v2 = view;
        if (canUseAlphaCompat) {
            try {
                AlphaCompat.setAlpha(v2, alpha);
                // Returning here keeps View.setAlpha from also running after a successful
                // AlphaCompat call.
                return;
            }
            catch (NoSuchMethodError e) {
                // After the failure, this call still applies the alpha through View.setAlpha
                // below.
                canUseAlphaCompat = false;
            }
        }
        v2.setAlpha(alpha);
    }
}
