/*
 * Holds a set of shared, tag-numbered instances and static routines for type relations: a subtype
 * check, an equality check, per-argument variance checks and supertype searches, plus constant
 * building, resource opening and coroutine awaiting. isSubtype and areEqualTypes both reach the
 * shared EventValue instance's isSubtypeOf, which calls back into areArgumentsSubtypes,
 * findSupertypeMatch, collectSupertypesWithConstructor and filterSupertypes, so these routines
 * recurse into one another. All of them pass along one u43 state: its f field counts argument
 * nesting, and its g and h fields are used as the worklist and visited set of each supertype
 * search, which calls state.c() before reading them and state.a() when it ends. Several interface
 * overrides just return a fixed value or their input.
 */
package unnamed

import java.io.InputStream
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The tag is the only per-instance data, and toString is the only member that reads it; the
 * instance methods share no other state, so any instance gives the same results.
 */
class ModelCodec(@JvmField val tag: Int) :
    Codec<Any>,
    IdCodec<Any>,
    Serializer<Any>,
    Deserializer<Any>,
    ContextKey,
    Encoder,
    Checker {
    /**
     * Each tag from 1 to 29 except 6 has one shared instance. Code that needs an instance for a
     * recursive check always uses EventValue.
     */
    companion object {
        @JvmField val EventValue = ModelCodec(1)
        @JvmField val ServerCredentials = ModelCodec(2)
        @JvmField val JsonSchemes = ModelCodec(3)
        @JvmField val JsonValue = ModelCodec(4)
        @JvmField val NullModel = ModelCodec(5)
        @JvmField val CryptoCodecing = ModelCodec(7)
        @JvmField val DatasetMetadata = ModelCodec(8)
        @JvmField val DatasetEntryCollectionDto = ModelCodec(9)
        @JvmField val DatasetEntryDto = ModelCodec(10)
        @JvmField val AtomicBooleanModel = ModelCodec(11)
        @JvmField val AtomicLongAdapter = ModelCodec(12)
        @JvmField val IntegerListConverter = ModelCodec(13)
        @JvmField val StringListAdapter = ModelCodec(14)
        @JvmField val EmptyObjectTypeAdapter = ModelCodec(15)
        @JvmField val OptionalTypeAdapter = ModelCodec(16)
        @JvmField val MapTypeAdapter = ModelCodec(17)
        @JvmField val CollectionTypeAdapter = ModelCodec(18)
        @JvmField val SimpleAdapter = ModelCodec(19)
        @JvmField val NumberTypeAdapter = ModelCodec(20)
        @JvmField val StringTypeAdapter = ModelCodec(21)
        @JvmField val ListTypeAdapter = ModelCodec(22)
        @JvmField val StreamCodec = ModelCodec(23)
        @JvmField val MetadataCollection = ModelCodec(24)
        @JvmField val BackupCollection = ModelCodec(25)
        @JvmField val VersionInfo = ModelCodec(26)
        @JvmField val ShortHandler = ModelCodec(27)
        @JvmField val Unit = ModelCodec(28)
        @JvmField val CipherCollection = ModelCodec(29)

        /**
         * Searches depth-first through the argument types of type, in argument order, and returns
         * the first hit. At a given index, an argument matches when its type is target itself, or
         * when both it and target pass context.H(context.P(...)) and have equal context.R values.
         * The result is then context.D applied to type's R value and that index. Arguments for
         * which context.r is true, and arguments with a null w type, are skipped. When an argument
         * does not match, its own arguments are searched before the next index is tried. Returns
         * null when nothing matches.
         */
        @JvmStatic
        fun findSupertypeMatch(context: y53, type: vg1, target: si2): q53? {
            val count = context.m(type)
            for (index in 0 until count) {
                val argument = context.k0(type, index)
                val projection = if (!context.r(argument)) argument else null
                if (projection != null) {
                    val argumentType = context.w(projection)
                    if (argumentType != null) {
                        // Both sides must pass this test; equal R values alone are not enough to
                        // count as a match.
                        val bothMatch = context.H(context.P(argumentType)) && context.H(context.P(target))
                        if (argumentType == target || bothMatch && context.R(argumentType) == context.R(target)) {
                            return context.D(context.R(type), index)
                        }
                        val nested = findSupertypeMatch(context, argumentType, target)
                        if (nested != null) {
                            return nested
                        }
                    }
                }
            }
            return null
        }

        /**
         * Returns true only when context.T accepts the constructor and context.X, context.M and
         * context.m0 all reject the type. areEqualTypes uses it to decide whether the cheaper
         * constructor comparison may replace the two-way subtype check.
         */
        @JvmStatic
        fun isIntrinsicSignatureAnnotation(context: y53, type: vg1): Boolean {
            val constructor = context.R(type)
            if (context.T(constructor)) {
                context.v(type)
                if (!context.X(type) && !context.M(type) && !context.m0(type)) {
                    return true
                }
            }
            return false
        }

        /**
         * Checks argument by argument that a list of arguments fits superType's parameters, using
         * each parameter's variance. The argument count must equal both the constructor's
         * parameter count and the value context.m gives for superType; otherwise the result is
         * false. Super arguments with a null type are skipped. The result is false at the first
         * failing argument and true when every remaining argument passes.
         */
        @JvmStatic
        fun areArgumentsSubtypes(state: u43, context: y53, arguments: p43, superType: si2): Boolean {
            val constructor = context.U(superType)
            val size = context.s(arguments)
            val parameterCount = context.l(constructor)
            if (size == parameterCount && size == context.m(superType)) {
                for (index in 0 until parameterCount) {
                    val superArgument = context.k0(superType, index)
                    val superArgumentType = context.w(superArgument)
                    if (superArgumentType != null) {
                        val subArgument = context.i0(arguments, index)
                        context.u(subArgument)
                        val subArgumentType = context.w(subArgument)!!
                        // Combines the declared variance with the use-site projection. A declared
                        // INV takes the projection's variance, and an INV or identical projection
                        // keeps the declared one. Any conflict, such as a declared OUT with an IN
                        // projection, becomes null.
                        var variance: e63? = context.L(context.D(constructor, index))
                        val argumentVariance = context.u(superArgument)
                        if (variance == e63.INV) {
                            variance = argumentVariance
                        } else if (argumentVariance != e63.INV && variance != argumentVariance) {
                            variance = null
                        }
                        if (variance == null) {
                            // On a variance conflict the outcome is whatever state.a holds, not a
                            // computed answer.
                            return state.a
                        }
                        if (variance == e63.INV) {
                            checkCapturedArgument(context, subArgumentType, superArgumentType)
                            checkCapturedArgument(context, superArgumentType, subArgumentType)
                        }
                        // The nesting counter is checked before it is incremented. A call that
                        // sees f = 100 passes and raises it to 101, and a nested call that then
                        // sees 101 throws an IllegalStateException through error().
                        val depth = state.f
                        if (depth > 100) {
                            error("Arguments depth is too high. Some related argument: $subArgumentType")
                        }
                        state.f = depth + 1
                        // INV needs equality in both directions, OUT needs sub to be a subtype of
                        // super, and the remaining case (IN) checks the reverse direction.
                        val result = when (variance) {
                            e63.INV -> areEqualTypes(state, subArgumentType, superArgumentType)
                            e63.OUT -> isSubtype(EventValue, state, subArgumentType, superArgumentType)
                            else -> isSubtype(EventValue, state, superArgumentType, subArgumentType)
                        }
                        // Decrementing here balances the increment above, so sibling arguments
                        // start at the same depth.
                        state.f--
                        if (!result) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        // The checker argument is not consulted; the shared instance performs the check.
        @JvmStatic
        fun isSubtype(checker: ModelCodec, state: u43, subType: vg1, superType: vg1): Boolean {
            // An identical reference is accepted at once. Otherwise state.b acts as a gate: when
            // it returns false, the result is false without running the full check.
            if (subType === superType) {
                return true
            }
            if (!state.b(subType, superType)) {
                return false
            }
            val context = state.c
            return EventValue.isSubtypeOf(state, context, subType, superType)
        }

        /**
         * Acts only when context.a0 yields a qo for which context.n is false, whose projection
         * passes context.r, and whose V value is FOR_SUBTYPING. It then calls context.R on the
         * other type. The function returns nothing, so any effect comes from those context calls.
         */
        @JvmStatic
        fun checkCapturedArgument(context: y53, type: vg1, other: vg1) {
            val simpleType = context.a0(type)
            if (simpleType is qo) {
                if (!context.n(simpleType)) {
                    val projection = context.B(context.y(simpleType))
                    if (context.r(projection) && context.V(simpleType) == fo.FOR_SUBTYPING) {
                        context.R(other)
                    }
                }
            }
        }

        // The app's AES/GCM decryptingSource and encryptingSource were moved to AesGcmStreams.

        @JvmStatic
        fun openResource(name: String): InputStream? {
            // When the class has no class loader, the lookup falls back to the system class
            // loader.
            val classLoader = ModelCodec::class.java.classLoader
                ?: return ClassLoader.getSystemResourceAsStream(name)
            // A missing resource gives null instead of an exception.
            val resource = classLoader.getResource(name) ?: return null
            val connection = resource.openConnection()
            // Turning off URLConnection caching makes each call open its own connection, so a
            // cached connection to the same resource is not reused.
            connection.useCaches = false
            return connection.getInputStream()
        }

        /**
         * Starting from descriptor, repeatedly replaces an `an` whose G() is 2 with lt.M0 of its
         * p() value, and returns d() of the first descriptor where the chain stops. The chain
         * stops at a non-`an` or at a G() other than 2. A null from lt.M0 makes the whole result
         * null.
         */
        @JvmStatic
        fun resolveSource(descriptor: ym): bt2? {
            var current: ym = descriptor
            while (current is an) {
                if (current.G() != 2) {
                    break
                }
                val overridden = current.p()
                current = (lt.M0(overridden) as an?) ?: return null
            }
            return current.d()
        }

        /**
         * Rewrites a type according to its constructor's kind and returns other types unchanged.
         * For a `no` constructor, it builds a new type from a constructor stored in the field g.
         * For a `p51` constructor on a type whose s0() is true, it rebuilds the constructor from
         * mapped supertypes.
         */
        @JvmStatic
        fun approximateIntersectionWrapper(type: bs2): bs2 {
            var result = type
            val constructor = type.r0()
            if (constructor is no) {
                val projection = constructor.f
                val inProjection = if (projection.a() == o93.IN_VARIANCE) projection else null
                // A lower type is taken only when the projection's variance is IN_VARIANCE;
                // otherwise it stays null.
                val lowerType = inProjection?.b()?.u0()
                // The replacement constructor is built once and cached in g, so later calls for
                // the same constructor reuse it.
                if (constructor.g == null) {
                    val supertypes = constructor.b().map { it.u0() }
                    constructor.g = wx1(projection, ld0(supertypes, 1), null, 8)
                }
                val newConstructor = constructor.g!!
                return vx1(fo.FOR_SUBTYPING, newConstructor, lowerType, type.q0(), type.s0(), 32)
            }
            if (constructor is p51 && type.s0()) {
                // changed becomes true only if the map lambda runs, so an empty supertype list
                // keeps the original constructor.
                var changed = false
                val newSupertypes = constructor.g.map {
                    changed = true
                    pp2.i(it)
                }
                var replacement: p51? = null
                if (changed) {
                    val alternative = constructor.f
                    val alternativeType = if (alternative != null) pp2.i(alternative) else null
                    newSupertypes.isEmpty()
                    // The LinkedHashSet drops duplicate mapped supertypes and keeps their
                    // first-seen order.
                    val set = LinkedHashSet(newSupertypes)
                    set.hashCode()
                    replacement = p51(set)
                    replacement.f = alternativeType
                }
                result = (replacement ?: constructor).a()
            }
            return result
        }

        // Enqueues the call and suspends until its callback resumes the continuation.
        @JvmStatic
        suspend fun await(call: wb2): Any? = suspendCancellableCoroutine<Any?> { continuation ->
            val callback = h8(12, continuation)
            // compareAndSet(false, true) lets only the first await on a call go on; a second await
            // on the same call throws "Already Executed".
            if (!call.j.compareAndSet(false, true)) {
                throw IllegalStateException("Already Executed")
            }
            call.k = d42.a.g()
            val dispatcher = call.f.a
            l.J(dispatcher, tb2(call, callback), null, 6)
            // Cancelling the waiting coroutine invokes j(6, call), so cancellation is passed on to
            // the call.
            continuation.invokeOnCancellation(j(6, call))
        }

        /**
         * True when context.l0 accepts the type itself, or when the type is a qo whose argument
         * has a type whose o(...) value l0 accepts. A qo with no argument type is rejected.
         */
        @JvmStatic
        fun isLiteralLike(context: y53, type: si2): Boolean {
            if (context.l0(type)) {
                return true
            }
            if (type is qo) {
                val argumentType = context.w(context.B(context.y(type)))
                if (argumentType != null && context.l0(context.o(argumentType))) {
                    return true
                }
            }
            return false
        }

        /**
         * Looks at each supertype of type from context.u0. It matches when its R constructor
         * equals other's U constructor or, only with checkSubtype set, when other is a subtype of
         * that supertype.
         */
        @JvmStatic
        fun anySupertypeMatches(context: y53, state: u43, type: si2, other: si2, checkSubtype: Boolean): Boolean =
            context.u0(type).any { supertype ->
                context.R(supertype) == context.U(other) ||
                    checkSubtype && isSubtype(EventValue, state, other, supertype)
            }

        /**
         * Collects the types in type's supertype graph whose constructor equals constructor under
         * context.F. When E(constructor) is false and I(type) is true, the result is empty. When
         * context.j0(constructor) is true, only type itself is tested, so the result holds at most
         * one type.
         */
        @JvmStatic
        fun collectSupertypesWithConstructor(state: u43, context: y53, type: si2, constructor: x43): List<si2> {
            val stopPolicy = t43.c
            context.o0(type, constructor)
            if (context.E(constructor) || !context.I(type)) {
                if (!context.j0(constructor)) {
                    val result = ps2<si2>()
                    state.c()
                    val stateContext = state.c
                    val deque = state.g!!
                    val visited = state.h!!
                    deque.push(type)
                    // This is a worklist search. A matching type is added to the result and not
                    // expanded further. Types with a zero m value are expanded under policy t43.b,
                    // and the rest under the policy stateContext.q0 returns. The visited set keeps
                    // each type from being handled twice.
                    while (!deque.isEmpty()) {
                        val current = deque.pop()
                        if (visited.add(current)) {
                            // A type is matched and stored in its Z-substituted form when Z
                            // returns one, and otherwise as it is.
                            val substituted = context.Z(current) ?: current
                            var policy: km2? = if (context.F(context.U(substituted), constructor)) {
                                result.add(substituted)
                                stopPolicy
                            } else if (context.m(substituted) == 0) {
                                t43.b
                            } else {
                                stateContext.q0(substituted)
                            }
                            // The stop policy is turned into null so that the check below skips
                            // expansion for both matched types and a null from q0.
                            if (policy == stopPolicy) {
                                policy = null
                            }
                            if (policy == null) {
                                continue
                            }
                            for (supertype in stateContext.S(stateContext.U(current))) {
                                deque.add(policy.n(state, supertype))
                            }
                        }
                    }
                    state.a()
                    return result
                }
                if (context.F(context.U(type), constructor)) {
                    return listOf(context.Z(type) ?: type)
                }
            }
            return emptyList()
        }

        // Prefers supertypes whose arguments carry no marked argument type.
        @JvmStatic
        fun filterSupertypes(state: u43, context: y53, type: si2, constructor: x43): List<si2> {
            val supertypes = collectSupertypesWithConstructor(state, context, type, constructor)
            if (supertypes.size >= 2) {
                val filtered = ArrayList<si2>()
                candidates@ for (supertype in supertypes) {
                    val arguments = context.p0(supertype)
                    val count = context.s(arguments)
                    for (index in 0 until count) {
                        val argumentType = context.w(context.i0(arguments, index))
                        if ((if (argumentType != null) context.O(argumentType) else null) != null) {
                            continue@candidates
                        }
                    }
                    filtered.add(supertype)
                }
                if (filtered.isNotEmpty()) {
                    return filtered
                }
            }
            return supertypes
        }

        /**
         * Converts each element with createConstant, passing a null type. Elements it cannot
         * convert are dropped, while null elements become gz1(null). A non-null type selects g63
         * with type.e().r(kind); otherwise fe with j(10, kind) is used.
         */
        @JvmStatic
        fun createArray(values: List<*>, type: kt1?, kind: i62): fe {
            val constants = values.toList().mapNotNull { createConstant(null, it) }
            if (type != null) {
                return g63(constants, type.e().r(kind))
            }
            return fe(constants, j(10, kind))
        }

        /**
         * Maps a boxed primitive, a String, a primitive array or null to a constant. Float, Double
         * and Boolean all map to ci. The type is used only for arrays. Any other value gives null,
         * which createArray then drops.
         */
        @JvmStatic
        fun createConstant(type: lt1?, value: Any?): gw? =
            when (value) {
                is Byte -> sk(value)
                is Short -> pr2(value)
                is Int -> a51(value)
                is Long -> wn1(value)
                is Char -> sp(value)
                is Float -> ci(value)
                is Double -> ci(value)
                is Boolean -> ci(value)
                is String -> dw2(value)
                is ByteArray -> createArray(value.toList(), type, i62.BYTE)
                is ShortArray -> createArray(value.toList(), type, i62.SHORT)
                is IntArray -> createArray(value.toList(), type, i62.INT)
                is LongArray -> createArray(value.toList(), type, i62.LONG)
                is CharArray -> createArray(value.toList(), type, i62.CHAR)
                is FloatArray -> createArray(value.toList(), type, i62.FLOAT)
                is DoubleArray -> createArray(value.toList(), type, i62.DOUBLE)
                is BooleanArray -> createArray(value.toList(), type, i62.BOOLEAN)
                null -> gz1(null)
                else -> null
            }

        /**
         * Equality means subtyping in both directions. There is a shortcut when both types pass
         * isIntrinsicSignatureAnnotation: after the same preparation isSubtypeOf uses, different
         * constructors give false at once. If the lower bound's m value is 0, the answer comes
         * from context.J or from matching n0 values, and no subtype check runs.
         */
        @JvmStatic
        fun areEqualTypes(state: u43, first: vg1, second: vg1): Boolean {
            val context = state.c
            if (first === second) {
                return true
            }
            if (isIntrinsicSignatureAnnotation(context, first) && isIntrinsicSignatureAnnotation(context, second)) {
                val preparedFirst = state.d(state.e(first))
                val preparedSecond = state.d(state.e(second))
                val lowerFirst = context.P(preparedFirst)
                if (!context.F(context.R(preparedFirst), context.R(preparedSecond))) {
                    return false
                }
                if (context.m(lowerFirst) == 0) {
                    return context.J(preparedFirst) || context.J(preparedSecond) ||
                        context.n0(lowerFirst) == context.n0(context.P(preparedSecond))
                }
            }
            // This two-way check is reached when the shortcut does not apply, or when the
            // constructors match but the lower bound's m value is not 0.
            return isSubtype(EventValue, state, first, second) && isSubtype(EventValue, state, second, first)
        }
    }

    /**
     * Requires an rg1; any other type throws IllegalArgumentException. A bs2 is approximated
     * directly. A cr0 has both bounds approximated, and the same object is kept when neither bound
     * is replaced. Any other unwrapped kind throws. A non-null enhancement from vl2.g is
     * approximated recursively and combined with the result through vl2.z.
     */
    fun approximateType(type: vg1): t73 {
        require(type is rg1)
        val unwrapped = type.u0()
        val approximated: t73 = when (unwrapped) {
            is bs2 -> approximateIntersectionWrapper(unwrapped)
            is cr0 -> {
                val upper = unwrapped.h
                val lower = unwrapped.g
                val approxLower = approximateIntersectionWrapper(lower)
                val approxUpper = approximateIntersectionWrapper(upper)
                if (approxLower === lower && approxUpper === upper) unwrapped else zi2.p(approxLower, approxUpper)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val enhancement = vl2.g(unwrapped)
        return vl2.z(approximated, if (enhancement != null) approximateType(enhancement) else null)
    }

    // serializeEntries, the app's backup states in their serialized form, was moved to
    // BackupStateCodec.

    fun isEqualType(first: o30?, second: o30?, strict: Boolean): Boolean {
        // Compares two values by kind: it1 by i(), o53 through areParametersEquivalent, ym by
        // name, owner and a two-way j22 check, and k22 by the j field of l22. Values of differing
        // kinds fall back to ==.
        if (first is it1 && second is it1) {
            return first.i() == second.i()
        }
        if (first is o53 && second is o53) {
            return areParametersEquivalent(first, second, strict, k.i)
        }
        if (first is ym && second is ym) {
            if (first == second) {
                return true
            }
            // Requires the same name and, when both are dr1, the same T() value. Neither may be
            // accepted by ad0.m. If both share the same o_3 owner, strict must be set and
            // resolveSource must agree for both.
            if (first.getName() == second.getName() &&
                (first !is dr1 || second !is dr1 || first.T() == second.T()) &&
                (first.o_3() != second.o_3() || strict && resolveSource(first) == resolveSource(second)) &&
                !ad0.m(first) && !ad0.m(second)
            ) {
                val firstOwner = first.o_3()
                val secondOwner = second.o_3()
                // An owner that is an `an` makes the result false; otherwise the owners are
                // compared recursively with the same strict flag.
                val ownersEqual = if (firstOwner !is an && secondOwner !is an) {
                    isEqualType(firstOwner, secondOwner, strict)
                } else {
                    false
                }
                if (ownersEqual) {
                    val checker = j22(wa0(first, second, strict))
                    // The j22 check must give 1 in both directions for the pair to count as equal.
                    if (checker.m(first, second, null, true).b() == 1 &&
                        checker.m(second, first, null, true).b() == 1
                    ) {
                        return true
                    }
                }
            }
            return false
        }
        if (first is k22 && second is k22) {
            // Assumes every k22 here is also an l22; the cast throws otherwise.
            return (first as l22).j == (second as l22).j
        }
        return first == second
    }

    // The app's dataset definition and entry cache codecs (encodeToString, createFromBytes, toBytes
    // and parseUuid; tag 8 for definitions, the other tags for entries) were moved to
    // DatasetDefinitionCodec and DatasetEntryCodec.

    override fun wrapCipher(cipher: vq): at2 = cipher

    // createFromBytesFull, which reads the backup states back, was moved to BackupStateCodec.

    fun areParametersEquivalent(first: o53, second: o53, strict: Boolean, ownerEquivalence: zx0): Boolean {
        // Parameters that are not equal can still match when their owners differ but are
        // equivalent and their indexes are equal. When the two share the same owner object but are
        // unequal, the result is false.
        if (first == second) {
            return true
        }
        if (first.o_3() != second.o_3()) {
            val firstOwner = first.o_3()
            val secondOwner = second.o_3()
            val ownersEqual = if (firstOwner !is an && secondOwner !is an) {
                isEqualType(firstOwner, secondOwner, strict)
            } else {
                // Owners that are `an` values go to ownerEquivalence, whose result is cast to
                // Boolean.
                ownerEquivalence.q(firstOwner, secondOwner) as Boolean
            }
            if (ownersEqual && first.getIndex() == second.getIndex()) {
                return true
            }
        }
        return false
    }

    override fun approximateIntersection(source: sb2): at2 = source

    /**
     * Returns false exactly when the function's annotations pass d(f42.a).
     */
    override fun isNotDeprecated(owner: it1, function: de0): Boolean =
        !function.getAnnotations().d(f42.a)

    override fun getDefaultFlag(): Boolean = true

    // executeWithRetry, the app's retry of transient HTTP failures, was moved to HttpRetry.

    override fun resolveBoundary(proto: z82, flexibleId: String, lowerBound: bs2, upperBound: bs2): rg1 {
        // Every call throws, so callers must not reach this override.
        throw IllegalArgumentException("This method should not be used.")
    }

    /**
     * Runs the full subtype test in stages. A quick stage may decide the result or return null. A
     * supertype search for the target constructor may return false. A literal stage comes next,
     * then a comparison of arguments on the supertypes that share the super constructor. A case
     * that no stage rejects ends in true.
     */
    fun isSubtypeOf(state: u43, context: y53, subType: vg1, superType: vg1): Boolean {
        // Both types are prepared through state.e and then state.d. The sub side takes its P bound
        // and the super side its o bound, which are compared from here on.
        val preparedSub = state.d(state.e(subType))
        val preparedSuper = state.d(state.e(superType))
        val lower = context.P(preparedSub)
        val upper = context.o(preparedSuper)

        val quickResult: Boolean? = run {
            // When either bound passes v0, a true state.a accepts at once. An n0 lower bound with
            // a non-n0 upper bound fails. Any other case goes to t92.A0 on their f_3 values.
            if (context.v0(lower) || context.v0(upper)) {
                return@run when {
                    state.a -> true
                    context.n0(lower) && !context.n0(upper) -> false
                    else -> t92.A0(context, context.f_3(lower), context.f_3(upper))
                }
            }
            context.N(lower)
            context.k(lower)
            context.k(upper)
            val captured = context.b0(upper)
            val capturedLower = if (captured != null) context.Q(captured) else null
            if (captured != null && capturedLower != null) {
                // The captured lower type is adjusted to match the upper bound: s0 when n0 holds
                // for upper, d when h0 holds, and unchanged otherwise. Only a success decides the
                // stage; a failure continues.
                val adjusted = if (context.n0(upper)) {
                    context.s0(capturedLower)
                } else if (context.h0(upper)) {
                    context.d(capturedLower)
                } else {
                    capturedLower
                }
                if (isSubtype(this, state, lower, adjusted)) {
                    return@run true
                }
            }
            val upperConstructor = context.U(upper)
            if (context.x(upperConstructor)) {
                context.n0(upper)
                // When the upper constructor passes x, lower must be a subtype of every type S
                // gives; an empty list accepts.
                return@run context.S(upperConstructor).all { supertype ->
                    isSubtype(EventValue, state, lower, supertype)
                }
            }
            val lowerConstructor = context.U(lower)
            // A lower bound that is not a qo reaches the parameter match only if its constructor
            // passes x and all of its S types are qo; otherwise the stage gives no answer.
            if (lower !is qo) {
                if (!context.x(lowerConstructor)) {
                    return@run null
                }
                if (!context.S(lowerConstructor).all { it is qo }) {
                    return@run null
                }
            }
            val parameter = findSupertypeMatch(context, upper, lower)
            if (parameter != null && context.j(parameter, context.U(upper))) true else null
        }
        if (quickResult != null) {
            return quickResult
        }

        val subSimple = context.P(preparedSub)
        val superSimple = context.o(preparedSuper)
        val stopPolicy = t43.c
        val lowerPolicy = t43.b
        val stateContext = state.c
        // The reachability search runs only when all of these guards hold. When it runs, a failure
        // returns false, while a found match or an early H success falls through to the later
        // stages.
        if (!stateContext.n0(superSimple) && !stateContext.M(subSimple) && !stateContext.h0(subSimple) &&
            (subSimple !is qo || !stateContext.e0(subSimple)) && !q51.E(state, subSimple, lowerPolicy)
        ) {
            if (stateContext.h0(superSimple) || q51.E(state, superSimple, t43.d) || stateContext.I(subSimple)) {
                return false
            }
            val targetConstructor = stateContext.U(superSimple)
            if (!q51.H(state, subSimple, targetConstructor)) {
                state.c()
                val deque = state.g!!
                val visited = state.h!!
                deque.push(subSimple)
                search@ while (true) {
                    if (deque.isEmpty()) {
                        state.a()
                        return false
                    }
                    val current = deque.pop()
                    if (visited.add(current)) {
                        // A type for which n0 holds is not expanded. Every other type is expanded
                        // under policy t43.b until some supertype passes q51.H for the target
                        // constructor.
                        var policy: km2? = if (stateContext.n0(current)) stopPolicy else lowerPolicy
                        if (policy == stopPolicy) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in stateContext.S(stateContext.U(current))) {
                            val next = policy.n(state, supertype)
                            if (q51.H(state, next, targetConstructor)) {
                                state.a()
                                break@search
                            }
                            deque.add(next)
                        }
                    }
                }
            }
        }

        val literalResult: Boolean? = run {
            // Two literal-like sides are accepted. A literal sub side needs a supertype with
            // super's constructor. A literal super side is accepted when sub's p51 constructor has
            // a literal supertype, or when super has a supertype that sub is a subtype of. In any
            // other case this stage gives no answer.
            if (context.l0(subSimple) || context.l0(superSimple)) {
                if (isLiteralLike(context, subSimple) && isLiteralLike(context, superSimple)) {
                    return@run true
                }
                if (context.l0(subSimple)) {
                    return@run if (anySupertypeMatches(context, state, subSimple, superSimple, false)) true else null
                }
                if (context.l0(superSimple)) {
                    val subConstructor = context.U(subSimple)
                    if (subConstructor is p51) {
                        val hasLiteral = context.S(subConstructor).any { supertype ->
                            val simple = context.a0(supertype)
                            simple != null && context.l0(simple)
                        }
                        if (hasLiteral) {
                            return@run true
                        }
                    }
                    return@run if (anySupertypeMatches(context, state, superSimple, subSimple, true)) true else null
                }
            }
            null
        }
        if (literalResult != null) {
            return literalResult
        }

        val superConstructor = context.U(superSimple)
        if (context.F(context.U(subSimple), superConstructor)) {
            // The same constructor with zero parameters settles the result, because there are no
            // arguments to compare.
            if (context.l(superConstructor) == 0) {
                return true
            }
        }
        val superConstructorCheck = context.U(superSimple)
        // When c0 holds for the super constructor, this stage is skipped and the method returns
        // true.
        if (!context.c0(superConstructorCheck)) {
            val candidates: List<si2> = if (stateContext.I(subSimple)) {
                filterSupertypes(state, stateContext, subSimple, superConstructor)
            } else if (!stateContext.E(superConstructor) && !stateContext.Y(superConstructor)) {
                collectSupertypesWithConstructor(state, stateContext, subSimple, superConstructor)
            } else {
                val classTypes = ps2<si2>()
                state.c()
                val deque = state.g!!
                val visited = state.h!!
                deque.push(subSimple)
                while (!deque.isEmpty()) {
                    val current = deque.pop()
                    if (visited.add(current)) {
                        var policy: km2? = if (stateContext.I(current)) {
                            classTypes.add(current)
                            stopPolicy
                        } else {
                            lowerPolicy
                        }
                        if (policy == stopPolicy) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in stateContext.S(stateContext.U(current))) {
                            deque.add(policy.n(state, supertype))
                        }
                    }
                }
                state.a()
                val collected = ArrayList<si2>()
                for (classType in classTypes) {
                    collected.addAll(filterSupertypes(state, stateContext, classType, superConstructor))
                }
                collected
            }
            candidates.size
            val simplified = candidates.map { candidate ->
                context.a0(state.d(candidate)) ?: candidate
            }
            // The candidate count decides the last step. With none, the result depends on f0 of
            // sub's constructor or of a reachable supertype. With one, its arguments are compared.
            // With several, their arguments are intersected.
            when (simplified.size) {
                0 -> {
                    val subConstructor = context.U(subSimple)
                    // With no candidates, an E sub constructor answers with its own f0. A sub
                    // constructor that already passes f0 skips the search below and ends in the
                    // final true.
                    if (context.E(subConstructor)) {
                        return context.f0(subConstructor)
                    }
                    val subConstructorCheck = context.U(subSimple)
                    if (!context.f0(subConstructorCheck)) {
                        state.c()
                        val deque = state.g!!
                        val visited = state.h!!
                        deque.push(subSimple)
                        while (!deque.isEmpty()) {
                            val current = deque.pop()
                            if (visited.add(current)) {
                                var policy: km2? = if (context.I(current)) stopPolicy else lowerPolicy
                                if (policy == stopPolicy) {
                                    policy = null
                                }
                                if (policy == null) {
                                    continue
                                }
                                for (supertype in stateContext.S(stateContext.U(current))) {
                                    val next = policy.n(state, supertype)
                                    if (context.f0(context.U(next))) {
                                        state.a()
                                        return true
                                    }
                                    deque.add(next)
                                }
                            }
                        }
                        state.a()
                        return false
                    }
                }

                // A single candidate decides the result through its own arguments.
                1 -> return areArgumentsSubtypes(state, context, context.p0(simplified.first()), superSimple)

                else -> {
                    // Intersects the invariant arguments of all candidates when every parameter is covariant.
                    val arguments = ld(context.l(superConstructor))
                    val parameterCount = context.l(superConstructor)
                    // anyNonOut stays true once any parameter is not OUT, so later indexes add no
                    // arguments. For example, with parameters OUT, IN, only index 0 is
                    // intersected.
                    var anyNonOut = false
                    for (index in 0 until parameterCount) {
                        anyNonOut = anyNonOut || context.L(context.D(superConstructor, index)) != e63.OUT
                        if (!anyNonOut) {
                            val argumentTypes = simplified.map { candidate ->
                                val argument = context.K(candidate, index)
                                // Each candidate must have an INV argument at this index; a
                                // missing or projected argument throws with both types in the
                                // message.
                                val invariant = if (argument != null && context.u(argument) == e63.INV) argument else null
                                invariant?.let { context.w(it) }
                                    ?: throw IllegalStateException(
                                        "Incorrect type: $candidate, subType: $subSimple, superType: $superSimple"
                                    )
                            }
                            val intersection = context.z(argumentTypes)
                            arguments.add(context.A(intersection))
                        }
                    }
                    // When the intersected arguments cannot be used or do not fit, it is enough
                    // for any single candidate's arguments to fit. Otherwise the intersection's
                    // success ends in the final true.
                    if (anyNonOut || !areArgumentsSubtypes(state, context, arguments, superSimple)) {
                        return simplified.any { candidate ->
                            areArgumentsSubtypes(state, context, context.p0(candidate), superSimple)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Only tag 15, the EmptyObjectTypeAdapter instance, prints as "{}"; every other tag uses the
     * default toString.
     */
    override fun toString(): String = when (tag) {
        15 -> "{}"
        else -> super.toString()
    }

    // calculateChecksum, the app's file checksum, was moved to FileChecksums.
}
