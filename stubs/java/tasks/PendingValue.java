// Stand-in for play-services-tasks' Task as the settings continuation returns it.
package tasks;
public interface PendingValue {
}
