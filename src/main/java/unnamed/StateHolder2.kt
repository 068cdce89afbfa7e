/*
 * Holds one of several small records in five untyped fields whose meaning depends on the variant
 * each constructor sets. The context constructor prepares deep-link state (a restart intent and a
 * destination list), which verifyAllDestinations checks against the graph in fourth through a
 * breadth-first findDestination. The flag constructor and variant 11 start a request builder that
 * method, get, header and url then fill in. Variant 1 forwards argument visits to a delegate and
 * stores one nested value at visitEnd, while toString renders variants 6, 8 and 13. Methods cast
 * fields to the types their own variant stores, so calling one on another variant fails at the
 * cast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Path
import android.util.Base64

/**
 * Holds the state of several small components; [variant] selects which one an instance is.
 */
class StateHolder2 : ArgumentVisitor {
    /**
     * Fixed at construction; it picks the toString branch and tells which field types the other
     * methods may assume.
     */
    @JvmField
    val variant: Int

    @JvmField
    var fifth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(context: Context) {
        variant = 10
        first = context
        second = NavigationContext(context, false)
        // Follows baseContext through ContextWrapper layers until an Activity turns up; the
        // sequence ends when a context is not a wrapper.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .mapNotNull { it as? Activity }
            .firstOrNull()
        // Falls back to the package's launch intent, or an empty Intent when the package has none.
        val intent = if (activity != null) {
            Intent(context, activity.javaClass)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        // These flags make starting the intent begin a new task and clear any existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        third = intent
        fifth = ArrayList<DeepLinkDestination>()
    }

    /**
     * fourth must already hold a DestinationGraph, since the context constructor leaves it null;
     * matches nearer the root are found first, and null means no match at any depth.
     */
    fun findDestination(destinationId: Int): Destination? {
        val queue = ArrayDeque<Destination>()
        val graph = fourth as DestinationGraph
        queue.addLast(graph)
        while (queue.isNotEmpty()) {
            val destination = queue.removeFirst()
            if (destination.info.id == destinationId) {
                return destination
            }
            if (destination is DestinationGraph) {
                for (child in destination) {
                    queue.addLast(child)
                }
            }
        }
        return null
    }

    fun get() {
        method("GET", null)
    }

    /**
     * Both checks run before the removal, so a rejected name or value leaves the headers
     * unchanged; a repeated name keeps only the last value.
     */
    fun header(name: String, value: String) {
        val headers = third as HeadersBuilder
        checkHeaderName(name)
        checkHeaderValue(value, name)
        headers.removeAll(name)
        addHeaderLenient(headers, name, value)
    }

    // Variant 3, the user's credentials (its constructor, deviceContext and updateCredentials), was moved to UserCredentials.
    fun method(method: String, body: RequestContent?) {
        // For example, method("GET", null) passes, method("POST", null) throws
        // IllegalArgumentException, and with a body permitsRequestBody decides.
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(
                !(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                        method == "QUERY" || method == "REPORT")
            ) { "method $method must have a request body." }
        } else {
            require(permitsRequestBody(method)) { "method $method must not have a request body." }
        }
        second = method
        fourth = body
    }

