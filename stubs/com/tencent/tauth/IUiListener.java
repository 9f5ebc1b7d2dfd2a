/*
 * Part of the stand-in for the QQ connect SDK (com.tencent.tauth), see Tencent: the listener a
 * caller hands to Tencent.login.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
