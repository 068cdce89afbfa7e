/*
 * Bridges the platform OnReceiveContentListener to a ContentReceiver. It wraps the incoming
 * ContentInfo in a ContentPayload, passes it to the delegate and maps the result back to a
 * ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentListenerAdapter implements OnReceiveContentListener {
    public final ContentReceiver delegate;

    public ContentListenerAdapter(ContentReceiver delegate) {
        this.delegate = delegate;
    }

    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentPayload payload = new ContentPayload(new VariantHolder(contentInfo));
        ContentPayload result = ((ViewContentReceiver) this.delegate).onReceiveContent(view, payload);
        // A null result from the delegate is passed through as null.
        if (result == null) {
            return null;
        }
        // If the delegate returned the same payload, the original ContentInfo is returned without
        // unwrapping.
        if (result == payload) {
            return contentInfo;
        }
        ContentInfo unwrapped = result.impl.unwrap();
        Objects.requireNonNull(unwrapped);
        return unwrapped;
    }
}
