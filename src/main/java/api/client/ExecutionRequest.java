/*
 * Immutable bundle of an ApiMethod, its RegistrationMethod and a Runnable callback, stored as
 * given.
 */
package api.client;

public final class ExecutionRequest {

    public final ApiMethod task;
    public final RegistrationMethod executor;
    public final Runnable callback;

    public ExecutionRequest(ApiMethod task, RegistrationMethod registrationMethod, Runnable runnable) {
        this.task = task;
        this.executor = registrationMethod;
        this.callback = runnable;
    }
}
