/*
 * Read-only card for one blog entry: background image url, title, month and day as separate
 * strings, tag, and preview. Every field has a getter and none has a setter.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

/**
 * One blog entry as BlogListAdapter shows it.
 */
public class Blog extends CardBase {
    private String bgUrl;
    private String title;
    private String month;
    private String day;
    private String tag;
    private String preview;

    public String getBgUrl() {
        return bgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getTag() {
        return tag;
    }

    public String getPreview() {
        return preview;
    }
}
