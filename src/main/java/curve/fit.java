package curve;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns its own MCR from CurveMCRFactory and stays in sInstances until dispose or
 * disposeAllInstances runs.
 */
public class fit extends MWComponentInstance<fit>
{
    /**
     * Tracks all live instances of this class so that they can be disposed
     * together by disposeAllInstances.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used to call the fitting function.
     */
    private static final MWFunctionSignature sFittingSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                               /* has varargout = */ false,
                               /* function name = */ "fitting",
                             /* max inputs = */ 5,
                             /* has varargin = */ false);

    /**
     * Maintains information used to call the fittingMultiS function.
     */
    private static final MWFunctionSignature sFittingMultiSSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                               /* has varargout = */ false,
                               /* function name = */ "fittingMultiS",
                             /* max inputs = */ 10,
                             /* has varargin = */ false);

    /**
     * Maintains information used to call the fittingMultiSThree function.
     */
    private static final MWFunctionSignature sFittingMultiSThreeSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                               /* has varargout = */ false,
                               /* function name = */ "fittingMultiSThree",
                             /* max inputs = */ 15,
                             /* has varargin = */ false);

    /**
     * Maintains information used to call the fittingWithab function.
     */
    private static final MWFunctionSignature sFittingWithabSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                               /* has varargout = */ false,
                               /* function name = */ "fittingWithab",
                             /* max inputs = */ 4,
                             /* has varargin = */ false);


    /**
     * Internal constructor that wraps the given MCR and registers this instance.
     * @param mcr	MCR instance for this component
     * @throws MWException
     */
    private fit(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(fit.class) {
            // This uses the same fit.class lock as dispose and disposeAllInstances, because
            // HashSet is not thread-safe. If super(mcr) throws, the instance is never registered.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the fit component using the
     * default component options.
     * @throws MWException
     */
    public fit() throws MWException
    {
        // Every instance built this way starts a separate MCR with the shared default options.
        this(CurveMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // One path serves as both the extraction location and the directory the archive is read
        // from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the fit component and points the component to 
     * an alternate location for component extraction.
     */
    public fit(final String pathToComponent)
        throws MWException
    {
        this(CurveMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    public fit(MWComponentOptions options) throws MWException
    {
        // Options without a CTF source get the default class-loader source from the factory.
        this(CurveMCRFactory.newInstance(options));
    }

    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        // super.dispose runs inside try, so the instance leaves sInstances even when native
        // disposal throws.
        try {
            super.dispose();
        } finally {
            synchronized(fit.class) {
                // Removing an instance that is already gone does nothing, so a second dispose call
                // does not fail at this step.
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the component's main entry point with the given command-line arguments.
     */
    public static void main(String args[])
    {
        try {
            MWMCR mcr = CurveMCRFactory.newInstance();
            // The fitting signature is what main runs as the entry point.
            mcr.runMain( sFittingSignature, args);
            mcr.dispose();
            
        } catch (Throwable t) {
            // Any Throwable, including a failure to create the MCR, is printed, and main then
            // returns normally.
            t.printStackTrace();
        }
    }


    /**
     * Disposes all tracked instances of this class.
     */
    public static void disposeAllInstances()
    {
        synchronized(fit.class) {
            // The loop runs over an array copy because each dispose call removes its instance from
            // sInstances. Iterating the set directly would throw ConcurrentModificationException.
            // The nested synchronized block in dispose does not deadlock because the lock is
            // reentrant on the same thread.
            for (Disposable d: sInstances.toArray(new Disposable[0])) {
                d.dispose();
            }
            sInstances.clear();
        }
    }


   /**
     * Provides the standard interface for calling the <code>fitting</code> 
     * MATLAB function with up to 5 input arguments. 
     * 
     * Output arguments are placed in lhs. The first element of rhs corresponds
     * to the first input argument of the <code>fitting</code> MATLAB function,
     * and so on.
     * 
     * @param   lhs   List of output arguments.
     * @param   rhs   List of input arguments. 
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void fitting(List lhs, List rhs) throws MWException
    {
        // The signature allows at most 4 outputs and 5 inputs for fitting.
        fMCR.invoke(lhs, rhs, sFittingSignature);
    }

    /**
     * Provides the interface for calling the <code>fitting</code> MATLAB function 
     * with arrays of output and input arguments. The first input argument to the
     * <code>fitting</code> MATLAB function will be the first element of rhs, and so on.
     * @param lhs Array in which to place output arguments.
     * @param rhs Array containing input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void fitting(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns a fixed-size view that writes through to its array, so outputs
        // stored in the list with set appear in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sFittingSignature);
    }

    /**
     * Provides an interface for the fitting function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     *
     * Each return argument will be contained in one element of the Object[]
     * that is returned.
     *
     * The first array element corresponds to the first argument of 
     * the MATLAB function, and so on. 
     *
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fitting MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     *
     * @return An Object array of length nargout containing the function 
     *         return arguments.
     *
     * @throws MWException An error occurred during the function call.
     */
    public Object[] fitting(int nargout, Object... args) throws MWException
    {
        // The outputs are sized by nargout. A negative value throws NegativeArraySizeException
        // before anything is invoked, and zero gives an empty result.
        Object[] lhs = new Object[nargout];
        // Arguments pass through getRhsCompat with the same signature that invoke checks them
        // against.
        fMCR.invoke(Arrays.asList(lhs), 
                     MWMCR.getRhsCompat(args, sFittingSignature), 
                     sFittingSignature);
        return lhs;
    }
   /**
     * Provides the standard interface for calling the <code>fittingMultiS</code> 
     * MATLAB function with up to 10 input arguments. 
     * 
     * Output arguments are placed in lhs. The first element of rhs corresponds
     * to the first input argument of the <code>fittingMultiS</code> MATLAB function,
     * and so on.
     * 
     * @param   lhs   List of output arguments.
     * @param   rhs   List of input arguments. 
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void fittingMultiS(List lhs, List rhs) throws MWException
    {
        // The signature allows at most 1 output and 10 inputs for fittingMultiS.
        fMCR.invoke(lhs, rhs, sFittingMultiSSignature);
    }

    /**
     * Provides the interface for calling the <code>fittingMultiS</code> MATLAB function 
     * with arrays of output and input arguments. The first input argument to the
     * <code>fittingMultiS</code> MATLAB function will be the first element of rhs, and so on.
     * @param lhs Array in which to place output arguments.
     * @param rhs Array containing input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void fittingMultiS(Object[] lhs, Object[] rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sFittingMultiSSignature);
    }

    /**
     * Provides an interface for the fittingMultiS function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     *
     * Each return argument will be contained in one element of the Object[]
     * that is returned.
     *
     * The first array element corresponds to the first argument of 
     * the MATLAB function, and so on. 
     *
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fittingMultiS MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     *
     * @return An Object array of length nargout containing the function 
     *         return arguments.
     *
     * @throws MWException An error occurred during the function call.
     */
    public Object[] fittingMultiS(int nargout, Object... args) throws MWException
    {
        // As in fitting, negative nargout fails on the array allocation, and zero yields an empty
        // array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                     MWMCR.getRhsCompat(args, sFittingMultiSSignature), 
                     sFittingMultiSSignature);
        return lhs;
    }
   /**
     * Provides the standard interface for calling the <code>fittingMultiSThree</code> 
     * MATLAB function with up to 15 input arguments. 
     * 
     * Output arguments are placed in lhs. The first element of rhs corresponds
     * to the first input argument of the <code>fittingMultiSThree</code> MATLAB function,
     * and so on.
     * 
     * @param   lhs   List of output arguments.
     * @param   rhs   List of input arguments. 
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void fittingMultiSThree(List lhs, List rhs) throws MWException
    {
        // The signature allows at most 1 output and 15 inputs for fittingMultiSThree.
        fMCR.invoke(lhs, rhs, sFittingMultiSThreeSignature);
    }

    /**
     * Provides the interface for calling the <code>fittingMultiSThree</code> MATLAB function 
     * with arrays of output and input arguments. The first input argument to the
     * <code>fittingMultiSThree</code> MATLAB function will be the first element of rhs, and so on.
     * @param lhs Array in which to place output arguments.
     * @param rhs Array containing input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void fittingMultiSThree(Object[] lhs, Object[] rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sFittingMultiSThreeSignature);
    }

    /**
     * Provides an interface for the fittingMultiSThree function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     *
     * Each return argument will be contained in one element of the Object[]
     * that is returned.
     *
     * The first array element corresponds to the first argument of 
     * the MATLAB function, and so on. 
     *
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fittingMultiSThree MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     *
     * @return An Object array of length nargout containing the function 
     *         return arguments.
     *
     * @throws MWException An error occurred during the function call.
     */
    public Object[] fittingMultiSThree(int nargout, Object... args) throws MWException
    {
        // As in fitting, negative nargout fails on the array allocation, and zero yields an empty
        // array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                     MWMCR.getRhsCompat(args, sFittingMultiSThreeSignature), 
                     sFittingMultiSThreeSignature);
        return lhs;
    }
   /**
     * Provides the standard interface for calling the <code>fittingWithab</code> 
     * MATLAB function with up to 4 input arguments. 
     * 
     * Output arguments are placed in lhs. The first element of rhs corresponds
     * to the first input argument of the <code>fittingWithab</code> MATLAB function,
     * and so on.
     * 
     * @param   lhs   List of output arguments.
     * @param   rhs   List of input arguments. 
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void fittingWithab(List lhs, List rhs) throws MWException
    {
        // The signature allows at most 3 outputs and 4 inputs for fittingWithab.
        fMCR.invoke(lhs, rhs, sFittingWithabSignature);
    }

    /**
     * Provides the interface for calling the <code>fittingWithab</code> MATLAB function 
     * with arrays of output and input arguments. The first input argument to the
     * <code>fittingWithab</code> MATLAB function will be the first element of rhs, and so on.
     * @param lhs Array in which to place output arguments.
     * @param rhs Array containing input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void fittingWithab(Object[] lhs, Object[] rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sFittingWithabSignature);
    }

    /**
     * Provides an interface for the fittingWithab function in which the argument
     * values to the function are specified as a series of Java 
     * objects, and the number of return arguments is specified by the 
     * user.
     *
     * Each return argument will be contained in one element of the Object[]
     * that is returned.
     *
     * The first array element corresponds to the first argument of 
     * the MATLAB function, and so on. 
     *
     * @param nargout		Integer specifying the number of return arguments allowed
     * @param args			Object or Objects to be passed as input arguments to the 
     *						fittingWithab MATLAB function. Each input 
     *						argument that was passed into this method will appear in
     *						sequential order as input arguments to the corresponding 
     *						MATLAB function. 
     *
     * @return An Object array of length nargout containing the function 
     *         return arguments.
     *
     * @throws MWException An error occurred during the function call.
     */
    public Object[] fittingWithab(int nargout, Object... args) throws MWException
    {
        // As in fitting, negative nargout fails on the array allocation, and zero yields an empty
        // array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                     MWMCR.getRhsCompat(args, sFittingWithabSignature), 
                     sFittingWithabSignature);
        return lhs;
    }

}
