package curve;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * This poolable interface exposes only the varargs form of each function that fit provides, with
 * the same names and order of arguments. Failures are reported as RemoteException rather than
 * MWException, and callers must handle that. No List or Object[] overloads exist here. For
 * comparison, fit declares these limits: fitting takes 4 outputs and 5 inputs, fittingMultiS takes
 * 1 and 10, fittingMultiSThree takes 1 and 15, and fittingWithab takes 3 and 4. dispose should be
 * called to release the component.
 */
public interface fitRemote extends Poolable
{
    /**
     * Provides an interface for the fitting function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fitting MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     * @return Array of return arguments.
     * @throws RemoteException An error occurred during the remote call.
     */
    Object[] fitting(final int nargout, 
            final Object... args) throws RemoteException; 

    /**
     * Provides an interface for the fittingMultiS function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fittingMultiS MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     * @return Array of return arguments.
     * @throws RemoteException An error occurred during the remote call.
     */
    Object[] fittingMultiS(final int nargout, 
            final Object... args) throws RemoteException; 

    /**
     * Provides an interface for the fittingMultiSThree function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fittingMultiSThree MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     * @return Array of return arguments.
     * @throws RemoteException An error occurred during the remote call.
     */
    Object[] fittingMultiSThree(final int nargout, 
            final Object... args) throws RemoteException; 

    /**
     * Provides an interface for the fittingWithab function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fittingWithab MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     * @return Array of return arguments.
     * @throws RemoteException An error occurred during the remote call.
     */
    Object[] fittingWithab(final int nargout, 
            final Object... args) throws RemoteException; 

    /**
     * Disposes the component, releasing all associated resources. 
     * 
     * @throws RemoteException
     * 
     */
    void dispose() throws RemoteException;
}
