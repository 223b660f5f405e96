// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;

/**
 * The component's .m files in a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final File fFolder;

    public MWCtfDirectorySource(String folder)
    {
        fFolder = new File(folder);
    }

    public void extractTo(File folder) throws IOException
    {
        copyFunctions(fFolder.toPath(), folder);
    }
}
