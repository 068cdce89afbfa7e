/*
 * One JWT claims check yielding an error result; malformed claims may throw.
 */
package unnamed;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.MalformedClaimException;
import org.jose4j.jwt.consumer.ErrorCodeValidator;

public interface ClaimValidator {
    ErrorCodeValidator.Error validate(JwtClaims claims) throws MalformedClaimException;
}
