/*
 * Callback with two behaviours, chosen by the constructor overload and stored in kind; both take
 * the owner as the invoke argument. Kind 0, built with descriptor first, creates fresh type
 * parameters for the owner, copying names from descriptor's parameters and using OUT variance when
 * mode is one of two out-variant names. Kind 1, built with mode first, creates supertypes for the
 * owner. They are the descriptor type plus, for the mutable collection names, the matching
 * Iterable, Collection or Iterator type found through reflection, each applied to the owner's own
 * type parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class TypeMappingFunction implements ActionCallback {
    /**
     * Set only by the constructors: 1 by the (mode, descriptor) one and 0 by the (descriptor,
     * mode) one. Any value other than 0 takes the supertype branch.
     */
    public final int kind;
    public final PackageView mode;
    public final TypeToken descriptor;

    public TypeMappingFunction(PackageView mode, TypeToken descriptor) {
        kind = 1;
        this.mode = mode;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    TypeToken descriptor = this.descriptor;
                    PackageView mode = this.mode;
                    TypeParameterOwner type = (TypeParameterOwner) obj;
                    // A null owner throws a NullPointerException.
                    type.getClass();
                    Iterable originalTypeParameters = descriptor.getTypeParameters();
                    // The capacity comes from sizeOrDefault, with 10 as the default.
                    ArrayList components = new ArrayList<>(CollectionUtils.sizeOrDefault(originalTypeParameters, 10));
                    for (TypeParameterDescriptor original : (Iterable<TypeParameterDescriptor>) originalTypeParameters) {
                        // Each new parameter belongs to the owner and keeps the original name. It
                        // is OUT only when mode equals outVariantName or otherOutVariantName; any
                        // other mode gives INVARIANT.
                        TypeParameterDescriptor typeParameter = new TypeParameterDescriptor(type, original.name, (!Objects2.areEqual(mode, StandardNames.outVariantName) && !Objects2.areEqual(mode, StandardNames.otherOutVariantName)) ? Variance.INVARIANT : Variance.OUT);
                        // The upper bounds are replaced by the single default bound instead of
                        // being copied from the original.
                        typeParameter.upperBounds = ItemMapper.listOf(Annotations.defaultUpperBound);
                        components.add(typeParameter);
                    }
                    return components;
                }
            default:
                {
                    // This empty list is passed as two of simpleType's arguments below.
                    EmptyList components = EmptyList.INSTANCE;
                    PackageView mode = this.mode;
                    TypeToken descriptor = this.descriptor;
                    TypeParameterOwner type = (TypeParameterOwner) obj;
                    type.getClass();
                    TypeToken type1;
                    // The extra supertype depends on mode: Iterable for mutableIterableName,
                    // Collection for either mutable collection name, Iterator for
                    // mutableIteratorName, and none otherwise.
                    if (Objects2.areEqual(mode, StandardNames.mutableIterableName)) {
                        ClassIdRef classRef = ReflectionFactory.classRefOf(Iterable.class, PlatformMarker.DEFAULT);
                        ReflectionFactoryImpl factory = ReflectionFactory.factory;
                        type1 = ((AbstractTypeImpl) factory.classifierOf(classRef)).getTypeToken();
                        // If the reflection factory has no type for Iterable,
                        // KotlinReflectionInternalError is thrown instead of leaving the supertype
                        // out.
                        if (type1 == null) {
                            throw new KotlinReflectionInternalError(FipsStatus.describeMissing(factory, Iterable.class, new StringBuilder("No mutable collection class found: ")));
                        }
                    } else if (Objects2.areEqual(mode, StandardNames.mutableCollectionName)) {
                        ClassIdRef classRef = ReflectionFactory.classRefOf(Collection.class, PlatformMarker.DEFAULT);
                        ReflectionFactoryImpl factory = ReflectionFactory.factory;
                        type1 = ((AbstractTypeImpl) factory.classifierOf(classRef)).getTypeToken();
                        if (type1 == null) {
                            throw new KotlinReflectionInternalError(FipsStatus.describeMissing(factory, Collection.class, new StringBuilder("No mutable collection class found: ")));
                        }
                    } else if (Objects2.areEqual(mode, StandardNames.otherMutableCollectionName)) {
                        ClassIdRef classRef = ReflectionFactory.classRefOf(Collection.class, PlatformMarker.DEFAULT);
                        ReflectionFactoryImpl factory = ReflectionFactory.factory;
                        type1 = ((AbstractTypeImpl) factory.classifierOf(classRef)).getTypeToken();
                        if (type1 == null) {
                            throw new KotlinReflectionInternalError(FipsStatus.describeMissing(factory, Collection.class, new StringBuilder("No mutable collection class found: ")));
                        }
                    } else if (Objects2.areEqual(mode, StandardNames.mutableIteratorName)) {
                        ClassIdRef classRef = ReflectionFactory.classRefOf(Iterator.class, PlatformMarker.DEFAULT);
                        ReflectionFactoryImpl factory = ReflectionFactory.factory;
                        type1 = ((AbstractTypeImpl) factory.classifierOf(classRef)).getTypeToken();
                        if (type1 == null) {
                            throw new KotlinReflectionInternalError(FipsStatus.describeMissing(factory, Iterator.class, new StringBuilder("No mutable collection class found: ")));
                        }
                    } else {
                        // An unrecognised mode leaves type1 null, so only descriptor is a
                        // candidate supertype.
                        type1 = null;
                    }
                    Iterable parameters = type.typeParameters;
                    // Each of the owner's type parameters becomes a projection of its simple type;
                    // these serve as the type arguments for every supertype.
                    ArrayList typeDescriptor = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
                    for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {
                        PlatformMarker platformMarker = PlatformMarker.DEFAULT;
                        parameter.getClass();
                        typeDescriptor.add(ChannelConsumer.toProjection(TypeFactory.simpleType(parameter, components, false, components, null)));
                    }
                    // Example: for mutableCollectionName the candidates are descriptor and the
                    // Collection type, and both get the same arguments, giving two supertypes.
                    ArrayList values = ArrayUtils.listOfNotNull(new TypeToken[]{descriptor, type1});
                    ArrayList superType = new ArrayList<>(CollectionUtils.sizeOrDefault(values, 10));
                    for (TypeToken kotlinType2 : (ArrayList<TypeToken>) values) {
                        kotlinType2.getClass();
                        // Each supertype receives the owner's parameters as its arguments, in
                        // parameter order.
                        superType.add(TypeFactory.simpleType(kotlinType2, typeDescriptor, false, components, null));
                    }
                    return superType;
                }
        }
    }

    /**
     * Selects kind 0, the type-parameter branch; its argument order is the reverse of the other
     * constructor's.
     */
    public TypeMappingFunction(TypeToken descriptor, PackageView mode) {
        kind = 0;
        this.descriptor = descriptor;
        this.mode = mode;
    }
}
