/*
 * Stand-in for the Umeng push SDK's registration callback (com.umeng.message); the stand-in
 * PushAgent never calls it.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
