/*
 * Collects unrelated helpers behind one class, whose kind field picks the fade curve. The helpers
 * fit two bounds during a transition, build preference summaries, supply a logger factory, and
 * enhance Java member signatures with nullability and mutability qualifiers. Signature enhancement
 * runs from enhanceSignatures through enhancePart into enhance for each receiver, parameter and
 * return type. enhance computes one TypeQualifiers per flattened type position, merges it with the
 * same position in each overridden member, and hands the array to TypeEnhancer. The companion adds
 * a binary search over newline-separated suffixes, length-prefixed protocol lists, string request
 * bodies with charset fallback, and protocol-name parsing.
 */
package unnamed

import android.graphics.RectF
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import java.io.EOFException
import java.nio.charset.Charset
import org.slf4j.ILoggerFactory
import unnamed.Logger
import stasis.client.android.R

/**
 * kind is read only by evaluate: the value 2 fades out the start over the whole window with the
 * end fully opaque, and any other value crossfades.
 */
class CommonUtils(@JvmField val kind: Int) : FadeEvaluator, FitEvaluator, NoOpListener, ILoggerFactory,
    PreferenceSummary, TypeEquality, ItemCallback {

    /**
     * The enhancer argument is not used; kind 29 is not 2, so instances built this way crossfade
     * in evaluate.
     */
    constructor(enhancer: TypeEnhancer) : this(29)

    /**
     * Every name, including null, gets the same SilentLogger instance.
     */
    override fun getLogger(name: String?): Logger {
        return SilentLogger.INSTANCE
    }

    /**
     * Compares with equals, so equality follows TypeHead's equals rather than identity.
     */
    override fun areEqual(first: TypeHead, second: TypeHead): Boolean {
        return first == second
    }

    /**
     * Only the horizontal edges move, each by half the width difference times maskMultiplier.
     * Widths 100 and 60 with a multiplier of 0.5 give an inset of 20 * 0.5 = 10, so the bounds
     * lose 20 in width.
     */
    override fun applyMask(bounds: RectF, maskMultiplier: Float, fitResult: RectF2) {
        val difference = Math.abs(fitResult.currentEndWidth - fitResult.currentStartWidth)
        val inset = difference / 2.0f * maskMultiplier
        bounds.left = bounds.left + inset
        bounds.right -= inset
    }

    /**
     * Both sides are scaled to share one interpolated height, so their widths differ only by
     * aspect ratio. Heights 100 and 200 with a current height of 150 give scales 1.5 and 0.75, so
     * start width 80 becomes 120 and end width 160 becomes 120.
     */
    override fun fit(
        progress: Float,
        scaleStartFraction: Float,
        scaleEndFraction: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float
    ): RectF2 {
        val currentHeight = ColorUtils.interpolate(startHeight, endHeight, scaleStartFraction, scaleEndFraction, progress, true)
        val startScale = currentHeight / startHeight
        val endScale = currentHeight / endHeight
        return RectF2(startScale, endScale, startWidth * startScale, currentHeight, endWidth * endScale, currentHeight)
    }

    /**
     * Completion and item callbacks are deliberately ignored, which makes an instance usable
     * wherever a listener is required but no reaction is wanted.
     */
    override fun onComplete() {
    }

    override fun onItem(position: Int, item: Any?) {
    }

    /**
     * Alphas run from 0 to 255, and the window is given as fractions of overall progress.
     */
    override fun evaluate(progress: Float, fadeStartFraction: Float, fadeEndFraction: Float): ColorPair {
        when (kind) {
            2 -> {
                val startAlpha = ColorUtils.interpolateAlpha(fadeStartFraction, fadeEndFraction, progress, 255, 0)
                return ColorPair(startAlpha, 255, false)
            }
            else -> {
                // the start fades out during the first 35% of the fade range, the end fades in afterwards
                val threshold = (fadeEndFraction - fadeStartFraction) * 0.35f + fadeStartFraction
                // With a window of 0.2 to 0.6, the threshold is 0.4 * 0.35 + 0.2 = 0.34. The start
                // fades out over 0.2 to 0.34, and the end fades in over 0.34 to 0.6.
                val startAlpha = ColorUtils.interpolateAlpha(fadeStartFraction, threshold, progress, 255, 0)
                val endAlpha = ColorUtils.interpolateAlpha(threshold, fadeEndFraction, progress, 0, 255)
                return ColorPair(startAlpha, endAlpha, false)
            }
        }
    }

    /**
     * The preference must be a ListPreference, or the cast throws ClassCastException.
     */
    override fun summaryOf(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        val entries = listPreference.entries
        val selectedIndex = listPreference.findIndexOfValue(listPreference.value)
        // An unmatched value (index -1), missing entries or an empty entry text all show the
        // not_set string instead of a blank summary.
        if (TextUtils.isEmpty(if (selectedIndex >= 0 && entries != null) entries[selectedIndex] else null)) {
            return listPreference.context.getString(R.string.not_set)
        }
        // The index is looked up again after the check, so the null return below is reached only
        // if the value no longer matches by then.
        val selectedIndex2 = listPreference.findIndexOfValue(listPreference.value)
        if (selectedIndex2 >= 0 && entries != null) {
            return entries[selectedIndex2]
        }
        return null
    }

    /**
     * Equal widths return false, so the start bounds are masked only when they are strictly wider.
     */
    override fun shouldMaskStartBounds(fitResult: RectF2): Boolean {
        return fitResult.currentStartWidth > fitResult.currentEndWidth
    }

    /**
     * Result positions come from parts.indexedParts, where index 0 is the head type. Overridden
     * types are indexed the same way, so their entries can be matched position by position. A null
     * return is treated by enhanceSignatures as leaving the type unchanged.
     */
    fun enhance(
        parts: TypeContext,
        type: KotlinType,
        overriddenTypes: List<TypeMarker>,
        predefined: EnhancementInfo?,
        ignoreDeclarationNullability: Boolean
    ): KotlinType? {
        val typeContainer = parts.typeContainer as AnnotatedElement?
        val context = parts.context as StateHolder
        val isCovariant = parts.isCovariant
        val indexedThisType = parts.indexedParts(type)
        val indexedFromSupertypes = overriddenTypes.map { parts.indexedParts(it) }

        // once an overridden type differs from a covariant type, only its head is enhanced
        val onlyHeadTypeIsEnhanceable = isCovariant && overriddenTypes.any {
            !((context.components as ResolverComponents).typeChecker as TypeEqualityChecker).equalTypes(type, it as KotlinType)
        }

        val size = indexedThisType.size
        val computed = arrayOfNulls<TypeQualifiers>(size)
        for (index in 0 until size) {
            // The default qualifiers are created lazily per position and are only read inside the
            // branch below. NONE is enough because the lazy value never leaves this loop
            // iteration.
            val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE, QualifierInitializer(index, 2, parts, indexedThisType))
            var qualifiers = TypeQualifiers.NONE
            // Positions past the head get TypeQualifiers.NONE when only the head may be enhanced.
            if (index <= 0 || !onlyHeadTypeIsEnhanceable) {
                val indexed = indexedThisType[index] as IndexedType
                val defaultTypeQualifier = defaultQualifiers.value as DefaultQualifiers?
                val partType = indexed.type
                val typeParameter = indexed.typeParameter
                val forceFlexibility = NullabilityKind.FORCE_FLEXIBILITY
                val mutable = MutabilityKind.MUTABLE
                val readOnly = MutabilityKind.READ_ONLY
                val nullable = NullabilityKind.NULLABLE
                val notNull = NullabilityKind.NOT_NULL

                // This block computes the position's own qualifiers from annotations and defaults.
                // Returning from own early leaves either NONE or an annotation-derived result.
                run own@{
                    if (partType == null) {
                        val variance = if (typeParameter != null) {
                            // Any type parameter other than a TypeParam stops enhancement with
                            // IllegalStateException.
                            if (typeParameter !is TypeParam) {
                                error("ClassicTypeSystemContext couldn't handle: $typeParameter, ${typeParameter::class}")
                            }
                            Variances.convert(typeParameter.variance())
                        } else {
                            null
                        }
                        // a contravariant type argument without its own type keeps no qualifiers
                        if (variance == VarianceKind.IN) {
                            return@own
                        }
                    }

                    // A position without a type parameter takes the container's own annotations
                    // ahead of the type's annotations.
                    val isHeadTypeContainer = typeParameter == null
                    var containerAnnotations: Iterable<Any?> = emptyList()
                    var annotations: Iterable<Any?> =
                        if (partType != null) (partType as KotlinType).getAnnotations() else containerAnnotations

                    val typeParameterForArgument = if (partType != null) {
                        // Prefers the simple type, then a flexible type's lower bound; if neither
                        // exists, the final !! throws NullPointerException. The head of that bound
                        // tells whether the part is a type-parameter use.
                        val lowerBound = Converter.asSimpleType(partType)
                            ?: Converter.asFlexibleType(partType)?.let { Converter.lowerBound(it) }
                            ?: Converter.asSimpleType(partType)!!
                        val head = Converter.headOf(lowerBound)
                        if (head != null) Converter.typeParameterOf(head) else null
                    } else {
                        null
                    }

                    if (isHeadTypeContainer) {
                        if (typeContainer != null) {
                            val ownAnnotations = typeContainer.getAnnotations()
                            if (ownAnnotations != null) {
                                containerAnnotations = ownAnnotations
                            }
                        }
                        annotations = containerAnnotations + annotations
                    }

                    // conflicting mutability annotations cancel each other
                    var mutability: MutabilityKind? = null
                    // Conflicts are resolved as follows: @ReadOnly twice stays READ_ONLY, while
                    // @ReadOnly with @Mutable ends with no mutability at all.
                    for (annotation in annotations) {
                        val name = QualifierResolver.fqNameOf(annotation)
                        val found = when {
                            name in MutabilityAnnotations.readOnly -> readOnly
                            name in MutabilityAnnotations.mutable -> mutable
                            else -> continue
                        }
                        if (mutability != null && mutability != found) {
                            mutability = null
                            break
                        }
                        mutability = found
                    }

                    val resolver = (context.components as ResolverComponents).qualifierResolver
                    val forceWarning = QualifierFunctions(parts, 0, indexed)
                    var nullability: NullabilityStatus? = null
                    for (annotation in annotations) {
                        // Annotations not recognised directly are resolved through their nickname
                        // target. The target's report level is the annotation's own level, or else
                        // the global JSR-305 level. IGNORE drops the annotation, and WARN marks
                        // the result as warning-only.
                        var status = resolver.nullabilityOf(annotation, forceWarning.invoke(annotation) as Boolean)
                        if (status == null) {
                            val target = resolver.nicknameTarget(annotation)
                            status = if (target != null) {
                                var level = resolver.reportLevelOf(annotation)
                                if (level == null) {
                                    level = (resolver.state.jsr305 as Jsr305Levels).global
                                }
                                if (level == ReportMode.IGNORE) {
                                    null
                                } else {
                                    resolver.nullabilityOf(target, forceWarning.invoke(target) as Boolean)
                                        ?.copy(isForWarning = level == ReportMode.WARN)
                                }
                            } else {
                                null
                            }
                        }
                        // Merge rules for a further status: a null or equal status is skipped. A
                        // warning-only status never overrides an enforced one, while an enforced
                        // status replaces a warning-only one. Two different statuses at the same
                        // level conflict, which clears nullability and stops the loop.
                        if (nullability != null) {
                            val wasForWarning = nullability.isForWarning
                            if (status == null || status == nullability) {
                                continue
                            }
                            val isForWarning = status.isForWarning
                            if (isForWarning && !wasForWarning) {
                                continue
                            }
                            if (isForWarning || !wasForWarning) {
                                nullability = null
                                break
                            }
                        }
                        nullability = status
                    }

                    if (nullability != null) {
                        val kind = nullability.qualifier
                        // definitelyNotNull is set only for a NOT_NULL annotation on a
                        // type-parameter use.
                        qualifiers = TypeQualifiers(
                            kind,
                            mutability,
                            kind == notNull && typeParameterForArgument != null,
                            nullability.isForWarning
                        )
                        return@own
                    }

                    // Without a nullability annotation, a type parameter with known bound
                    // nullability yields NOT_NULL at that status's warning level. Otherwise the
                    // default qualifiers' status is used.
                    val boundsNullability = if (typeParameterForArgument != null) parts.nullabilityOf(typeParameterForArgument) else null
                    var defaultNullability = if (boundsNullability != null) {
                        boundsNullability.copy(qualifier = notNull)
                    } else if (defaultTypeQualifier != null) {
                        defaultTypeQualifier.nullabilityStatus
                    } else {
                        null
                    }
                    val definitelyNotNull = boundsNullability?.qualifier == notNull ||
                        typeParameterForArgument != null && defaultTypeQualifier != null && defaultTypeQualifier.definitelyNotNull

                    var argumentNullability: NullabilityStatus? = null
                    if (typeParameter != null) {
                        argumentNullability = parts.nullabilityOf(typeParameter)
                        // A NULLABLE type-argument parameter is weakened to FORCE_FLEXIBILITY, so
                        // it cannot make the type strictly nullable.
                        if (argumentNullability != null && argumentNullability.qualifier == nullable) {
                            argumentNullability = argumentNullability.copy(qualifier = forceFlexibility)
                        }
                    }

                    if (argumentNullability != null) {
                        val kind = argumentNullability.qualifier
                        if (defaultNullability != null) {
                            val current = defaultNullability.qualifier
                            val currentForWarning = defaultNullability.isForWarning
                            val forWarning = argumentNullability.isForWarning
                            // The argument's status replaces the default in two cases. An enforced
                            // status replaces a warning-only default. Otherwise it replaces the
                            // default only if its kind is declared later in NullabilityKind and it
                            // is not a warning over an enforced default. The two compareTo tests
                            // together equal a strict greater-than.
                            if ((!forWarning || currentForWarning) &&
                                (!forWarning && currentForWarning || kind.compareTo(current) >= 0 && kind.compareTo(current) > 0)
                            ) {
                                defaultNullability = argumentNullability
                            }
                        } else {
                            defaultNullability = argumentNullability
                        }
                    }
                    qualifiers = TypeQualifiers(
                        defaultNullability?.qualifier,
                        mutability,
                        definitelyNotNull,
                        defaultNullability != null && defaultNullability.isForWarning
                    )
                }

                val ownForWarning = qualifiers.forWarning
                val superQualifiers = ArrayList<TypeQualifiers>()
                // Overridden types with fewer positions simply contribute nothing at this index.
                for (indexedSuper in indexedFromSupertypes) {
                    val superPart = indexedSuper.getOrNull(index) as IndexedType?
                    val superType = superPart?.type
                    val superQualifier = if (superType != null) {
                        // When the declared bounds carry no nullability, the enhanced form is
                        // used. The later comparison with declaredNullability then marks that
                        // qualifier warning-only.
                        val declaredNullability = TypeContext.boundsNullability(superType)
                        val superNullability = if (declaredNullability == null) {
                            val enhancement = Enhancements.enhancementOf(superType as KotlinType)
                            if (enhancement != null) TypeContext.boundsNullability(enhancement) else null
                        } else {
                            declaredNullability
                        }

                        val lower = Converter.asFlexibleType(superType)?.let { Converter.lowerBound(it) }
                            ?: Converter.asSimpleType(superType)!!
                        val lowerClass = lower.typeConstructor().declarationDescriptor() as? ClassLike
                        val lowerName = if (lowerClass != null) DescriptorNames.fqNameUnsafe(lowerClass) else null
                        // A lower bound whose class is a read-only collection key counts as
                        // READ_ONLY. Failing that, an upper bound whose class is a mutable
                        // collection key counts as MUTABLE, and otherwise there is no mutability.
                        val superMutability = if (ClassMapper.readOnlyToMutable.containsKey(lowerName)) {
                            readOnly
                        } else {
                            val upper = Converter.asFlexibleType(superType)?.let { Converter.upperBound(it) }
                                ?: Converter.asSimpleType(superType)!!
                            val upperClass = upper.typeConstructor().declarationDescriptor() as? ClassLike
                            val upperName = if (upperClass != null) DescriptorNames.fqNameUnsafe(upperClass) else null
                            if (ClassMapper.mutableToReadOnly.containsKey(upperName)) mutable else null
                        }

                        val simple = Converter.asSimpleType(superType)
                        // Raw types count as definitely not-null, as do simple types that have a
                        // definitely-not-null form.
                        val superDefinitelyNotNull = (if (simple != null) Converter.definitelyNotNull(simple) else null) != null ||
                            (superType as KotlinType).unwrap() is RawForm
                        TypeQualifiers(superNullability, superMutability, superDefinitelyNotNull, superNullability != declaredNullability)
                    } else {
                        null
                    }
                    if (superQualifier != null) {
                        superQualifiers.add(superQualifier)
                    }
                }

                val isCovariantHead = index == 0 && isCovariant
                val isVarargHead = index == 0 && typeContainer is ValueParameter && typeContainer.varargElementType != null
                val ownNullability = qualifiers.nullability
                val superNullabilities = superQualifiers.mapNotNull { if (it.forWarning) null else it.nullability }.toSet()
                // A warning-only own value takes no part in the first selection, while an own
                // FORCE_FLEXIBILITY bypasses selection entirely.
                val ownForSelection = if (ownForWarning) null else ownNullability
                val nullabilityFromSupertypes = if (ownForSelection == forceFlexibility) {
                    forceFlexibility
                } else {
                    QualifierSets.select(superNullabilities, notNull, nullable, ownForSelection, isCovariantHead) as NullabilityKind?
                }
                // If enforced qualifiers give no answer, selection runs again with warning-only
                // supertype values included.
                var nullability: NullabilityKind? = if (nullabilityFromSupertypes == null) {
                    val allNullabilities = superQualifiers.mapNotNull { it.nullability }.toSet()
                    if (ownNullability != forceFlexibility) {
                        QualifierSets.select(allNullabilities, notNull, nullable, ownNullability, isCovariantHead) as NullabilityKind?
                    } else {
                        forceFlexibility
                    }
                } else {
                    nullabilityFromSupertypes
                }
                val mutability = QualifierSets.select(
                    superQualifiers.mapNotNull { it.mutability }.toSet(),
                    mutable,
                    readOnly,
                    qualifiers.mutability,
                    isCovariantHead
                ) as MutabilityKind?
                if (nullability == null || ignoreDeclarationNullability || isVarargHead && nullability == nullable) {
                    nullability = null
                }
                // A result counts as warning-only when it came only from the fallback selection
                // that includes warning-level supertype values.
                val isForWarning = nullability != null && nullabilityFromSupertypes == null
                // definitelyNotNull survives only for NOT_NULL, and only if the own or some
                // supertype qualifier carries it at the same warning level as the result.
                val definitelyNotNull = nullability == notNull && (
                    ownForWarning == isForWarning && qualifiers.definitelyNotNull ||
                        superQualifiers.any { it.forWarning == isForWarning && it.definitelyNotNull }
                    )
                qualifiers = TypeQualifiers(nullability, mutability, definitelyNotNull, isForWarning)
            }
            computed[index] = qualifiers
        }

        val qualifierFunction = QualifierFunctions(predefined, 1, computed)
        // Enhancement starts at position 0, matching the head index used by computed.
        return TypeEnhancer.enhance(type.unwrap(), qualifierFunction, 0, parts.isSuperTypesEnhancement).type as KotlinType?
    }

    /**
     * The same selector extracts the type from the member and from each overridden member, so all
     * the types passed to enhance line up position by position. A selected value that is not a
     * KotlinType throws ClassCastException.
     */
    fun enhancePart(
        member: JavaMember,
        typeContainer: Callable?,
        isCovariant: Boolean,
        context: StateHolder,
        applicability: ApplicabilityType,
        predefined: EnhancementInfo?,
        ignoreDeclarationNullability: Boolean,
        selector: (CallableMember) -> Any?
    ): KotlinType? {
        val parts = TypeContext(typeContainer, isCovariant, context, applicability, false)
        val type = selector(member) as KotlinType
        val overriddenTypes = member.overriddenMembers().map { selector(it) as KotlinType }
        return enhance(parts, type, overriddenTypes, predefined, ignoreDeclarationNullability)
    }

    /**
     * The result keeps the input order and size. A member is replaced only when some part of its
     * signature changed or deprecation data is attached.
     */
    fun enhanceSignatures(context: StateHolder, members: Collection<CallableMember>): ArrayList<CallableMember> {
        val containsPredicate = TypeSelectors.containsPredicate
        val result = ArrayList<CallableMember>(members.size)
        for (member in members) {
            var enhanced: CallableMember = member
            run enhance@{
                // Non-Java members, and kind-2 members whose original overrides exactly one
                // member, are kept unchanged.
                if (member !is JavaMember) {
                    return@enhance
                }
                if (member.kind() == 2 && member.original().overriddenMembers().size == 1) {
                    return@enhance
                }

                val containingClass = Members.containingClassifier(member)
                val annotations: AnnotationList = if (containingClass == null) {
                    (member as AnnotatedBase).getAnnotations()
                } else {
                    // Lazy annotations of a lazy containing class are appended to the member's own
                    // annotations, so class-level defaults apply to every part.
                    val lazyClass = containingClass as? LazyClassDescriptor
                    val extraAnnotations = if (lazyClass != null) lazyClass.lazyAnnotations.value as List<AnnotationSource>? else null
                    if (extraAnnotations != null && !extraAnnotations.isEmpty()) {
                        val converted = extraAnnotations.map { LazyAnnotation(context, it, true) }
                        val combined = (member as AnnotatedBase).getAnnotations() + converted
                        if (combined.isEmpty()) AnnotationSets.EMPTY else AnnotationListImpl(0, combined)
                    } else {
                        (member as AnnotatedBase).getAnnotations()
                    }
                }
                val memberContext = Converter.withAnnotations(context, annotations)

                // a property with a non-default getter takes its types from the getter
                val getter = if (member is JavaProperty) (member as PropertyImpl).getter else null
                val typeContainer: Callable = if (getter != null && !getter.isDefault) getter else member

                val valueParameter = ApplicabilityType.VALUE_PARAMETER
                // The receiver is enhanced with the receiver parameter's annotations when the
                // container exposes one. It is not covariant and has no predefined info.
                var receiverType: KotlinType? = if (member.extensionReceiver() != null) {
                    val function = typeContainer as? FunctionLike
                    val receiverParameter = if (function != null) {
                        function.userData(JavaMethod.receiverParameterKey) as ValueParameter?
                    } else {
                        null
                    }
                    enhancePart(
                        member,
                        receiverParameter,
                        false,
                        if (receiverParameter != null) Converter.withAnnotations(memberContext, receiverParameter.getAnnotations()) else memberContext,
                        valueParameter,
                        null,
                        false,
                        TypeSelectors.receiverType
                    )
                } else {
                    null
                }

                val method = member as? JavaMethod
                // Predefined data is looked up under "owner.descriptor". The owner is the mapped
                // Kotlin class name when a Java-to-Kotlin mapping exists, and otherwise the
                // class's internal name.
                val info: PredefinedInfo? = if (method != null) {
                    val owner = method.containingDeclaration() as ClassLike
                    val descriptor = Signatures.jvmDescriptor(method, 3)
                    val classKey = ClassMapper.mapJavaToKotlin(DescriptorPaths.fqNameOf(owner).unsafe)
                    val ownerName = if (classKey != null) ClassKeys.internalName(classKey) else Signatures.internalNameOf(owner, TypeMappings.defaultConfig)
                    val found = PredefinedEnhancements.bySignature.get("$ownerName.$descriptor") as PredefinedInfo?
                    if (found != null) {
                        val errorsSince = found.errorsSince
                        // An errorsSince value not starting with "2." throws
                        // IllegalStateException. Entries that carry one are used in their
                        // warning-mode form.
                        check(errorsSince == null || errorsSince.startsWith("2."))
                        if (errorsSince != null) found.warningModeClone else found
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (info != null) {
                    // A parameter count that differs from the predefined info throws
                    // AssertionError, but only when JVM assertions are enabled.
                    assert(info.parametersInfo.size == (member as JavaMethod).valueParameters().size)
                }

                val state = (context.components as ResolverComponents).enhancementState
                // Erased parameters ignore declared nullability only under the STRICT level for
                // the Jspecify package. Otherwise hasErasedParameters is always false.
                val hasErasedParameters = if ((state.reportLevelFor as BoundFunction).invoke(JspecifyAnnotations.packageName) == ReportMode.STRICT) {
                    member is FunctionLike && member.userData(JavaMethod.erasedParametersKey) == true
                } else {
                    false
                }

                val parameterTypes = typeContainer.valueParameters().map { parameter ->
                    val parameterInfo = info?.parametersInfo?.getOrNull(parameter.index) as EnhancementInfo?
                    enhancePart(
                        member,
                        parameter,
                        false,
                        if (parameter != null) Converter.withAnnotations(memberContext, parameter.getAnnotations()) else memberContext,
                        valueParameter,
                        parameterInfo,
                        hasErasedParameters,
                        BoundFunction(24, parameter)
                    )
                }

                val property = member as? Property
                // Java fields use FIELD applicability and everything else METHOD_RETURN_TYPE; the
                // return type is the only covariant part.
                val returnApplicability = if (property != null && PropertyChecks.isJavaField(property)) {
                    ApplicabilityType.FIELD
                } else {
                    ApplicabilityType.METHOD_RETURN_TYPE
                }
                var returnType = enhancePart(
                    member,
                    typeContainer,
                    true,
                    memberContext,
                    returnApplicability,
                    info?.returnTypeInfo,
                    false,
                    TypeSelectors.returnType
                )

                // A match of containsPredicate anywhere in the return, receiver or parameter types
                // attaches deprecation user data, even when no type changes.
                val containsSpecialTypes = TypeWalk.contains(member.returnType()!!, containsPredicate, null) ||
                    member.extensionReceiver().let { receiver ->
                        receiver != null && TypeWalk.contains(receiver.type(), containsPredicate, null)
                    } ||
                    member.valueParameters().any { TypeWalk.contains(it.type()!!, containsPredicate, null) }
                val userData = if (containsSpecialTypes) UserDataEntry(Keys.deprecationKey, DeprecationInfo()) else null

                // Nothing to change means the original member object is kept.
                if (receiverType == null && returnType == null && parameterTypes.none { it != null } && userData == null) {
                    return@enhance
                }

                // Parts that enhancement left null fall back to the member's original types, so
                // enhance always receives a full signature.
                if (receiverType == null) {
                    receiverType = member.extensionReceiver()?.type()
                }
                val finalParameters = parameterTypes.mapIndexed { position, parameterType ->
                    parameterType ?: member.valueParameters()[position].type()!!
                }
                if (returnType == null) {
                    returnType = member.returnType()!!
                }
                enhanced = member.enhance(receiverType, finalParameters, returnType, userData)
            }
            result.add(enhanced)
        }
        return result
    }

    // createRecovery, the app's recovery source for a definition's latest entry or a given entry,
    // was moved to RecoverySources.

    companion object {
        /**
         * Volatile writes are visible across threads; shared has no such guarantee.
         */
        @Volatile
        @JvmField
        var current: CommonUtils? = null

        @JvmField
        var shared: CommonUtils? = null

        // binary search over newline separated suffixes for the given labels joined by dots
        @JvmStatic
        fun searchLabels(suffixes: ByteSequence, labels: Array<ByteSequence>, labelIndex: Int): String? {
            // The suffixes must be sorted by unsigned byte order, each non-empty and ending in
            // '\n'. The forward scan for a line end has no bound. The labels from labelIndex
            // onward are compared as if joined with dots.
            var low = 0
            var high = suffixes.size()
            while (low < high) {
                // Steps back from the midpoint to the preceding newline, or to -1, so mid is
                // always the start of a line.
                var previousNewline = (low + high) / 2
                while (previousNewline > -1 && suffixes.byteAt(previousNewline) != '\n'.code.toByte()) {
                    previousNewline--
                }
                val mid = previousNewline + 1
                var length = 1
                while (suffixes.byteAt(mid + length) != '\n'.code.toByte()) {
                    length++
                }
                val end = mid + length
                val suffixLength = end - mid

                var currentLabelIndex = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var suffixByteIndex = 0
                var compareResult: Int
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are masked to 0..255 so the comparison is unsigned.
                        labelByte = labels[currentLabelIndex].byteAt(labelByteIndex).toInt() and 0xff
                    }
                    val suffixByte = suffixes.byteAt(mid + suffixByteIndex).toInt() and 0xff
                    compareResult = labelByte - suffixByte
                    if (compareResult != 0) {
                        break
                    }
                    suffixByteIndex++
                    labelByteIndex++
                    if (suffixByteIndex == suffixLength) {
                        break
                    }
                    if (labels[currentLabelIndex].size() != labelByteIndex) {
                        continue
                    }
                    if (currentLabelIndex == labels.size - 1) {
                        break
                    }
                    currentLabelIndex++
                    labelByteIndex = -1
                    expectDot = true
                }

                // Labels ["example","com"] against line "com" give 'e' - 'c' > 0, so the search
                // moves right. Against line "example.com" every byte matches and that line is
                // returned.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    val suffixBytesLeft = suffixLength - suffixByteIndex
                    var labelBytesLeft = labels[currentLabelIndex].size() - labelByteIndex
                    for (i in currentLabelIndex + 1 until labels.size) {
                        labelBytesLeft += labels[i].size()
                    }
                    // When all compared bytes match, the lengths decide: equal lengths are a
                    // match, a longer label string moves the search right, and a shorter one moves
                    // it left.
                    if (labelBytesLeft >= suffixBytesLeft) {
                        if (labelBytesLeft <= suffixBytesLeft) {
                            return suffixes.slice(mid, suffixLength + mid).decode(Charsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = previousNewline
            }
            return null
        }

        // The app's commonAncestor was moved to PathAncestors, and entryColor (rules tree colours)
        // to RuleNodeColors.

        @JvmStatic
        fun alpnProtocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            // HTTP_1_0 is always left out, and the order of the others is kept.
            val filtered = protocols.filter { it != HttpProtocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.protocol }
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<HttpProtocol>): ByteArray {
            val result = ByteBuffer2()
            for (protocol in alpnProtocolNames(protocols)) {
                // Each name is written after one length byte, so a name "h2" is written as 0x02
                // 'h' '2'. The length is the string's char count.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Reads back all the bytes written so far.
            return result.readByteArray(result.size)
        }

        @JvmStatic
        fun toRequestBody(text: String, contentType: Headers2): ByteArrayBody {
            // The parameters alternate name and value, so stepping by 2 visits names. Only the
            // first charset parameter counts, matched case-insensitively.
            val parameters = contentType.parameterNamesAndValues
            var charsetName: String? = null
            for (index in parameters.indices step 2) {
                if (parameters[index].equals("charset", ignoreCase = true)) {
                    charsetName = parameters[index + 1]
                    break
                }
            }

            var charset: Charset? = if (charsetName != null) {
                try {
                    // Charset.forName's illegal and unsupported name exceptions both extend
                    // IllegalArgumentException. A bad name is therefore treated like a missing
                    // one.
                    Charset.forName(charsetName)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }

            var finalContentType: Headers2? = contentType
            // A missing or unusable charset falls back to UTF-8, with "; charset=utf-8" appended
            // to the content type's string form. If that no longer parses, the body has no content
            // type.
            if (charset == null) {
                charset = Charsets.UTF_8
                finalContentType = try {
                    Converter.parseMediaType("$contentType; charset=utf-8")
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

            val bytes = text.toByteArray(charset)
            ByteRanges.checkOffsetAndCount(bytes.size.toLong(), 0L, bytes.size.toLong())
            return ByteArrayBody(finalContentType, bytes.size, bytes)
        }

        @JvmStatic
        fun protocolOf(protocol: String): HttpProtocol? {
            if (protocol == "http/1.0") {
                return HttpProtocol.HTTP_1_0
            }
            if (protocol == "http/1.1") {
                return HttpProtocol.HTTP_1_1
            }
            if (protocol == "h2_prior_knowledge") {
                return HttpProtocol.H2_PRIOR_KNOWLEDGE
            }
            if (protocol == "h2") {
                return HttpProtocol.HTTP_2
            }
            if (protocol == "spdy/3.1") {
                return HttpProtocol.SPDY_3
            }
            if (protocol == "quic") {
                return HttpProtocol.QUIC
            }
            if (protocol.startsWith("h3")) {
                return HttpProtocol.HTTP_3
            }
            Failures.unexpected("Unexpected protocol: $protocol")
            return null
        }

        // The app's applyCredentials (Basic or Bearer Authorization header) was moved to
        // HttpCredentials.
    }
}
