/*
 * Holds a string together with a function and gives them value-style equality. equals compares the
 * string by content and the function by reference identity, and hashCode folds both into one hash.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Arguments implements ArgumentsMarker {

    public final String secret;
    public final Function1 exportMode;

    public Arguments(
            String secret,
            Function1 exportMode
    ) {
        this.secret = secret;
        this.exportMode = exportMode;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Arguments)) return false;

        Arguments other = (Arguments) object;
        return secret.equals(other.secret) && exportMode == other.exportMode;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, as in equals. For example, a string hash of 2 and a
        // function hash of 5 give 31*2+5 = 67.
        return 31 * secret.hashCode() + exportMode.hashCode();
    }

    @Override
    public String toString() {
        return "Arguments(" +
            "secret=" + secret +
            ", exportSecret=" + exportMode +
            ")";
    }
}
