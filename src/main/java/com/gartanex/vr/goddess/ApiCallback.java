/*
 * Reports either a typed result on success or an error that carries no details.
 */
package com.gartanex.vr.goddess;

public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError();
}
