package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * Single-method callback taking an EmojiCompat.MetadataRepoLoaderCallback, usable as a lambda.
 */
public interface ResultCallback2 {
    void accept(EmojiCompat.MetadataRepoLoaderCallback ignored);
}
