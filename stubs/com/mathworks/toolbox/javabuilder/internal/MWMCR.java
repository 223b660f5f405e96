// Stand-in for the MATLAB Runtime's Java API: each instance runs the
// component's MATLAB functions in its own GNU Octave process (octave-cli).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One running instance of the runtime: an Octave process with the
 * component's folder on its path.
 */
public class MWMCR implements Disposable
{
    /** Starts a line of Octave's output that holds one output value. */
    private static final String sOutputMark = "@@MWMCR_OUTPUT ";

    /** Starts a line of Octave's output that holds an error message. */
    private static final String sErrorMark = "@@MWMCR_ERROR ";

    /** Ends Octave's answer to one call. */
    private static final String sEndMark = "@@MWMCR_END";

    private final BufferedReader fOutput;

    private final Writer fInput;

    private MWMCR(Process process)
    {
        fOutput = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        fInput = new BufferedWriter(new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8));
    }

    /**
     * Puts the component's .m files in the extract location and starts an
     * Octave process with that folder on its path.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String name, String id, int[] version) throws MWException
    {
        File folder = options.getExtractLocation().getFolder(id);
        try {
            folder.mkdirs();
            options.getCtfSource().extractTo(folder);
            return new MWMCR(new ProcessBuilder("octave-cli", "--norc", "--quiet",
                                                "--path", folder.getAbsolutePath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start());
        } catch (Exception e) {
            throw new MWException("Cannot start component " + name + ": " + e);
        }
    }

    /**
     * Gives the arguments of a call as the list of its inputs.
     */
    public static List getRhsCompat(Object[] args, MWFunctionSignature signature)
    {
        return Arrays.asList(args);
    }

    /**
     * Calls the function that the signature names with rhs as its inputs and
     * sets each of its lhs.size() outputs into lhs as a double[][].
     */
    public synchronized void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if ((lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout)
            || (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin)) {
            throw new MWException("Too many outputs or inputs for " + signature.fName);
        }
        StringBuilder call = new StringBuilder();
        StringBuilder results = new StringBuilder();
        for (int i = 0; i < lhs.size(); i++) {
            call.append(i == 0 ? "[" : ", ").append("o").append(i);
            results.append(String.format("fprintf('%s%%d %%d', size(o%d, 1), size(o%d, 2)); "
                + "fprintf(' %%.17g', o%d); fprintf('\\n');%n", sOutputMark, i, i, i));
        }
        call.append(lhs.isEmpty() ? "" : "] = ").append(signature.fName).append("(");
        for (int i = 0; i < rhs.size(); i++) {
            call.append(i == 0 ? "" : ", ").append(literal(rhs.get(i)));
        }
        try {
            fInput.write("try\n" + call + ");\n" + results + "catch err\n"
                + "disp(['" + sErrorMark + "', strrep(err.message, \"\\n\", ' ')]);\nend\n"
                + "disp('" + sEndMark + "'); fflush(stdout);\n");
            fInput.flush();
            String error = null;
            int output = 0;
            String line;
            while (!sEndMark.equals(line = fOutput.readLine())) {
                if (null == line) {
                    throw new EOFException("Octave has ended");
                } else if (line.startsWith(sErrorMark)) {
                    error = line.substring(sErrorMark.length());
                } else if (line.startsWith(sOutputMark)) {
                    lhs.set(output++, matrix(line.substring(sOutputMark.length()).split(" ")));
                } else {
                    System.out.println(line);
                }
            }
            if (null != error) {
                throw new MWException(error);
            }
        } catch (IOException e) {
            throw new MWException("Cannot call " + signature.fName + ": " + e);
        }
    }

    /**
     * Calls the function with the command-line arguments as char arrays and
     * no outputs.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
    }

    /**
     * Ends this instance's Octave process: it quits at the end of its input.
     */
    public void dispose()
    {
        try {
            fInput.close();
        } catch (IOException e) {
            // the process is gone already
        }
    }

    /**
     * Writes an input as an Octave literal.
     */
    private static String literal(Object value) throws MWException
    {
        if (value instanceof Number) {
            return Double.toString(((Number) value).doubleValue()).replace("Infinity", "Inf");
        }
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof double[]) {
            return literal(new double[][] {(double[]) value});
        }
        if (value instanceof double[][]) {
            StringBuilder rows = new StringBuilder("[");
            for (double[] row : (double[][]) value) {
                for (double element : row) {
                    rows.append(literal(element)).append(" ");
                }
                rows.append(";");
            }
            return rows.append("]").toString();
        }
        throw new MWException("Unsupported input type: "
            + (null == value ? "null" : value.getClass().getName()));
    }

    /**
     * Reads an output written as its rows, its columns and its elements
     * column by column.
     */
    private static double[][] matrix(String[] words)
    {
        int rows = Integer.parseInt(words[0]);
        double[][] value = new double[rows][Integer.parseInt(words[1])];
        for (int k = 2; k < words.length; k++) {
            value[(k - 2) % rows][(k - 2) / rows] = Double.parseDouble(words[k].replace("Inf", "Infinity"));
        }
        return value;
    }
}
