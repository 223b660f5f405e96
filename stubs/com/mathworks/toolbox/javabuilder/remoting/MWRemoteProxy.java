// Stand-in for the MATLAB Runtime's remoting: serves a component instance
// through its Remote interface, so that it can be exported over RMI.
package com.mathworks.toolbox.javabuilder.remoting;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Makes proxies that forward the calls of a Remote interface to a component instance.
 */
public final class MWRemoteProxy
{
    private MWRemoteProxy()
    {
        // Never called.
    }

    /**
     * Gives a proxy that implements remoteInterface and calls the instance's
     * method of the same name and parameter types; an MWException comes back
     * as a RemoteException with the MWException as its cause.
     */
    public static <T extends Remote> T newProxy(final Object instance, Class<T> remoteInterface)
    {
        return remoteInterface.cast(Proxy.newProxyInstance(
            remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface},
            (proxy, method, args) -> {
                try {
                    return instance.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(instance, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof MWException) {
                        throw new RemoteException(e.getCause().getMessage(), e.getCause());
                    }
                    throw e.getCause();
                }
            }));
    }
}
