/*
 * Holds the tab titles and category list that RecommendTabViewBinder passes to its holder.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import com.torlador.kuaima.bean.Category;

import java.util.ArrayList;
import java.util.List;

public class RecommendTab {
    public ArrayList<String> tabTitleList;

    public List<Category> categories;
}
