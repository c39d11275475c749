/*
 * Properties whose keySet, entrySet and keys return new sorted snapshots, so changes made through
 * them never reach the stored properties.
 */
package net.velnovia.settings;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

// Properties that hand out their keys and entries sorted by key
public final class SortedProperties extends Properties {

    @Override
    public final Set<Object> keySet() {
        // TreeSet uses natural ordering, so all keys must compare with each other; mixed key types
        // such as String and Integer throw ClassCastException.
        return Collections.unmodifiableSet(new TreeSet<>(super.keySet()));
    }

    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        // Entries sort by the key's toString, unlike keySet's natural order, and the LinkedHashSet
        // keeps that sorted order.
        final Set<Map.Entry<Object, Object>> set = super.entrySet();
        Set<Map.Entry<Object, Object>> result = new LinkedHashSet<>(set.size());
        for (Iterator<Map.Entry<Object, Object>> iterator = set.stream()
                .sorted(Comparator.comparing(entry -> entry.getKey().toString())).iterator(); iterator.hasNext();) {
            result.add(iterator.next());
        }
        return result;
    }

    @Override
    public final synchronized Enumeration<Object> keys() {
        // Sorts the same way as keySet, with the same requirement that all keys compare with each
        // other.
        return Collections.enumeration(new TreeSet<>(super.keySet()));
    }
}
