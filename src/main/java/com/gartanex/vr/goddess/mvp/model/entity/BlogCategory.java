/*
 * Holds a category list response: a msg/rc/data envelope whose Data wraps a list of
 * BlogCategoryEntity id–name pairs. All fields are plain get/set values with no validation, and
 * they are null or 0 until set.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

import java.util.List;

/**
 * 动态标签
 */
public class BlogCategory extends CardBase {
    /**
     * One category as an int id and a name string; the two values are set separately and nothing
     * checks that they match.
     */
    static public class BlogCategoryEntity extends CardBase {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        @Override
        public String toString() {
            // Uses the label "BlogCategory{", the same one the outer class uses, so in log output
            // the two can only be told apart by their fields.
            return "BlogCategory{" +
                    "categoryId=" + categoryId +
                    ", categoryName='" + categoryName + '\'' +
                    '}';
        }
    }

    public static class Data extends CardBase{
        /**
         * The list is returned by reference and is null until setCategories is called.
         */
        private List<BlogCategoryEntity> categories;

        public List<BlogCategoryEntity> getCategories() {
            return categories;
        }

        public void setCategories(List<BlogCategoryEntity> categories) {
            this.categories = categories;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "categories=" + categories +
                    '}';
        }
    }

    private String msg;
    private int rc;
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    @Override
    public String toString() {
        // Nests Data's output, which in turn prints each entity in the list.
        return "BlogCategory{" +
                "msg='" + msg + '\'' +
                ", rc=" + rc +
                ", data=" + data +
                '}';
    }
}
