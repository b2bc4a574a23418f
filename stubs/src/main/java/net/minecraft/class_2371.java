// Stand-in for Minecraft 1.20.1's DefaultedList (class_2371): a list of fixed size.

package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;

    class_2371(int size, E defaultValue) {
        items = new ArrayList<>(Collections.nCopies(size, defaultValue));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    /**
     * Accepts null. The game's list rejects a null element.
     */
    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public int size() {
        return items.size();
    }
}
