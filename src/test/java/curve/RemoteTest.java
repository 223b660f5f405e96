/*
 * Serves one fit instance over RMI on the loopback and calls it through the exported stub. The
 * test checks one normal fit, then checks that a failing call arrives as a RemoteException.
 */
package curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.remoting.MWRemoteProxy;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * Calls through fitRemote across RMI on the loopback.
 */
public class RemoteTest
{
    @Test
    public void fitRemoteCallsCrossRmi() throws Exception
    {
        // The stub then names localhost as its host.
        System.setProperty("java.rmi.server.hostname", "localhost");
        fit instance = new fit();
        fitRemote proxy = MWRemoteProxy.newProxy(instance, fitRemote.class);
        // Port 0 lets RMI pick a free port.
        fitRemote stub = (fitRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            Object[] outputs = stub.fitting(4, FitTest.X, FitTest.curve(2, -0.5, 1), 1.0, -1.0, 0.0);
            FitTest.assertFitted(new double[] {2, -0.5, 1}, FitTest.values(outputs));
            try {
                stub.fitting(4, FitTest.X, new double[] {1, 2}, 1.0, -1.0, 0.0);
                fail("x and y of different lengths were fitted");
            } catch (RemoteException e) {
                // expected
            }
        } finally {
            // Runs before unexporting, because after that the stub can no longer reach the proxy.
            stub.dispose();
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
