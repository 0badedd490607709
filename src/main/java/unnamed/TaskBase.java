/*
 * An abstract task with a no-argument run and a handle that takes one object.
 */
package unnamed;

public abstract class TaskBase {

    public abstract void run();

    public abstract void handle(Object pass);

}
