package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.CoroutineScope;

/**
 * Null-safe equality and comparison, the error raised when a late-initialised property is read
 * before it is set, and the coroutine scope of a view model.
 */
public final class Objects2 {
    private Objects2() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Same as {@link #areEqual}. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Same as {@link #areEqual}. */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Compares two values (chars widen to int): negative, zero or positive. */
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Throws UninitializedPropertyAccessException for the named late-initialised property. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Same as {@link #throwUninitialized}. */
    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    /** Same as {@link #throwUninitialized}. */
    public static void uninitialized(String propertyName) {
        throwUninitialized(propertyName);
    }

    /** The view model's scope: its coroutines are cancelled when the view model is cleared. */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
