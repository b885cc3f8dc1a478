/*
 * Holds three lookup tables that register fills together and returns this, so calls can be
 * chained. Lookups work by the position of register's arguments.
 */
package app.cast;

import java.util.HashMap;
import java.util.Map;

public final class NamespaceRegistry {

    public final Map statusToNamespace = new HashMap();
    public final Map namespaceToStatus = new HashMap();
    public final Map namespaceToCode = new HashMap();

    public final NamespaceRegistry register(String status, String namespace, int code) {
        statusToNamespace.put(status, namespace);
        namespaceToStatus.put(namespace, status);
        namespaceToCode.put(status, code);
        return this;
    }

    /**
     * Keyed by register's first argument; an unknown key gives 0.
     */
    public final int getCode(String namespace) {
        Integer integer = (Integer) namespaceToCode.get(namespace);
        return integer != null ? integer.intValue() : 0;
    }

    /**
     * Given register's first argument, returns its second; null when unknown.
     */
    public final String getStatus(String namespace) {
        return (String) statusToNamespace.get(namespace);
    }

    /**
     * Reverse lookup from register's second argument to its first.
     */
    public final String getNamespace(String namespace) {
        return (String) namespaceToStatus.get(namespace);
    }
}
