/*
 * A card for limited-free content: a title, an int count and a list of LimitedFreeIssue entries,
 * each with an issue id, a name, a title and a text. Every field is a plain stored value with a
 * getter and setter, and it is null or 0 until set.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;
import com.gartanex.vr.goddess.CardItem;

import java.util.List;

/**
 * 限时免费卡片
 */
public class CardLimitedFree extends CardItem {
    /**
     * One entry in the list; issueId is an int and the three strings may be null.
     */
    static public class LimitedFreeIssue extends CardBase{
        private int issueId;
        private String girlName;
        private String title;
        private String text;

        public String getGirlName() {
            return girlName;
        }

        public int getIssueId() {
            return issueId;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setGirlName(String girlName) {
            this.girlName = girlName;
        }

        public void setIssueId(int issueId) {
            this.issueId = issueId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "LimitedFreeIssue{" +
                    "issueId=" + issueId +
                    ", girlName='" + girlName + '\'' +
                    ", title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    private String title;
    /**
     * The count is stored separately from limitedIssues and nothing ties it to the list size. A
     * list of 3 entries with limitedFreeCnt set to 5 keeps both values as given.
     */
    private int limitedFreeCnt;
    /**
     * Held and returned by reference, so changes made through the getter affect this card.
     */
    private List<LimitedFreeIssue> limitedIssues;

    public int getLimitedFreeCnt() {
        return limitedFreeCnt;
    }

    public List<LimitedFreeIssue> getLimitedIssues() {
        return limitedIssues;
    }

    public String getTitle() {
        return title;
    }

    public void setLimitedFreeCnt(int limitedFreeCnt) {
        this.limitedFreeCnt = limitedFreeCnt;
    }

    public void setLimitedIssues(List<LimitedFreeIssue> limitedIssues) {
        this.limitedIssues = limitedIssues;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Nests each LimitedFreeIssue's output through List.toString.
        return "CardLimitedFree{" +
                "title='" + title + '\'' +
                ", limitedFreeCnt=" + limitedFreeCnt +
                ", limitedIssues=" + limitedIssues +
                '}';
    }
}
