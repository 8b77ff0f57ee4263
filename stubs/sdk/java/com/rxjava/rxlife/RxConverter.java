// Stand-in for RxLife (com.rxjava.rxlife, not served): the converter RxLife.to(...) gives to Observable.to(...).
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.ObservableConverter;

public interface RxConverter<T> extends ObservableConverter<T, ObservableLife<T>> {
}
