package com.torlador.kuaima.feature.maintab.home.adapter;

import com.torlador.kuaima.bean.AdsPicture;

/**
 * 顶部banner下面的广告
 */

public class UpperAd extends AdsPicture {
}
