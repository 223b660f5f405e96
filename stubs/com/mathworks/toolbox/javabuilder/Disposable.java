// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources until it is disposed.
 */
public interface Disposable
{
    /**
     * Frees the resources that this object holds.
     */
    void dispose();
}
