// Stand-in for Minecraft 1.20.1's Identifier (class_2960): a namespace and a path.

package net.minecraft;

import java.util.Objects;

public final class class_2960 {
    final String namespace;
    final String path;

    /**
     * No character check here; Minecraft's Identifier throws on an invalid namespace or path.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
