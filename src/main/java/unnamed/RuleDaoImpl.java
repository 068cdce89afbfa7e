package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules DAO (Room's, written by hand) and the app's rules repository, which the rules screen is
 * handed: the rules, read again whenever the rules table changes, and their insert adapter.
 */
public final class RuleDaoImpl implements Repository {
    public final TypeConverters state;
    public final RoomDatabase source;
    public final CallbackImpl insertAdapter;

    public RuleDaoImpl(RoomDatabase source) {
        this.state = new TypeConverters();
        this.source = source;
        // The callback receives this holder, so it is created only after state and source are set.
        this.insertAdapter = new CallbackImpl(2, this);
    }

    /** The rules as RowModels in their display order (MappingFunction's default), kept current. */
    public LiveData rules() {
        LiveData rows = source.getInvalidationTracker().createLiveData(new String[]{"rules"}, false, this::rows);
        return Transformations.map(rows, new MappingFunction(29));
    }

    /** Every row of the rules table. */
    public List rows(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM rules");
        try {
            int id = CoroutineUtil.columnIndexOf(statement, "id");
            int operation = CoroutineUtil.columnIndexOf(statement, "operation");
            int directory = CoroutineUtil.columnIndexOf(statement, "directory");
            int pattern = CoroutineUtil.columnIndexOf(statement, "pattern");
            int definition = CoroutineUtil.columnIndexOf(statement, "definition");
            List rows = new ArrayList();
            while (statement.step()) {
                rows.add(new AnnotatedEntry(statement.getLong(id), TypeConverters.toOperation(statement.getText(operation)),
                        statement.getText(directory), statement.getText(pattern),
                        TypeConverters.toUuid(statement.isNull(definition) ? null : statement.getText(definition))));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
