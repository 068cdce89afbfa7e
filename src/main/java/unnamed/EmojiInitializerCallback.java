/*
 * Lifecycle observer that only stores an EmojiCompatInitializer and the Lifecycle it belongs to.
 * Both fields are final and set once by the constructor, and no callback methods are declared
 * here.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class EmojiInitializerCallback implements LifecycleObserver {

    public final EmojiCompatInitializer initializer;
    public final Lifecycle lifecycle;

    public EmojiInitializerCallback(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.initializer = emojiCompatInitializer;
        this.lifecycle = lifecycle;
    }
}
