package unnamed

import java.nio.file.Path
import java.nio.file.attribute.PosixFilePermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Files the app stages on disk (the app part of VariantHolder, its kind 28): they are created
 * readable and writable by the owner only, with the file work done on the IO dispatcher.
 * (Moved out of the merged VariantHolder.)
 */
class FileStaging {
  companion object {
    @JvmStatic
    suspend fun touchFile(path: Path) {
      withContext(Dispatchers.IO, PathTask(path, null, 0))
    }
  }

  /**
   * Variant selector deciding how [delegate] is interpreted.
   */
  @JvmField
  val kind: Int
  /**
   * Variant-specific state.
   */
  @JvmField
  var delegate: Any? = null

  constructor() {
    this.kind = 28
    // File attribute that grants read and write to the owner only, with no access for group or
    // others.
    this.delegate = PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"))
  }

  suspend fun loadInBackground(): Any =
    withContext(Dispatchers.IO, IoTask(this, null, 0))
}
