/*
 * Takes three untyped arguments and casts them according to kind. Kind 0 receives a map and two
 * integer counts; any other kind receives a username, a password and a result callback. The target
 * and context fixed at construction are what each branch acts on, so target must match the type
 * its kind casts to.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.login.LoginFragment;

/**
 * Two UI callbacks chosen by kind. Kind 0 fills the dataset filters text. Any other kind has the
 * login fragment's credentials view model re-encrypt the stored device secret (see CredentialsAction).
 */
public final class UiActionLambda implements Function3 {
    public final int kind;
    public final Object target;
    public final Context context;

    public UiActionLambda(final Object target, final Context context, final int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        switch (kind) {
            case 0: {
                final FragmentDatasetEntryDetailsBinding view = (FragmentDatasetEntryDetailsBinding) target;
                final Map map = (Map) p0;
                final SpanArgument[] args = new SpanArgument[2];
                // The placeholders take the counts in swapped order: with p1 = 3 and p2 = 5, %1$s
                // shows a bold 5 and %2$s a bold 3.
                final int first = (Integer) p1;
                final int second = (Integer) p2;
                map.getClass();
                final TextView filtersText = view.entryDetailsFiltersTitle;
                final String template = context.getString(R.string.dataset_entry_field_content_filters);
                template.getClass();
                args[0] = new SpanArgument("%1$s", SpanUtils.fromInt(second), new StyleSpan(Typeface.BOLD));
                args[1] = new SpanArgument("%2$s", SpanUtils.fromInt(first), new StyleSpan(Typeface.BOLD));
                filtersText.setText(SpanUtils.applyArgs(template, args));
                return Unit.INSTANCE;
            }
            default: {
                final LoginFragment fragment = (LoginFragment) target;
                final String username = (String) p0;
                final String password = (String) p1;
                final Function1 callback = (Function1) p2;
                // A null username, password or callback fails here with NullPointerException,
                // before credentials are looked up.
                username.getClass();
                password.getClass();
                callback.getClass();
                final ClientManager credentials = fragment.credentials;
                // A credentials field that was never set is reported as uninitialized and then
                // fails through throw null.
                if (credentials == null) {
                    Checks.throwUninitialized("credentials");
                    throw null;
                }
                // The same onResult is handed to the credentials action and receives the
                // not-configured failure below.
                final ReEncryptResultCallback onResult = new ReEncryptResultCallback(fragment, callback, context);
                final ClientHolder manager = credentials.clientHolder;
                manager.getClass();
                // an empty holder means no client has been configured yet
                if ((Unit) manager.clientSlot.map(new CredentialsAction(username, password, onResult, 1)) == null) {
                    onResult.invoke(new Failure(new RuntimeException("Client not configured")));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
