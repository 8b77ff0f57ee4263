/*
 * Same data as AdsPicture, but its own type lets a multitype list route it to MiddleAdViewBinder.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import com.torlador.kuaima.bean.AdsPicture;

public class MiddleAd extends AdsPicture {
}
