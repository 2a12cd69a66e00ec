// Replacement for TakePhoto's invocation handler (obfuscated name kept): each TakePhoto call first asks the listener whether it may run.
package org.devio.takephoto.c;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class c_2 implements InvocationHandler {
    private final a_2 listener;
    private Object delegate;

    private c_2(a_2 listener) {
        this.listener = listener;
    }

    public static c_2 a(a_2 listener) {
        return new c_2(listener);
    }

    /** A proxy of delegate's interfaces; calls the listener holds back (WAIT) run later, or not at all. */
    public Object a(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        org.devio.takephoto.b.b_2 param = new org.devio.takephoto.b.b_2(delegate, method, args);
        b_2.b_3 type = listener.a(param);
        if (type == b_2.b_3.WAIT || type == b_2.b_3.DENIED) return null;
        return param.invoke();
    }
}
