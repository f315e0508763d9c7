/*
 * Lookup contract from a Class to its Provider, plus a presence check.
 */
package unnamed;

public interface ClassRegistry {
    Provider getProvider(Class cls);

    boolean hasProvider(Class cls);
}
