package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a row of the active_schedules table into the active schedule it stores. The row's type is
 * the assignment's tag ("backup", "expiration", "validation", "key_rotation", as in the alarm
 * extras); a backup's data is {"definition": id, "entities": [path, ...]}.
 */
public final class ScheduleConversions {
    private ScheduleConversions() {
    }

    public static AssignmentItem toModel(ActiveScheduleEntity entity) {
        AssignmentField assignment;
        switch (entity.type) {
            case "backup": {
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
        return new AssignmentItem(entity.id, assignment);
    }
}
