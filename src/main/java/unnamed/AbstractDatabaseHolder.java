/*
 * Abstract CallbackBase whose subclasses must supply a KeyTemplate repository and a ScheduleStore.
 */
package unnamed;

public abstract class AbstractDatabaseHolder extends CallbackBase {

    public abstract KeyTemplate getRepository();

    public abstract ScheduleStore getSchedule();
}
