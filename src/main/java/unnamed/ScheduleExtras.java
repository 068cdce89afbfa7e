/*
 * Writes an AssignmentItem into an Intent as one JSON string extra and reads it back, so the two
 * methods must agree on one layout. That layout is a root object with "id" and "assignment"; the
 * assignment holds "schedule" and "type", and backups also hold "definition" and "entities".
 * putScheduleExtra picks the "type" tag from the field's class, and readScheduleExtra switches on
 * that tag to rebuild the same class. Reading a key that has no extra raises a state error instead
 * of giving an empty result.
 */
package unnamed;

import android.content.Intent;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Passes a schedule assignment to the scheduling alarm as a JSON string extra of an Intent. (Moved out of the merged InternalUtils.)
 */
public final class ScheduleExtras {
    private ScheduleExtras() {
    }

    /**
     * item must be non-null. An assignment field of any class not handled below goes to
     * throwNoWhenBranchMatched, and nothing is put on the intent.
     */
    public static void putScheduleExtra(Intent intent, String key, AssignmentItem item) {
        Objects.requireNonNull(item);
        Gson gson = new Gson();

        JsonObject assignmentJson = new JsonObject();
        AssignmentField field = item.assignment;
        // The schedule id is written for every kind, so readScheduleExtra can parse it before it
        // looks at the type.
        assignmentJson.addProperty(
            "schedule",
            field.getScheduleId().toString()
        );
        if (field instanceof BackupField) {
            BackupField backupField = (BackupField) field;
            JsonObject scheduleJson = assignmentJson;
            scheduleJson.addProperty("definition", backupField.definition.toString());
            JsonArray entitiesArray = new JsonArray();
            Iterator iterator = backupField.entities.iterator();
            while (iterator.hasNext()) {
                Path path = (Path) iterator.next();
                // Entities are stored as absolute path strings, and readScheduleExtra turns each
                // back into a Path with Paths.get. A relative path therefore comes back absolute.
                String strValue = path.toAbsolutePath().toString();
                JsonElement element = (strValue == null)
                        ? JsonNull.INSTANCE
                        : new JsonPrimitive(strValue);
                entitiesArray.add(element);
            }
            scheduleJson.add("entities", entitiesArray);
            scheduleJson.addProperty("type", "backup");
        } else if (field instanceof ExpirationField) {
            assignmentJson.addProperty("type", "expiration");
        } else if (field instanceof ScheduleValidation) {
            assignmentJson.addProperty("type", "validation");
        } else if (field instanceof KeyRotationField) {
            assignmentJson.addProperty("type", "key_rotation");
        } else {
            ExceptionThrower.throwNoWhenBranchMatched();
            return;
        }

        // The id sits on the root object next to the assignment, not inside it, and the reader
        // takes it from json.get("id").
        JsonObject rootJson = new JsonObject();
        Long id = item.id;
        JsonPrimitive idPrimitive = new JsonPrimitive(id);
        rootJson.add("id", idPrimitive);
        rootJson.add("assignment", assignmentJson);
        String jsonString = gson.toJson(rootJson);
        intent.putExtra(key, jsonString);
    }

    public static AssignmentItem readScheduleExtra(Intent intent, String key) {
        Objects.requireNonNull(intent);
        String extra = intent.getStringExtra(key);
        AssignmentItem item = null;
        if (extra != null) {
            Object parsed = new Gson().fromJson(extra, JsonObject.class);
            Objects.requireNonNull(parsed);
            JsonObject json = (JsonObject) parsed;

            JsonObject assignmentJson =
                (JsonObject) json.get("assignment");

            UUID scheduleId = UUID.fromString(
                assignmentJson.get("schedule").getAsString()
            );
            String type = assignmentJson.get("type").getAsString();
            if (type == null) {
                Logger.fail(Formatter2.format("Unexpected assignment type provided: [", type, "]"));
                return null;
            }

            AssignmentField field;
            // The type tag decides which field class is rebuilt. A tag other than the four that
            // putScheduleExtra writes is logged through Logger.fail, and null is returned.
            switch (type) {
                case "backup": {
                    UUID definitionId = UUID.fromString(
                        assignmentJson.get("definition").getAsString()
                    );
                    JsonArray entitiesArray =
                        assignmentJson.get("entities").getAsJsonArray();
                    List entities = new ArrayList(
                        CollectionUtils.collectionSizeOrDefault(entitiesArray, 10)
                    );
                    Iterator iter = entitiesArray.iterator();
                    while (iter.hasNext()) {
                        JsonElement el = (JsonElement) iter.next();
                        entities.add(Paths.get(el.getAsString()));
                    }
                    field = new BackupField(scheduleId, definitionId, entities);
                    break;
                }
                case "expiration": {
                    field = new ExpirationField(Objects.requireNonNull(scheduleId));
                    break;
                }
                case "validation": {
                    field = new ScheduleValidation(Objects.requireNonNull(scheduleId));
                    break;
                }
                case "key_rotation": {
                    field = new KeyRotationField(Objects.requireNonNull(scheduleId));
                    break;
                }
                default: {
                    Logger.fail(Formatter2.format("Unexpected assignment type provided: [", type, "]"));
                    return null;
                }
            }

            // The id is read only after the assignment has parsed. For example,
            // {"id":5,"assignment":{"schedule":S,"type":"expiration"}} yields AssignmentItem(5,
            // ExpirationField(S)).
            long itemId = json.get("id").getAsLong();
            item = new AssignmentItem(itemId, field);
        }

        // When there is no extra under key, item stays null and StateErrors.raise reports the key;
        // the null after it is returned only if raise does not throw.
        AssignmentItem result = item;
        if (result != null) {
            return result;
        } else {
            StateErrors.raise(Formatter2.format("Expected active schedule [", key, "] but none was provided"));
            return null;
        }
    }
}
