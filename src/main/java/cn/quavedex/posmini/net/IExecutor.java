package cn.quavedex.posmini.net;

/**
 * Something that runs Jobs as Tasks: with its loading indicator (execute) or silently
 * (executeBackground).
 */
public interface IExecutor {
    <T extends Response> Task<T> execute(Task.Job<T> job);

    <T extends Response> Task<T> executeBackground(Task.Job<T> job);
}
