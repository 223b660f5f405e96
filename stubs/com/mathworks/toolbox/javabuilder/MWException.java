// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * Raised when the runtime or a component function fails.
 */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
