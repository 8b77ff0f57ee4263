/*
 * Product category with SEO fields, an ad slot and child categories; status "0" marks a category
 * hidden, and getShowChildren drops hidden children.
 */
package com.torlador.kuaima.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * [商品分类]<br/>
 * [商品分类]
 */
public class Category implements Serializable {
    public String createdDate; //创建时间
    public String lastModifiedDate; //更新时间
    public String status;   //状态为0时，不显示
    public boolean isRecommend;
    public int grade;
    public String id;
    public String name;
    public String seoKeywords;
    public String seoTitle;
    public String seoDescription;
    public ArrayList<Category> children; //二级分类
    public AdPosition adPosition;
    public boolean showTodayRecommend; //是否显示今日推荐图标
    public String categoryImage;

    /**
     * @return true 该栏目隐藏
     */
    public boolean hide() {
        // Only the exact string "0" hides a category; a null status shows it.
        return "0".equals(status);
    }

    /**
     * 显示的二级分类
     */
    public ArrayList<Category> getShowChildren() {
        if (children != null && children.size() > 0) {
            // Removes hidden children from children itself, so the list changes for everyone
            // holding it and later calls see the trimmed list. Example: [A status 1, B status 0,
            // null] becomes [A, null], because null entries are kept.
            Iterator<Category> it = children.iterator();
            while (it.hasNext()) {
                Category item = it.next();
                if (item != null && item.hide()) {
                    it.remove();
                }
            }
            return children;
        } else {
            // Null or empty children give null.
            return null;
        }
    }
}
