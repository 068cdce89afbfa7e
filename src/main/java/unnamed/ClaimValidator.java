package unnamed;

import org.jose4j.jwt.MalformedClaimException;

/**
 * Checks a JwtClaims set; a claim of unexpected type surfaces as MalformedClaimException.
 */
public interface ClaimValidator {
    ErrorDetails validate(JwtClaims claims) throws MalformedClaimException;
}
