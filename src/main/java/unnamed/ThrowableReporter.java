/*
 * Base type whose subclasses write a throwable's details to a PrintWriter.
 */
package unnamed;

import java.io.PrintWriter;

public abstract class ThrowableReporter {
    public abstract void dumpThrowable(Throwable th, PrintWriter printWriter);
}
