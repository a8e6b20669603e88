/*
 * Subclasses must implement all three steps, and a failure arrives as a message string, not an
 * exception.
 */
package com.zaltabex.libbasecoreui.listener;

/**
 * The result of a request: onHandlerStart when it starts, then onSuccess or onFailed.
 */
public abstract class BaseCallBackListener<T> {

    public abstract void onHandlerStart();

    public abstract void onSuccess(T data);

    public abstract void onFailed(String error);
}
