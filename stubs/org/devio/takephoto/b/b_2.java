// Replacement for TakePhoto's deferred call (obfuscated name kept): a TakePhoto call held until its permissions are granted.
package org.devio.takephoto.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class b_2 {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public b_2(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Method b() {
        return method;
    }

    public Object invoke() {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
