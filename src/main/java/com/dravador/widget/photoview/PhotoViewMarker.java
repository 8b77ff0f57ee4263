/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.dravador.widget.photoview;

public interface PhotoViewMarker {
}