    /**
     * The value always goes into the first map; holders registered under the key in third or
     * fourth are updated too, and keys without a holder are only stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun set(value: Any?, key: String) {
        (first as LinkedHashMap<String, Any?>)[key] = value
        (third as LinkedHashMap<String, ValueHolder>)[key]?.setValue(value)
        (fourth as LinkedHashMap<String, ValueHolder>)[key]?.setValue(value)
    }

    /**
     * The delegate is finished first; single() then requires exactly one collected value and
     * throws on zero or several, and the result replaces any entry under the same name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        (second as ArgumentCollector).visitEnd()
        val collector = third as ArgumentCollector
        val name = fourth as Identifier
        val value = NestedValue((fifth as ArrayList<ArgumentValue>).single())
        collector.arguments[name] = value
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) {
        (first as ArgumentCollector).visitClassLiteral(name, value)
    }

    override fun visitArray(name: Identifier?): ArrayVisitor? {
        return (first as ArgumentCollector).visitArray(name)
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassRef?, entryName: Identifier?) {
        (first as ArgumentCollector).visitEnum(name, enumClass, entryName)
    }

    override fun visit(name: Identifier?, value: Any?) {
        (first as ArgumentCollector).visit(name, value)
    }

    override fun visitAnnotation(classRef: ClassRef?, name: Identifier?): ArgumentVisitor? {
        return (first as ArgumentCollector).visitAnnotation(classRef, name)
    }

    fun url(url: String) {
        var target = url
        // web socket schemes are mapped to their HTTP equivalents
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        val builder = UrlBuilder(0)
        builder.parse(null, target)
        first = builder.build()
    }

    /**
     * Stops at the first id that findDestination cannot reach and names it through displayName.
     */
    @Suppress("UNCHECKED_CAST")
    fun verifyAllDestinations() {
        for (destination in fifth as ArrayList<DeepLinkDestination>) {
            val id = destination.destinationId
            if (findDestination(id) == null) {
                val name = displayName(second as NavigationContext, id)
                throw IllegalArgumentException(
                    "Navigation destination $name cannot be found in the navigation graph $fourth"
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = when (variant) {
        // Each certificate list is printed as a bracketed group of quoted Base64 strings.
        6 -> {
            val certificates = fourth as List<List<ByteArray>>
            val builder = StringBuilder()
            builder.append(
                "FontRequest {mProviderAuthority: " + (first as String?) + ", mProviderPackage: " +
                        (second as String?) + ", mQuery: " + (third as String?) + ", mCertificates:"
            )
            for (i in certificates.indices) {
                builder.append(" [")
                val list = certificates[i]
                for (j in list.indices) {
                    builder.append(" \"")
                    builder.append(Base64.encodeToString(list[j], Base64.DEFAULT))
                    builder.append("\"")
                }
                builder.append(" ]")
            }
            builder.append("}mCertificatesArray: 0").toString()
        }

        // first, second and fifth must be set before this runs, otherwise it throws
        // UninitializedPropertyAccessException.
        8 -> {
            val kind = first as VersionKind?
                ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")
            val level = second as VersionLevel?
                ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")
            val version = fifth as VersionValue?
                ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")
            "KmVersionRequirement(kind=" + kind + ", level=" + level + ", version=" + version +
                    ", errorCode=" + (third as Int?) + ", message=" + (fourth as String?) + ")"
        }

        // The error part appears only when errorCode is non-null and the message part only when
        // message is non-null, so with no code and no message the result is just "since", the
        // version and the level.
        13 -> {
            val message = fifth as String?
            val errorCode = fourth as Int?
            "since " + (first as ReleaseVersion?) + " " + (third as SeverityLevel?) +
                    (if (errorCode != null) " error $errorCode" else "") +
                    (if (message != null) ": $message" else "")
        }

        else -> super.toString()
    }

    /**
     * Gives the same starting request state as the variant-11 branch of the Int constructor: GET,
     * empty tags and a fresh header builder.
     */
    constructor(flag: Boolean) {
        variant = 11
        fifth = Tags.EMPTY
        second = "GET"
        third = HeadersBuilder()
    }

    // Variant 0, the parts of an entity collection run, was moved to CollectionContext; variant 2,
    // the analytics recorder (its constructor, recordEvent, recordResult and recordFailure), was
    // moved to AnalyticsRecorder.

    constructor(version: ReleaseVersion?, kind: RequirementKind, level: SeverityLevel?, errorCode: Int?, message: String?) {
        variant = 13
        first = version
        second = kind
        third = level
        fourth = errorCode
        fifth = message
    }

    /**
     * The initial map is copied, so later calls to set do not write into the caller's map.
     */
    constructor(initial: Map<String, Any?>) {
        variant = 12
        first = LinkedHashMap(initial)
        second = LinkedHashMap<String, Any?>()
        third = LinkedHashMap<String, ValueHolder>()
        fourth = LinkedHashMap<String, ValueHolder>()
        fifth = StateProvider(3, this)
    }

    // The app's view binding built from a root, content, title, container and two views was moved
    // to TitledSectionBinding.

    constructor(authority: String, packageName: String, query: String?, certificates: List<List<ByteArray>>) {
        variant = 6
        first = authority
        second = packageName
        third = query
        fourth = certificates
        // Joins the three strings with hyphens; a null query appears as text, so "a", "p" and null
        // give "a-p-null".
        fifth = "$authority-$packageName-$query"
    }

    constructor(variant: Int) {
        this.variant = variant
        // Only variants 9 and 11 get starting values; every other variant leaves all five fields
        // null.
        when (variant) {
            9 -> {
                first = Path()
                second = Path()
                third = Path()
                fourth = NoShape
            }

            11 -> {
                fifth = Tags.EMPTY
                second = "GET"
                third = HeadersBuilder()
            }

            else -> Unit
        }
    }

    constructor(
        delegate: ArgumentCollector,
        target: ArgumentCollector,
        name: Identifier,
        values: ArrayList<ArgumentValue>
    ) {
        variant = 1
        second = delegate
        third = target
        fourth = name
        fifth = values
        // first and second hold the same delegate, so the forwarded visit calls and visitEnd reach
        // one collector.
        first = delegate
    }

    constructor(owner: TaskOwner) {
        variant = 7
        first = owner
        fourth = NoEntries
        fifth = NoSources
    }

    companion object {
        @JvmField
        val DEFAULT_SERVICES = Services(19)
    }
}
