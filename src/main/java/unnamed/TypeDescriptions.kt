@file:JvmName("TypeDescriptions")

package unnamed

/**
 * Debug description of a type and of its chain of containing declarations, for error messages.
 * (Moved out of the merged StasisUtils.)
 */
@JvmName("describe")
fun describeType(w: TypeElement): String =
    StringBuilder().apply {
        append("type: $w")
        append('\n')
        append("hashCode: " + w.hashCode())
        append('\n')
        append("javaClass: " + w::class.java.canonicalName)
        append('\n')

        var item: ContainingDeclaration? = w.declaration

        // Appends one entry per containing declaration until the chain ends.
        while (item != null) {
            append("fqName: " + DeclarationRenderer.QUALIFIED.render(item))
            append('\n')
            append("javaClass: " + item::class.java.canonicalName)
            append('\n')

            item = item.containingDeclaration
        }
    }.toString()
