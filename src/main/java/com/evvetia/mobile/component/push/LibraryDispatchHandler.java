/*
 * Routes every call on a dynamic proxy to one of two static handlers chosen by kind: 0 sends it to
 * AndroidPushLib.dispatch, and any other value sends it to AndroidSecurityLib.invokeUninitialized,
 * with the proxy, method and arguments passed on unchanged.
 */
package com.evvetia.mobile.component.push;

import com.evvetia.mobile.component.security.AndroidSecurityLib;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class LibraryDispatchHandler implements InvocationHandler {

    public final int kind;

    public LibraryDispatchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.kind) {
            case 0:
                return AndroidPushLib.dispatch(proxy, method, args);
            default:
                return AndroidSecurityLib.invokeUninitialized(proxy, method, args);
        }
    }
}
