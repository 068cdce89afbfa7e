/*
 * Holds a fixed list of three path rules rooted at /storage/emulated/0, built once when the class
 * loads. The first uses EmptyLoader with a pattern matching everything, and the other two use
 * ExclusionLoader with glob patterns for the Android folder and everything under it and for
 * .thumbnails folders at any depth. Every rule carries 0L and a null last field.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StorageExclusions 
{
    public static final List exclusionRules = CollectionsKt.listOf
    (
        new AnnotatedEntry[] {
            new AnnotatedEntry(
                0L, 
                EmptyLoader.INSTANCE, 
                "/storage/emulated/0",
                "**", 
                null
            ), 
            
            new AnnotatedEntry(
                0L, 
                ExclusionLoader.INSTANCE, 
                "/storage/emulated/0",
                "{Android,Android/**}", 
                null
            ),
            
            new AnnotatedEntry(
                0L, 
                ExclusionLoader.INSTANCE, 
                "/storage/emulated/0",
                "**/.thumbnails",
                null
            )
        }
    );
}
