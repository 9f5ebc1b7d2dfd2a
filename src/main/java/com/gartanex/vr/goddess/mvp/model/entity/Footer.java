/*
 * Card marker whose constructor tags each instance with CardType.FOOTER.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

/**
 * 底部
 */
public class Footer extends CardItem {
    public Footer() {
        cardType = CardType.FOOTER;
    }
}
