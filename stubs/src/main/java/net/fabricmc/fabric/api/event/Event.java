// Stand-in for Fabric API's Event: keeps its listeners in the order they were registered; each event's invoker calls them.

package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public abstract class Event<T> {
    protected final List<T> listeners = new ArrayList<>();

    public abstract T invoker();

    public void register(T listener) {
        listeners.add(listener);
    }
}
