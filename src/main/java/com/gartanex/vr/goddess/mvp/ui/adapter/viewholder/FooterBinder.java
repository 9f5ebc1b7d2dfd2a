/*
 * Supplies the list's footer row by inflating a fixed footer layout. The row shows nothing taken
 * from its item.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;

import me.drakeet.multitype.ItemViewBinder;

public class FooterBinder extends ItemViewBinder<Footer, FooterBinder.FooterViewHolder> {

    @NonNull
    @Override
    protected FooterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.layout_footer, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * The footer has no per-item views, so binding sets nothing, and a recycled footer needs no
     * reset.
     */
    @Override
    protected void onBindViewHolder(@NonNull FooterViewHolder viewHolder, @NonNull Footer item) {

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
