/*
 * Packs many unrelated roles into one class: each constructor sets a kind code and fills four
 * untyped slots, and each method casts those slots to the types its role expects. Roles shown
 * include an annotation-argument visitor chain that feeds constants into lists and maps owned by a
 * loader, a fragment registry with active, added and saved-state stores, and a network call
 * dispatcher with ready and running queues. Others are key-set and HMAC-parameter builders, a
 * regex match cursor, a socket wrapper, a packed-flag accessor, a dependency sorter and an emoji
 * glyph table. A method used on a holder of the wrong kind fails with a ClassCastException or
 * NullPointerException, so callers must keep to the methods of the kind they built.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.Signature
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The interfaces line up with particular kinds: the three list accessors fit kind 20, which fills
 * primary, secondary and tertiary with lists; the argument visitors fit kinds 0, 2 and 3; the
 * streams fit kind 7; and findClassData fits kind 28.
 */
class StateHolder : ListTriple, AnnotationArgVisitor, ArrayArgVisitor, SocketStreams, AnnotationCollector, ClassDataSource {
    // Selects which of the roles below this holder plays; every constructor sets it.
    @JvmField
    var kind: Int = 0
    /**
     * The four slots below have no fixed type, and their meaning depends on the kind. For example,
     * primary is a Socket for kind 7, an active-entry map for the fragment methods and a key size
     * Int in build().
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Kinds 29, 14, 16 and 20 get their own collections, and any other code falls to the else
     * branch, so an unlisted kind still ends up with four non-null slots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                primary = HashMap<Any, Any>()
                secondary = HashMap<Any, Any>()
                tertiary = HashMap<Any, Any>()
                quaternary = HashMap<Any, Any>()
            }
            // These are the dispatcher queues: promoteAndExecute treats secondary as ready calls
            // and tertiary as running calls. primary stays null until executorService() creates
            // the pool on first use.
            14 -> {
                secondary = ArrayDeque<Any>()
                tertiary = ArrayDeque<Any>()
                quaternary = ArrayDeque<Any>()
            }
            // These are the shapes the fragment methods cast to: primary maps who strings to
            // active entries, secondary is the added list and tertiary maps keys to saved Bundles.
            // quaternary stays null here; makeInactive reads it only for retained fragments.
            16 -> {
                secondary = ArrayList<Any>()
                primary = HashMap<Any, Any>()
                tertiary = HashMap<Any, Any>()
            }
            20 -> {
                secondary = ArrayList<Any>()
                primary = ArrayList<Any>()
                tertiary = ArrayList<Any>(0)
                // One fresh RegistrySlot is added per registered provider. The provider itself is
                // never read, so only the number of providers matters.
                val iterable = Registries.all()
                val list = ArrayList<Any>(CollectionSizing.sizeOrDefault(iterable, 10))
                for (provider in iterable) {
                    list.add(RegistrySlot())
                }
                quaternary = list
            }
            else -> {
                // collectSorted reads tertiary of this branch as its dependency map.
                primary = ObjectPool(10)
                tertiary = NodeMap(0)
                secondary = ArrayList<Any>()
                quaternary = HashSet<Any>()
            }
        }
    }

    /**
     * Indexes every class proto by the class id decoded from its name index, so findClassData can
     * answer by id. The LinkedHashMap keeps proto order.
     */
    constructor(m: PackageProto, g: NameTable, h: MetadataVersion, i: SourceLookup) {
        kind = 28
        primary = g
        secondary = h
        tertiary = i
        val classes = m.classList
        val capacity = MapFactory.capacityFor(CollectionSizing.sizeOrDefault(classes, 10))
        // Any capacity below 16 is raised to 16 before the map is built.
        val size = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any, Any>(size)
        for (element in classes) {
            val proto = element as ClassProto
            // A later proto that decodes to the same class id replaces the earlier one.
            map[Lookups.classIdOf(primary as NameTable, proto.fqNameIndex)] = element
        }
        quaternary = map
    }

    /**
     * Both lookups are memoized functions from the storage provider, each built around this
     * holder; findClass goes through the quaternary one.
     */
    constructor(g: StorageProvider, h: ModuleRef) {
        kind = 26
        primary = g
        secondary = h
        tertiary = g.createMemoizedFunction(ClassLookupFunction(this, 0))
        quaternary = g.createMemoizedFunction(ClassLookupFunction(this, 1))
    }

