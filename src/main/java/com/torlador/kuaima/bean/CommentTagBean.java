/*
 * Review summary: a rate value and the list of tags with their counts.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class CommentTagBean {

    public double goodrate;//1为满意，0为正常，-1为不满意
    public List<CommentTagChild> taglist;
}
