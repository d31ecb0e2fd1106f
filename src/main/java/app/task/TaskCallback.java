/*
 * A generic marker interface with no methods, taken by AsyncLoadTask's constructor.
 */
package app.task;

public interface TaskCallback <T> {
}
