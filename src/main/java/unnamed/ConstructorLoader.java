/*
 * Builds the constructor descriptors of a reflected Java class in mode 0, and in mode 1 returns an
 * empty mutable list after only null checks. Mode 0 reads the declared constructors through
 * reflection, filters and maps them into ConstructorInfo items, and turns each into a
 * ParamDescriptor whose value and type parameters are resolved through a child StateHolder.
 * Records gain a synthesized component constructor unless a declared one shares its signature, and
 * annotation classes with no constructors gain one built from their element methods. The finished
 * list passes through the owner module's enhancer before it is returned.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ConstructorLoader implements Task {
    /**
     * Selects the branch of execute: 0 from the (context, holder) constructor, 1 from the (holder,
     * context) constructor.
     */
    public final int mode;
    /**
     * Holder whose module context supplies the enhancer and cache used on the finished list.
     */
    public final StateHolder owner;
    public final ConstructorContext context;

    public ConstructorLoader(StateHolder stateHolder, ConstructorContext constructorContext) {
        // Sets mode 1, so execute returns an empty list without any reflection.
        this.mode = 1;
        this.owner = stateHolder;
        this.context = constructorContext;
    }

    @Override
    public final Object execute() {
        int mode = this.mode;
        StateHolder owner = this.owner;
        switch (mode) {
            case 0: {
                // Synthesized record and annotation constructors use this empty annotation set;
                // declared ones get theirs from AnnotationResolver.
                AnnotationSet annotations = AnnotationSets.EMPTY;
                ConstructorContext constructorContext = this.context;
                ClassWrapper classWrapper = constructorContext.javaClass;
                StateHolder stateHolder = constructorContext.stateHolder;
                OwnerClassDescriptor ownerDescriptor = constructorContext.ownerDescriptor;
                // getDeclaredConstructors includes non-public constructors; ConstructorFilter then
                // decides which are kept.
                Constructor[] declaredConstructors = classWrapper.klass.getDeclaredConstructors();
                declaredConstructors.getClass();
                FilterSource filterSource = ArrayOps.asSequence(declaredConstructors);
                ConstructorFilter constructorFilter = ConstructorFilter.INSTANCE;
                FilterSequence filterSequence = new FilterSequence(filterSource, false, constructorFilter);
                ConstructorMapper constructorMapper = ConstructorMapper.INSTANCE;
                // Collected eagerly so its size can presize the result and the loop walks a fixed
                // collection.
                Collection collection = SequenceOps.toList(new FilteringIterable(filterSequence, constructorMapper));
                ArrayList arrayList = new ArrayList<>(collection.size());
                for (ConstructorInfo constructorInfo : (Collection<ConstructorInfo>) collection) {
                    ConstructorType type = AnnotationResolver.resolve(stateHolder, constructorInfo);
                    ModuleContext moduleContext = (ModuleContext) stateHolder.primary;
                    moduleContext.elementFactory.getClass();
                    // Declared constructors pass false for this flag, while the synthesized record
                    // and annotation constructors pass true.
                    ParamDescriptor paramDescriptor = ParamDescriptor.create(ownerDescriptor, type, false, SourceElements.sourceOf(constructorInfo));
                    int declaredTypeParameterCount = ownerDescriptor.getDeclaredTypeParameters().size();
                    LazyValue lazyValue = (LazyValue) stateHolder.tertiary;
                    // The child holder shares the module context and lazy value and adds a
                    // ParamHolder for this constructor, which also receives the owner's declared
                    // type parameter count.
                    ParamHolder paramHolder = new ParamHolder(stateHolder, paramDescriptor, constructorInfo, declaredTypeParameterCount);
                    StateHolder child = new StateHolder(moduleContext, paramHolder, lazyValue);
                    Constructor constructor = constructorInfo.constructor;
                    Type[] parameterTypesJava = constructor.getGenericParameterTypes();
                    parameterTypesJava.getClass();
                    List parameterInfos;
                    // A constructor with no parameters skips the annotation alignment below and
                    // gets the shared empty list.
                    if (parameterTypesJava.length == 0) {
                        parameterInfos = EmptyListHolder.INSTANCE;
                    } else {
                        Class declaringClass = constructor.getDeclaringClass();
                        // Inner class constructors carry the outer instance as their first parameter.
                        if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
                            // For example, reported types [Outer, int] become [int].
                            parameterTypesJava = (Type[]) ArrayOps.copyOfRange(parameterTypesJava, 1, parameterTypesJava.length);
                        }
                        Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                        // Parameter annotations must cover every remaining type; fewer annotations
                        // than types reports an illegal generic signature and abandons the whole
                        // load with null.
                        if (parameterAnnotations.length < parameterTypesJava.length) {
                            ExceptionThrower.throwIllegalState(constructor, "Illegal generic signature: ");
                            return null;
                        }
                        // Extra annotation arrays are dropped from the front so each type keeps
                        // its trailing annotations; for example 3 arrays for 2 types keep arrays 1
                        // and 2.
                        if (parameterAnnotations.length > parameterTypesJava.length) {
                            parameterAnnotations = (Annotation[][]) ArrayOps.copyOfRange(parameterAnnotations, parameterAnnotations.length - parameterTypesJava.length, parameterAnnotations.length);
                        }
                        parameterInfos = constructorInfo.valueParameters(parameterTypesJava, parameterAnnotations, constructor.isVarArgs());
                    }
                    // Resolution yields the parameter descriptors and whether their names had to
                    // be synthesized, both used in the initialization below.
                    ResolvedParameters resolvedParameters = SignatureResolver.resolveValueParameters(child, paramDescriptor, parameterInfos);

                    List partialTypeArguments = ownerDescriptor.getDeclaredTypeParameters();
                    partialTypeArguments.getClass();
                    ArrayList typeParameters = constructorInfo.getTypeParameters();
                    ArrayList resolvedTypeParams = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(typeParameters, 10));
                    for (TypeParamInfo typeParamInfo : (ArrayList<TypeParamInfo>) typeParameters) {
                        // Each constructor type parameter is resolved through the child holder's
                        // secondary resolver, and a null result throws NullPointerException at
                        // getClass.
                        ResolvedTypeParameter typeParamDescriptor = ((TypeParamResolver) child.secondary).resolve(typeParamInfo);
                        typeParamDescriptor.getClass();
                        resolvedTypeParams.add(typeParamDescriptor);
                    }

                    // Owner type parameters come first and the constructor's own follow, so a
                    // class with T and a constructor with U gets [T, U].
                    ArrayList resolvedConstructorTypeArguments = Collections2.plus(partialTypeArguments, resolvedTypeParams);
                    paramDescriptor.initializeWithTypeParameters((List) resolvedParameters.parameters, TypeHelper.convertVisibility(constructorInfo.getVisibility()), resolvedConstructorTypeArguments);
                    // Declared constructor parameter names are marked unstable, unlike the
                    // annotation constructor below.
                    paramDescriptor.setStableParameterNames(false);
                    paramDescriptor.setSynthesizedParameterNames(resolvedParameters.synthesizedNames);
                    paramDescriptor.setReturnType(ownerDescriptor.getDefaultType());
                    ((ModuleContext) child.primary).cache.getClass();
                    arrayList.add(paramDescriptor);
                }
                // The record step runs after the declared loop because it compares its signature
                // against the descriptors collected there.
                boolean isRecord = classWrapper.isRecord();
                Class klass = classWrapper.klass;
                UsageKind usage = UsageKind.COMMON;
                recordConstructor: {
                    if (isRecord) {
                        ((ModuleContext) stateHolder.primary).elementFactory.getClass();
                        ParamDescriptor recordDescriptor = ParamDescriptor.create(ownerDescriptor, annotations, true, SourceElements.sourceOf(classWrapper));
                        ArrayList components = classWrapper.getRecordComponents();
                        ArrayList valueParams = new ArrayList<>(components.size());
                        // Record component types are resolved with COMMON usage and the false
                        // flag, where annotation elements below pass true.
                        SimpleKotlinType attributes = Objects2.typeAttributes(usage, false, null, 6);
                        int index = 0;
                        for (ParamInfo component : (ArrayList<ParamInfo>) components) {
                            ResolvedType componentType = ((JwtClaims) stateHolder.quaternary).resolveType(component.getType(), attributes);
                            Identifier componentName = component.getName();
                            ((ModuleContext) stateHolder.primary).elementFactory.getClass();
                            ElementSource source = SourceElements.sourceOf(component);
                            // Components become value parameters in declaration order, numbered
                            // from 0 by index.
                            valueParams.add(new ValueParameter(recordDescriptor, null, index, annotations, componentName, componentType, false, false, false, null, source));
                            index++;
                        }
                        recordDescriptor.setSynthesizedParameterNames(false);
                        AccessLevel visibility = ownerDescriptor.getVisibility();
                        visibility.getClass();
                        // A package-visible owner gives the synthesized constructor
                        // PROTECTED_AND_PACKAGE visibility; any other visibility is copied
                        // unchanged.
                        if (visibility.equals(AccessLevels.PACKAGE)) {
                            visibility = AccessLevels.PROTECTED_AND_PACKAGE;
                            visibility.getClass();
                        }
                        recordDescriptor.initialize(valueParams, visibility);
                        recordDescriptor.setStableParameterNames(false);
                        recordDescriptor.setReturnType(ownerDescriptor.getDefaultType());
                        // The signature is taken after initialization so it reflects the component
                        // parameter types.
                        String signature = ItemMapper.signatureOf(recordDescriptor, 2);
                        // The synthesized record constructor is only added when no declared one has the same signature.
                        duplicateCheck: {
                            // An empty list falls straight to the add; otherwise each declared
                            // signature is compared, a match breaks out of recordConstructor and
                            // skips the add, and running out of entries breaks duplicateCheck to
                            // reach it.
                            if (!arrayList.isEmpty()) {
                                Iterator iterator = arrayList.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break duplicateCheck;
                                    }
                                } while (!ItemMapper.signatureOf((Candidate) iterator.next(), 2).equals(signature));
                                break recordConstructor;
                            }
                        }
                        arrayList.add(recordDescriptor);
                        ((ModuleContext) owner.primary).cache.getClass();
                    }
                }
                ((SourceElements) ((ModuleContext) owner.primary).extensions).getClass();
                ownerDescriptor.getClass();
                owner.getClass();

                CommonUtils commonUtils = ((ModuleContext) owner.primary).enhancer;
                List constructors;
                // The annotation fallback runs only when no constructor was found or synthesized;
                // a non-empty list is used as it stands.
                if (arrayList.isEmpty()) {
                    boolean isAnnotation = klass.isAnnotation();
                    klass.isInterface();
                    ParamDescriptor noParametersDescriptor;
                    if (!isAnnotation) {
                        // Non-annotation classes get no synthesized constructor, so listOfNotNull
                        // below receives null.
                        noParametersDescriptor = null;
                    } else {
                        ModuleContext moduleContext3 = (ModuleContext) stateHolder.primary;
                        JwtClaims supertypeLoader = (JwtClaims) stateHolder.quaternary;
                        moduleContext3.elementFactory.getClass();
                        noParametersDescriptor = ParamDescriptor.create(ownerDescriptor, annotations, true, SourceElements.sourceOf(classWrapper));
                        List valueParamsList;
                        if (isAnnotation) {
                            List elementsList = classWrapper.getMethods();
                            ArrayList valueParams2 = new ArrayList<>(elementsList.size());
                            valueParamsList = valueParams2;
                            SimpleKotlinType attributes = Objects2.typeAttributes(usage, true, null, 6);
                            ArrayList defaultElements = new ArrayList<>();
                            ArrayList otherElements = new ArrayList<>();
                            // Elements are split so the one named DefaultNames.DEFAULT_ELEMENT can
                            // take index 0 while the others keep their relative order.
                            for (Object element : elementsList) {
                                if (Objects2.areEqual(((ElementInfo) element).getName(), DefaultNames.DEFAULT_ELEMENT)) {
                                    defaultElements.add(element);
                                    continue;
                                }
                                otherElements.add(element);
                            }
                            defaultElements.size();
                            ElementInfo defaultElement = (ElementInfo) Collections2.firstOrNull(defaultElements);
                            if (defaultElement != null) {
                                MemberType elementType = defaultElement.getReturnType();
                                TypePair resolvedTypes;
                                // An array-typed default element resolves both the array type and
                                // its component type, and both go to addValueParameter; other
                                // types pass null as the second.
                                if (elementType instanceof ArrayElementType) {
                                    ArrayElementType arrayElementType = (ArrayElementType) elementType;
                                    ArrayResolvedType arrayType = supertypeLoader.resolveArrayType(arrayElementType, attributes, true);
                                    ResolvedType componentType = supertypeLoader.resolveType(arrayElementType.componentType, attributes);
                                    resolvedTypes = new TypePair(arrayType, componentType);
                                } else {
                                    ResolvedType resolvedType = supertypeLoader.resolveType(elementType, attributes);
                                    resolvedTypes = new TypePair(resolvedType, null);
                                }
                                constructorContext.addValueParameter(valueParams2, noParametersDescriptor, 0, defaultElement, (ResolvedType) resolvedTypes.first, (ResolvedType) resolvedTypes.second);
                            }
                            // Other elements start after the default one; for elements [a,
                            // DEFAULT_ELEMENT, b] the indices become DEFAULT_ELEMENT 0, a 1, b 2,
                            // and without a default element a 0, b 1.
                            int offset = defaultElement != null ? 1 : 0;
                            int index = 0;
                            for (ElementInfo element : (ArrayList<ElementInfo>) otherElements) {
                                constructorContext.addValueParameter(valueParams2, noParametersDescriptor, index + offset, element, supertypeLoader.resolveType(element.getReturnType(), attributes), null);
                                index++;
                            }
                        } else {
                            valueParamsList = Collections.EMPTY_LIST;
                        }
                        noParametersDescriptor.setSynthesizedParameterNames(false);
                        AccessLevel visibility = ownerDescriptor.getVisibility();
                        visibility.getClass();
                        if (visibility.equals(AccessLevels.PACKAGE)) {
                            visibility = AccessLevels.PROTECTED_AND_PACKAGE;
                            visibility.getClass();
                        }
                        noParametersDescriptor.initialize(valueParamsList, visibility);
                        // Unlike declared and record constructors, these parameter names are
                        // marked stable.
                        noParametersDescriptor.setStableParameterNames(true);
                        noParametersDescriptor.setReturnType(ownerDescriptor.getDefaultType());
                        ((ModuleContext) stateHolder.primary).cache.getClass();
                    }
                    constructors = CollectionsKt3.listOfNotNull(noParametersDescriptor);
                } else {
                    constructors = arrayList;
                }
                // The enhancer runs over the whole list, declared and synthesized constructors
                // alike, before conversion through Collections2.copyToList.
                return Collections2.copyToList(commonUtils.enhanceSignatures(owner, constructors));
            }

            default: {
                // Mode 1 loads nothing: it throws NullPointerException if the owner descriptor or
                // holder is null and otherwise returns an empty list from
                // Collections2.toMutableList.
                OwnerClassDescriptor ownerDescriptor = this.context.ownerDescriptor;
                ((SourceElements) ((ModuleContext) owner.primary).extensions).getClass();
                ownerDescriptor.getClass();
                owner.getClass();
                return Collections2.toMutableList(new ArrayList<>());
            }
        }
    }

    public ConstructorLoader(ConstructorContext constructorContext, StateHolder stateHolder) {
        // Sets mode 0, the full constructor load in execute.
        this.mode = 0;
        this.context = constructorContext;
        this.owner = stateHolder;
    }
}
