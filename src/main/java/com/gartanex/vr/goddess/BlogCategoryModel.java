/*
 * Fetches the blog categories with an asynchronous Retrofit call and hands the parsed body to an
 * ApiCallback. The request carries only the base params from RequestParams; without a network
 * onError is called immediately and nothing is sent.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.BlogCategory;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载博客分类的model类
 */
public class BlogCategoryModel implements BlogCategoryContract{

    @Override
    public void cancel() {

    }

    @Override
    public void loadBlogCategories(final ApiCallback<BlogCategory> callback) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
        } else {
            try {
                JSONObject requestParams = RequestParams.buildRequestParams();
                Call<BlogCategory> blogList = ApiClient.getInstance().createService(BlogCategoryApi.class).getBlogCategories(RequestParams.buildJsonBody(requestParams.toString()));
                blogList.enqueue(new Callback<BlogCategory>() {
                    @Override
                    public void onResponse(Call<BlogCategory> call, Response<BlogCategory> response) {
                        // Any HTTP status arrives here; for a non-2xx status Retrofit leaves
                        // body() null, and that null is passed on as is.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<BlogCategory> call, Throwable t) {
                        callback.onError();
                    }
                });
            } catch (Exception e) {
                // A failure while building the request is reported as onSuccess(null), not
                // onError.
                callback.onSuccess(null);
            }
        }
    }
}
