// Stands in for Facebook's FacebookCallback.
package com.facebook;

public interface FacebookCallback<T> {
    void onCancel();

    void onError(FacebookException exception);

    void onSuccess(T result);
}
