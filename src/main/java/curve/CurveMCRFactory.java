package curve;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Holds the static configuration of this MCR component and creates MCR
 * instances for it.
 */
public class CurveMCRFactory
{
    private static final MWComponentOptions sDefaultComponentOptions;
    
    private static final String sComponentId = "curve_6A88DBF5E78563DC6251EB23D09B52AA";

    private static final String sComponentName = "curve";

    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // A copy is made before the source is set, so the caller's options object keeps its null
        // source. Options without a source fall back to reading the archive through this class's
        // loader. A null componentOptions throws NullPointerException here.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, CurveMCRFactory.class, sComponentName, 
            sComponentId,  new int[]{7,16,0}
        );
    }
    
    /**
     * Static constructor, used to initialize the
     * default component options field sDefaultComponentOptions.
     */
    static {
        // This runs when the class initializes, before either newInstance can run, so the defaults
        // are never null when read.
        sDefaultComponentOptions = new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(CurveMCRFactory.class)
        );
    }

    private CurveMCRFactory()
    {
        // Never called.
    }

    /**
    * Creates an MCR instance for this component with default component options.
    */  
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }

}
