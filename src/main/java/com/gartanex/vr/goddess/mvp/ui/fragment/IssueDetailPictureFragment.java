/*
 * Shows an issue's gallery images in a two-column grid, with a progress bar until data arrives and
 * an empty-state text when there are none. initViews builds the grid and adapter and shows the
 * progress bar at once. showPictures later hides it and either fills the adapter or reveals the
 * empty view. The fragment registers itself as the adapter's item click listener, so tapping an
 * image opens the gallery at that position with the adapter's current list.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseFragment;
import com.gartanex.vr.goddess.BaseRecyclerAdapter;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.adapter.IssueDetailPictureAdapter;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

public class IssueDetailPictureFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    private IssueDetailPictureAdapter adapter;
    private GridLayoutManager layoutManager;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.empty_view)
    TextView mEmptyView;

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_girl_detail_picture;
    }

    @Override
    protected void initViews(View view) {
        layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // The value 8 goes straight into item offsets, which are measured in pixels.
        rv.addItemDecoration(new SpaceDecoration(8));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new IssueDetailPictureAdapter(null);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        // The bar stays visible until showPictures calls hideLoading.
        showLoading();
    }

    @Override
    protected void initData() {

    }

    public void showLoading() {
        pbBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        pbBar.setVisibility(View.GONE);
    }

    /**
     * issueInfo must be non-null, because getGalleryImgs is called on it without a check.
     */
    public void showPictures(IssueDetail.Data.IssueInfo issueInfo) {
        hideLoading();
        if (issueInfo.getGalleryImgs() == null || issueInfo.getGalleryImgs().size() == 0) {
            showEmpty();
        } else {
            adapter.setItems(issueInfo.getGalleryImgs());
            adapter.notifyDataSetChanged();
        }
    }

    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same list the adapter displays, so the gallery opens on the
        // tapped image.
        ActivityLauncher.startGallery(getActivity(), position, adapter.getItems());
    }

    public class SpaceDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets spacing on its left, right and bottom and none on top. Between the
            // two columns the gap is 8 + 8 = 16 px, while outer edges get 8 px.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = 0;
        }
    }
}
