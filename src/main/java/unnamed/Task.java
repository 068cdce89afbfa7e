/*
 * Work run through execute, which returns an Object result; tasks are also Resettable.
 */
package unnamed;

public interface Task extends Resettable {
    Object execute();
}
