/*
 * Abstract base whose subclasses supply the text used to place them under a letter index.
 */
package com.torlador.kuaima.bean;

/**
 * Base of the beans listed under a letter index: getTarget gives the text whose pinyin sorts them.
 */
public abstract class BaseIndexPinyinBean {

    public abstract String getTarget();
}
