// Stand-in for the MATLAB Runtime's Java API, which runs the component in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * The component's .m files on the class path, in the package folder of a
 * class, be it a folder or inside a jar.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public void extractTo(File folder) throws Exception
    {
        URI uri = fClass.getResource(fClass.getSimpleName() + ".class").toURI();
        if (!"jar".equals(uri.getScheme())) {
            copyFunctions(Paths.get(uri).getParent(), folder);
            return;
        }
        try (FileSystem jar = FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap())) {
            copyFunctions(Paths.get(uri).getParent(), folder);
        }
    }
}
