// Stand-in for Crashlytics' model.ImmutableList (not served): a read-only list of parsed report
// parts.
package com.google.firebase.crashlytics.internal.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> immutableList;

    private ImmutableList(List<E> immutableList) {
        this.immutableList = Collections.unmodifiableList(immutableList);
    }

    public static <E> ImmutableList<E> from(List<E> mutableList) {
        return new ImmutableList<>(new ArrayList<>(mutableList));
    }

    @Override
    public E get(int index) {
        return immutableList.get(index);
    }

    @Override
    public int size() {
        return immutableList.size();
    }
}
