package unnamed;

import java.util.List;

public abstract class StorageExclusions 
{
    public static final List exclusionRules = ListFactory.listOf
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
