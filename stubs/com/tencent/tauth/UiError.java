/*
 * Part of the stand-in for the QQ connect SDK (com.tencent.tauth), see Tencent: the error a failed
 * sign-in reports to IUiListener.onError (this stand-in's sign-in does not fail).
 */
package com.tencent.tauth;

public class UiError {

    public String errorDetail;
}
