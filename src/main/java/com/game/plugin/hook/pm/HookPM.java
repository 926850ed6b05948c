package com.game.plugin.hook.pm;

import com.game.plugin.hook.base.BaseMethodProxy;
import com.game.plugin.ref.base.ClassUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class HookPM implements InvocationHandler {

    protected Object sPackageManager;

    protected Object proxy = null;

    private HashMap<String, BaseMethodProxy> mMethodProxyHashMap = new HashMap<>();

    public HookPM(Object obj) {
        sPackageManager = obj;

        addMethodProxy(new GetPackageInfo());
    }

    public void addMethodProxy(BaseMethodProxy proxy) {
        mMethodProxyHashMap.put(proxy.getMethodName(), proxy);
    }

    public static void hookPM() {
    }

    public Object newProxyInstance() {
        if (sPackageManager == null)
            return null;

        if (proxy != null) {
            return proxy;
        }

        proxy = Proxy.newProxyInstance(sPackageManager.getClass().getClassLoader(), ClassUtils
                .getAllInterface(sPackageManager.getClass()), this);
        return proxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        String methodName = method.getName();
        BaseMethodProxy method_proxy = mMethodProxyHashMap.get(methodName);

        if (method_proxy == null) {
            try {
                return method.invoke(sPackageManager, args);
            } catch (InvocationTargetException e) {
                // Rethrow what the package manager threw, so callers catch their declared exception.
                throw e.getCause();
            }
        }

        return method_proxy.invoke(sPackageManager, method, args);
    }
}
