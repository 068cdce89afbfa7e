/*
 * Groups several unrelated callbacks. The largest part enhances types: it rewrites type arguments,
 * nullability and collection mutability using qualifiers looked up per position. The rest
 * interpolates fade rectangles and colors, logs install result codes, creates an HMAC-SHA512 Mac
 * and null-checks a visitor argument. computeTypeSubstitution and substituteFlexible call each
 * other and pass a running position index down, so each nested argument reads its own qualifiers
 * and each caller learns how many positions were used. The mode field, set by either constructor,
 * is read only by createColor.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;

public final class ProfileInstallerHandler implements Visitor, FadeEvaluator, PathSink, ContextKey, DiagnosticsListener, FitEvaluator {
    /**
     * Read only by createColor, where 2 selects the one-sided fade and any other value the
     * cross-fade. The SourceConfig constructor always sets 27.
     */
    public final int mode;

    public ProfileInstallerHandler(SourceConfig config) {
        mode = 27;
        String label = SourceConfig.label;
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }

    /**
     * Chooses a projection from the context's flexibility ordinal. A non-raw context is first
     * replaced by a TypeSubstitutionContext.copy made with INFLEXIBLE. For ordinals 0 and 1, a
     * parameter that allows the out position gets an out-projection of argumentType when its
     * constructor has parameters, or a Nullability star projection when it has none. Otherwise the
     * result is an invariant projection of the Nothing type. Ordinal 2 keeps argumentType
     * invariant.
     */
    public static TypeProjectionRef computeProjection(
            TypeParameterDescriptor parameter, TypeSubstitutionContext substitutionContext,
            MultiKindHolder holder, SchemaField argumentType
    ) {
        // The getClass calls act as null checks and throw NullPointerException when the context or
        // holder is null.
        substitutionContext.getClass();
        holder.getClass();
        TypeSubstitutionContext context = substitutionContext;
        if (!substitutionContext.raw) {
            context = TypeSubstitutionContext.copy(substitutionContext,
                    TypeFlexibility.INFLEXIBLE, false, null, null, 61);
        }

        switch (context.flexibility.ordinal()) {
            case 0:
            case 1:
                if (parameter.getVariance().allowsOutPosition) {
                    Collection projToUpper = argumentType.getConstructor().getParameters();
                    projToUpper.getClass();
                    if (!projToUpper.isEmpty()) {
                        return new StarProjection(argumentType, Variance.OUT_VARIANCE);
                    }

                    return Nullability.makeStarProjection(parameter, context);
                }

                return new StarProjection(DescriptorUtil.getBuiltIns(parameter).getNothingType(), Variance.INVARIANT);
            case 2:
                return new StarProjection(argumentType, Variance.INVARIANT);
            default:
                Iterators.unreachable();
                return null;
        }
    }

    /**
     * Creates a back-stack entry whose id is a fresh random UUID string. The id, the arguments and
     * the lifecycle state are null-checked here. The destination, the saved state and the view
     * model are not checked.
     */
    public static NavBackStackEntry createWithRandomId(
            NavHost destination, Session argumentsBundle, Bundle savedState, LifecycleState hostLifecycleState, NavControllerViewModel viewModel
    ) {
        String id = UUID.randomUUID().toString();
        id.getClass();
        argumentsBundle.getClass();
        hostLifecycleState.getClass();
        return new NavBackStackEntry(destination, argumentsBundle, savedState, hostLifecycleState, viewModel, id, null);
    }

    /**
     * Enhances one simple type at the given position, using the qualifiers the dispatcher returns
     * for that position, and recurses into its arguments at the following positions. The result
     * holds the new type, or null when nothing changed, plus the count of positions used by this
     * type and all nested arguments. It also holds a flag that is set when nullability changed
     * under forWarning qualifiers.
     */
    public static SubstitutionResult computeTypeSubstitution(
            SimpleType type, BranchDispatcher typeParametersWithApproximation,
            int position, BoundPosition flexibility, boolean raw, boolean special
    ) {
        BoundPosition kotlinType = BoundPosition.INFLEXIBLE;
        // Arguments are not recursed into only when both special and raw are set.
        boolean substituteArguments = !(special && raw);
        // An inflexible type with no arguments has nothing to enhance and returns no type with a
        // count of 1. Flexible bounds are always examined.
        if (flexibility != kotlinType || !type.getArguments().isEmpty()) {
            ClassifierRef target = type.getConstructor().getDeclaration();
            if (target == null) {
                return new SubstitutionResult(null, 1, false);
            } else {
                // These qualifiers decide the mutability swap, the nullability change, the
                // NotNullType wrapping and the warning flag below.
                TypeQualifiers flags = (TypeQualifiers) typeParametersWithApproximation.invoke(position);
                ClassifierRef typeParameter = null;
                // Mutability swaps apply only to flexible bounds declared by a
                // TypeParameterMarker. Under READ_ONLY, a lower-bound class that is a key of
                // readOnlyToMutable is replaced by the built-in class its mapped name refers to.
                // Under MUTABLE, an upper-bound class listed in mutableToReadOnly becomes its
                // read-only form.
                if (flexibility != kotlinType && target instanceof TypeParameterMarker) {
                    if (flags.mutability == MutabilityKind.READ_ONLY && flexibility == BoundPosition.FLEXIBLE_LOWER) {
                        TypeParameterMarker readOnly = (TypeParameterMarker) target;
                        HashMap readOnlyToMutable = CollectionMapping.readOnlyToMutable;
                        if (readOnlyToMutable.containsKey(DescriptorNames.fqNameOf(readOnly))) {
                            QualifiedClassName mutableName =
                                    (QualifiedClassName) readOnlyToMutable.get(DescriptorNames.fqNameOf(readOnly));
                            // A key that maps to a null name is reported through
                            // Iterators.failWithValue, and no result is returned.
                            if (mutableName == null) {
                                Iterators.failWithValue("Given class ", readOnly, " is not a mutable collection");
                                return null;
                            }
                            typeParameter = DescriptorUtil.getBuiltIns(readOnly).getClassByName(mutableName);
                        }
                    }
                    if (flags.mutability == MutabilityKind.MUTABLE && flexibility == BoundPosition.FLEXIBLE_UPPER) {
                        TypeParameterMarker mutable = (TypeParameterMarker) target;
                        if (CollectionMapping.mutableToReadOnly.containsKey(DescriptorNames.fqNameOf(mutable))) {
                            typeParameter = CollectionConverter.toReadOnly(mutable);
                        }
                    }
                }

                Boolean updateNullability;
                // Nullability changes only on flexible bounds that carry a nullability qualifier.
                // Case 1 of the d53 switch map forces the type to be marked nullable, case 2
                // forces not-null, and anything else keeps the type's own marking.
                switch (flexibility == kotlinType || flags.nullability == null
                        ? -1
                        : d53.$SwitchMap$unnamed$jz1[flags.nullability.ordinal()]) {
                    case 1:
                        updateNullability = Boolean.TRUE;
                        break;
                    case 2:
                        updateNullability = Boolean.FALSE;
                        break;
                    default:
                        updateNullability = null;
                }

                // After a collection swap the new class's constructor replaces the original.
                // Without a swap the original constructor is kept.
                TypeElement typeConstructor = typeParameter == null ? null : typeParameter.getTypeConstructor();
                if (typeConstructor == null) {
                    typeConstructor = type.getConstructor();
                }
                // Nested arguments start at the next position, and each one advances localPosition
                // by the positions it used, so sibling arguments read different qualifiers.
                // Example: at position 0, arguments List<String> and Int start at 1 and 3, because
                // List<String> uses 2 positions. The outer type then reports 4.
                int localPosition = position + 1;
                Iterable typeArguments = type.getArguments();
                Iterable parameters = typeConstructor.getParameters();
                parameters.getClass();
                Iterator argumentIterator = typeArguments.iterator();
                Iterator parameterIterator = parameters.iterator();
                ArrayList projections = new ArrayList(
                        Math.min(
                                CollectionUtils.collectionSizeOrDefault(typeArguments, 10),
                                CollectionUtils.collectionSizeOrDefault(parameters, 10)
                        )
                );

                // Arguments and parameters are walked in step, and the loop stops at the shorter
                // of the two.
                while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
                    Object next = argumentIterator.next();
                    TypeParameterDescriptor parameter = (TypeParameterDescriptor) parameterIterator.next();
                    TypeProjectionRef argument = (TypeProjectionRef) next;
                    ErrorDetails substitution;
                    // Star arguments are not recursed into. Under FORCE_FLEXIBILITY at their
                    // position, they become a flexible type running from the star type's lower
                    // bound made not-null to its upper bound made nullable.
                    if (!substituteArguments) {
                        substitution = new ErrorDetails(null, 0, 6);
                    } else if (!argument.isStar()) {
                        substitution = substituteFlexible(argument.getType().unwrap(), typeParametersWithApproximation, localPosition, special);
                    } else if (((TypeQualifiers) typeParametersWithApproximation.invoke(localPosition)).nullability == NullabilityKind.FORCE_FLEXIBILITY) {
                        KotlinTypeRef starType = argument.getType().unwrap();
                        substitution = new ErrorDetails(TypeFactory.flexibleType(
                                TypeFactory.lowerIfFlexible(starType).withNullability(false),
                                TypeFactory.upperIfFlexible(starType).withNullability(true)), 1, 6);
                    } else {
                        substitution = new ErrorDetails(null, 1, 6);
                    }

                    localPosition += substitution.consumed;
                    SchemaField substitutedArgument = (SchemaField) substitution.type;
                    StarProjection projection;
                    // A changed argument keeps its original variance. If only the outer collection
                    // was swapped, unchanged non-star arguments are re-projected against the new
                    // parameter and stars get a default star projection. A null entry means the
                    // argument is unchanged.
                    if (substitutedArgument != null) {
                        Variance variance = argument.getVariance();
                        variance.getClass();
                        projection = Resource.createProjection(substitutedArgument, variance, parameter);
                    } else if (typeParameter != null && !argument.isStar()) {
                        SchemaField argumentType = argument.getType();
                        argumentType.getClass();
                        Variance variance = argument.getVariance();
                        variance.getClass();
                        projection = Resource.createProjection(argumentType, variance, parameter);
                    } else if (typeParameter != null) {
                        projection = Nullability.makeDefaultStarProjection(parameter);
                    } else {
                        projection = null;
                    }

                    projections.add(projection);
                }

                int consumed = localPosition - position;
                // With no swap and no nullability change, the type is rebuilt only when at least
                // one argument changed. If every projection is null, the method returns no type
                // but still reports the positions used.
                if (typeParameter == null && updateNullability == null) {
                    Iterator projectionIterator = projections.iterator();

                    while (true) {
                        if (!projectionIterator.hasNext()) {
                            return new SubstitutionResult(null, consumed, false);
                        }

                        TypeProjectionRef projection = (TypeProjectionRef) projectionIterator.next();
                        if (projection != null) {
                            break;
                        }
                    }
                }

                // The new annotations join the original ones with a mutability marker and a
                // nullability marker, each included only when it applies. A single group is used
                // as it is, and several are merged into one AnnotationGroup.
                Annotations typeAnnotations = type.getAnnotations();
                AnnotationGroup annotationsFromReadOnlyToMutable = typeParameter == null
                        ? null
                        : EnhancedAnnotations.enhancedMutability;
                AnnotationGroup annotationsFromPurelyInheritingType = updateNullability == null
                        ? null
                        : EnhancedAnnotations.enhancedNullability;
                Annotations[] annotationParts = new Annotations[]{
                        typeAnnotations, annotationsFromReadOnlyToMutable, annotationsFromPurelyInheritingType};
                ArrayList allNewAnnotations = ArrayUtils.filterNotNull(annotationParts);
                int annotationCount = allNewAnnotations.size();
                if (annotationCount == 0) {
                    Logger.failWith("At least one Annotations object expected");
                    return null;
                } else {
                    TypeList annotations = ClockFormat.toAttributes(annotationCount != 1
                            ? (Annotations) new AnnotationGroup(1, Collections2.toList(allNewAnnotations))
                            : (Annotations) Collections2.single(allNewAnnotations));
                    Iterable originalArguments = type.getArguments();
                    Iterator newArgumentIterator = projections.iterator();
                    Iterator originalArgumentIterator = originalArguments.iterator();
                    ArrayList newArguments = new ArrayList(
                            Math.min(
                                    CollectionUtils.collectionSizeOrDefault(projections, 10),
                                    CollectionUtils.collectionSizeOrDefault(originalArguments, 10)
                            )
                    );

                    // A null projection falls back to the original argument at the same index.
                    while (newArgumentIterator.hasNext() && originalArgumentIterator.hasNext()) {
                        TypeProjectionRef newArgument = (TypeProjectionRef) newArgumentIterator.next();
                        TypeProjectionRef originalArgument = (TypeProjectionRef) originalArgumentIterator.next();
                        newArguments.add(newArgument != null ? newArgument : originalArgument);
                    }

                    // When a nullability change is set it replaces the original marked-nullable
                    // state.
                    SimpleType smartCastedKotlinType = TypeFactory.simpleType(annotations, typeConstructor, newArguments,
                            updateNullability != null ? updateNullability.booleanValue() : type.isMarkedNullable());

                    SimpleType substitutedType;
                    // The notNullWrapped qualifier wraps the rebuilt type in NotNullType.
                    if (flags.notNullWrapped) {
                        substitutedType = new NotNullType(smartCastedKotlinType);
                    } else {
                        substitutedType = smartCastedKotlinType;
                    }

                    return new SubstitutionResult(substitutedType, consumed, updateNullability != null && flags.forWarning);
                }
            }
        } else {
            return new SubstitutionResult(null, 1, false);
        }
    }

    /**
     * Enhances a type of any form. Error types are left alone with a count of 1. Flexible types
     * have both bounds enhanced from the same starting position. Simple types go through
     * computeTypeSubstitution as INFLEXIBLE. The returned type is null when nothing changed.
     */
    public static ErrorDetails substituteFlexible(KotlinTypeRef taintedKotlinType,
                                                  BranchDispatcher typeParametersWithApproximation,
                                                  int substitutions, boolean special) {
        if (CoroutineUtil.isErrorType(taintedKotlinType)) {
            return new ErrorDetails(null, 1, 6);
        } else if (taintedKotlinType instanceof AbstractFlexibleType) {
            boolean isRaw = taintedKotlinType instanceof RawFlexibleType;
            AbstractFlexibleType flexibleType = (AbstractFlexibleType) taintedKotlinType;
            SimpleType upperBound = flexibleType.upperBound;
            SimpleType lowerBound = flexibleType.lowerBound;
            // Both bounds start at the same position because they describe one source type. The
            // count passed on comes from the lower bound.
            SubstitutionResult inflexibleLowerSubstitution = computeTypeSubstitution(lowerBound, typeParametersWithApproximation, substitutions, BoundPosition.FLEXIBLE_LOWER, isRaw, special);
            SubstitutionResult inflexibleUpperSubstitution = computeTypeSubstitution(upperBound, typeParametersWithApproximation, substitutions, BoundPosition.FLEXIBLE_UPPER, isRaw, special);
            SimpleType newInflexibleUpperType = (SimpleType) inflexibleUpperSubstitution.type;
            SimpleType newInflexibleLowerType = (SimpleType) inflexibleLowerSubstitution.type;
            KotlinTypeRef newFlexibleType = null;

            if (newInflexibleLowerType != null || newInflexibleUpperType != null) {
                // If either bound asks for a warning wrap, wrapEnhancement wraps the new bounds
                // around the original type, and a missing new lower bound reuses the new upper
                // bound. Otherwise any bound that did not change is taken from the original, and a
                // raw type stays raw.
                if (inflexibleLowerSubstitution.wrapNeeded || inflexibleUpperSubstitution.wrapNeeded) {
                    KotlinTypeRef enhancedType;
                    if (newInflexibleUpperType != null) {
                        enhancedType = TypeFactory.flexibleType(
                                newInflexibleLowerType != null ? newInflexibleLowerType : newInflexibleUpperType,
                                newInflexibleUpperType);
                    } else {
                        enhancedType = newInflexibleLowerType;
                        enhancedType.getClass();
                    }

                    newFlexibleType = ViewDragCallback.wrapEnhancement(taintedKotlinType, enhancedType);
                } else {
                    SimpleType newLowerBound = newInflexibleLowerType != null ? newInflexibleLowerType : lowerBound;
                    SimpleType newUpperBound = newInflexibleUpperType != null ? newInflexibleUpperType : upperBound;
                    if (isRaw) {
                        newFlexibleType = new RawFlexibleType(newLowerBound, newUpperBound);
                    } else {
                        newFlexibleType = TypeFactory.flexibleType(newLowerBound, newUpperBound);
                    }
                }
            }

            return new ErrorDetails(newFlexibleType, inflexibleLowerSubstitution.consumed, 6);
        } else if (taintedKotlinType instanceof SimpleType) {
            SubstitutionResult simpleTypeSubstitution = computeTypeSubstitution((SimpleType) taintedKotlinType, typeParametersWithApproximation, substitutions, BoundPosition.INFLEXIBLE, false, special);
            KotlinTypeRef smartCastedKotlinType = (SimpleType) simpleTypeSubstitution.type;
            KotlinTypeRef result;
            // The type is wrapped only when the substitution flagged a nullability change under
            // forWarning qualifiers.
            if (simpleTypeSubstitution.wrapNeeded) {
                result = ViewDragCallback.wrapEnhancement(taintedKotlinType, smartCastedKotlinType);
            } else {
                result = smartCastedKotlinType;
            }

            return new ErrorDetails(result, simpleTypeSubstitution.consumed, 6);
        } else {
            Iterators.unreachable();
            return null;
        }
    }

    @Override
    public void collectInto(TypeParameterMarker typeParameter, ArrayList result) {
    }

    @Override
    public final void fillRect(RectF bounds, float fraction, RectF2 result) {
        // The bottom edge moves up by the height difference scaled by fraction. Heights 100 and 40
        // at fraction 0.5 raise it by 30.
        float heightDelta = Math.abs(result.endHeight - result.startHeight);
        bounds.bottom -= heightDelta * fraction;
    }

    @Override
    public final boolean isValid(RectF2 result) {
        // True only when the segment's height shrinks from start to end.
        return result.startHeight > result.endHeight;
    }

    @Override
    public final RectF2 makeSegment(
            float fraction, float startFraction, float endFraction, float startWidth, float startHeight,
            float endWidth, float endHeight
    ) {
        // One width is interpolated for both sides, and each height is scaled by the same factor
        // as its width so its proportions hold. Example: start 100x50, end 200x80 and width 150
        // give scales 1.5 and 0.75 and heights 75 and 60. A zero width yields an infinite or NaN
        // scale, since this is float division.
        float width = ColorUtils.interpolate(startWidth, endWidth, startFraction, endFraction, fraction, true);
        float startScale = width / startWidth;
        float endScale = width / endWidth;
        return new RectF2(startScale, endScale, width, startHeight * startScale, width, endHeight * endScale);
    }

    @Override
    public void onResult(int code, Object data) {
        String message;
        // Codes 6 to 8 are logged at error level. All other codes are logged at debug level, and
        // codes with no label, 9 among them, log an empty message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
            case 7:
            case 8: {
                message = code == 6
                        ? "RESULT_BASELINE_PROFILE_NOT_FOUND"
                        : (code == 7 ? "RESULT_IO_EXCEPTION" : "RESULT_PARSE_EXCEPTION");
                // For these codes data must be a Throwable or null, otherwise the cast throws
                // ClassCastException.
                Log.e("ProfileInstaller", message, (Throwable) data);
                return;
            }
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }

        Log.d("ProfileInstaller", message);
    }

    @Override
    public void logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void visit(ItemSet descriptor) {
        // A null descriptor is rejected with IllegalArgumentException. Any other descriptor is
        // accepted and nothing else happens.
        if (descriptor == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "descriptor", "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1", "reportCannotInferVisibility");
            throw new IllegalArgumentException(message);
        }
    }

    public ProfileInstallerHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Creates a new Mac on each call. Both a missing algorithm and any other failure become
     * IllegalStateException with the cause kept. The narrower catch must stay first, because the
     * general Exception catch would otherwise absorb it.
     */
    public Mac createHmacSha512() {
        try {
            return Mac.getInstance("HmacSHA512");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("defined mac algorithm was not found", e);
        } catch (Exception e) {
            throw new IllegalStateException("could not create mac instance in hkdf", e);
        }
    }

    @Override
    public final ColorPair createColor(float fraction, float startFraction, float endFraction) {
        switch (mode) {
            case 2: {
                int alpha = ColorUtils.interpolateInt(startFraction, endFraction, fraction, 0, 255);
                return new ColorPair(255, alpha, true);
            }
            default: {
                int startAlpha = ColorUtils.interpolateInt(startFraction, endFraction, fraction, 255, 0);
                int endAlpha = ColorUtils.interpolateInt(startFraction, endFraction, fraction, 0, 255);
                return new ColorPair(startAlpha, endAlpha, false);
            }
        }
    }
}
