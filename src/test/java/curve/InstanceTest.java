/*
 * Starts fit instances in several ways: from a folder of functions, from options that give only an
 * extract folder, and then ends all live instances at once. Each instance fits curve(2, -0.5, 1)
 * and reads only a.
 */
package curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Starting component instances from each source, and disposing them.
 */
public class InstanceTest
{
    private static double fittedA(fit instance) throws MWException
    {
        return FitTest.values(instance.fitting(1, FitTest.X, FitTest.curve(2, -0.5, 1), 1.0, -1.0, 0.0))[0];
    }

    @Test
    public void folderInstanceRunsTheFunctionsInThatFolder() throws MWException
    {
        // The path is relative to the working directory, so this test must run from the project
        // root.
        fit instance = new fit("src/main/resources/curve");
        try {
            assertEquals(2, fittedA(instance), 1e-4);
        } finally {
            instance.dispose();
        }
    }

    @Test
    public void optionsWithoutSourceTakeTheFunctionsFromTheClassPath() throws Exception
    {
        File folder = Files.createTempDirectory("curve").toFile();
        // With a null source, the test expects the functions to be copied into the temporary
        // folder.
        fit instance = new fit(new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()), null));
        try {
            assertTrue(new File(folder, "fittingMultiSThree.m").isFile());
            assertEquals(2, fittedA(instance), 1e-4);
        } finally {
            instance.dispose();
        }
    }

    @Test
    public void disposeAllInstancesEndsEveryLiveInstance() throws MWException
    {
        fit first = new fit();
        fit second = new fit();
        fit.disposeAllInstances();
        for (fit instance : new fit[] {first, second}) {
            try {
                // Each call must fail with MWException once its instance has been ended.
                fittedA(instance);
                fail("a disposed instance was called");
            } catch (MWException e) {
                // expected
            }
        }
    }
}
