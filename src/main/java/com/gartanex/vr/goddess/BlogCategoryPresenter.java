/*
 * Loads the blog category list and passes it to the view. onStart calls loadCategories, the model
 * replies to this presenter's onSuccess, and onSuccess picks a view method based on the reply.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.BlogCategory;
import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

public class BlogCategoryPresenter extends BasePresenter<BlogCategoryView, BlogCategoryContract, BlogCategory> implements ApiCallback <BlogCategory>,ShareContract{
    public BlogCategoryPresenter(BlogCategoryView view,BlogCategoryContract model) {
        super(view,model);
    }

    @Override
    public void onSuccess(BlogCategory category) {

        super.onSuccess(category);

        // A null reply and missing data both show an empty message, and a non-zero rc shows the
        // reply's msg.
        if (category == null) {
            view.showMessage("");
        } else if (category.getRc() != 0) {
            view.showMessage(category.getMsg());
        } else if (category.getData() == null) {
            view.showMessage("");
        } else {
            view.showBlogCategory(category);
        }
    }

    @Override
    public void onStart() {
        loadCategories();
    }

    public void loadCategories() {

        model.loadBlogCategories(this);

    }
}
