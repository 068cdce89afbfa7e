/*
 * Reads and writes CommandParametersAsJson, whose single property logoutUser maps to the
 * logout_user key and defaults to null. fromJson records in a bit mask whether the key was seen.
 * It then calls either the plain constructor or the default-argument constructor found by
 * reflection, which is cached in constructorRef after its first lookup.
 */
package stasis.client_android.lib.model.server.api.responses

import java.lang.reflect.Constructor
import unnamed.ExceptionThrower
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.LogoutUserAsJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class CommandAsJson_CommandParametersAsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommandAsJson.CommandParametersAsJson>() {
  private val options =
    Options.of("logout_user")
  private val logoutUserAdapter = moshi.adapter<LogoutUserAsJson?>(LogoutUserAsJson::class.java,
      emptySet(), "logoutUser")

  @Volatile
  private var constructorRef: Constructor<CommandAsJson.CommandParametersAsJson>? = null

  public override fun fromJson(reader: JsonReader): CommandAsJson.CommandParametersAsJson {
    var logoutUser: LogoutUserAsJson? = null
    // Every bit starts set, meaning use the default. Bit 0 is cleared once logout_user is read, so
    // -1 (0xffffffff) becomes -2 (0xfffffffe).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          logoutUser = logoutUserAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch is taken when logout_user was present, even as an explicit null. Otherwise mask0
    // stays -1, and the reflective path passes it so that logoutUser takes its default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CommandAsJson.CommandParametersAsJson(
          logoutUser = logoutUser
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructor = CommandAsJson.CommandParametersAsJson::class.java.getDeclaredConstructor(
            LogoutUserAsJson::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        logoutUser,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CommandAsJson.CommandParametersAsJson?):
      Unit {
    if (value_ == null) {
      ExceptionThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("logout_user")
    logoutUserAdapter.toJson(writer, value_.logoutUser)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CommandAsJson.CommandParametersAsJson)"
}
