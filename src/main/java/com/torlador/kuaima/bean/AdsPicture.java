/*
 * One ad picture with its link, text, owning AdPosition, a banner flag and a list of background
 * color entries.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class AdsPicture {

    public String path;
    public String title;
    public String content;
    public String url;
    public String id;
    public AdPosition adPosition;
    public boolean isBindBanner;
    public List<BackGroundColorBean> backgroundColor;

}
