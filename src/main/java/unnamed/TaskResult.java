/*
 * Plain holder of a title, a subtitle and two untyped lists.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskResult {
    public String title;
    public String subtitle;
    public ArrayList items;
    public ArrayList extras;
}
