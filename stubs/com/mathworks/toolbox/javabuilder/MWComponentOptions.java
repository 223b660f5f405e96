// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component instance takes its MATLAB files from and where it puts them.
 */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;

    private MWCtfSource fCtfSource;

    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource source)
    {
        fExtractLocation = extractLocation;
        fCtfSource = source;
    }

    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }
}
