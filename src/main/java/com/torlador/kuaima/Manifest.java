/*
 * Holds the app's custom permission name as a constant for code use.
 */
package com.torlador.kuaima;

public final class Manifest
{
  public static final class permission
  {
    public static final String JPUSH_MESSAGE="com.torlador.kuaima.permission.JPUSH_MESSAGE";
  }
}
