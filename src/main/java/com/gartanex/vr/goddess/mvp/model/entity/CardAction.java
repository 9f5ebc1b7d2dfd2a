/*
 * Lists the action types a card can carry; NONE means no action.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

public enum CardAction {
    NONE,
    JUMP_TO_ISSUE,
    JUMP_TO_LIMITED_FREE,
    JUMP_TO_GALLERY,
    JUMP_TO_VIDEO,
    JUMP_TO_COMMENT,
    JUMP_TO_GIRL_DETAIL,
    JUMP_TO_WEBVIEW,
    JUMP_TO_AD
}
