/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.torlador.kuaima.bean;

public final class PlaceholderBean {
}
