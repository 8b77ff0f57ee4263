/*
 * Stateless singleton HttpCallback, set by HttpInitializer as the global HTTP callback.
 */
package com.torlador.kuaima;

import callback.HttpCallback;

/**
 * 默认回调
 */
public final class DefaultCallback implements HttpCallback {

    public final static DefaultCallback INSTANCE = new DefaultCallback();

    private DefaultCallback() {
    }

}
