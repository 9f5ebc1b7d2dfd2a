package com.gartanex.vr.goddess;

import java.io.Serializable;

/**
 * 卡片基类
 */
public class CardBase implements Serializable {

}
