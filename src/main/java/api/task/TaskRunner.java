/*
 * Runs a Task2 and returns the object its execute yields.
 */
package api.task;

public interface TaskRunner {

    Object runTask(Task2 task);

    interface Task2 {
        Object execute();
    }
}
