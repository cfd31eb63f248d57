/*
 * Tests LPKVOSubject, which holds one value and tells Rx subscribers and registered listeners on
 * each setParameter, and LPKVOSubjectWithLastValue, which also keeps the value it replaced.
 */
package com.baijiayun.livebase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class LPKVOSubjectTest {

    @Test
    public void subscribersSeeOnlyLaterValuesUntilCancelled() {
        // A new subscriber is not sent the initial value. setParameterWithoutNotify changes the
        // value without emitting, and after dispose later changes are no longer seen, though the
        // stored value still updates.
        LPKVOSubject<String> subject = new LPKVOSubject<>("first");
        List<String> seen = new ArrayList<>();
        Disposable disposable = subject.newObservableOfParameterChanged().subscribe(seen::add);
        subject.setParameter("second");
        subject.setParameterWithoutNotify("quiet");
        subject.setParameter("third");
        disposable.dispose();
        subject.setParameter("fourth");
        assertEquals(List.of("second", "third"), seen);
        assertEquals("fourth", subject.getParameter());
    }

    @Test
    public void listenersAreToldInOrder() {
        // Listeners are called in the order they were registered, and one that is unregistered
        // gets no further calls.
        LPKVOSubject<Integer> subject = new LPKVOSubject<>();
        List<String> calls = new ArrayList<>();
        LPKVOSubject.OnParameterChangedListener<Integer> second = value -> calls.add("b" + value);
        subject.registerParameterChangedListener(value -> calls.add("a" + value));
        subject.registerParameterChangedListener(second);
        subject.setParameter(1);
        subject.unregisterParameterChangedListener(second);
        subject.setParameter(2);
        assertEquals(List.of("a1", "b1", "a2"), calls);
    }

    @Test
    public void lastValueIsTheReplacedOne() {
        LPKVOSubjectWithLastValue<String> subject = new LPKVOSubjectWithLastValue<>("a");
        // Nothing has been replaced yet, so the last value is null.
        assertNull(subject.getLastParameter());
        List<String> seen = new ArrayList<>();
        subject.newObservableOfParameterChanged().subscribe(seen::add);
        subject.setParameter("b");
        assertEquals("a", subject.getLastParameter());
        // The silent setter still moves the replaced value, "b", into the last value without
        // emitting anything.
        subject.setParameterWithoutNotify("c");
        assertEquals("b", subject.getLastParameter());
        assertEquals(List.of("b"), seen);
    }
}
