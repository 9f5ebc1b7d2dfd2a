/*
 * Card entity carrying image URLs, a period count and a girl's id and name; its constructor tags
 * each instance with CardType.DETAIL_MORE.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

import java.util.List;

/**
 * 一期详情底部更多
 */
public class CardPeriodDetailMore extends CardItem {

    private List<String> imageUrls;
    private int periodCount;
    private int girlId;
    private String girlName;

    public CardPeriodDetailMore() {
        cardType = CardType.DETAIL_MORE;
    }
}
