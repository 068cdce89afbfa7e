package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.model.server.api.responses.CommandAsJson
import stasis.client_android.lib.model.server.api.responses.CreatedAnalyticsEntry
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetDefinition
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetEntry
import stasis.client_android.lib.model.server.api.responses.Ping
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import stasis.client_android.lib.model.server.devices.Device
import stasis.client_android.lib.model.server.schedules.Schedule
import stasis.client_android.lib.model.server.users.User
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

/**
 * Client of the server API (dataset definitions and entries, the user's credentials, this device's
 * commands, the public schedules, analytics): each request
 * goes to [serverApiUrl], the URL stored at bootstrap, with the Authorization value [credentials]
 * gives; JSON replies are decoded by ApiFetchCoroutine with [converter]. An entry's metadata is
 * read from the core server [core] and decrypted with the device secret the holder [secrets] keeps
 * once the user is logged in (neither is given to the discovery's client).
 *
 * The app's client reads its replies through the caches of its session (ClientSlot): dataset
 * definitions by id ([definitions]) and entries by id ([entries]) in files, entries' metadata by
 * entry id ([metadata]), and the refresh targets ([queries]): the list of all definitions
 * (AllDatasetDefinitions) and the latest entry of each definition (LatestDatasetEntry), which
 * their TimedCache loads anew while they are kept. What this client changes leaves the caches.
 */
