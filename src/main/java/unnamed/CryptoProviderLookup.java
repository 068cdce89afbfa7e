/*
 * Creates crypto engine instances through a Tink EngineWrapper, choosing providers by name.
 * Variant 0 tries two preferred providers in order and falls back to a null provider. Variant 1
 * goes straight to a null provider. Any other variant tries three providers and throws if none
 * works. Every exception leaves unwrapped through sneakyThrow.
 */
package unnamed;

import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class CryptoProviderLookup {
    public final EngineWrapper factory;
    /**
     * Picks one of the three lookup strategies in newInstance.
     */
    public final int variant;

    public CryptoProviderLookup(EngineWrapper factory, int variant) {
        this.variant = variant;
        this.factory = factory;
    }

    public final Object newInstance(String algorithm) {
        try {
            int i;
            switch (this.variant) {
                case 0:
                    Object target = this.factory;
                    String[] preferredNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
                    ArrayList listOfProviders1 = new ArrayList();

                    // Providers that are not installed are skipped, so the list may hold zero, one
                    // or two entries.
                    for (i = 0; i < 2; ++i) {
                        Provider found = Security.getProvider(preferredNames[i]);
                        if (found != null) {
                            listOfProviders1.add(found);
                        }
                    }

                    Exception ex = null;

                    Iterator providerIterator = listOfProviders1.iterator();
                    Object result;
                    // The first provider that builds an instance wins. A failure just moves on to
                    // the next one.
                    while (providerIterator.hasNext()) {
                        Provider candidate = (Provider) providerIterator.next();

                        try {
                            result = ((EngineWrapper) target).getInstance(algorithm, candidate);
                            return result;
                        } catch (Exception ex2) {
                            if (ex == null) {
                                ex = ex2;
                            }
                        }
                    }

                    // Reached when no preferred provider is installed or every one failed. Any
                    // exception from this call propagates.
                    result = ((EngineWrapper) target).getInstance(algorithm, null);
                    return result;
                case 1:
                    return this.factory.getInstance(algorithm, null);
                default:
                    target = this.factory;
                    String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                    ArrayList listOfProviders2 = new ArrayList();

                    for (i = 0; i < 3; ++i) {
                        Provider foundProvider = Security.getProvider(providerNames[i]);
                        if (foundProvider != null) {
                            listOfProviders2.add(foundProvider);
                        }
                    }

                    Exception ex0 = null;
                    Iterator remainingProviders = listOfProviders2.iterator();

                    Provider nextProvider;
                    do {
                        if (!remainingProviders.hasNext()) {
                            // Thrown once the list is exhausted. The cause is the first failure,
                            // or null when none of the three names is installed.
                            throw new GeneralSecurityException("No good Provider found.", ex0);
                        }

                        nextProvider = (Provider) remainingProviders.next();

                        try {
                            return ((EngineWrapper) target).getInstance(algorithm, nextProvider);
                        } catch (Exception ex1) {
                            // Only the first failure is kept, so it becomes the cause of the final
                            // exception.
                            if (ex0 == null) {
                                ex0 = ex1;
                            }
                        }

                    } while (true);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as GeneralSecurityException pass through unchanged, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
