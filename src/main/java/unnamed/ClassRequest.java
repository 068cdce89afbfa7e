/*
 * Value object pairing a ClassId with a list of type parameters. equals compares both fields and
 * hashCode combines them, so two requests with the same id and equal lists act as the same map or
 * cache key.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParameters;

    public ClassRequest(ClassId classId, List typeParameters) {
        // A null classId fails here with a NullPointerException; typeParameters gets no such
        // check.
        classId.getClass();
        this.classId = classId;
        this.typeParameters = typeParameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassRequest)) {
            return false;
        }
        ClassRequest classRequest = (ClassRequest) obj;
        return Objects2.areEqual(this.classId, classRequest.classId) && this.typeParameters.equals(classRequest.typeParameters);
    }

    @Override
    public final int hashCode() {
        // Example: a classId hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        return this.typeParameters.hashCode() + (this.classId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParameters + ')';
    }
}
