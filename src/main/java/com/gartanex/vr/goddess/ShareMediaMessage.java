/*
 * Request type for the opensdk that carries one WXMediaMessage and converts it to and from an
 * Android Bundle. fromBundle reads the BaseReq fields and then rebuilds mediaMessage from the same
 * bundle; toBundle writes the message fields under _wxobject_ keys, adds the base fields and
 * merges everything into the caller's bundle. checkArgs gates sending by validating the thumbnail,
 * lengths and media object, and getType names the command.
 */
package com.gartanex.vr.goddess;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.utils.Log;

public final class ShareMediaMessage extends BaseReq {
    public WXMediaMessage mediaMessage;

    public ShareMediaMessage() {
    }

    /**
     * Delegates to fromBundle, so a request built this way has both its base fields and
     * mediaMessage filled from the bundle.
     */
    public ShareMediaMessage(Bundle bundle) {
        fromBundle(bundle);
    }

    /**
     * Fails on a missing payload or mediaObject, a type of 8 (emoji) without thumbData, or an
     * over-long field; otherwise the mediaObject's checkArgs() decides.
     */
    @Override
    public final boolean checkArgs() {
        if (this.mediaMessage == null) {
            return false;
        }
        WXMediaMessage mediaMessage = this.mediaMessage;
        // A null mediaObject counts as type 0 so this cannot throw; it is rejected further down.
        if ((mediaMessage.mediaObject == null ? 0 : mediaMessage.mediaObject.type()) == WXMediaMessage.IMediaObject.TYPE_EMOJI && (mediaMessage.thumbData == null || mediaMessage.thumbData.length == 0)) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "checkArgs fail, thumbData should not be null when send emoji");
            return false;
        }
        // The bound is inclusive: a 32768-byte thumbnail passes, a 32769-byte one fails.
        if (mediaMessage.thumbData != null && mediaMessage.thumbData.length > 32768) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "checkArgs fail, thumbData is invalid");
            return false;
        }
        if (mediaMessage.title != null && mediaMessage.title.length() > WXMediaMessage.TITLE_LENGTH_LIMIT) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "checkArgs fail, title is invalid");
            return false;
        }
        if (mediaMessage.description != null && mediaMessage.description.length() > WXMediaMessage.DESCRIPTION_LENGTH_LIMIT) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "checkArgs fail, description is invalid");
            return false;
        }
        // This null check comes after the emoji and length checks, so with a null mediaObject and
        // an over-long title it is the title failure that gets logged.
        if (mediaMessage.mediaObject == null) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "checkArgs fail, mediaObject is null");
            return false;
        }
        if (mediaMessage.mediaTagName != null && mediaMessage.mediaTagName.length() > WXMediaMessage.MEDIA_TAG_NAME_LENGTH_LIMIT) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "checkArgs fail, mediaTagName is too long");
            return false;
        }
        // Only reached when every local check passes; the media object's own rules decide the
        // result.
        return mediaMessage.mediaObject.checkArgs();
    }

    @Override
    public final void fromBundle(Bundle bundle) {
        // Base fields are read first, then WXMediaMessage.Builder.fromBundle rebuilds the message
        // from the same bundle.
        super.fromBundle(bundle);
        this.mediaMessage = WXMediaMessage.Builder.fromBundle(bundle);
    }

    @Override
    public final int getType() {
        return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
    }

    @Override
    public final void toBundle(Bundle bundle) {
        // mediaMessage must be set before toBundle is called; its fields are read without a null
        // check.
        WXMediaMessage mediaMessage = this.mediaMessage;
        String className;
        Bundle messageBundle = new Bundle();
        messageBundle.putInt("_wxobject_sdkVer", mediaMessage.sdkVer);
        messageBundle.putString("_wxobject_title", mediaMessage.title);
        messageBundle.putString("_wxobject_description", mediaMessage.description);
        messageBundle.putByteArray("_wxobject_thumbdata", mediaMessage.thumbData);
        if (mediaMessage.mediaObject != null) {
            // The media object's class name is stored as the identifier; a name in the sdk
            // modelmsg package is rewritten to the sdk openapi package, so
            // ...sdk.modelmsg.WXTextObject would become ...sdk.openapi.WXTextObject.
            className = mediaMessage.mediaObject.getClass().getName();
            if (className == null || className.length() == 0) {
                Log.e("MicroMsg.SDK.WXMediaMessage", "pathNewToOld fail, newPath is null");
            } else {
                className = className.replace("com.tencent.mm.sdk.modelmsg", "com.tencent.mm.sdk.openapi");
            }
            // The identifier is only written when mediaObject is set; a null mediaObject leaves
            // that key absent.
            messageBundle.putString("_wxobject_identifier_", className);
        }
        messageBundle.putString("_wxobject_mediatagname", mediaMessage.mediaTagName);
        // Base fields go into messageBundle first; putAll then overwrites same-named keys already in
        // the caller's bundle.
        super.toBundle(messageBundle);
        bundle.putAll(messageBundle);
    }
}
