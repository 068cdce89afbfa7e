/*
 * Builds placeholder error types and scopes, and tests whether a declaration belongs to the error
 * model. Static fields create shared instances when the class loads: an error class with a special
 * name, a cyclic-supertypes type and an error property type. createErrorTypeWithKind builds a type
 * constructor from the kind and the arguments. It then wraps that constructor in an error type
 * whose scope is named by the constructor's text. Each varargs entry point copies its argument
 * array before passing it on.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Helper functions for dealing with exceptional types.
 */

public final class ErrorUtils {

    public static final ErrorUtils instance = new ErrorUtils();

    public static final ErrorModule errorScope = ErrorModule.INSTANCE;

    public static final ErrorClass errorClassType = new ErrorClass(
            Name.special(String.format("<Error class: %s>", "unknown class"))
    );

    public static final ErrorType cyclicSupertypesType = createErrorTypeWithKind(
            ErrorTypeKind.CYCLIC_SUPERTYPES,
            new String[] {}
    );

    public static final ErrorType errorPropertyType = createErrorTypeWithKind(ErrorTypeKind.ERROR_PROPERTY_TYPE);

    public static final Set<ErrorPropertyDescriptor> errorTypes = Sets.setOf(new ErrorPropertyDescriptor());


    public static final ErrorScope createErrorType(final ErrorScopeKind kind, boolean nullable, final String... formatParam) {
        // The nullable flag alone chooses NullableErrorScope or ErrorScope. Both receive the same
        // copied arguments.
        return nullable
                ? new NullableErrorScope(kind, (String[]) Arrays.copyOf(formatParam, formatParam.length))
                : new ErrorScope(kind, (String[]) Arrays.copyOf(formatParam, formatParam.length));
    }

    public static final ErrorScope createErrorScope(final ErrorScopeKind kind, final String... formatParam) {
        return createErrorType(kind, false, (String[]) Arrays.copyOf(formatParam, formatParam.length));
    }

    public static final ErrorType createErrorTypeWithKind(final ErrorTypeKind kind, final String... formatParam) {
        String[] fmtArgs = Arrays.copyOf(formatParam, formatParam.length);
        // The constructor and the type each get their own copy of the arguments, and the argument
        // list is always empty.
        return createErrorTypeWithPresentation(kind, EmptyList.INSTANCE, createErrorTypeConstructor(kind, (String[]) Arrays.copyOf(fmtArgs, fmtArgs.length)), (String[]) Arrays.copyOf(fmtArgs, fmtArgs.length));
    }

    public static ErrorTypeConstructor createErrorTypeConstructor(final ErrorTypeKind kind, final String... formatParam) {
        return new ErrorTypeConstructor(kind, (String[]) Arrays.copyOf(formatParam, formatParam.length));
    }

    public static ErrorType createErrorTypeWithPresentation(final ErrorTypeKind kind, final List arguments, TypeElement presentation, final String... formatParam) {
        TypeElement presentation2 = presentation;
        // The scope's only format argument is presentation.toString(), so presentation must be
        // non-null.
        return new ErrorType(presentation2, createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, presentation.toString()), kind, arguments, false, (String[]) Arrays.copyOf(formatParam, formatParam.length));
    }

    public static final boolean isErrorType(ContainingDeclaration declaration) {
        // Returns true for an ErrorClass, for a declaration whose container is an ErrorClass, or
        // for the shared errorScope object itself. A null declaration gives false.
        return declaration != null && (declaration instanceof ErrorClass || (declaration.getContainingDeclaration() instanceof ErrorClass || declaration == errorScope));
    }
}
