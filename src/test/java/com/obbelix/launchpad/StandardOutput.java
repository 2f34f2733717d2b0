package com.obbelix.launchpad;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a piece of code and gives back what it printed on standard output.
 */
public final class StandardOutput {

    private StandardOutput() {
    }

    public static String of(Runnable code) {
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            code.run();
        } finally {
            System.setOut(original);
        }
        return printed.toString();
    }
}
