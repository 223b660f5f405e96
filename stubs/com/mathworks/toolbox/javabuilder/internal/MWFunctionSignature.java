// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name of a component function and how many outputs and inputs it takes.
 */
public class MWFunctionSignature
{
    final int fMaxOutputs;

    final boolean fHasVarargout;

    final String fName;

    final int fMaxInputs;

    final boolean fHasVarargin;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
