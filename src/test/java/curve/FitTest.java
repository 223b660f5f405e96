/*
 * Tests the component's fitting functions through one fit instance that all tests share, started
 * before them and disposed after them. Each test builds exact samples of a*exp(b*x)+c at X, calls
 * a function, reads its 1x1 outputs with values, and checks them with assertFitted. Further tests
 * cover the list and array call forms, main's printout, and two failing calls.
 */
package curve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The component's four functions, called through new fit().
 */
public class FitTest
{
    static final double[] X = {0, 1, 2, 3, 4, 5};

    /**
     * Shared by every test here, so no test may dispose it; only stop does.
     */
    private static fit sFit;

    @BeforeClass
    public static void start() throws MWException
    {
        sFit = new fit();
    }

    @AfterClass
    public static void stop()
    {
        sFit.dispose();
    }

    /**
     * Exact points of y = a*exp(b*x) + c at X.
     */
    static double[] curve(double a, double b, double c)
    {
        double[] y = new double[X.length];
        for (int i = 0; i < X.length; i++) {
            y[i] = a * Math.exp(b * X[i]) + c;
        }
        return y;
    }

    /**
     * Asserts that the fitted values come back to 1e-4 and the rmse is near 0.
     */
    static void assertFitted(double[] expected, double[] fitted)
    {
        // fitted holds the parameters and then the rmse: for expected {2, -0.5, 1}, elements 0 to
        // 2 are compared and element 3 must lie within 1e-6 of zero.
        assertArrayEquals(expected, Arrays.copyOf(fitted, expected.length), 1e-4);
        assertEquals(0, fitted[expected.length], 1e-6);
    }

    static double[] values(Object[] outputs)
    {
        double[] values = new double[outputs.length];
        for (int i = 0; i < outputs.length; i++) {
            // A scalar output arrives as a 1x1 double[][], so [0][0] is its only element.
            values[i] = ((double[][]) outputs[i])[0][0];
        }
        return values;
    }

    @Test
    public void fittingFindsABAndC() throws MWException
    {
        Object[] outputs = sFit.fitting(4, X, curve(2, -0.5, 1), 1.0, -1.0, 0.0);
        assertFitted(new double[] {2, -0.5, 1}, values(outputs));
    }

    @Test
    public void fittingWithabFindsAAndB() throws MWException
    {
        // Three outputs: a, b and the rmse; c is zero in the samples, matching a fit without c.
        Object[] outputs = sFit.fittingWithab(3, X, curve(3, 0.3, 0), 1.0, 0.1);
        assertFitted(new double[] {3, 0.3}, values(outputs));
    }

    @Test
    public void fittingMultiSFitsEachSeries() throws MWException
    {
        // A single output: a matrix with one row per series, each row laid out like fitting's
        // outputs.
        double[][] rows = (double[][]) sFit.fittingMultiS(1,
            X, curve(2, -0.5, 1), 1, -1, 0, X, curve(1.5, -0.2, -2), 1, -1, 0)[0];
        assertEquals(2, rows.length);
        assertFitted(new double[] {2, -0.5, 1}, rows[0]);
        assertFitted(new double[] {1.5, -0.2, -2}, rows[1]);
    }

    @Test
    public void fittingMultiSThreeFitsEachSeries() throws MWException
    {
        double[][] rows = (double[][]) sFit.fittingMultiSThree(1,
            X, curve(2, -0.5, 1), 1, -1, 0, X, curve(1.5, -0.2, -2), 1, -1, 0,
            X, curve(4, 0.1, 3), 1, 0.5, 1)[0];
        assertEquals(3, rows.length);
        assertFitted(new double[] {2, -0.5, 1}, rows[0]);
        assertFitted(new double[] {1.5, -0.2, -2}, rows[1]);
        assertFitted(new double[] {4, 0.1, 3}, rows[2]);
    }

    @Test
    public void listAndArrayFormsSetTheOutputsTheyAskFor() throws MWException
    {
        Object[] inputs = {X, curve(2, -0.5, 1), 1.0, -1.0, 0.0};
        // A fixed-size list of two nulls: its size sets the number of outputs, so only a and b
        // come back.
        List<Object> lhs = Arrays.asList(new Object[2]);
        sFit.fitting(lhs, Arrays.asList(inputs));
        assertArrayEquals(new double[] {2, -0.5}, values(lhs.toArray()), 1e-4);
        Object[] outputs = new Object[4];
        sFit.fitting(outputs, inputs);
        assertFitted(new double[] {2, -0.5, 1}, values(outputs));
    }

    @Test
    public void mainPrintsTheFittedValues()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Arrays.toString writes y as text such as [3.0, 2.2130..., ...]; at x = 1,
            // 2*exp(-0.5)+1 is about 2.2131.
            fit.main(new String[] {"[0 1 2 3 4 5]", Arrays.toString(curve(2, -0.5, 1)), "1", "-1", "0"});
        } finally {
            // Restored in finally so that a failing main does not leave later output in the
            // buffer.
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text, text.matches("(?s)a = 2\\s+b = -0\\.5\\s+c = 1\\s+rmse = \\S+\\s*"));
    }

    @Test
    public void octaveErrorComesBackAsMWException()
    {
        try {
            // Six x values against three y values make the function fail; its message names them
            // nonconformant.
            sFit.fitting(4, X, new double[] {1, 2, 3}, 1.0, -1.0, 0.0);
            fail("x and y of different lengths were fitted");
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("nonconformant"));
        }
    }

    @Test(expected = MWException.class)
    public void moreOutputsThanTheSignatureAllowsAreRefused() throws MWException
    {
        // A fourth output is one more than the a, b and rmse read above, so the call must be
        // refused.
        sFit.fittingWithab(4, X, curve(3, 0.3, 0), 1.0, 0.1);
    }
}
