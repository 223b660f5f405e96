// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * Marks the interface through which a component is called remotely.
 */
public interface Poolable extends Remote
{
}
