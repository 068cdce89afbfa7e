package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;

/**
 * Closing a resource after use (keeping the first failure) and finding a column in a cursor.
 */
public final class CoroutineUtil {
    private CoroutineUtil() {
    }

    /**
     * Closes the resource. With a cause (the failure of the block that used it), a failure to close
     * is added to it as suppressed; without one, the failure to close is thrown.
     */
    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }

    /** Same as {@link #closeFinally(Closeable, Throwable)}, for an AutoCloseable. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    /** The index of the named column (also found when quoted in backticks), or -1. */
    public static int columnIndexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /** The index of the named column of a statement's result; a missing column throws. */
    public static int columnIndexOf(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
