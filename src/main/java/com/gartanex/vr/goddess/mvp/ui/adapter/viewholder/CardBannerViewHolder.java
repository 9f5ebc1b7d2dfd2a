/*
 * Renders a banner card in a multi-type list: a swipeable pager of banner images with a tab
 * indicator. Tapping an image opens a screen chosen by the banner's action type.
 * onCreateViewHolder inflates card_banner through inflateViewHolder. onBindViewHolder casts the
 * item to CardBanner and hands it to bindBanner, which gives the pager a new BannerPagerAdapter
 * over the banner list. BannerPagerAdapter inflates one card_banner_item page per banner, loads
 * its image with Glide and routes taps through ActivityLauncher.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardBanner;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CardBannerViewHolder extends ItemViewBinder {

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindBanner(((ViewHolder) holder), ((CardBanner) item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_content)
        ViewPager vpContent;
        @BindView(R.id.tl_indicator)
        TabLayout tlIndicator;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The indicator is linked once per holder, after ButterKnife has filled both fields.
            // Adapters set later by bindBanner reach the indicator through this link.
            tlIndicator.setupWithViewPager(vpContent);
        }
    }

    protected void bindBanner(@NonNull final ViewHolder holder, @NonNull final CardBanner cardBanner) {

        // A new adapter is built on every bind, so a recycled holder drops the previous card's
        // pages instead of mixing them with new ones.
        BannerPagerAdapter adapter = new BannerPagerAdapter(cardBanner.getBannerInfos());
        holder.vpContent.setAdapter(adapter);
    }

    /**
     * Each page object is the inflated view itself. That is why destroyItem removes it as a View
     * and isViewFromObject compares by identity.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private List<CardBanner.BannerInfo> banners;

        public BannerPagerAdapter(List<CardBanner.BannerInfo> banners) {
            this.banners = banners;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            final CardBanner.BannerInfo info = banners.get(position);
            // The page is inflated without a parent and then added to the container by hand,
            // because instantiateItem must place the page in the container before returning it.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_banner_item, null);
            container.addView(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
            Glide.with(container.getContext())
                    .load(info.getImgUrl())
                    .into(imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gallery and video banners both open the issue detail with actionParam parsed
                    // as an int id plus the type. For example, "12" becomes 12, and non-numeric
                    // text makes parseInt throw. Webview banners open actionParam as a URL under a
                    // fixed title, and girl-detail banners parse actionParam as the girl id. Any
                    // other type does nothing on tap.
                    switch (info.getActionType()) {
                        case JUMP_TO_GALLERY:
                        case JUMP_TO_VIDEO:
                            ActivityLauncher.startIssueDetail(container.getContext(), Integer.parseInt(info.getActionParam()), info.getActionType());
                            break;
                        case JUMP_TO_WEBVIEW:
                            ActivityLauncher.startWebView(container.getContext(), "VR女神", info.getActionParam());
                            break;
                        case JUMP_TO_GIRL_DETAIL:
                            ActivityLauncher.startGirlDetail(container.getContext(), Integer.parseInt(info.getActionParam()));
                            break;
                    }
                }
            });
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
