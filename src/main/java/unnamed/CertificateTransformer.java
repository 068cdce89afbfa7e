/*
 * Single-method contract that maps one X509Certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
	X509Certificate transform(X509Certificate cert);
}