    // Kind 5, the app's OAuth token client (its constructor, requestToken and toOutcome), was moved to OAuthTokenClient.
    constructor(j: LoadedClass) {
        // Maps each enum entry's name, resolved through the owner's name resolver, to its proto,
        // with at least 16 initial buckets. The memoized function and the lazy value are both
        // created with this holder.
        kind = 8
        quaternary = j
        val arrayList = j.proto.enumEntries
        val capacity = MapFactory.capacityFor(CollectionSizing.sizeOrDefault(arrayList, 10))
        val i = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any, Any>(i)
        for (element in arrayList) {
            val entry = element as EnumEntryProto
            map[Lookups.nameOf(j.context.nameResolver, entry.nameIndex)] = element
        }
        primary = map
        val owner = quaternary as LoadedClass
        val arrayList2 = owner.context.components.storage.createNullableMemoizedFunction(EntryLookupFunction(this, 8, owner))
        secondary = arrayList2
        val storage = (quaternary as LoadedClass).context.components.storage
        tertiary = LazyValue(storage, EntryNamesTask(18, this))
    }

    constructor(g: LookupOwner, h: TypeResolver, i: ResolverContext) {
        kind = 21
        primary = g
        secondary = h
        tertiary = i
        // The handler is built from this holder and the type resolver h.
        quaternary = BoundHandler(this, h)
    }

    @Throws(IOException::class)
    constructor(g: Socket) {
        // The source and sink both receive this holder, so through it they can reach the socket in
        // primary and the AtomicInteger in secondary.
        kind = 7
        primary = g
        secondary = AtomicInteger()
        tertiary = SocketSource(this)
        quaternary = SocketSink(this)
    }

    constructor(g: AnnotationLoader, i: SimpleName, j: LoadedAnnotationVisitor) {
        // Collects the elements of one array-valued annotation argument, named i, into secondary;
        // visitEnd then hands the finished list to the owning visitor j.
        kind = 3
        primary = g
        tertiary = i
        quaternary = j
        secondary = ArrayList<Any>()
    }

    constructor(i: LoadedAnnotationVisitor, j: StateHolder, h: ArrayList<Any>) {
        // Wraps the nested visitor i built by visitElementAnnotation. primary and tertiary both
        // point at it, so the visit methods delegate through primary while visitEnd finishes
        // tertiary. h is the list the loader fills with the resulting annotation.
        kind = 2
        tertiary = i
        quaternary = j
        secondary = h
        primary = i
    }

    constructor(g: FlagStorage, i: FlagDecoder, j: EnumEntryList, h: ArrayList<Any>) {
        // secondary holds one BitField per enum ordinal for writeFlag, while readFlag decodes
        // through tertiary and indexes the entries in quaternary.
        kind = 15
        primary = g
        tertiary = i
        quaternary = j
        secondary = h
    }

    // Kind 6, the app's periodic server check (its constructor), was moved to ServerMonitor.

    constructor(snapshot: MapSnapshot) {
        // Each map is copied, so later changes to this holder do not write through to the
        // snapshot.
        kind = 29
        primary = HashMap<Any, Any>(snapshot.first)
        secondary = HashMap<Any, Any>(snapshot.second)
        tertiary = HashMap<Any, Any>(snapshot.third)
        quaternary = HashMap<Any, Any>(snapshot.fourth)
    }

    constructor(store: MemberAnnotationStore, g: MemberKey) {
        // The store goes into both tertiary and quaternary: collectAnnotation and visitEnd read
        // tertiary, and collectParameterAnnotation reads quaternary.
        kind = 0
        quaternary = store
        tertiary = store
        primary = g
        secondary = ArrayList<Any>()
    }

    constructor(signature: Signature?, cipher: Cipher?, mac: Mac?, key: Key?, agreement: KeyAgreement?) {
        kind = 4
        primary = signature
        secondary = cipher
        tertiary = key
        quaternary = agreement
    }

    // The app's row binding built from a ViewGroup, a TextView and a View was moved to TextRowBinding.

