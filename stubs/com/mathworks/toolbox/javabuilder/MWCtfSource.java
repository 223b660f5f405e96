// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Where the component's MATLAB files come from.
 */
public abstract class MWCtfSource
{
    /**
     * Puts the component's .m files in the given folder.
     */
    public abstract void extractTo(File folder) throws Exception;

    /**
     * Copies the .m files of one folder into another; a file that already is
     * its own target is left as it is by Files.copy.
     */
    static void copyFunctions(Path from, File to) throws IOException
    {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(from, "*.m")) {
            for (Path file : files) {
                Files.copy(file, to.toPath().resolve(file.getFileName().toString()),
                           StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
