/*
 * Holds one object that plays several unrelated roles, chosen at construction by kind and by the
 * delegate it wraps; each method casts delegate to the type its role needs. The largest role
 * renders compiler descriptors (classes, constructors, functions, accessors, type aliases,
 * packages) as declaration text, appending to the StringBuilder passed as data and reading a
 * Renderer's options. Other roles drive a NestedScrollView, close a DrawerLayout, guard a
 * ReentrantLock, build and extend a keyset, run the two HMAC-based key-derivation steps, create
 * key data from a KeyTypeManager, create view models from initializers and look up classes. A
 * method may only be called on an instance built with the matching delegate, or its cast throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec


/**
 * The many visit methods that only return this let a caller chain visitor calls without recording
 * anything; the render visitors always return Unit and report their output only through the
 * StringBuilder they are given.
 */
open class RendererImpl : TypeVisitor, DescriptorVisitor, RequestFactory, ClassifierVisitor, ParameterVisitor, ValueVisitor, ModuleVisitor, ValueKind, AnnotationVisitor, FloatAnimator {

    // Selects which of the roles below this instance serves; decides the type of the delegate.
    @JvmField
    val kind: Int

    /**
     * Set once by a constructor and read by nearly every method through a cast; its runtime type
     * must match the role the caller uses, since no method checks kind before casting.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Keeps one lazily created shared instance.
     */
    companion object {
        @JvmField
        var instance: RendererImpl? = null

        /**
         * The first call builds an instance with kind 14 wrapping a ProfileInstallerHandler made
         * with 8; later calls return that same object through the non-null assertion.
         */
        @JvmStatic
        fun getInstance(): RendererImpl {
            if (instance == null) {
                val handler = ProfileInstallerHandler(8)
                instance = RendererImpl(14, handler)
            }

            return instance!!
        }

        /**
         * Returns normally only for an empty list; for any element, the exception produced from
         * the iterator is thrown instead.
         */
        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw Failures.castNext(iterator)
            }
        }
    }

    /**
     * Accepts the manager when its primitive factories contain the requested class, or when the
     * class is Void.
     */
    constructor(manager: KeyTypeManager, primitiveClass: Class<*>) {
        kind = 21
        if (!(manager.primitiveFactories as Map<*, *>).keys.contains(primitiveClass) && Void::class.java != primitiveClass) {
            Diagnostics.failConcat("Given internalKeyMananger ", manager.toString(), " does not support primitive class ", primitiveClass.name)
            throw NullPointerException()
        }
        delegate = manager
    }

    // Kind 25, the app's local schedules reader (loadSchedules and its constructor, which observes
    // the local_schedules table), was moved to LocalSchedulesReader.

    override fun visitTypeParameter(receiver: VisibilityAnimatorHelper?): ParameterVisitor {
        return this
    }

    /**
     * Like the other no-argument visit methods, records nothing and hands back this for chaining.
     */
    override fun visitError(): ParameterVisitor {
        return this
    }

    override fun visitName(name: Name): ParameterVisitor {
        return this
    }

    override fun visitEmptyType(): ParameterVisitor {
        return this
    }

    /**
     * Setters and getters share renderAccessor; only the word passed in differs, so both follow
     * the same accessor print mode.
     */
    override fun visitPropertySetter(setter: FunctionSetter, data: Any?): Any {
        renderAccessor(setter, data as StringBuilder, "setter")
        return Unit
    }

    override fun visitGetter(getter: GetterDescriptor, data: Any?): Any {
        renderAccessor(getter, data as StringBuilder, "getter")
        return Unit
    }

    /**
     * A zero velocity leaves the view untouched and reports false; any other value stops the
     * running animation first so the new fling starts from rest, then flings with the velocity
     * truncated to an Int.
     */
    override fun applyFrame(velocity: Float): Boolean {
        if (velocity == 0f) {
            return false
        }
        reset()
        (delegate as NestedScrollView).fling(velocity.toInt())
        return true
    }

    override fun visitIntValue(value: Int): ParameterVisitor {
        if (value == 0) {
            throw NullPointerException()
        }

        return this
    }

    override fun visitNothing(): ParameterVisitor {
        return this
    }

    override fun visitRoot(): ParameterVisitor {
        return this
    }

    override fun visitModality(modality: Modality): ParameterVisitor {
        return this
    }

    /**
     * Builds the list of class supertypes of the given class, one entry per supertype whose
     * classifier's original is a ClassDescriptor.
     */
    override fun collectSuperclasses(data: Any?): Iterable<*> {
        val cache = delegate as ClassifierCache
        val supertypes = (data as ClassDescriptor).typeConstructor().supertypes()
        val filterNotKnownClasses = ArrayList<ClassDescriptor>()

        for (supertype in supertypes as Iterable<KotlinType>) {
            val classifier = supertype.getConstructor().declarationDescriptor()
            var found: ClassDescriptor? = null
            // The original of the classifier is used, so substituted or copied descriptors map
            // back to their declaration before the cache lookup.
            val original = classifier?.original()
            val candidate = if (original is ClassDescriptor) {
                original
            } else {
                null
            }

            if (candidate != null) {
                // A cache hit replaces the candidate; a miss keeps the candidate itself, so a
                // supertype is never dropped just because the cache lacks it. Classifiers that are
                // not class descriptors are skipped.
                found = (cache.lookup(candidate) ?: candidate)
            }

            if (found != null) {
                filterNotKnownClasses.add(found)
            }
        }

        return filterNotKnownClasses
    }

    /**
     * Renders one value parameter through the Renderer, passing true for both flags.
     */
    override fun visitTypeParameterRef(parameter: ParameterDescriptor, data: Any?): Any {
        val sb = data as StringBuilder
        (delegate as Renderer).appendValueParameter(parameter, true, sb, true)
        return Unit
    }

    override fun reset() {
        (delegate as NestedScrollView).i.abortAnimation()
    }

    /**
     * Closes the drawer with animation and reports true only when DrawerLayout.j accepts the view
     * and the view's lock mode is not 2; otherwise nothing changes and false is returned.
     */
    override fun tryCloseDrawer(view: View): Boolean {
        val drawer = delegate as DrawerLayout
        return if (DrawerLayout.j(view) && drawer.getDrawerLockMode(view) != 2) {
            drawer.closeDrawer(view, true)
            true
        } else {
            false
        }
    }

    override fun visitReceiver(recType: KotlinType): ParameterVisitor {
        return this
    }

    override fun unlock() {
        (delegate as ReentrantLock).unlock()
    }

    override fun visitNoValue(): ParameterVisitor {
        return this
    }

    override fun visitClassLiteral(descriptor: ClassLiteralDescriptor, data: Any?): Any {
        (delegate as Renderer).appendName(descriptor, data as StringBuilder, true)
        return Unit
    }

    override fun visitAnnotation(annotation: AnnotationArg): ParameterVisitor {
        return this
    }

    override fun visitClassifierName(property: ClassifierName, data: Any?): Any {
        val renderer = delegate as Renderer
        Renderer.appendProperty(renderer, property, data as StringBuilder)
        return Unit
    }

    /**
     * lock and unlock forward to the wrapped ReentrantLock, so each lock call must be paired with
     * one unlock on the same thread.
     */
    override fun lock() {
        (delegate as ReentrantLock).lock()
    }

    override fun visitTypeParameterName(receiver: VisibilityAnimatorHelper, data: Any?): Any {
        (data as StringBuilder).append(receiver.name)
        return Unit
    }

    /**
     * Renders a constructor in order: annotations, visibility, member kind, the constructor
     * keyword, optionally the class name with type parameters, the value parameters, an optional
     * delegation call and a where clause.
     */
    override fun visitConstructor(descriptor: ConstructorDescriptor, data: Any?): Any {
        val isPrimary = descriptor.isPrimary
        val builder = data as StringBuilder
        val renderer = delegate as Renderer
        renderer.appendAnnotations(builder, descriptor, null)

        val options = renderer.options

        // Visibility is skipped only for constructors of sealed classes while
        // renderSealedVisibility is off; appendVisibility's result tells whether anything was
        // written.
        val visibilityRendered = if ((options.renderSealedVisibility.value as Boolean) || descriptor.constructedClass().modality() != Modality.SEALED) {
            val visibility = descriptor.visibility()
            renderer.appendVisibility(visibility, builder)
        } else {
            false
        }

        renderer.appendMemberKind(descriptor, builder)
        // The keyword is dropped only when all three hold: the option is off, the constructor is
        // primary and no visibility was written. A public primary constructor with the option off
        // gives just the parameter list, while a private one still gets "constructor".
        val keywordRendered = if (!(options.renderConstructorKeyword.value as Boolean) && isPrimary && !visibilityRendered) {
            false
        } else {
            true
        }

        if (keywordRendered) {
            builder.append(renderer.keyword("constructor"))
        }

        val containingClass = descriptor.containingClass()
        if (options.renderConstructorName.value as Boolean) {
            if (keywordRendered) {
                builder.append(" ")
            }

            renderer.appendName(containingClass, builder, true)
            renderer.appendTypeParameters(builder, descriptor.typeParameters, false)
        }

        val list = descriptor.valueParameters()
        renderer.appendValueParameters(builder, list, descriptor.hasStableParameterNames())

        // Only secondary constructors get a delegation call, and only when the class has a primary
        // constructor.
        if ((options.renderDelegationCall.value as Boolean) && !isPrimary) {
            val primary = containingClass.primaryConstructor()
            if (primary != null) {
                val primaryParameters = primary.valueParameters()
                val withoutDefaults = ArrayList<Any?>()
                // Keeps the primary constructor's parameters that have no default value and are
                // not vararg, since those are the ones a delegation call must supply.
                for (candidate in primaryParameters) {
                    val parameter = candidate as ParameterDescriptor
                    if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                        withoutDefaults.add(candidate)
                    }
                }

                // With primary parameters (a, b = 1, vararg c) only a remains, giving " :
                // this(a)"; if every parameter has a default or is vararg, nothing is appended.
                if (withoutDefaults.isNotEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.keyword("this"))

                    val transform = ClassKindRenderer.PARAMETER_RENDERER
                    builder.append(withoutDefaults.joinToString(", ", "(", ")", transform = transform))
                }
            }
        }

        // The where clause follows the same option as the name, so type-parameter bounds are shown
        // only when the type parameters themselves were rendered.
        if (options.renderConstructorName.value as Boolean) {
            renderer.appendWhereClause(builder, descriptor.typeParameters)
        }

        return Unit
    }

    override fun visitModuleDescriptor(descriptor: ModuleDescriptor, data: Any?): Any {
        (delegate as Renderer).appendTypeParameter(descriptor, data as StringBuilder, true)
        return Unit
    }

    /**
     * Returns the wrapped module; the cast fails if the delegate is anything else.
     */
    override fun build(): FunctionDescriptor {
        return delegate as WrappedModule
    }

    override fun visitFunction(func: FunctionDescriptor, data: Any?): Any? {
        val sb = data as StringBuilder
        renderFunction(func, sb)
        return Unit
    }

    /**
     * Collects the package fragments for the requested package name and returns the first non-null
     * match from a ClassDescriptorImpl's factory, in collection order; other fragment types are
     * ignored and null means no fragment matched.
     */
    override fun findSimpleMatch(params: RequestParams): RequestFactoryResult? {
        val scope = delegate as PackageScope
        val packageName = params.packageName
        val descriptorCollection = ArrayList<DescriptorBase>()

        scope.collectPackageFragments(packageName, descriptorCollection)
        for (element in descriptorCollection) {
            if (element is ClassDescriptorImpl) {
                val result = element.factory.findSimpleMatch(params)
                if (result != null) {
                    return result
                }
            }
        }

        return null
    }

    override fun visitTypes(types: List<*>?): ParameterVisitor {
        return this
    }

    override fun visitAnnotationOwner(visibility: Annotated): ParameterVisitor {
        return this
    }

    /**
     * Only kind 24 has a custom form: the provider followed by the key set of the map read from
     * its classes through the first property. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        if (kind != 24) {
            return super.toString()
        }

        val provider = delegate as ProviderInfo
        return "${provider}: ${(StorageUtil.getValue(provider.classes, ProviderInfo.PROPERTIES[0]) as Map<*, *>).keys}"
    }

    override fun visitPackage(container: ContainingDeclaration): ParameterVisitor {
        return this
    }

    override fun visitModule(): ParameterVisitor {
        return this
    }

    /**
     * Finds the first initializer whose model class equals the requested Kotlin class and creates
     * the model from the creation params.
     */
    override fun createViewModel(modelClass: Class<*>, params: CreationParams): MapBase? {
        val requested = ReflectionFactory.INSTANCE.kotlinClass(modelClass)
        val initializers = delegate as Array<TypeToken>
        // The loop runs over a copy of the initializer array, not the delegate itself.
        val copies = Arrays.copyOf(initializers, initializers.size)

        var match: TypeToken? = null
        for (candidate in copies) {
            if (candidate.modelClass == requested) {
                match = candidate
                break
            }
        }

        val model = if (match != null) {
            match.initializer.create(params) as MapBase?
        } else {
            null
        }

        if (model != null) {
            return model
        }

        // Reached when no initializer matches or the matching one returned null; both cases go to
        // the same failure with the class's qualified name.
        Diagnostics.failWithName(requested.qualifiedName(), "No initializer set for given class ")
        return null
    }

    /**
     * Renders a class declaration: modifiers and keyword unless the renderer starts from the name,
     * then the name (with special companion handling), then type parameters, primary constructor,
     * supertypes and where clause, the last four skipped for enum entries.
     */
    override fun visitClass(descriptor: ClassDescriptor, data: Any?): Any? {
        val sb = data as StringBuilder
        val renderer = delegate as Renderer
        val options = renderer.options

        // Enum entries get no visibility, type parameters, constructor or supertypes, since none
        // of those are written for an entry.
        val isEnumEntry = if (descriptor.classKind() == ClassKind.ENUM_ENTRY) {
            true
        } else {
            false
        }

        if (!renderer.startsFromName()) {
            val contextReceivers = descriptor.contextReceivers()
            renderer.appendContextReceivers(sb, contextReceivers)

            renderer.appendAnnotations(sb, descriptor, null)
            if (!isEnumEntry) {
                val visibility = descriptor.visibility()
                renderer.appendVisibility(visibility, sb)
            }

            // Modality is omitted where it is implied: abstract on an interface and final on a
            // singleton kind. An abstract class or an open object still shows its modality.
            if ((descriptor.classKind() != ClassKind.INTERFACE || descriptor.modality() != Modality.ABSTRACT) &&
                (!descriptor.classKind().isSingleton() || descriptor.modality() != Modality.FINAL)
            ) {
                val modality = descriptor.modality()
                renderer.appendModality(modality, sb, Renderer.defaultModality(descriptor))
            }

            renderer.appendPlatformModifiers(descriptor, sb)
            renderer.appendModifier(sb, renderer.modifiers().contains(RenderOption.INNER) && descriptor.isInner(), "inner")
            renderer.appendModifier(sb, renderer.modifiers().contains(RenderOption.DATA) && descriptor.isData(), "data")
            renderer.appendModifier(sb, renderer.modifiers().contains(RenderOption.INLINE) && descriptor.isInline(), "inline")
            renderer.appendModifier(sb, renderer.modifiers().contains(RenderOption.VALUE) && descriptor.isValue(), "value")
            renderer.appendModifier(sb, renderer.modifiers().contains(RenderOption.FUN) && descriptor.isFun(), "fun")

            val s: String
            // A companion object is named by its own phrase; otherwise the keyword comes from the
            // class kind's ordinal, and an ordinal outside 0 to 5 reaches the unreachable path and
            // returns null.
            if (descriptor.isCompanionObject()) {
                s = "companion object"
            } else {
                when (descriptor.classKind().ordinal) {
                    0 -> s = "class"
                    1 -> s = "interface"
                    2 -> s = "enum class"
                    3 -> s = "enum entry"
                    4 -> s = "annotation class"
                    5 -> s = "object"
                    else -> {
                        Iterators.unreachable()
                        return null
                    }
                }
            }

            sb.append(renderer.keyword(s))
        }

        // Ordinary classes just get a space and their name; companion objects take the branch
        // below.
        if (!ClassDescriptorUtils.isCompanionDescriptor(descriptor)) {
            if (!renderer.startsFromName()) {
                Renderer.appendSpaceIfNeeded(sb)
            }

            renderer.appendName(descriptor, sb, true)
        } else {
            // With renderCompanionName on, adds "of" and the containing declaration's simple name;
            // "companion object" is written here only when the keyword block above was skipped.
            if (options.renderCompanionName.value as Boolean) {
                if (renderer.startsFromName()) {
                    sb.append("companion object")
                }

                Renderer.appendSpaceIfNeeded(sb)
                val container = descriptor.containingDeclaration()

                if (container != null) {
                    sb.append("of ")

                    val name = container.name
                    sb.append(renderer.renderSimpleName(name, false))
                }
            }

            // The companion's own name is written only if internal flags are shown or it differs
            // from the default companion name, so a default-named companion shows no name at all.
            if (renderer.showInternalFlags() || descriptor.name != Names.DEFAULT_COMPANION_NAME) {
                if (!renderer.startsFromName()) {
                    Renderer.appendSpaceIfNeeded(sb)
                }

                val name = descriptor.name
                sb.append(renderer.renderSimpleName(name, true))
            }
        }

        if (!isEnumEntry) {
            val list = descriptor.declaredTypeParameters()
            renderer.appendTypeParameters(sb, list, false)
            renderer.appendCapturedTypeParameters(descriptor, sb)

            // Singleton kinds such as objects never show a primary constructor; other kinds do
            // only when the option is on and a primary constructor exists.
            if (!descriptor.classKind().isSingleton()) {
                if (options.renderPrimaryConstructor.value as Boolean) {
                    val primary = descriptor.primaryConstructor()
                    if (primary != null) {
                        sb.append(" ")
                        renderer.appendAnnotations(sb, primary, null)

                        val visibility = primary.visibility()
                        renderer.appendVisibility(visibility, sb)
                        sb.append(renderer.keyword("constructor"))

                        val parameters = primary.valueParameters()
                        renderer.appendValueParameters(sb, parameters, primary.hasStableParameterNames())
                    }
                }
            }

            // Supertypes are left out when the option disables them, when the class's default type
            // is Nothing, or when the only supertype is Any. A class extending Base and Any gives
            // ": Base, Any"; one extending only Any gives nothing.
            if (!(options.withoutSuperTypes.value as Boolean) && !SimpleTypeRef.isNothingType(descriptor.defaultType())) {
                val collection = descriptor.typeConstructor().supertypes()
                if (!collection.isEmpty() && (collection.size != 1 || !SimpleTypeRef.isAnyType(collection.iterator().next() as KotlinType))) {
                    Renderer.appendSpaceIfNeeded(sb)
                    sb.append(": ")
                    collection.joinTo(sb, ", ", transform = SortComparator(renderer, 1))
                }
            }

            renderer.appendWhereClause(sb, list)
        }

        return Unit
    }

    /**
     * Renders "typealias Name<params> = Underlying" preceded by annotations, visibility and
     * platform modifiers.
     */
    override fun visitTypeAlias(descriptor: TypeAliasDescriptor, data: Any?): Any {
        val builder = data as StringBuilder
        val renderer = delegate as Renderer
        renderer.appendAnnotations(builder, descriptor, null)

        val visibility = descriptor.typeAliasVisibility
        renderer.appendVisibility(visibility, builder)
        renderer.appendPlatformModifiers(descriptor, builder)
        builder.append(renderer.keyword("typealias"))
        builder.append(" ")
        renderer.appendName(descriptor, builder, true)
        renderer.appendTypeParameters(builder, descriptor.declaredTypeParameters(), false)
        renderer.appendCapturedTypeParameters(descriptor, builder)
        builder.append(" = ").append(renderer.renderType(descriptor.underlyingType()))
        return Unit
    }

    /**
     * Writes the package-fragment keyword, then the escaped package name, and in debug mode the
     * containing module.
     */
    override fun visitPackageFragment(fragment: PackageViewDescriptorBase, data: Any?): Any {
        val sb = data as StringBuilder
        val renderer = delegate as Renderer
        val fragmentPackage = fragment.fragmentPackage

        sb.append(renderer.keyword("package-fragment"))

        val unsafeName = fragmentPackage.unsafe
        val s = renderer.escape(NameRendering.renderFqName(UnsafeQualifiedName.pathSegments(unsafeName)))
        // The root package renders as an empty name, so the space and name are added only when the
        // escaped text is non-empty.
        if (s.length > 0) {
            sb.append(" ")
            sb.append(s)
        }

        if (renderer.options.debugMode()) {
            val sb2 = sb.append(" in ")
            renderer.appendName(fragment.getContainingModule(), sb2, false)
        }

        return Unit
    }

    /**
     * Same layout as the fragment case but with the package keyword and the view's module after
     * "in context of".
     */
    override fun visitPackageView(view: PackageViewDescriptor, data: Any?): Any {
        val sb = data as StringBuilder
        val renderer = delegate as Renderer
        val fqName = view.fqName

        sb.append(renderer.keyword("package"))

        val unsafeName = fqName.unsafe
        val s = renderer.escape(NameRendering.renderFqName(UnsafeQualifiedName.pathSegments(unsafeName)))

        if (s.length > 0) {
            sb.append(" ")
            sb.append(s)
        }

        if (renderer.options.debugMode()) {
            val sb2 = sb.append(" in context of ")
            renderer.appendName(view.module, sb2, false)
        }

        return Unit
    }

    override fun visitPackageTarget(): ParameterVisitor {
        return this
    }

    /**
     * Returns the vertical scroll factor of the wrapped NestedScrollView with its sign flipped.
     */
    override fun getValue(): Float {
        return -(delegate as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * Builds a new key from the request's key data and output prefix, then adds it to the wrapped
     * keyset builder while holding this object's monitor.
     */
    @Throws(GeneralSecurityException::class)
    fun addKey(request: KeyRequest) {
        synchronized(this) {
            val key: KeysetKey

            // The inner block re-enters the same monitor, which Kotlin's synchronized permits, so
            // the key is created and added under one lock and no other thread can take the same id
            // in between.
            synchronized(this) {
                key = newKey(
                    KeyRegistry.newKeyData(request),
                    request.outputPrefix(),
                )
            }

            val keyset = delegate as Keyset
            // Protobuf-lite builders need copyOnWrite before their instance is changed so that a
            // message already built from them is not altered.
            keyset.copyOnWrite()
            KeysetMessage.addKey(
                keyset.instance as KeysetMessage,
                key,
            )
        }
    }

    /**
     * Gives the key a random id not yet used in the keyset, marks it enabled and sets its key data
     * and output prefix.
     */
    @Throws(GeneralSecurityException::class)
    fun newKey(keyData: KeyData, prefix: KeyStatus): KeysetKey {
        synchronized(this) {
            var keyId: Int

            synchronized(this) {
                keyId = KeyIds.randomId()

                // Draws again whenever the id is already in the keyset, so the loop ends only on
                // an unused id; the check reads the keyset under the same lock.
                while (this.keyIdExists(keyId)) {
                    keyId = KeyIds.randomId()
                }
            }

            // The prefix is checked only after an id is picked, so an unknown prefix still fails
            // with GeneralSecurityException before any builder is made.
            if (prefix == KeyStatus.UNKNOWN_PREFIX) {
                throw GeneralSecurityException("unknown output prefix type")
            }

            val builder = KeysetKey.newBuilder()
            // Each setter is preceded by copyOnWrite for the same reason as in addKey.
            builder.copyOnWrite()

            KeysetKey.setKeyData(
                builder.instance as KeysetKey,
                keyData,
            )

            builder.copyOnWrite()
            KeysetKey.setKeyId(
                builder.instance as KeysetKey,
                keyId,
            )

            builder.copyOnWrite()
            KeysetKey.setEnabled(
                builder.instance as KeysetKey,
            )

            builder.copyOnWrite()
            KeysetKey.setOutputPrefix(
                builder.instance as KeysetKey,
                prefix,
            )

            return builder.build() as KeysetKey
        }
    }

    // HKDF expand step.
    fun expand(length: Int, pseudoRandomKey: ByteArray?, info: ByteArray?): ByteArray? {
        // The handler supplies each Mac instance; the key spec wraps the pseudo-random key and is
        // null when that key is null or empty, which ends in the illegal-argument path below.
        val handler = delegate as ProfileInstallerHandler

        val spec: SecretKeySpec? = if (pseudoRandomKey != null && pseudoRandomKey.size != 0) {
            SecretKeySpec(pseudoRandomKey, "HmacSHA512")
        } else {
            null
        }

        var lengthBytes = length

        if (lengthBytes > 0) {
            if (spec != null) {
                val mac: Mac

                try {
                    mac = handler.newMac()
                    mac.init(spec)
                } catch (e: Exception) {
                    throw IllegalStateException("could not make hmac hasher in hkdf", e)
                }

                // A null info is treated as zero bytes so every round still feeds the same three
                // parts.
                val salt = info ?: ByteArray(0)
                var currentIteration = ByteArray(0)
                // Round count is the requested length divided by the MAC length, rounded up; with
                // a 64-byte MAC, 100 bytes need 2 rounds and 64 bytes need 1.
                val iterationsNeeded = Math.ceil(lengthBytes.toDouble() / mac.macLength.toDouble()).toInt()
                // The round counter is written as one byte taking values 1 to 255, so more than
                // 255 rounds cannot be counted; with a 64-byte MAC the cap is 16320 bytes.
                if (iterationsNeeded > 255) {
                    ArgumentChecks.illegalArgument(StringFormat.wrap(lengthBytes, "out length must be maximal 255 * hash-length; requested: ", " bytes"))
                    return null
                }

                val buffer = ByteBuffer.allocate(lengthBytes)

                // Each round MACs the previous round's output (empty on the first), the info, then
                // the round number.
                for (iter in 0 until iterationsNeeded) {
                    mac.update(currentIteration)
                    mac.update(salt)
                    mac.update((iter + 1).toByte())
                    currentIteration = mac.doFinal()

                    val remaining = lengthBytes
                    // Copies a full block or only what is still needed; for 100 bytes with a
                    // 64-byte MAC the rounds copy 64 then 36, filling the buffer exactly.
                    val amountToCopy = Math.min(remaining, currentIteration.size)
                    buffer.put(currentIteration, 0, amountToCopy)
                    lengthBytes -= amountToCopy
                }

                return buffer.array()
            } else {
                ArgumentChecks.illegalArgument("provided pseudoRandomKey must not be null")
                return null
            }
        } else {
            ArgumentChecks.illegalArgument("out length bytes must be at least 1")
            return null
        }
    }

    // HKDF extract step; an empty salt is replaced by a zero key of the MAC length.
    fun extract(salt: ByteArray, inputKeyingMaterial: ByteArray?): ByteArray? {
        // Key spec for the salt; when the salt is empty the branch below builds the replacement
        // key from a fresh Mac's length.
        val handler = delegate as ProfileInstallerHandler

        val spec1: SecretKeySpec? = if (salt.isEmpty()) {
            null
        } else {
            SecretKeySpec(salt, "HmacSHA512")
        }

        val spec2 = if (spec1 == null) {
            val macLength = handler.newMac().macLength
            val zeros = ByteArray(macLength)
            if (macLength > 0) SecretKeySpec(zeros, "HmacSHA512") else null
        } else {
            spec1
        }

        // The input keying material must hold at least one byte; a null or empty array goes to the
        // illegal-argument path and returns null.
        if (inputKeyingMaterial != null && inputKeyingMaterial.size != 0) {
            val mac: Mac

            try {
                mac = handler.newMac()
                mac.init(spec2)
            } catch (e: Exception) {
                throw IllegalStateException("could not make hmac hasher in hkdf", e)
            }

            return mac.doFinal(inputKeyingMaterial)
        } else {
            ArgumentChecks.illegalArgument("provided inputKeyingMaterial must be at least of size 1 and not null")
            return null
        }
    }

    /**
     * Builds the current keyset and summarises it, under the same lock that guards key creation.
     */
    @Synchronized
    fun getKeysetInfo(): KeysetInfo {
        return KeysetInfo.fromKeyset((delegate as Keyset).build() as KeysetMessage)
    }

    /**
     * Linear scan over the keyset's keys under this object's monitor; true on the first key with
     * the same id.
     */
    fun keyIdExists(id: Int): Boolean {
        synchronized(this) {
            val list = Collections.unmodifiableList(((delegate as Keyset).instance as KeysetMessage).keyList())

            for (key in list) {
                if (key.keyId() == id) {
                    return true
                }
            }

            return false
        }
    }

    @Throws(GeneralSecurityException::class)
    fun newKeyData(format: ByteString2): KeyData {
        val manager = delegate as KeyTypeManager
        val key: com.google.crypto.tink.shaded.protobuf.a

        val builder: KeyDataBuilder

        try {
            val factory = manager.keyFactory()
            val keyFormat = factory.parseKeyFormat(format)
            factory.validateKeyFormat(keyFormat)
            key = factory.createKey(keyFormat)
            builder = KeyData.newBuilder()

            val keyType = manager.keyType()
            builder.copyOnWrite()
            KeyData.setTypeUrl(builder.instance as KeyData, keyType)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }

        val value: LiteralByteString

        try {
            val size = (key as com.google.crypto.tink.shaded.protobuf.f).b(null)
            // The array is sized once from the key before writing, so the whole key must fit it
            // with no growth.
            val bytes = ByteArray(size)

            val output = com.google.crypto.tink.shaded.protobuf.e(size, bytes)

            key.f(output)

            if (output.c - output.d != 0) {
                throw IllegalStateException("Did not write as much data as expected.")
            }

            value = LiteralByteString(bytes)
        } catch (e: IOException) {
            // An IOException while writing the key is rethrown as an unchecked RuntimeException.
            throw RuntimeException(key.c("ByteString"), e)
        }

        try {
            builder.copyOnWrite()
            KeyData.setValue(builder.instance as KeyData, value)

            val materialType = manager.keyMaterialType()
            builder.copyOnWrite()
            KeyData.setKeyMaterialType(builder.instance as KeyData, materialType)

            return builder.build() as KeyData
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    /**
     * Asks the controller's view to refresh.
     */
    fun refresh() {
        (delegate as ContentController).view.refresh()
    }

    // Kind 5, the app's argument store shared by a fragment and its dialogs (its constructor and
    // register), was moved to ProvidedArguments.

    fun findClass(ref: ClassRef): ClassDescriptor? {
        val packageName = ref.packageName()
        val declaringClass = ref.type.declaringClass

        // A nested class is found through its declaring class, so the outer class is resolved
        // first.
        val outer: ClassRef? = if (declaringClass != null) ClassRef(declaringClass) else null

        if (outer != null) {
            // Recurses up the chain of declaring classes; if any outer class is not found, the
            // scope is null and the result is null.
            val outerClass = findClass(outer)
            val scope = outerClass?.memberScope()

            val classifier = scope?.findClassifier(ref.simpleName(), FromJavaLoader.FROM_JAVA_LOADER)
            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else if (packageName != null) {
            // A top-level class is resolved through the first provider found for its package; no
            // provider means null.
            val packages = (delegate as ClassCache).findPackages(packageName.asString())
            val provider = EmptyState.asIterable(packages).firstOrNull() as ProviderInfo?
            if (provider != null) {
                val resolver = provider.components.javaResolver
                return resolver.resolve(ref.simpleName(), ref)
            }
        }

        return null
    }

    /**
     * Renders a function signature: modifiers, "fun", type parameters, receiver, name, value
     * parameters, return type and where clause; accessors in one print mode reuse it too.
     */
    fun renderFunction(function: FunctionDescriptor, builder: StringBuilder) {
        val renderer = delegate as Renderer
        val options = renderer.options
        val functionOptions = renderer.options

        // When the renderer starts from the name, modifiers, the keyword, type parameters and
        // receiver are all skipped; withoutModifiers alone skips only the modifiers.
        if (!renderer.startsFromName()) {
            if (!(functionOptions.withoutModifiers.value as Boolean)) {
                val list = function.contextReceivers()
                renderer.appendContextReceivers(builder, list)
                renderer.appendAnnotations(builder, function, null)

                val visibility = function.visibility()
                renderer.appendVisibility(visibility, builder)
                renderer.appendMemberModality(function, builder)

                if (functionOptions.renderFunctionModifiers.value as Boolean) {
                    renderer.appendPlatformModifiers(function, builder)
                }

                renderer.appendOverride(function, builder)

                if (functionOptions.renderFunctionModifiers.value as Boolean) {
                    // operator is shown when the function has it and either nothing it overrides
                    // is an operator or alwaysRenderOperatorModifiers is on. An override of an
                    // operator function therefore hides the modifier by default, as it is
                    // inherited.
                    val isOperator = if (function.isOperator()) {
                        val collection = function.overriddenDescriptors()
                        if (!collection.isEmpty() && collection.any {
                                (it as FunctionDescriptor).isOperator()
                            }) {
                            functionOptions.alwaysRenderOperatorModifiers.value as Boolean
                        } else {
                            true
                        }
                    } else {
                        false
                    }

                    // infix follows the same inheritance rule as operator and is governed by the
                    // same option.
                    val isInfix = if (function.isInfix()) {
                        val collection = function.overriddenDescriptors()
                        if (!collection.isEmpty() && collection.any {
                                (it as FunctionDescriptor).isInfix()
                            }) {
                            functionOptions.alwaysRenderOperatorModifiers.value as Boolean
                        } else {
                            true
                        }
                    } else {
                        false
                    }

                    renderer.appendModifier(builder, function.isTailrec(), "tailrec")
                    renderer.appendModifier(builder, function.isSuspend(), "suspend")
                    renderer.appendModifier(builder, function.isInline(), "inline")
                    renderer.appendModifier(builder, isInfix, "infix")
                    renderer.appendModifier(builder, isOperator, "operator")
                } else {
                    renderer.appendModifier(builder, function.isSuspend(), "suspend")
                }

                renderer.appendMemberKind(function, builder)
                if (renderer.showInternalFlags()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }

                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }

            builder.append(renderer.keyword("fun"))
            builder.append(" ")
            renderer.appendTypeParameters(builder, function.typeParameters, true)
            renderer.appendReceiver(function, builder)
        }

        renderer.appendName(function, builder, true)

        val list = function.valueParameters()
        renderer.appendValueParameters(builder, list, function.hasStableParameterNames())
        renderer.appendReceiverAfterName(function, builder)

        val returnType = function.returnType()
        // The return type is shown unless disabled; with renderUnitReturnType off a Unit return
        // type is left out, so fun f() shows no ": Unit" while fun g(): Int shows ": Int".
        if (!(options.withoutReturnType.value as Boolean)) {
            if (!(options.renderUnitReturnType.value as Boolean) && returnType != null) {
                val unitName = SimpleTypeRef.UNIT_NAME
                if (!SimpleTypeRef.isTypeOf(returnType, Visibility.UNIT)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.renderType(returnType))
            }
        }

        g@ run { }
        renderer.appendWhereClause(builder, function.typeParameters)
    }

    /**
     * Renders a getter or setter, with s supplying the word used in the first print mode.
     */
    fun renderAccessor(accessor: AccessorDescriptor, builder: StringBuilder, s: String) {
        val renderer = delegate as Renderer
        val mode = renderer.options.accessorMode

        // Ordinal 0 writes platform modifiers, then for example "getter for" and the corresponding
        // property; ordinal 1 renders the accessor as a full function; ordinal 2 writes nothing;
        // any other ordinal reaches the unreachable path.
        when ((mode.value as PrintMode).ordinal) {
            0 -> {
                val s2 = "$s for "
                renderer.appendPlatformModifiers(accessor, builder)
                builder.append(s2)

                val property = accessor.correspondingProperty()
                Renderer.appendProperty(renderer, property, builder)
            }
            1 -> {
                renderFunction(accessor, builder)
            }
            2 -> {
                return
            }
            else -> {
                Iterators.unreachable()
            }
        }
    }

    /**
     * General constructor: the caller chooses kind and must pass a delegate whose type matches the
     * methods it will call.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Leaves delegate null, so any method that casts it fails until a delegate is set.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    // Kind 3, the app's view binding of the login more-options dialog, was moved to
    // DialogLoginMoreOptionsBinding.

    constructor(view: TextView) {
        // Wraps the text view in its helper under kind 7.
        kind = 7
        delegate = TextViewHelper(view)
    }

    /**
     * Wraps the edit text in its helper, built with 22, under kind 6.
     */
    constructor(text: EditText) {
        kind = 6
        delegate = EditTextHelper(text, 22)
    }

}
