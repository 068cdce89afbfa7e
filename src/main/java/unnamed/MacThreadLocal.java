/*
 * Gives each thread its own Mac, created on that thread's first get. The Mac is taken from
 * MacRegistry for keyInfo's algorithm and initialised with keyInfo's key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
	public final Bundleable keyInfo;

	public MacThreadLocal(Bundleable keyInfo) {
		this.keyInfo = keyInfo;
		super();
	}

	@Override
	public final Object initialValue() {
		Bundleable keyInfo = this.keyInfo;
		try {
			MacRegistry macRegistry = MacRegistry.INSTANCE;
			String algorithm = (String) keyInfo.algorithm;

			// The registry map is looked up by algorithm name, and the Mac it returns is
			// initialised directly.
			Mac mac = (Mac) macRegistry.registry.get(algorithm);
			SecretKeySpec keySpec = (SecretKeySpec) keyInfo.key;
			mac.init(keySpec);
			return mac;
		} catch (GeneralSecurityException e) {
			// Checked key errors are rethrown unchecked, because initialValue cannot declare them.
			throw new IllegalStateException(e);
		}
	}
}
