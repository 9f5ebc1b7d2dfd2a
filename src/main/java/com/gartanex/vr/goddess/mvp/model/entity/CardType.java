/*
 * Enumerates the card kinds and pairs each with its entity class, or with null for five of them.
 * getByCardType maps an integer back to a constant by ordinal.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

public enum CardType {
    PLACEHOLDER(null),
    SINGLE_IMAGE(CardSingleImage.class),
    TRIPLE_IMAGES(CardTripleImages.class),
    VIDEO(CardVideo.class),
    GIRL(CardGirl.class),
    BANNER(CardBanner.class),
    RANDOM_GIRL(null),
    LIMITED_FREE(CardLimitedFree.class),
    BLOG(CardBlog.class),
    FOOTER(Footer.class),
    DETAIL_VIDEO(null),
    DETAIL_COMMENT(null),
    DETAIL_MORE(null)
    ;

    private Class cardClass;
    private CardType(Class<? extends CardItem> cardClass) {
        this.cardClass = cardClass;
    }

    public Class getCardClass() {
        return cardClass;
    }

    /**
     * Matches on ordinal, so the number depends on declaration order: 2 yields TRIPLE_IMAGES,
     * while a negative value or 13 and above yields null.
     */
    public static CardType getByCardType(int cardType) {
        CardType[] cardTypes = CardType.values();
        for (CardType c: cardTypes) {
            if (cardType == c.ordinal()) {
                return c;
            }
        }
        return null;
    }

}
