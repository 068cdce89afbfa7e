/*
 * Keyed byte-array transform: initialize with a key and IV, then call process.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {
	byte[] process(byte[] input) throws GeneralSecurityException;

	void initialize(
            byte[] key,
            byte[] iv
    );
}
