package unnamed;

/**
 * 定时任务所属的任务组。
 */
public class TaskGroup {
}