class ServerApiClient @JvmOverloads constructor(
    private val serverApiUrl: String,
    private val credentials: suspend () -> String,
    @JvmField val core: ServerCoreEndpointClient? = null,
    private val secrets: DeviceSecretHolder? = null,
    @JvmField val definitions: TimedCacheApi? = null,
    @JvmField val entries: TimedCacheApi? = null,
    @JvmField val metadata: TimedCacheApi? = null,
    @JvmField val queries: TimedCacheApi? = null
) {
    /** Reads and writes the server's JSON (the models' adapters plus ids, instants and durations). */
    @JvmField
    val converter: Moshi = Moshi.Builder()
        .add(UUID::class.java, TextJson({ UUID.fromString(it) }).nullSafe())
        .add(Instant::class.java, TextJson({ Instant.parse(it) }).nullSafe())
        .add(LocalDateTime::class.java, TextJson({ LocalDateTime.parse(it) }).nullSafe())
        .add(Duration::class.java, SecondsJson().nullSafe())
        .build()

    private val client = OkHttpClient()

    /** All dataset definitions of the user. */
    @Suppress("UNCHECKED_CAST")
    suspend fun datasetDefinitions(): Try<List<DatasetDefinition>> = cached(queries, AllDatasetDefinitions.INSTANCE) {
        when (val response = execute(Request.Builder().url("$serverApiUrl/datasets/definitions").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 4)) as List<DatasetDefinition> }
        }.also { loaded ->
            if (loaded is Success) definitions?.putAll(LinkedHashMap<Any?, Any?>(loaded.value.associateBy { it.id }))
        }
    }

    /** The dataset entry with the given id. */
    suspend fun datasetEntry(entry: UUID): Try<DatasetEntry> = cached(entries, entry) {
        when (val response = execute(Request.Builder().url("$serverApiUrl/datasets/entries/$entry").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 6)) as DatasetEntry }
        }
    }

    /** The latest entry of the definition (at or before until, when given); null when it has none. */
    suspend fun latestEntry(definition: UUID, until: Instant?): Try<DatasetEntry?> =
        if (until != null) fetchLatestEntry(definition, until)
        else cached(queries, LatestDatasetEntry(definition)) { fetchLatestEntry(definition, null) }

    private suspend fun fetchLatestEntry(definition: UUID, until: Instant?): Try<DatasetEntry?> {
        val query = if (until != null) "?until=$until" else ""
        val request = Request.Builder().url("$serverApiUrl/datasets/entries/for-definition/$definition/latest$query").get()
        return when (val response = execute(request)) {
            is Failure -> response
            // An empty reply (no entry) decodes to null.
            is Success -> attempt { decode(response.value, 8) as DatasetEntry? }
        }
    }

    /** The metadata of the dataset entry (DatasetMetadataReader, with the device secret). */
    suspend fun datasetMetadata(entry: DatasetEntry): Try<DatasetMetadata> = cached(metadata, entry.id) {
        when (val secret = deviceSecret()) {
            is Failure -> secret
            is Success -> DatasetMetadataReader(core!!, secret.value).datasetMetadata(entry)
        }
    }

    /** The device secret, once the user is logged in. */
    @Suppress("UNCHECKED_CAST")
    fun deviceSecret(): Try<DeviceSecret> = secrets!!.secretReference.get() as Try<DeviceSecret>

    /** The dataset definition with the given id. */
    suspend fun datasetDefinition(definition: UUID): Try<DatasetDefinition> = cached(definitions, definition) {
        when (val response = execute(Request.Builder().url("$serverApiUrl/datasets/definitions/$definition").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 3)) as DatasetDefinition }
        }
    }

    /** Creates a dataset definition of [device] from the form's fields; the server's reply names it. */
    suspend fun createDatasetDefinition(
        info: String,
        device: UUID,
        redundantCopies: Int,
        existingVersions: DatasetDefinition.Retention,
        removedVersions: DatasetDefinition.Retention
    ): Try<CreatedDatasetDefinition> {
        val content = definitionContent(info, redundantCopies, existingVersions, removedVersions) + ("device" to device)
        return when (val response = execute(Request.Builder().url("$serverApiUrl/datasets/definitions").post(json(content)))) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 1)) as CreatedDatasetDefinition }
        }.also { queries?.remove(AllDatasetDefinitions.INSTANCE) }
    }

    /** Replaces the fields of the dataset definition with those given. */
    suspend fun updateDatasetDefinition(
        definition: UUID,
        info: String,
        redundantCopies: Int,
        existingVersions: DatasetDefinition.Retention,
        removedVersions: DatasetDefinition.Retention
    ): Try<Unit> {
        val content = definitionContent(info, redundantCopies, existingVersions, removedVersions)
        return done(execute(Request.Builder().url("$serverApiUrl/datasets/definitions/$definition").put(json(content))))
            .also { forget(definition) }
    }

    /** Removes the dataset definition. */
    suspend fun deleteDatasetDefinition(definition: UUID): Try<Unit> =
        done(execute(Request.Builder().url("$serverApiUrl/datasets/definitions/$definition").delete())).also {
            forget(definition)
            queries?.remove(LatestDatasetEntry(definition))
        }

    /** Drops the cached definition and the cached list of all definitions. */
    private suspend fun forget(definition: UUID) {
        definitions?.remove(definition)
        queries?.remove(AllDatasetDefinitions.INSTANCE)
    }

    /** All entries (backups) of the dataset definition. */
    @Suppress("UNCHECKED_CAST")
    suspend fun datasetEntries(definition: UUID): Try<List<DatasetEntry>> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/datasets/entries/for-definition/$definition").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 5)) as List<DatasetEntry> }
        }

    /** Removes the dataset entry. */
    suspend fun deleteDatasetEntry(entry: UUID): Try<Unit> =
        done(execute(Request.Builder().url("$serverApiUrl/datasets/entries/$entry").delete())).also {
            entries?.remove(entry)
            metadata?.remove(entry)
            // The definition whose latest entry this was has another one now (or none).
            val latest = (queries?.snapshot() as Map<*, *>?)?.filterValues { (it as? DatasetEntry)?.id == entry }
            latest?.keys?.forEach { queries?.remove(it) }
        }

    /**
     * The value of [key] in [cache]; when it has none, what [load] gives (a success is kept, a
     * failure returned as it is). Without a cache, what [load] gives.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> cached(cache: TimedCacheApi?, key: Any, load: suspend () -> Try<T>): Try<T> {
        if (cache == null) return load()
        var failure: Try<T>? = null
        val value = withContext(Dispatchers.IO) {
            cache.load(key) {
                when (val loaded = load()) {
                    is Success -> loaded.value
                    is Failure -> null.also { failure = loaded }
                }
            }
        }
        return failure ?: Success(value as T)
    }

    private fun definitionContent(
        info: String,
        redundantCopies: Int,
        existingVersions: DatasetDefinition.Retention,
        removedVersions: DatasetDefinition.Retention
    ): Map<String, Any> = mapOf(
        "info" to info,
        "redundant_copies" to redundantCopies,
        "existing_versions" to existingVersions,
        "removed_versions" to removedVersions
    )

    private fun json(content: Map<String, Any?>) =
        converter.adapter(Map::class.java).toJson(content).toRequestBody("application/json".toMediaType())

    /** The outcome of a call whose reply has no content. */
    private fun done(response: Try<Response>): Try<Unit> = when (response) {
        is Failure -> response
        is Success -> {
            response.value.close()
            Success(Unit)
        }
    }

    /** Creates an entry (one backup) of the definition: its data crates and its metadata crate. */
    suspend fun createDatasetEntry(definition: UUID, device: UUID, data: Set<UUID>, metadata: UUID): Try<CreatedDatasetEntry> {
        val content = mapOf("definition" to definition, "device" to device, "data" to data, "metadata" to metadata)
        val request = Request.Builder().url("$serverApiUrl/datasets/entries/for-definition/$definition").post(json(content))
        return when (val response = execute(request)) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 2)) as CreatedDatasetEntry }
        }.also { queries?.remove(LatestDatasetEntry(definition)) }
    }

    /** Has the server replace the user's current credentials (sent as proof) with the updated ones. */
    suspend fun updateUserCredentials(current: UserAuthCredentials, updated: UserAuthCredentials): Try<Unit> {
        val content = mapOf(
            "current_username" to current.userName,
            "current_password" to current.token(),
            "username" to updated.userName,
            "password" to updated.token()
        )
        val json = converter.adapter(Map::class.java).toJson(content)
        val request = Request.Builder()
            .url("$serverApiUrl/users/self/credentials")
            .put(json.toRequestBody("application/json".toMediaType()))
        return when (val response = execute(request)) {
            is Failure -> response
            is Success -> {
                response.value.close()
                Success(Unit)
            }
        }
    }

    /** This device as the server knows it. */
    suspend fun device(): Try<Device> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/devices/own").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 7)) as Device }
        }

    /** The user as the server knows it, with the user's limits and permissions. */
    suspend fun user(): Try<User> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/users/self").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 12)) as User }
        }

    /** Stores this device's key (its device secret, encrypted) on the server. */
    suspend fun pushDeviceKey(key: ByteArray): Try<Unit> {
        val request = Request.Builder()
            .url("$serverApiUrl/devices/own/key")
            .put(key.toRequestBody("application/octet-stream".toMediaType()))
        return when (val response = execute(request)) {
            is Failure -> response
            is Success -> {
                response.value.close()
                Success(Unit)
            }
        }
    }

    /** This device's key (its device secret, encrypted) as stored on the server. */
    suspend fun pullDeviceKey(): Try<ByteArray> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/devices/own/key").get())) {
            is Failure -> response
            is Success -> attempt { response.value.use { withContext(Dispatchers.IO) { it.body!!.bytes() } } }
        }

    /**
     * The bootstrap parameters of the device whose bootstrap code this client sends (as its bearer
     * token), decoded by ResponseModelCoroutine (kind 6).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun bootstrapParameters(): Try<DeviceBootstrapParameters> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/devices/bootstrap").post(ByteArray(0).toRequestBody()))) {
            is Failure -> response
            is Success -> attempt {
                val decode = ResponseModelCoroutine(response.value, EndpointJson(converter), null, 6)
                required(response.value.use { withContext(Dispatchers.IO, decode as suspend CoroutineScope.() -> Any?) })
                    as DeviceBootstrapParameters
            }
        }

    /** The server's URL, under which its reachability is tracked. */
    val server: String
        get() = serverApiUrl

    /** The server's reply to a ping; a failure when it can't be reached or answers with an error. */
    suspend fun ping(): Try<Ping> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/service/ping").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 9)) as Ping }
        }

    /** The server's commands for this device. */
    @Suppress("UNCHECKED_CAST")
    suspend fun commands(): Try<List<CommandAsJson>> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/devices/own/commands").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 0)) as List<CommandAsJson> }
        }

    /** The server's public schedules. */
    @Suppress("UNCHECKED_CAST")
    suspend fun publicSchedules(): Try<List<Schedule>> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/schedules/public").get())) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 10)) as List<Schedule> }
        }

    /** Sends the analytics collected on this device; the server keeps them as a new entry. */
    suspend fun sendAnalyticsEntry(entry: AnalyticsEntry.Collected): Try<CreatedAnalyticsEntry> =
        when (val response = execute(Request.Builder().url("$serverApiUrl/analytics").post(json(entry.asMap())))) {
            is Failure -> response
            is Success -> attempt { required(decode(response.value, 11)) as CreatedAnalyticsEntry }
        }

    /**
     * Sends the request with this device's credentials; a 401 reply becomes AccessDeniedFailure,
     * any other reply outside 2xx an EndpointFailure.
     */
    suspend fun execute(request: Request.Builder): Try<Response> = try {
        request.header("Authorization", credentials())
        val response = withContext(Dispatchers.IO) { client.newCall(request.build()).execute() }
        when (val outcome = OAuthTokenClient.toOutcome(response)) {
            is Success -> Success(response)
            is Failure -> {
                response.close()
                outcome
            }
        }
    } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Failure(e)
    }

    /** The reply's body decoded as ApiFetchCoroutine's model [model]; null for an empty body. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun decode(response: Response, model: Int): Any? = response.use {
        withContext(Dispatchers.IO, ApiFetchCoroutine(it, this, null, model) as suspend CoroutineScope.() -> Any?)
    }

    private fun required(value: Any?): Any =
        value ?: throw EndpointFailure("Expected response data but none was found")

    private inline fun <T> attempt(block: () -> T): Try<T> = try {
        Success(block())
    } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Failure(e)
    }

    /** A value written as its text form. */
    class TextJson<T>(private val parse: (String) -> T) : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T = parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: T?) {
            writer.value(value.toString())
        }
    }

    /** A duration written as its whole seconds. */
    private class SecondsJson : JsonAdapter<Duration>() {
        override fun fromJson(reader: JsonReader): Duration = Duration.ofSeconds(reader.nextLong())

        override fun toJson(writer: JsonWriter, value: Duration?) {
            writer.value(value!!.seconds)
        }
    }
}
