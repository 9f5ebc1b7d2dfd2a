/*
 * One row for a VIP option: it inflates its layout and shows the entity's title, description and
 * price text. A caller switches the row's look through setSelectedStyle and setUnselectedStyle,
 * which recolor the same three TextViews. Until one of them is called, the colors come from the
 * layout.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;

public class VipTypeRadioLayout extends LinearLayout {

    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.tv_vip_type_desc)
    TextView tvVipTypeDesc;
    @BindView(R.id.tv_vip_type_price)
    TextView tvVipTypePrice;

    private VipItem.VipItemEntity vipItem;

    public VipTypeRadioLayout(Context context, VipItem.VipItemEntity vipItem) {
        super(context);

        this.vipItem = vipItem;

        // Runs in the constructor, so the row is filled as soon as it is created.
        bindData();
    }

    private void bindData() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_type_radio, this, true);
        ButterKnife.bind(this);

        tvVipType.setText(vipItem.getTitle());
        tvVipTypeDesc.setText(vipItem.getDesc());
        tvVipTypePrice.setText(vipItem.getPriceText());
    }


    /**
     * Sets all three texts to the same white.
     */
    public void setSelectedStyle() {
        tvVipType.setTextColor(getResources().getColor(R.color.white));
        tvVipTypePrice.setTextColor(getResources().getColor(R.color.white));
        tvVipTypeDesc.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Gives each text its own color: dark title, primary-colored price, light description.
     */
    public void setUnselectedStyle() {
        tvVipType.setTextColor(getResources().getColor(R.color.textDark));
        tvVipTypePrice.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvVipTypeDesc.setTextColor(getResources().getColor(R.color.textLight));
    }

}
