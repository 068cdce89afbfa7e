/*
 * Converts in both directions between a stored active-schedule row and an assignment item: toModel
 * switches on the row's type string to rebuild the matching assignment, and fromModel tests the
 * assignment's class to pick that string. Only backup rows carry JSON data; the other three kinds
 * need just the schedule id.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a row of the active_schedules table into the active schedule it stores, and back. The
 * row's type is the assignment's tag ("backup", "expiration", "validation", "key_rotation", as in the alarm
 * extras); a backup's data is {"definition": id, "entities": [path, ...]}.
 */
public final class ScheduleConversions {
    /**
     * No instances; both conversions are static.
     */
    private ScheduleConversions() {
    }

    public static AssignmentItem toModel(ActiveScheduleEntity entity) {
        AssignmentField assignment;
        // An unknown type throws IllegalArgumentException, so a row with any other tag cannot be
        // read back.
        switch (entity.type) {
            case "backup": {
                // Only this case reads entity.data; the expiration, validation and key rotation
                // cases never look at it.
                JsonObject data = JsonParser.parseString(entity.data).getAsJsonObject();
                List entities = new ArrayList();
                for (JsonElement element : data.getAsJsonArray("entities")) {
                    entities.add(Paths.get(element.getAsString()));
                }
                assignment = new BackupField(entity.schedule, TypeConverters.toUuid(data.get("definition").getAsString()), entities);
                break;
            }
            case "expiration":
                assignment = new ExpirationField(entity.schedule);
                break;
            case "validation":
                assignment = new ScheduleValidation(entity.schedule);
                break;
            case "key_rotation":
                assignment = new KeyRotationField(entity.schedule);
                break;
            default:
                throw new IllegalArgumentException("Unexpected assignment type provided: [" + entity.type + "]");
        }
        // The row's own id carries over unchanged: row id 5, type "expiration", schedule S gives
        // AssignmentItem(5, ExpirationField(S)).
        return new AssignmentItem(entity.id, assignment);
    }

    public static ActiveScheduleEntity fromModel(AssignmentItem item) {
        AssignmentField assignment = item.assignment;
        String type;
        // Stays null for every non-backup assignment, which matches toModel reading data only for
        // "backup".
        String data = null;
        if (assignment instanceof BackupField) {
            BackupField backup = (BackupField) assignment;
            JsonObject json = new JsonObject();
            json.addProperty("definition", TypeConverters.fromUuid(backup.definition));
            JsonArray entities = new JsonArray();
            for (Object entity : backup.entities) {
                // Paths are stored absolute, so a relative path such as docs comes back from
                // toModel in its absolute form, not as docs.
                entities.add(((Path) entity).toAbsolutePath().toString());
            }
            json.add("entities", entities);
            type = "backup";
            data = json.toString();
        } else if (assignment instanceof ExpirationField) {
            type = "expiration";
        } else if (assignment instanceof ScheduleValidation) {
            type = "validation";
        } else if (assignment instanceof KeyRotationField) {
            type = "key_rotation";
        } else {
            throw new IllegalArgumentException("Unexpected assignment provided: [" + assignment + "]");
        }
        // The schedule id is taken from the assignment itself, so a row and its assignment always
        // name the same schedule.
        return new ActiveScheduleEntity(item.id, assignment.getScheduleId(), type, data);
    }
}
