package com.gartanex.vr.goddess;

public interface ApiCallback2<T> {
    void onSuccess(T result);

    void onError();
}
