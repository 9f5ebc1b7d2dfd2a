/*
 * Serializable card naming a piece of content by its id and CardType.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.CardType;

public class CardItem extends CardBase {
    protected CardType cardType;
    protected int contentId;

    public int getContentId() {
        return contentId;
    }

    /**
     * Reads the cardType field; the accessors call it contentType.
     */
    public CardType getContentType() {
        return cardType;
    }

    public void setContentId(int id) {
        this.contentId = id;
    }

    public void setContentType(CardType type) {
        this.cardType = type;
    }
}
