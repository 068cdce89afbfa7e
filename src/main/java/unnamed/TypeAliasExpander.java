/*
 * Expands type aliases inside types. expandTypeAlias walks one type projection: it replaces alias
 * uses with their underlying types through expandClassType and substitutes alias type parameters
 * from the ExpansionContext, while expandArguments does the same for each argument of an ordinary
 * type. The three methods call one another recursively, each nested step adding one to a depth
 * counter that aborts past 100. The same class also carries jose4j AES/GCM helpers (cipher setup,
 * the final decryption step, an availability probe) and factory methods that create instances by
 * class, with kind selecting the toString text.
 */
package unnamed;

import android.view.View;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;

import org.jose4j.lang.JoseException;

public class TypeAliasExpander implements ValueKind, Decoder, Encoder, Transformer {
    public static TypeAliasExpander instance;

    /**
     * Decrypts the ciphertext with its auth tag appended, using {@code aad} as additional
     * authenticated data when it is given.
     *
     * @param ciphertext ciphertext
     * @param authTag auth tag bytes
     * @param aad optional aad
     * @param cipher cipher instance
     * @return raw decrypted bytes
     * @throws JoseException when auth tag verification fails or on other internal errors
     */
    public static byte[] gcmFinalize(final byte[] ciphertext, final byte[] authTag, final byte[] aad, final Cipher cipher) throws JoseException {
        // Additional authenticated data must reach the cipher before doFinal; a null or empty aad
        // is skipped entirely.
        if (aad != null && aad.length > 0)
            cipher.updateAAD(aad);
        try {
            // The JCE GCM cipher expects the tag appended after the ciphertext, so both are joined
            // into one input; a tag mismatch surfaces as a BadPaddingException and is rethrown as
            // JoseException.
            final byte[] combined = DateFormats.concat(ciphertext, authTag);
            return cipher.doFinal(combined);
        }
        catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new JoseException(e.toString(), e);
        }
    }

    /**
     * Set to 1 when built from a View; toString prints NO_SOURCE only when it is 2.
     */
    public final int kind;

    /**
     * Collects the key of every expected entry into a set, then looks up each received entry's key
     * in it; the method returns nothing.
     */
    public void compareKeySets(RegistrySet expectedKeys, RegistrySet receivedKeys) {
        final HashSet expectedKeySet = new HashSet<>();
        final Iterator expectedIterator = expectedKeys.iterator();
        while (expectedIterator.hasNext()) {
            expectedKeySet.add(((Registry) expectedIterator.next()).key());
        }

        final Iterator receivedIterator = receivedKeys.iterator();
        while (receivedIterator.hasNext()) {
            expectedKeySet.contains(((Registry) receivedIterator.next()).key());
        }
    }

    /**
     * Expands the alias held by context.context into its underlying type at the given depth,
     * merges the use site's attributes into the result and applies nullable. With withAbbreviation
     * it also builds an abbreviation type from the alias and context.wrappers.
     */
    public SimpleType expandClassType(
        ExpansionContext context,
        TypeList lifecycle,
        boolean nullable,
        int depth,
        boolean withAbbreviation
    ) {
        TypeList attributes = lifecycle;
        final AliasDescriptor aliasDescriptor = (AliasDescriptor) context.context;

        final SimpleType aliasType = aliasDescriptor.getUnderlyingType();
        // The underlying type is wrapped as an INVARIANT projection with no type parameter, so
        // that expandTypeAlias can substitute the alias's parameters inside it.
        final TypeProjectionRef projection = expandTypeAlias(new StarProjection(aliasType, Variance.INVARIANT), context, null, depth);
        final SimpleType unwrapped = TypeOps.asSimpleType(projection.getType());

        // An error type is returned as it is, without attribute merging or the nullable mark.
        if (CoroutineUtil.isError(unwrapped))
            return unwrapped;

        projection.getProjectionKind();
        compareKeySets(unwrapped.getAnnotations(), AnnotationLookup.annotationsOf(lifecycle));

        SimpleType expanded = unwrapped;
        if (!CoroutineUtil.isError(expanded)) {
            if (CoroutineUtil.isError(expanded)) {
                attributes = expanded.getAttributes();
            } else {
                final TypeList expandedAttributes = expanded.getAttributes();
                final AttributeRegistry registry = TypeList.registry;
                // When both attribute lists are empty, the use-site list is kept unchanged and no
                // merge runs.
                if (!lifecycle.isEmpty() || !expandedAttributes.isEmpty()) {
                    final ArrayList merged = new ArrayList<>();
                    // Walks every attribute id registered in TypeList.registry; use-site entries
                    // count as first and the expanded type's entries as second.
                    final Collection ids = ((ConcurrentHashMap) registry.ids).values();
                    for (Number id : (Collection<Number>) ids) {
                        final int attributeId = id.intValue();
                        AnnotationsAttribute first = (AnnotationsAttribute) lifecycle.entries.get(attributeId);
                        AnnotationsAttribute second = (AnnotationsAttribute) expandedAttributes.entries.get(attributeId);
                        // An attribute present on only one side is kept as it is; one present on
                        // neither side is dropped.
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    RegistrySet firstAnnotations = second.annotations;
                                    final RegistrySet secondAnnotations = first.annotations;
                                    if (firstAnnotations.isEmpty()) {
                                        firstAnnotations = secondAnnotations;
                                    } else if (!secondAnnotations.isEmpty()) {
                                        final RegistrySet[] parts = {firstAnnotations, secondAnnotations};
                                        firstAnnotations = new CompositeAnnotations(parts);
                                    }
                                    second = new AnnotationsAttribute(firstAnnotations);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                RegistrySet firstAnnotations = first.annotations;
                                final RegistrySet secondAnnotations = second.annotations;
                                // Annotations combine by emptiness: if first is empty the second
                                // set is used, if second is empty the first stays, and otherwise
                                // both become one CompositeAnnotations in first, second order.
                                if (firstAnnotations.isEmpty()) {
                                    firstAnnotations = secondAnnotations;
                                } else if (!secondAnnotations.isEmpty()) {
                                    final RegistrySet[] parts = {firstAnnotations, secondAnnotations};
                                    firstAnnotations = new CompositeAnnotations(parts);
                                }
                                first = new AnnotationsAttribute(firstAnnotations);
                            }
                            second = first;
                        }
                        if (second != null) {
                            merged.add(second);
                        }
                    }
                    attributes = AttributeRegistry.create(merged);
                }
            }
            // TypeOps.replace receives the merged attributes and no argument list.
            expanded = TypeOps.replace(expanded, null, attributes, 1);
        }

        // The use site's nullable flag is applied to the merged type.
        SimpleType boxed = Nullability.withNullability(expanded, nullable);
        if (withAbbreviation) {
            final ClassifierBase remapped = aliasDescriptor.typeConstructor;
            remapped.getClass();
            final List annotations = (List) context.wrappers;
            // The abbreviation is built from the alias's type constructor, the use-site attributes
            // and context.wrappers as arguments, then combined with the expanded type through
            // TypeHelper.orDefault.
            boxed = TypeHelper.orDefault(boxed, TypeFactory.create(
                EmptyNode.EMPTY,
                lifecycle,
                remapped,
                annotations,
                nullable
            ));
        }

        return boxed;
    }

    /**
     * Expands one type projection. A star projection becomes a star projection for the given
     * parameter, and a type parameter found in the context's map is replaced by its argument.
     * Otherwise an alias use is expanded through expandClassType, and any other type has its
     * arguments expanded.
     */
    public TypeProjectionRef expandTypeAlias(
        TypeProjectionRef annotation,
        ExpansionContext context,
        TypeParameterDescriptor typeParameterDescriptor,
        int i
    ) {
        final TypeProjectionRef typeProjectionRef;
        final AliasDescriptor aliasDescriptor;

        aliasDescriptor = (AliasDescriptor) context.context;

        // Depth starts at the caller's value and grows by one per nested step; depth 100 still
        // proceeds, while 101 throws an AssertionError naming the alias being expanded.
        if (i > 100) {
            throw new AssertionError(
                (Object) ("Too deep recursion while expanding type alias " + aliasDescriptor.getName())
            );
        }

        if (annotation.isStarProjection())
            return Nullability.starProjectionFor(typeParameterDescriptor);

        final SchemaField unsubstituted = annotation.getType();
        final TypeElement typeConstructor = unsubstituted.getConstructor();

        final ClassifierRef classifierRef = typeConstructor.getClassifier();
        // Only a classifier that is a type parameter is looked up in context.menuCache; a miss
        // there, or any other classifier, leaves typeProjectionRef null.
        if (classifierRef instanceof TypeParameterDescriptor)
            typeProjectionRef = (TypeProjectionRef) ((Map) context.menuCache).get(classifierRef);
        else
            typeProjectionRef = null;

        int index = 0;

        if (typeProjectionRef == null) {
            final SimpleType executor = TypeOps.asSimpleType(annotation.getType().unwrap());
            // Error types, and types for which Nullability.contains with JoinTransform.ALIAS_CHECK
            // is false, are returned untouched.
            if (CoroutineUtil.isError(executor) || !Nullability.contains(executor, JoinTransform.ALIAS_CHECK, null))
                return annotation;

            final TypeElement executorType = executor.getConstructor();
            final ClassifierRef executorClassifier = executorType.getClassifier();
            executorType.getParameters().size();
            executor.getArguments().size();

            // A type parameter with no entry in the map is left as written.
            if (executorClassifier instanceof TypeParameterDescriptor)
                return annotation;
            else if (executorClassifier instanceof AliasDescriptor) {
                final AliasDescriptor executorAlias = (AliasDescriptor) executorClassifier;
                // If context.containsClass reports this alias, expanding it again would loop, so
                // an error type of kind RECURSIVE_TYPE_ALIAS carrying the alias name is returned
                // instead.
                if (context.containsClass(executorAlias)) {
                    final String name = executorAlias.getName().identifier;
                    name.getClass();
                    return new StarProjection(ErrorUtils.createErrorType(ErrorTypeKind.RECURSIVE_TYPE_ALIAS, new String[] {name}), Variance.INVARIANT);
                }

                final List executorArguments = executor.getArguments();
                final List expandedExecutorArguments = new ArrayList<>(CollectionUtils.sizeOrDefault(executorArguments, 10));
                for (Object argument : executorArguments) {
                    // index only goes negative after int wraparound, so this check guards lists
                    // with more than Integer.MAX_VALUE elements.
                    if (index < 0) {
                        Indexes.throwIndexOverflow();
                        throw null;
                    }
                    // Each argument is expanded one level deeper, paired by position with the
                    // parameter of the alias use's constructor.
                    expandedExecutorArguments.add(expandTypeAlias((TypeProjectionRef) argument, context, (TypeParameterDescriptor) executorType.getParameters().get(index), i + 1));
                    index = index + 1;
                }

                final Iterable parametersIterable = executorAlias.typeConstructor.getParameters();
                final List parametersList = new ArrayList<>(CollectionUtils.sizeOrDefault(parametersIterable, 10));
                for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parametersIterable) {
                    parametersList.add(parameter.getOriginal());
                }
                // The map pairs each alias parameter's original descriptor with the expanded
                // argument at the same position.
                final Map parameters = MapUtils.toMap(CollectionHelpers.zip(parametersList, expandedExecutorArguments));

                // The alias body is expanded in a child context holding the alias, its expanded
                // arguments and the parameter map, one level deeper and without abbreviation;
                // expandArguments supplies the second value for TypeHelper.orDefault.
                final SimpleType expandedExecutor = TypeHelper.orDefault(
                    expandClassType(
                        new ExpansionContext(context, executorAlias, expandedExecutorArguments, parameters),
                        executor.getAttributes(),
                        executor.isMarkedNullable(),
                        i + 1,
                        false
                    ),
                    expandArguments(executor, context, i)
                );

                // The result keeps the projection kind written at the use site.
                return new StarProjection(expandedExecutor, annotation.getProjectionKind());
            }

            // An ordinary class type only has its arguments expanded; expandArguments adds the
            // extra depth level itself.
            final SimpleType expandedAnnotation = expandArguments(executor, context, i);
            kotlin.reflect.jvm.internal.impl.types.a.d(expandedAnnotation);

            // Walks the expanded arguments, skips star projections, and for those whose type gives
            // false from Nullability.contains with ARGUMENT_CHECK reads the original argument and
            // parameter at the same index.
            for (final Object obj : expandedAnnotation.getArguments()) {
                if (index < 0) {
                    Indexes.throwIndexOverflow();
                    throw null;
                }
                final TypeProjectionRef typeProjectionRef2 = (TypeProjectionRef) obj;
                if (!typeProjectionRef2.isStarProjection()) {
                    final SchemaField argumentType = typeProjectionRef2.getType();
                    if (!Nullability.contains(argumentType, JoinTransform.ARGUMENT_CHECK, null)) {
                        final TypeProjectionRef argument = (TypeProjectionRef) executor.getArguments().get(index);
                        final TypeParameterDescriptor parameterDescriptor = (TypeParameterDescriptor) executor.getConstructor().getParameters().get(index);
                    }
                }
                index = index + 1;
            }

            return new StarProjection(expandedAnnotation, annotation.getProjectionKind());
        }

        // A star argument bound to the parameter yields a star projection for the parameter being
        // filled.
        if (typeProjectionRef.isStarProjection())
            return Nullability.starProjectionFor(typeParameterDescriptor);

        final SchemaField substitutedType = typeProjectionRef.getType().unwrap();
        Variance variance = typeProjectionRef.getProjectionKind();
        final Variance variance2 = annotation.getProjectionKind();
        // An INVARIANT substitution takes the use site's variance when that is not INVARIANT: an
        // invariant argument at an OUT use gives OUT, while an IN argument at an OUT use stays IN.
        if (variance2 != variance && variance2 != Variance.INVARIANT && variance == Variance.INVARIANT)
            variance = variance2;

        Variance variance3;
        // No parameter, or a parameter with null variance, counts as INVARIANT.
        if (typeParameterDescriptor == null || (variance3 = typeParameterDescriptor.getVariance()) == null)
            variance3 = Variance.INVARIANT;

        Variance resultVariance = Variance.INVARIANT;
        // For example, a parameter declared OUT with a resolved INVARIANT takes the else value
        // INVARIANT; every other pairing keeps the resolved variance.
        if (variance3 == variance || variance3 == Variance.INVARIANT || variance != Variance.INVARIANT)
            resultVariance = variance;

        compareKeySets(unsubstituted.getAnnotations(), substitutedType.getAnnotations());
        // The substituted type is passed through Nullability.withNullability with the use site's
        // nullable mark.
        SimpleType substituted = Nullability.withNullability(TypeOps.asSimpleType(substitutedType), unsubstituted.isMarkedNullable());
        // Attributes merge as in expandClassType, with the unsubstituted use site's list first and
        // the substituted type's list second.
        TypeList attributes = unsubstituted.getAttributes();
        if (!CoroutineUtil.isError(substituted)) {
            if (CoroutineUtil.isError(substituted)) {
                attributes = substituted.getAttributes();
            } else {
                final TypeList substitutedAttributes = substituted.getAttributes();
                final AttributeRegistry registry = TypeList.registry;
                if (!attributes.isEmpty() || !substitutedAttributes.isEmpty()) {
                    final ArrayList merged = new ArrayList<>();
                    final Collection ids = ((ConcurrentHashMap) registry.ids).values();
                    for (Number id : (Collection<Number>) ids) {
                        final int attributeId = id.intValue();
                        AnnotationsAttribute first = (AnnotationsAttribute) attributes.entries.get(attributeId);
                        AnnotationsAttribute second = (AnnotationsAttribute) substitutedAttributes.entries.get(attributeId);
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    RegistrySet firstAnnotations = second.annotations;
                                    final RegistrySet secondAnnotations = first.annotations;
                                    if (firstAnnotations.isEmpty()) {
                                        firstAnnotations = secondAnnotations;
                                    } else if (!secondAnnotations.isEmpty()) {
                                        final RegistrySet[] parts = {firstAnnotations, secondAnnotations};
                                        firstAnnotations = new CompositeAnnotations(parts);
                                    }
                                    second = new AnnotationsAttribute(firstAnnotations);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                RegistrySet firstAnnotations = first.annotations;
                                final RegistrySet secondAnnotations = second.annotations;
                                if (firstAnnotations.isEmpty()) {
                                    firstAnnotations = secondAnnotations;
                                } else if (!secondAnnotations.isEmpty()) {
                                    final RegistrySet[] parts = {firstAnnotations, secondAnnotations};
                                    firstAnnotations = new CompositeAnnotations(parts);
                                }
                                first = new AnnotationsAttribute(firstAnnotations);
                            }
                            second = first;
                        }
                        if (second != null) {
                            merged.add(second);
                        }
                    }
                    attributes = AttributeRegistry.create(merged);
                }
            }
            substituted = TypeOps.replace(substituted, null, attributes, 1);
        }
        // The projection carries the resolved variance.
        return new StarProjection(substituted, resultVariance);
    }

    /**
     * Expands every argument of simpleType through expandTypeAlias one level deeper and rebuilds
     * the type with the new argument list; the type's own classifier is not expanded here.
     */
    public SimpleType expandArguments(
        SimpleType simpleType,
        ExpansionContext context,
        int i
    ) {
        final TypeElement typeElement = simpleType.getConstructor();
        final Iterable expandedProjections = simpleType.getArguments();
        final List expandedProjectionsList = new ArrayList<>(CollectionUtils.sizeOrDefault(expandedProjections, 10));

        int i2 = 0;
        for (Object expandedProjection : expandedProjections) {
            if (i2 < 0) {
                Indexes.throwIndexOverflow();
                throw null;
            }

            final TypeProjectionRef typeProjection = (TypeProjectionRef) expandedProjection;
            // Arguments and constructor parameters are paired by position, so a type with more
            // arguments than parameters fails here.
            final TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) typeElement.getParameters().get(i2);

            final TypeProjectionRef expandedProjection2 = expandTypeAlias(typeProjection, context, typeParameter, i + 1);
            final TypeProjectionRef expandedProjection3;

            if (!expandedProjection2.isStarProjection()) {
                final Variance variance = expandedProjection2.getProjectionKind();
                // Non-star results are rebuilt with the original argument's nullable mark through
                // combineNullability and keep their variance; star results pass through.
                final SchemaField union = Nullability.combineNullability(expandedProjection2.getType(), typeProjection.getType().isMarkedNullable());
                expandedProjection3 = new StarProjection(union, variance);
            } else
                expandedProjection3 = expandedProjection2;

            expandedProjectionsList.add(expandedProjection3);
            i2++;
        }

        // Passes the expanded list and no attributes to TypeOps.replace.
        return TypeOps.replace(simpleType, expandedProjectionsList, null, 2);
    }

    /**
     * The view is not stored; this constructor only sets kind to 1.
     */
    public TypeAliasExpander(final View itemView) {
        this.kind = 1;
    }

    @Override
    public MapBase create(Class cls) {
        return DateFormats.newInstance(cls);
    }

    @Override
    public MapBase createForType(TypeToken typeToken, CreationArgs typeRegistry) {
        typeToken.getClass();
        // The token is null-checked, resolved to a Java class and handled like createWithExtras,
        // which ignores the extra arguments and defers to create.
        final Class deferredType = ChannelConsumer.javaClass(typeToken);
        return createWithExtras(deferredType, typeRegistry);
    }

    @Override
    public String toString() {
        // Only kind 2 has its own name; other kinds fall back to Object.toString.
        switch (this.kind) {
            case 2: {
                return "NO_SOURCE";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public MapBase createWithExtras(Class cls, CreationArgs typeRegistry) {
        return create(cls);
    }

    public TypeAliasExpander(final int kind) {
        this.kind = kind;
    }

    /**
     * Returns an AES/GCM/NoPadding cipher initialised for mode with key and iv; key problems and
     * bad parameters are rethrown as JoseException, with a fixed message for an unusable key.
     */
    public Cipher initGcmCipher(final Key key, final byte[] iv, final int mode) throws JoseException {
        final Cipher cipher = CallbackBase.getCipher("AES/GCM/NoPadding");
        try {
            // GCMParameterSpec takes the tag length in bits first, here DateFormats.bitLength(16),
            // then the IV.
            cipher.init(mode, key, new GCMParameterSpec(DateFormats.bitLength(16), iv));
            return cipher;
        } catch (final InvalidKeyException e) {
            throw new JoseException("Invalid key for AES/GCM/NoPadding", e);
        } catch (
            final InvalidAlgorithmParameterException e) {
            throw new JoseException(e.toString(), e);
        }
    }

    /**
     * Probes whether AES/GCM works for the given key length by encrypting an empty message with a
     * random key and IV; on any failure it logs a debug line and returns false.
     */
    public boolean checkAesGcmAvailable(LogSink buildConfig, int bitLength, String algIdentifier) {
        if (KeyLengthChecker.isAvailable(bitLength, "AES/GCM/NoPadding")) {
            final SecureRandom r = new SecureRandom();
            final byte[] key = new byte[bitLength];
            r.nextBytes(key);
            final SecureRandom secureRandom = new SecureRandom();
            // A 12-byte IV, the length GCM uses directly without deriving a counter block from it.
            final byte[] iv = new byte[12];
            secureRandom.nextBytes(iv);
            try {
                // Mode 1 is Cipher.ENCRYPT_MODE.
                Cipher cipher = initGcmCipher(new AesKey(0, key), iv, 1);
                cipher.updateAAD(new byte[] {});
                byte[] ciphertext;
                try {
                    ciphertext = cipher.doFinal(new byte[] {});
                } catch (IllegalBlockSizeException | BadPaddingException e) {
                    GeneralSecurityException gse = e;
                    throw new JoseException(gse.toString(), gse);
                }
                // Encrypting an empty message yields only the tag, so the split gives an empty
                // ciphertext part and the final 16 bytes; neither part is kept.
                final int encryptedKeyByteLength = ciphertext.length - 16;
                DateFormats.subArray(ciphertext, 0, encryptedKeyByteLength);
                DateFormats.subArray(ciphertext, encryptedKeyByteLength, 16);
            } catch (final Throwable e) {
                buildConfig.debug("{} is not available ({}).", algIdentifier, CoroutineUtil.describe(e));
                return false;
            }
            return true;
        }
        // KeyLengthChecker rejected the length, so no trial runs.
        return false;
    }
}
