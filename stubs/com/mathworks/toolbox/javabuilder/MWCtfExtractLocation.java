// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder in which the component's MATLAB files are put before they run.
 */
public class MWCtfExtractLocation
{
    /**
     * A folder under java.io.tmpdir named after the component id.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fFolder;

    public MWCtfExtractLocation(String folder)
    {
        fFolder = folder;
    }

    /**
     * Gives the folder for the component with the given id.
     */
    public File getFolder(String componentId)
    {
        return null == fFolder
            ? new File(System.getProperty("java.io.tmpdir"), componentId)
            : new File(fFolder);
    }
}
