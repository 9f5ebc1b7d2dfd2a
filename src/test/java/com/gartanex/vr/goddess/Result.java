/*
 * Captures a model's callback so a test can block on it: `await` runs the main looper, through
 * `TestServer.await`, until either method has been called or ten seconds pass.
 */
package com.gartanex.vr.goddess;

/** Records what a model reports to its ApiCallback. */
public class Result<T> implements ApiCallback<T> {

    /**
     * Stays null after `onError`. It can also be null after `onSuccess`, as with an HTTP 500.
     */
    public T value;
    public boolean success;
    public boolean error;

    @Override
    public void onSuccess(T t) {
        value = t;
        success = true;
    }

    @Override
    public void onError() {
        error = true;
    }

    public Result<T> await() {
        TestServer.await(() -> success || error);
        return this;
    }
}
