/*
 * Gathers unrelated static helpers: appending a value to an Appendable, rebuilding value-parameter
 * descriptors for a new owner, mapping built-in members to names through signature and name
 * tables, walking supertypes to find a class member scope or a matching supertype, adjusting a
 * typeface for the system font-weight setting, and choosing one enum constant from a set. The
 * descriptor helpers share lookups in SignatureMappings, NameMappings and DescriptorHelpers.
 * mapJavaAnnotation falls back on mapKotlinAnnotation, and getMappedClassId uses
 * mapKotlinAnnotation for built-in members before reading its tables.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class TypeUtilsKt
{
    public static boolean fallbackEnabled;
    public static Method setWeightMethod;
    
    /**
     * With no transform, null and CharSequence values go through append(CharSequence), which for
     * null appends the four characters "null" per Appendable's contract. A Character is appended
     * as one char, and anything else through toString. With a transform, its result is cast to
     * CharSequence, so a transform returning any other type fails with ClassCastException.
     */
    public static void appendValue(Appendable appendable, Object value, Continuation2 valueTransform) throws IOException
    {
        appendable.getClass();

        if (valueTransform == null)
        {
            if (value == null ? true : value instanceof CharSequence)
                appendable.append((CharSequence) value);
            else if (value instanceof Character)
                appendable.append(((Character) value).charValue());
            else
                appendable.append(value.toString());
            
            return;
        }

        appendable.append((CharSequence) valueTransform.invoke(value));
    }

    /**
     * Pairs each new type from types with a value parameter from transform, by position, and
     * builds a fresh parameter descriptor for owner. The descriptor keeps the old parameter's
     * index, annotations, name, default-value flag, reified and noinline flags and source, but
     * takes the new type. The pairs list is cast to ArrayList, so zip must return one.
     */
    public static final ArrayList copyWithTypeParams(ArrayList types, List transform, CallableMember owner)
    {
        transform.getClass();
        
        int size = types.size();

        size = transform.size();

        List pairs = Collections2.zip(types, transform);
        
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(pairs, 10));
        
        ArrayList<Pair> destination = (ArrayList) pairs;

        for (Pair pair : destination)
        {
            SchemaField receiver = (SchemaField) pair.first;
            ValueParameterDecl type = (ValueParameterDecl) pair.second;
            
            int index = type.index;
            AnnotationSet annotations = type.getAnnotations();
            
            SimpleName name = type.getName();
            name.getClass();

            // xVarianceKind is only a flag: 1 means the old parameter declares a default value,
            // and the descriptor receives that as a boolean.
            int xVarianceKind = type.declaresDefaultValue() ? 1 : 2;

            boolean reified = type.isReified;
            boolean noInline = type.isNoinline;
            
            SchemaField recursive;
            // Only vararg parameters get an element type, produced by converting the new type
            // through the owner's built-ins converter; other parameters pass null.
            if (type.varargElementType != null)
            {
                int marker = DescriptorHelpers.INIT;

                BuiltInTypes builtIns = DescriptorChecks.builtInsOf(owner);
                builtIns.getClass();

                recursive = builtIns.getConverter().convert(receiver);
            }
            else
            {
                recursive = null;
            }

            Visibility visibility = type.getSource();
            visibility.getClass();
            
            result.add(new ValueParameterDecl(owner, null, index, annotations, name, receiver, xVarianceKind == 1, reified, noInline, recursive, visibility));
        }
        
        return result;
    }

    public static final long currentThreadId()
    {
        return Thread.currentThread().getId();
    }

    /**
     * Only built-in members are looked up. The mapped descriptor is reduced to its original; a
     * property is then resolved through a getter-filtered match and the NameMappings table, and a
     * function through its signature key and SignatureMappings. A missed lookup at any step, or a
     * descriptor of another kind, yields null.
     */
    public static final String getMappedClassId(CallableMember receiver)
    {
        ItemSet descriptor = ClassDescriptor.isBuiltIn(receiver) ?
            mapKotlinAnnotation(receiver) : null;
        
        if (descriptor == null)
        {
            return null;
        }

        descriptor = DescriptorHelpers.original(descriptor);

        if (!(descriptor instanceof PropertyDecl))
        {
            if (descriptor instanceof FunctionDecl)
            {
                int marker = SpecialGetters.INIT;

                String g = EmptyState.signatureKey((FunctionDecl) descriptor);

                SimpleName c = g == null ? null : (SimpleName) SignatureMappings.namesBySignature.get(g);

                if (c == null)
                {
                    return null;
                }

                return c.asString();
            }
        }
        else
        {
            ClassDescriptor.isBuiltIn(descriptor);

            ItemSet klass = DescriptorHelpers.original(descriptor);

            ItemSet implPackageOfPlatformClass =
                    DescriptorHelpers.findMatching(klass, ConverterType.GETTER_FILTER);
            
            if (implPackageOfPlatformClass == null)
            {
                return null;
            }

            SimpleName asPlatformClassId = (SimpleName) NameMappings.namesByKey.
                    get(DescriptorHelpers.keyOf(implPackageOfPlatformClass));

            if (asPlatformClassId == null)
            {
                return null;
            }
            
            return asPlatformClassId.asString();
        }

        return null;
    }

    /**
     * Acts only when the name is a special function name or the original descriptor's name is a
     * special name. Properties and accessors are then matched with the property filter and
     * functions with the function filter. Any other kind, or a name in neither set, returns null,
     * and a failed match may also return null.
     */
    public static final ItemSet mapKotlinAnnotation(ItemSet d)
    {
        d.getClass();

        SimpleName name = d.getName();

        if
        (
            SignatureMappings.specialFunctionNames.contains(name)
            ||
            NameMappings.specialNames.contains(DescriptorHelpers.original(d).getName())
        )
        {
            if (d instanceof PropertyDecl || d instanceof AccessorDecl)
            {
                ItemSet r = DescriptorHelpers.findMatching(d, JoinTransform.PROPERTY_FILTER);

                return r;
            }
            else if (d instanceof FunctionDecl)
            {
                return DescriptorHelpers.findMatching(d, JoinTransform.FUNCTION_FILTER);
            }
        }
        
        return null;
    }

    /**
     * Tries the Kotlin mapping first and returns it when found; otherwise only names listed as
     * erased are matched, using the special filter, and all others give null.
     */
    public static final ItemSet mapJavaAnnotation(ItemSet d)
    {
        d.getClass();

        ItemSet kotlinAnnotation = mapKotlinAnnotation(d);

        if (kotlinAnnotation != null)
        {
            return kotlinAnnotation;
        }

        int marker = SpecialMethods.INIT;

        SimpleName name = d.getName();
        name.getClass();

        if (SignatureMappings.erasedNames.contains(name))
        {
            return DescriptorHelpers.findMatching(d,
                    JoinTransform.SPECIAL_FILTER);
        }

        return null;
    }

    /**
     * Takes the first supertype that is not Any and whose declaration is a class or enum class,
     * then returns that class's member scope if it is a ClassMemberScope. Otherwise it repeats
     * from that supertype, climbing one class per call. Declarations of other kinds are skipped,
     * so a chain that holds no further class or enum class yields null.
     */
    public static final ClassMemberScope findOuterClass(TypeParameterMarker d)
    {
        d.getClass();

        int marker = DescriptorHelpers.INIT;

        Iterator iterator = d.getDefaultType().getConstructor().getSupertypes().iterator();
        
        SchemaField supertype;
        
        TypeParameterMarker ret;

        while (true)
        {
            if (!iterator.hasNext())
            {
                ret = null;

                break;
            }

            supertype = (SchemaField) iterator.next();
            
            if (ClassDescriptor.isAnyType(supertype)) continue;
            
            ClassifierRef supertypeRef = supertype.getConstructor().getDeclaration();

            // Only the first qualifying supertype is followed; later supertypes in the list are
            // never examined.
            if (DescriptorChecks.isKind(supertypeRef, DeclarationKind.CLASS) || DescriptorChecks.isKind(supertypeRef, DeclarationKind.ENUM_CLASS))
            {
                supertypeRef.getClass();

                ret = (TypeParameterMarker) supertypeRef;
                
                break;
            }
        }

        if (ret == null) return null;

        ClassMemberScope ret2;

        SchemaNode ret3 = ret.getMemberScope();

        if (ret3 instanceof ClassMemberScope)
            ret2 = (ClassMemberScope) ret3;
        else
            ret2 = null;
        
        if (ret2 == null) return findOuterClass(ret);

        return ret2;
    }
    
    /**
     * Walks d's superclass chain, skipping JavaClassDecl entries, and for each remaining ancestor
     * searches its supertypes breadth first for the type constructor of p's containing
     * declaration, which is cast to TypeParameterMarker. The first ancestor where the search
     * succeeds decides the answer: true unless that ancestor is built in. Reaching the end of the
     * chain without a match returns false.
     */
    public static final boolean isSubtypeOf(TypeParameterMarker d, ItemSet p)
    {
        d.getClass();
        p.getClass();
        
        ContainingDeclaration owner = p.getContainingDeclaration();
        owner.getClass();
        
        SchemaField supertype = ((TypeParameterMarker) owner).getDefaultType();
        supertype.getClass();

        for (TypeParameterMarker accessor = DescriptorChecks.superClassOf(d); accessor != null; accessor = DescriptorChecks.superClassOf(accessor))
        {
            if (accessor instanceof JavaClassDecl) continue;

            SimpleType subtype0 = accessor.getDefaultType();

            // A null default type stops the whole search with IllegalArgumentException instead of
            // skipping that ancestor.
            if (subtype0 == null)
            {
                String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                        "findCorrespondingSupertype");

                throw new IllegalArgumentException(message);
            }

            // Breadth-first walk over the supertypes until the wanted type constructor is met
            ArrayDeque<SupertypeNode> queue = new ArrayDeque<>();

            KotlinTypeRef in = null;

            // The start node has no parent; each queued node records the node it came from, so the
            // path can be replayed back to the subtype once a match is found.
            queue.add(new SupertypeNode(subtype0, null));

            TypeElement ctor0 = supertype.getConstructor();

            while (!queue.isEmpty())
            {
                SupertypeNode node = queue.poll();

                SchemaField curType = node.type;

                TypeElement ctor1 = curType.getConstructor();
                
                // A null constructor on either side aborts the walk by throwing.
                if (ctor1 == null) {
                    TypefaceCompatApi.throwArgumentError(3);

                    throw null;
                }

                if (ctor0 == null) {
                    TypefaceCompatApi.throwArgumentError(4);

                    throw null;
                }

                // Non-matching types enqueue all their supertypes and the loop moves on; nothing
                // records visited types, so a type reachable along two paths is examined once per
                // path.
                if (!ctor1.equals(ctor0))
                {
                    for (SchemaField typeProjection : (Collection<SchemaField>) ctor1.getSupertypes())
                        queue.add(new SupertypeNode(Objects.requireNonNull(typeProjection), node));

                    continue;
                }

                boolean isMarkedNullable = curType.isMarkedNullable();

                // Substitute the found type back along the path to the subtype
                for (SupertypeNode parent = node.previous; parent != null; parent = parent.previous)
                {
                    SchemaField parentType = parent.type;

                    List constructorTypeParameters = parentType.getArguments();

                    Variance variance = Variance.INVARIANT;

                    SubstitutionFactory pool = ResponseConverter.BUFFER_POOL;

                    boolean hasProjection = false;

                    // Any argument whose projection kind is not INVARIANT sets hasProjection; an
                    // empty argument list leaves it false.
                    if (constructorTypeParameters == null || !constructorTypeParameters.isEmpty())
                    {
                        Iterator i = constructorTypeParameters.iterator();

                        while (i.hasNext())
                        {
                            TypeProjectionRef parameter = (TypeProjectionRef) i.next();

                            if (parameter.getProjectionKind() != variance)
                            {
                                hasProjection = true;

                                break;
                            }
                        }
                    }

                    // With projected arguments the substitution is captured and the result
                    // approximated, keeping its upper bound; otherwise the parent's arguments are
                    // substituted directly.
                    if (hasProjection)
                    {
                        SubstitutionMap arguments = MathUtils.capturing(pool.create(parentType.getConstructor(), parentType.getArguments()));

                        curType = (SchemaField) InternalUtils.approximate(new kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor(arguments).f(curType, variance)).upper;
                    }
                    else
                    {
                        SubstitutionMap arguments = pool.create(parentType.getConstructor(), parentType.getArguments());

                        curType = new kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor(arguments).f(curType, variance);
                    }

                    // Nullability accumulates along the path: if the found type or any parent on
                    // the way back is marked nullable, the result is marked nullable too.
                    isMarkedNullable = isMarkedNullable || parentType.isMarkedNullable();
                }

                TypeElement base1 = curType.getConstructor();

                if (base1 == null)
                {
                    TypefaceCompatApi.throwArgumentError(3);

                    throw null;
                }

                // After substitution the constructor must still be the one searched for; otherwise
                // an AssertionError describes both constructors.
                if (!base1.equals(ctor0))
                {
                    throw new AssertionError("Type constructors should be equals!\nsubstitutedSuperType: "
                            + TypeDescriptions.describe(base1) + ", \n\nsupertype: " + TypeDescriptions.describe(ctor0) + " \n" + base1.equals(ctor0));
                }

                in = Nullability.withNullability(curType, isMarkedNullable);

                // Only the first match in breadth-first order is used, so the remaining queue is
                // dropped.
                break;
            }

            if (in != null)
            {
                // The substituted type only serves as a found marker here; the answer depends on
                // whether this ancestor is built in.
                return !ClassDescriptor.isBuiltIn(accessor);
            }
        }
        
        return false;
    }
    
    /**
     * Returns a typeface only on API 31 and above, with a non-null base and a font weight
     * adjustment that is neither 0 nor Integer.MAX_VALUE, the platform's undefined value. The new
     * weight is the base weight plus the adjustment, passed to DateFormats.clamp with bounds 1 and
     * 1000, and italic is kept; base 400 with adjustment 300 gives 700 before the clamp call. All
     * other cases return null.
     */
    public static Typeface adjustTypefaceWeight(Configuration config, Typeface base)
    {
        int adjustFontWeight;
        boolean italic;
        int weight;
        
        if (Build.VERSION.SDK_INT >= 31)
        {
            if ((adjustFontWeight = config.fontWeightAdjustment) != Integer.MAX_VALUE && adjustFontWeight != 0 && base != null)
            {
                weight = base.getWeight();

                italic = base.isItalic();

                return Typeface.create(base, DateFormats.clamp(config.fontWeightAdjustment + weight, 1, 1000), italic);
            }
        }
        
        return null;
    }
    
    /**
     * In the isStatic case, chosen is getDefaultValue if the set holds it, else values if the set
     * holds that, else null. Without isStatic, d, if non-null, is added to the set, and the set is
     * passed to singleOrNull.
     */
    public static final Object chooseEnumConstant(Set chooseEnumConstant, Enum getDefaultValue, Enum values, Enum d, boolean isStatic)
    {
        if (isStatic)
        {
            Enum chosen = null;

            if (chooseEnumConstant.contains(getDefaultValue))
                chosen = (Enum) getDefaultValue;
            else if (chooseEnumConstant.contains(values))
                chosen = (Enum) values;

            // Null is returned only when chosen equals getDefaultValue and d equals values;
            // otherwise d wins when non-null. For example, set {A}, getDefaultValue A, values B: d
            // null returns A, while d B returns null.
            if (!Objects2.areEqual(chosen, getDefaultValue) || !Objects2.areEqual(d, values))
            {
                if (d != null) return d;
                
                return chosen;
            }
            
            return null;
        }

        return Collections2.singleOrNull(d != null ? Collections2.toSet(ViewDragCallback.plus(chooseEnumConstant, d)) : chooseEnumConstant);
    }
}
