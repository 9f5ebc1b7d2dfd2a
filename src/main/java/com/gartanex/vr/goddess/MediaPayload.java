package com.gartanex.vr.goddess;

/**
 * mediaObject starts null, and ShareMediaMessage.checkArgs rejects a payload left that way.
 */
public final class MediaPayload {
    public int sdkVersion;
    public String title;
    public String description;
    public byte[] thumbData;
    public Pageable mediaObject = null;
    public String mediaTagName;
}