    constructor(j: Typeface, g: EmojiMetadataList) {
        // Builds a char table with two slots per glyph and a trie over each glyph's code-point
        // sequence. Both are read from tables stored in a ByteBuffer at relative offsets.
        kind = 25
        quaternary = j
        primary = g
        tertiary = EmojiTrieNode(1024)
        val listOffset = g.offset(6)
        // A field offset of 0 means the field is absent and the count is 0. Otherwise the int at
        // the field is a relative offset to a vector whose first int is its length.
        val glyphCount = if (listOffset != 0) {
            val vectorStart = listOffset + g.position
            val vectorPos = (g.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            (g.buffer as ByteBuffer).getInt(vectorPos)
        } else 0
        // Two chars per glyph are enough for one supplementary code point as a surrogate pair; a
        // BMP code point fills only the first slot.
        secondary = CharArray(glyphCount * 2)
        val listOffset2 = g.offset(6)
        val count = if (listOffset2 != 0) {
            val vectorStart = listOffset2 + g.position
            val vectorPos = (g.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            (g.buffer as ByteBuffer).getInt(vectorPos)
        } else 0
        for (index in 0 until count) {
            val glyph = EmojiGlyph(this, index)
            val item = glyph.metadata()
            val idOffset = item.offset(4)
            // Writes the glyph's id code point starting at index*2, so glyph 3 lands in chars 6
            // and 7. An absent field writes code point 0.
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                secondary as CharArray,
                index * 2
            )
            val item2 = glyph.metadata()
            val pointsOffset = item2.offset(16)
            var pointCount = if (pointsOffset != 0) {
                val vectorStart = pointsOffset + item2.position
                val vectorPos = (item2.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                (item2.buffer as ByteBuffer).getInt(vectorPos)
            } else 0
            // A glyph whose code-point sequence has length 0 is rejected before it reaches the
            // trie.
            Lookups.checkArgument("invalid metadata codepoint length", pointCount > 0)
            val et = tertiary
            val item3 = glyph.metadata()
            val pointsOffset2 = item3.offset(16)
            // Rereads the sequence length and inserts the glyph over positions 0 to pointCount-1;
            // a three-point sequence spans 0 to 2.
            pointCount = if (pointsOffset2 != 0) {
                val vectorStart = pointsOffset2 + item3.position
                val vectorPos = (item3.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                (item3.buffer as ByteBuffer).getInt(vectorPos)
            } else 0
            (et as EmojiTrieNode).put(glyph, 0, pointCount - 1)
        }
    }

    /**
     * Stores four objects under an explicit kind without checks, so the methods of that kind
     * decide what the slots must hold.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, i: Int) {
        kind = i
        primary = o
        secondary = o1
        tertiary = o2
        quaternary = o3
    }

    /**
     * The five-argument crypto constructor already sets kind 4, so the assignment repeats that
     * value.
     */
    constructor(cipher: Cipher) : this(null, cipher, null, null, null) {
        kind = 4
    }

    constructor(key: Key) : this(null, null, null, key, null) {
        kind = 4
    }

    /**
     * Leaves all four slots null.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    // Kind 12, the app's list-with-progress view binding, was moved to ProgressListBinding.

    constructor(g: Class<*>) {
        // Starts with an empty concurrent map in secondary and MonitoringTags.EMPTY in quaternary.
        kind = 27
        secondary = ConcurrentHashMap<Any, Any>()
        primary = g
        quaternary = MonitoringTags.EMPTY
    }

    constructor(g: Matcher, h: CharSequence) {
        // Wraps one successful match over h. tertiary exposes its groups, and quaternary is filled
        // on the first groupValues call.
        kind = 23
        primary = g
        secondary = h
        tertiary = MatchGroups(this)
    }

    override fun secondaryList(): ArrayList<Any> {
        return secondary as ArrayList<Any>
    }

    override fun primaryList(): ArrayList<Any> {
        return primary as ArrayList<Any>
    }

    /**
     * Loads the member's annotation into secondary, the same list that visitEnd for kind 0 later
     * stores under the member key.
     */
    override fun collectAnnotation(classId: ClassIdentifier, source: SourceRef): AnnotationArgVisitor {
        return ((tertiary as MemberAnnotationStore).loader as AnnotationLoader).loadAnnotationUnlessSpecial(
            classId,
            source,
            secondary as ArrayList<Any>
        )
    }

    override fun source(): ByteSource {
        return tertiary as SocketSource
    }

    override fun tertiaryList(): ArrayList<Any> {
        return tertiary as ArrayList<Any>
    }

    /**
     * A fragment already in the list throws through throwAlreadyAdded. Otherwise it is appended
     * under the list's lock and then flagged as added.
     */
    fun addFragment(fragment: HostFragment) {
        if (!(secondary as ArrayList<Any>).contains(fragment)) {
            synchronized(secondary as ArrayList<Any>) {
                (secondary as ArrayList<Any>).add(fragment)
                Unit
            }
            val p: Boolean = true
            fragment.added = p
        } else {
            Errors.throwAlreadyAdded(fragment, "Fragment already added: ")
        }
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, z: Boolean) {
        if (secondary != null) {
            if (fullPrimitive == null && primitive == null) {
                Errors.throwSecurity("at least one of the `fullPrimitive` or `primitive` must be set")
                return
            }
            if (key.status() == KeyStatus.ENABLED) {
                val h = secondary as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>
                val integer = key.keyId()
                val f = key.outputPrefix()
                val g = PrefixKind.RAW
                // The parser receives the key id except when the output prefix is RAW, in which
                // case it gets null.
                val i = integer.takeUnless { f == g }
                val parsed = KeyParsers.REGISTRY.parse(
                    AnnotationLoader.createSerialization(
                        key.keyData().typeUrl(),
                        key.keyData().value(),
                        key.keyData().materialType(),
                        key.outputPrefix(),
                        i
                    )
                )
                val entry = PrimitiveEntry(
                    fullPrimitive, primitive,
                    when (key.outputPrefix().ordinal) {
                        // With ordinal 1 the prefix is tag byte 1 followed by the big-endian key
                        // id, so id 258 gives 01 00 00 01 02. Ordinals 2 and 4 use tag byte 0,
                        // ordinal 3 uses PrefixBytes.EMPTY, and any other ordinal throws.
                        1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId()).array()
                        2, 4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId()).array()
                        3 -> PrefixBytes.EMPTY
                        else -> {
                            Errors.throwSecurity("unknown output prefix type")
                            return
                        }
                    },
                    key.status(),
                    key.outputPrefix(),
                    key.keyId(),
                    key.keyData().typeUrl(),
                    parsed
                )
                val arrayList = ArrayList<PrimitiveEntry>()
                arrayList.add(entry)
                // The map key wraps a copy of the entry's prefix rather than the array itself.
                val copyOf = entry.prefix?.let { Arrays.copyOf(it, entry.prefix!!.size) }
                val obj = PrefixKey(copyOf)
                // put first installs a list holding only the new entry and returns the old list.
                // When an old list existed, the key is set again to the old entries plus the new
                // one, so entries that share a prefix keep insertion order and every stored list
                // is unmodifiable.
                val copyOf2 = h.put(obj, Collections.unmodifiableList(arrayList))
                if (copyOf2 != null) {
                    val arrayList2 = ArrayList<PrimitiveEntry>()
                    arrayList2.addAll(copyOf2)
                    arrayList2.add(entry)
                    h[obj] = Collections.unmodifiableList(arrayList2)
                }
                // At most one entry may be primary, so a second primary throws.
                if (z) {
                    if (tertiary as PrimitiveEntry? == null) {
                        tertiary = entry
                        return
                    }
                    Failures.throwIllegalState("you cannot set two primary primitives")
                }
                return
            } else {
                Errors.throwSecurity("only ENABLED key is allowed")
                return
            }
        } else {
            Failures.throwIllegalState("addPrimitive cannot be called after build")
        }
    }

    @Throws(GeneralSecurityException::class)
    fun build(): HmacSettings? {
        if (primary == null) {
            Errors.throwSecurity("key size is not set")
            return null
        } else if (secondary == null) {
            Errors.throwSecurity("tag size is not set")
            return null
        } else if (tertiary == null) {
            Errors.throwSecurity("hash type is not set")
            return null
        } else if (quaternary == null) {
            Errors.throwSecurity("variant is not set")
            return null
        } else if ((primary as Int? as Int) < 16) {
            val format = String.format(
                "Invalid key size in bytes %d; must be at least 16 bytes",
                primary
            )
            throw InvalidAlgorithmParameterException(format);
        } else if ((secondary as Int? as Int) < 10) {
            val format2 = String.format(
                "Invalid tag size in bytes %d; must be at least 10 bytes", secondary
            )
            throw GeneralSecurityException(format2)
        } else if (tertiary == HashKind.SHA1) {
            if (secondary as Int? as Int > 20) {
                val format2 = String.format(
                    "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                    secondary
                )
                throw GeneralSecurityException(format2)
            }
        } else if (tertiary == HashKind.SHA224) {
            if (secondary as Int? as Int > 28) {
                val format2 = String.format(
                    "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                    secondary
                )
                throw GeneralSecurityException(format2)
            }
        } else if (tertiary == HashKind.SHA256) {
            if (secondary as Int? as Int > 32) {
                val format2 = String.format(
                    "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                    secondary
                )
                throw GeneralSecurityException(format2)
            }
        } else if (tertiary == HashKind.SHA384) {
            if (secondary as Int? as Int > 48) {
                val format2 = String.format(
                    "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                    secondary
                )
                throw GeneralSecurityException(format2)
            }
        } else if (tertiary != HashKind.SHA512) {
            Errors.throwSecurity("unknown hash type; must be SHA256, SHA384 or SHA512")
            return null
        } else if (secondary as Int? as Int > 64) {
            val format2 = String.format(
                "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                secondary
            )
            throw GeneralSecurityException(format2)
        }
        // The variant from quaternary is passed before the hash from tertiary.
        return HmacSettings(
            primary as Int? as Int, secondary as Int? as Int,
            quaternary as HashKind?, tertiary as HashKind?
        )
    }

    // Depth-first walk that appends each node after its dependencies.
    fun collectSorted(node: Any?, list: ArrayList<Any?>, set: HashSet<Any?>) {
        // Nodes already emitted are skipped, so a shared dependency appears once. set holds only
        // the nodes on the current path.
        if (list.contains(node)) {
            return
        }
        if (!set.contains(node)) {
            set.add(node)
            val arrayList = (tertiary as NodeMap).get(node) as ArrayList<Any?>?
            if (arrayList != null) {
                val size = arrayList.size
                for (i in 0 until size) {
                    collectSorted(arrayList[i], list, set)
                }
            }
            // A node is removed from the path and appended after all its dependencies, so a→b, b→c
            // yields c, b, a.
            set.remove(node)
            list.add(node)
            return
        }
        // Reaching a node that is still on the path means the walk returned to it through its own
        // dependencies.
        Failures.throwRuntime("This graph contains cyclic dependencies")
    }

    override fun visitElement(value: Any?) {
        val arrayList = secondary as ArrayList<Any>
        val g = primary as AnnotationLoader
        val i = tertiary as SimpleName
        // A value the module cannot turn into a constant becomes an ErrorConstant naming the
        // argument, so the list keeps one item per element.
        var constant: ConstantValueBase? = CommonOps.createConstant(g.module as ModuleModel, value)
        if (constant == null) {
            val s = "Unsupported annotation argument: $i"
            constant = ErrorConstant(s)
        }
        arrayList.add(constant)
    }

    override fun visitEnd() {
        when (kind) {
            // The member's annotation list is stored only when something was collected.
            0 -> {
                val arrayList = secondary as ArrayList<Any>
                if (!arrayList.isEmpty()) {
                    (
                        (tertiary as MemberAnnotationStore).annotations as HashMap<Any, Any>
                    ).put(primary as MemberKey, arrayList)
                }
            }
            // Finishes the nested visitor, then appends the one annotation the loader put in
            // secondary to the parent holder's element list.
            2 -> {
                (tertiary as LoadedAnnotationVisitor).visitEnd()
                (
                    (quaternary as StateHolder)
                        .secondary as ArrayList<Any>
                    ).add(AnnotationConstant(ListOps.single(secondary as ArrayList<Any>) as AnnotationModel))
            }
            else -> {
                // This branch serves kind 3. It looks up the argument's parameter on the
                // annotation class to learn the array type.
                val j = quaternary as LoadedAnnotationVisitor
                val i = tertiary as SimpleName
                val list = secondary as ArrayList<Any>
                val parameter = DescriptorLookup.findParameter(i, j.annotationClass as ClassModel)
                if (parameter == null) {
                    // With no such parameter, the elements of a repeatable container's "value"
                    // argument are unwrapped into the visitor's results as separate annotations.
                    // Any other unknown argument is dropped.
                    if ((j.loader as AnnotationLoader).isRepeatableContainer(j.annotationClassId as ClassIdentifier) &&
                        Equality.areEqual(i.asString(), "value")) {
                        val arrayList2 = ArrayList<Any>()
                        for (element in list) {
                            if (element is AnnotationConstant) {
                                arrayList2.add(element)
                            }
                        }
                        val results = j.results as MutableCollection<Any>
                        for (s in arrayList2 as ArrayList<AnnotationConstant>) {
                            results.add(s.value as AnnotationModel)
                        }
                    }
                    return
                }
                // The compacted elements are stored under the argument name, typed by the
                // parameter's type.
                val g = j.arguments as HashMap<Any, Any>
                val list2 = ConstantLists.compact(list)
                val type = parameter.type()
                g[i] = TypedArrayConstant(list2, type)
            }
        }
    }

    /**
     * This visit method and the ones below it that delegate through primary serve kind 2 and
     * forward unchanged to the wrapped visitor.
     */
    override fun visitClassLiteral(name: SimpleName, literal: ClassLiteral) {
        (primary as LoadedAnnotationVisitor).visitClassLiteral(name, literal)
    }

    override fun visitArray(name: SimpleName): ArrayArgVisitor {
        return (primary as LoadedAnnotationVisitor).visitArray(name)
    }

    override fun visitEnum(name: SimpleName, classId: ClassIdentifier, entryName: SimpleName) {
        (primary as LoadedAnnotationVisitor).visitEnum(name, classId, entryName)
    }

    override fun visit(name: SimpleName, value: Any?) {
        (primary as LoadedAnnotationVisitor).visit(name, value)
    }

    /**
     * Class-literal and enum elements are added straight to the element list without conversion.
     */
    override fun visitElementClassLiteral(literal: ClassLiteral) {
        (secondary as ArrayList<Any>).add(ClassConstant(NormalClassRef(literal)))
    }

    override fun visitAnnotation(classId: ClassIdentifier, name: SimpleName): AnnotationArgVisitor {
        return (primary as LoadedAnnotationVisitor).visitAnnotation(classId, name)
    }

    override fun visitElementEnum(classId: ClassIdentifier, name: SimpleName) {
        (secondary as ArrayList<Any>).add(EnumConstant(classId, name))
    }

    @Synchronized
    fun executorService(): ExecutorService {
        val executorService: ExecutorService
        var executorService2: ExecutorService? = primary as ExecutorService?
        if (executorService2 == null) {
            // It has no core threads, no practical thread cap and a 60-second idle timeout. The
            // SynchronousQueue makes every submission either reuse an idle thread or start a new
            // one.
            executorService2 =
                ThreadPoolExecutor(
                    0,
                    Int.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    SynchronousQueue(),
                    NamedThreadFactory(HttpUtil.clientName + " Dispatcher", false)
                )
            executorService = executorService2
            primary = executorService
        } else {
            executorService = executorService2
        }
        return executorService
    }

    /**
     * Builds a kind 2 holder around the nested visitor, whose visitEnd appends the nested
     * annotation to this holder's elements.
     */
    override fun visitElementAnnotation(classId: ClassIdentifier): AnnotationArgVisitor {
        val al = ArrayList<Any>()
        val visitor = (primary as AnnotationLoader).loadAnnotation(
            classId,
            SourceInfo.NONE,
            al
        )
        return StateHolder(visitor, this, al)
    }

    override fun findClassData(classId: ClassIdentifier): ClassDataEntry? {
        // An unknown class id returns null. Otherwise the proto is paired with the name table, the
        // metadata version and the source that tertiary gives for that id.
        val proto = (quaternary as LinkedHashMap<ClassIdentifier, ClassProto?>)[classId] ?: return null
        return ClassDataEntry(
            primary as NameTable,
            proto,
            secondary as MetadataVersion?,
            (tertiary as SourceLookup).lookup(classId) as SourceInfo
        )
    }

    override fun toString(): String {
        // Only kind 7 describes itself through its socket; every other kind uses the default text.
        if(kind != 7) return super.toString()
        else return (primary as Socket).toString()
    }

    override fun sink(): ByteSink {
        return quaternary as SocketSink
    }

    /**
     * Returns that entry's c, or null when the key is absent or maps to null.
     */
    fun findActiveFragment(s: String): HostFragment? {
        val manager = (
            primary as HashMap<String, androidx.fragment.app.a?>
            ).get(s)
        return manager?.c
    }

    /**
     * Running calls are searched before ready ones, and the first host match wins.
     */
    fun findExistingCallWithHost(s: String): QueuedCall? {
        for (element in (tertiary as ArrayDeque<QueuedCall>)) {
            if (Equality.areEqual(element.call.request.url.host, s)) {
                return element
            }
        }
        for (element in (secondary as ArrayDeque<QueuedCall>)) {
            if (Equality.areEqual(element.call.request.url.host, s)) {
                return element
            }
        }
        return null
    }

    /**
     * An entry whose c does not match is searched recursively through its child manager's store,
     * so the search covers nested fragments depth-first.
     */
    fun findFragmentByWho(s: String): HostFragment? {
        for (manager in (primary as HashMap<String, androidx.fragment.app.a?>).values) {
            if (manager != null) {
                var fragment: HostFragment? = manager.c
                if (!s.equals(manager.c.who)) {
                    fragment = manager.c.childManager.store.findFragmentByWho(s)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Null slots left by makeInactive are skipped here.
     */
    fun activeStateManagers(): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        for (manager in (primary as HashMap<String, androidx.fragment.app.a?>).values) {
            manager?.let { arrayList.add(it) }
        }
        return arrayList
    }

    /**
     * Unlike activeStateManagers, a null slot adds a null item, so the result has one item per
     * key.
     */
    fun activeFragments(): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        for (manager in (primary as HashMap<String, androidx.fragment.app.a?>).values) {
            if (manager != null) {
                arrayList.add(manager.c)
            } else {
                arrayList.add(null)
            }
        }
        return arrayList
    }

    fun findClass(classId: ClassIdentifier, list: List<Any>): ClassModel {
        return (quaternary as MemoFunction).compute(
            ClassLookupRequest(classId, list)
        ) as ClassModel
    }

    /**
     * An empty list returns the shared empty list. Otherwise a copy is taken under the lock, so
     * later adds do not change what the caller iterates.
     */
    fun addedFragments(): List<Any> {
        if ((secondary as ArrayList<Any>).isEmpty()) {
            return Collections.EMPTY_LIST as List<Any>
        } else {
            synchronized(secondary as ArrayList<Any>) {
                return ArrayList<Any>(secondary as ArrayList<Any>)
            }
        }
    }

    /**
     * The group values view is created on first call and reused.
     */
    fun groupValues(): List<*> {
        if (quaternary == null) {
            quaternary = MatchGroupValues(0, this)
        }
        return quaternary as MatchGroupValues
    }

    fun range(): IntRange {
        // The end is exclusive: start 2 and end 5 give 2..4.
        return (primary as Matcher).start() until (primary as Matcher).end()
    }

    fun valueFor(s: String): String? {
        return (secondary as Map<String, String>)[s]
    }

    /**
     * Decodes the stored int into an index and returns the enum entry at that index.
     */
    fun readFlag(owner: FlagOwner, property: FlagProperty): Enum<*> {
        val entries = quaternary as EnumEntryList
        val index = ((tertiary as FlagDecoder).decode(((primary as FlagStorage).get(owner) as Number).toInt()) as DecodedFlag).index()
        return (entries as EntryListBase).get(index) as Enum<*>
    }

    fun makeActive(manager: androidx.fragment.app.a) {
        val fragment = manager.c
        val active = primary as HashMap<String, androidx.fragment.app.a?>
        // A who that already has a non-null entry is left unchanged; a null slot can be filled
        // again.
        if (active[fragment.who] != null) {
            return
        }
        active[fragment.who] = manager
        if (FragmentHost.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun makeInactive(manager: androidx.fragment.app.a) {
        val active = primary as HashMap<String, androidx.fragment.app.a?>
        val fragment = manager.c
        if (fragment.retainInstance) {
            (quaternary as RetainedFragments).removeRetained(fragment)
        }
        // The slot is cleared only if it still holds this exact manager. It is set to null rather
        // than removed, so the key stays visible to activeFragments.
        if (active[fragment.who] === manager) {
            if (active.put(fragment.who, null) != null && FragmentHost.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Removed fragment from active set $fragment")
            }
        }
    }

    fun next(): StateHolder? {
        val charSequence = secondary as CharSequence
        val matcher0 = primary as Matcher
        // After an empty match, the search starts one past its end so it can move forward: an
        // empty match at 3..3 searches from 4.
        val i = matcher0.end() + if (matcher0.end() == matcher0.start()) 1 else 0
        // A start past the end of the text means no further match.
        if (i > charSequence.length) {
            return null
        }
        val matcher = matcher0.pattern().matcher(charSequence)
        return if (matcher.find(i)) {
            StateHolder(matcher, charSequence)
        } else
            null
    }

    fun setSavedState(bundle: Bundle?, s: String): Bundle? {
        // Returns the previous Bundle for the key; a null bundle removes the key.
        val saved = tertiary as HashMap<String, Bundle>
        return if (bundle != null) {
            saved.put(s, bundle)
        } else saved.remove(s)
    }

    fun writeFlag(owner: FlagOwner, property: FlagProperty, e: Enum<*>) {
        val storage = primary as FlagStorage
        val field = (secondary as ArrayList<BitField>)[e.ordinal]
        val intValue = (storage.get(owner) as Number).toInt()
        val bits = field.bits
        // The field's bits are cleared, then its value is added in place. With bits 2, shift 3 and
        // value 1, mask 3 clears 0b11000, so 31 becomes 7 + 8 = 15.
        val mask = (1 shl bits) - 1
        val shift = field.shift
        storage.store(owner, (intValue and ((mask shl shift).inv())) + (field.value shl shift))
    }

    fun collectParameterAnnotation(i: Int, classId: ClassIdentifier, source: SourceRef): LoadedAnnotationVisitor {
        val g = primary as MemberKey
        // Parameter annotations are keyed by the member signature plus "@" and the index, so
        // signature "f(I)V" with index 1 gives "f(I)V@1".
        val key = MemberKey((g.signature).plus("@".plus(i)))
        val store = quaternary as MemberAnnotationStore
        val hashMap = store.annotations as HashMap<MemberKey, MutableList<Any>?>
        var list = hashMap[key]
        // The list is created on first use and stored before loading, so the loader fills the list
        // held in the map.
        if (list == null) {
            list = mutableListOf()
            hashMap[key] = list
        }
        return (store.loader as AnnotationLoader).loadAnnotationUnlessSpecial(classId, source, list)
    }

    companion object {
        // Set bits of the mask drop the matching call argument, as for omitted defaults.
        @JvmStatic
        fun promoteAndExecute(dispatcher: StateHolder, enqueued: QueuedCall?, finished: QueuedCall?, mask: Int) {
            // The re-entrant calls below pass mask 3, which drops enqueued (bit 1) and keeps
            // finished (bit 4 clear).
            val enqueuedCall: QueuedCall? = if (mask and 1 != 0) null else enqueued
            val finishedCall: QueuedCall? = if (mask and 4 != 0) null else finished
            // The shutdown flag is read once, before the lock, and the same value steers both
            // promotion and the hand-off.
            val shutdown = (dispatcher.executorService() as ThreadPoolExecutor).isShutdown
            val wf: CallBatch = synchronized(dispatcher) {
                if (finishedCall != null) {
                    // A finished call frees its host slot, and it must still be among the running
                    // calls.
                    finishedCall.callsPerHost.decrementAndGet()
                    if (!(dispatcher.tertiary as ArrayDeque<Any>).remove(finishedCall)) {
                        throw IllegalStateException("Call wasn't in-flight!")
                    }
                }
                if (enqueuedCall != null) {
                    (dispatcher.secondary as ArrayDeque<Any>).add(enqueuedCall)
                    // The new call adopts the host counter of a call with the same host. The
                    // search also covers the ready queue where it now sits, so when no other call
                    // shares its host it finds itself and keeps its own counter.
                    val host = enqueuedCall.call.request.url.host
                    val existing: QueuedCall? = dispatcher.findExistingCallWithHost(host)
                    if (existing != null) {
                        enqueuedCall.callsPerHost = existing.callsPerHost
                    }
                }
                if (finishedCall != null && (shutdown || (dispatcher.tertiary as ArrayDeque<Any>).isEmpty())) {
                    (dispatcher.quaternary as ArrayDeque<Any>).isEmpty()
                }
                // Ready calls move to running in queue order, stopping once 64 calls are running.
                // A call whose host already has 5 running is skipped and keeps its place.
                if (!shutdown) {
                    val arrayList = ArrayList<QueuedCall>()
                    val iterator = (dispatcher.secondary as ArrayDeque<QueuedCall>).iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        if ((dispatcher.tertiary as ArrayDeque<Any?>).size >= 64)
                            break
                        if (element.callsPerHost.get() < 5) {
                            iterator.remove()
                            element.callsPerHost.incrementAndGet()
                            arrayList.add(element)
                            (dispatcher.tertiary as ArrayDeque<Any>).add(element)
                        }
                    }
                    CallBatch(arrayList)
                } else {
                    // After shutdown, every ready call is drained into the batch so it can be
                    // failed below.
                    val arrayList2 =
                        ListOps.copyToList(dispatcher.secondary as ArrayDeque<Any>)
                    (dispatcher.secondary as ArrayDeque<Any>).clear()
                    CallBatch(arrayList2)
                }
            }
            // Callbacks and execution run outside the lock.
            val size = wf.calls.size
            var obj: Boolean = true
            for (index in 0 until size) {
                val asyncCall = wf.calls[index] as QueuedCall
                if (asyncCall === enqueuedCall) obj = false
                // Each call in the batch is released and its callback is told of an
                // InterruptedIOException.
                if (shutdown) {
                    val interruptedIOException = InterruptedIOException("executor rejected")
                    interruptedIOException.initCause(null)
                    val realCall = asyncCall.call
                    realCall.releaseWithError(interruptedIOException)
                    asyncCall.callback.onFailure(realCall, interruptedIOException)
                } else {
                    val executor: ExecutorService = dispatcher.executorService()
                    val realCall = asyncCall.call
                    try {
                        try {
                            (executor as ThreadPoolExecutor).execute(asyncCall)
                            continue
                        } catch (e: RejectedExecutionException) {
                            val interruptedIOException2 = InterruptedIOException("executor rejected")
                            interruptedIOException2.initCause(e)
                            val failedCall = asyncCall.call
                            failedCall.releaseWithError(interruptedIOException2)
                            asyncCall.callback.onFailure(failedCall, interruptedIOException2)
                        }
                    } catch (th: Throwable) {
                        // Any other failure still marks the call finished before the exception
                        // propagates.
                        promoteAndExecute(realCall.client.dispatcher, null, asyncCall, 3)
                        throw th
                    }
                    // A rejected call has already been failed. It is then marked finished, which
                    // may promote more ready calls.
                    promoteAndExecute(realCall.client.dispatcher, null, asyncCall, 3)
                }
            }
            if (obj && enqueuedCall != null) {
                enqueuedCall.call
            }
        }

        @JvmStatic
        suspend fun runInBackground(holder: StateHolder) {
            // Suspends the caller while the task runs on the IO dispatcher.
            withContext(Dispatchers.IO, BackgroundTask(holder, null, 11))
        }
    }
}
