/*
 * Holds one value and pushes it to registered listeners whenever setParameter replaces it, so
 * callers can observe changes as a Flowable. Each subscription to newObservableOfParameterChanged
 * registers a listener that forwards values to its emitter, and removes that listener on cancel.
 * Notification runs synchronously on the thread that calls setParameter. Subscribers get only
 * values set after they subscribe, never the current one.
 */
package com.baijiayun.livebase.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LPKVOSubject<T> {
    public LPKVOSubject() {
        this(null);
    }

    protected interface OnParameterChangedListener<T> {
        void onParameterChanged(T parameter);
    }

    /**
     * Package-visible so that the subclass can save the old value before replacing it.
     */
    T parameter;

    public LPKVOSubject(T parameter) {
        this.parameter = parameter;
    }

    public void setParameter(T parameter) {
        this.parameter = parameter;
        // 同步执行
        notifyParameterChanged();
    }


    /**
     * Listeners never see this value unless a later setParameter happens.
     */
    public void setParameterWithoutNotify(T parameter) {
        this.parameter = parameter;
    }

    public T getParameter() {
        return parameter;
    }

    /**
     * Each call returns a new Flowable, and every subscription adds its own listener.
     */
    public Flowable<T> newObservableOfParameterChanged() {
        return Flowable.create(new LPKVOFlowableOnSubscribe<>(this), BackpressureStrategy.LATEST);
    }


    /**
     * Each listener reads getParameter() at its own delivery. If a listener sets a new value,
     * listeners later in the same pass receive that newer value.
     */
    void notifyParameterChanged() {
        if (mParameterChangedListeners != null && mParameterChangedListeners.size() > 0) {
            Flowable.fromIterable(mParameterChangedListeners).subscribe(listener -> listener.onParameterChanged(getParameter()));
        }
    }

    /**
     * Created on first registration. A concurrent queue lets listeners be added or removed while a
     * notification pass iterates it.
     */
    private ConcurrentLinkedQueue<OnParameterChangedListener<T>> mParameterChangedListeners;

    protected void registerParameterChangedListener(OnParameterChangedListener<T> listener) {
        if (mParameterChangedListeners == null) {
            mParameterChangedListeners = new ConcurrentLinkedQueue<>();
        }
        if (listener != null) {
            mParameterChangedListeners.add(listener);
        }
    }

    protected void unregisterParameterChangedListener(OnParameterChangedListener<T> listener) {
        if (mParameterChangedListeners != null) {
            mParameterChangedListeners.remove(listener);
        }
    }


    /**
     * Keeps only a weak reference to the subject, so an unsubscribed Flowable does not keep it
     * alive. If the subject is already gone at subscribe time, the emitter gets nothing and never
     * completes.
     */
    protected static class LPKVOFlowableOnSubscribe<T> implements FlowableOnSubscribe<T> {
        LPKVOFlowableOnSubscribe(LPKVOSubject<T> subject) {
            assert subject != null;
            mSubject = new WeakReference<>(subject);
        }

        WeakReference<LPKVOSubject<T>> mSubject;

        @Override
        public void subscribe(FlowableEmitter<T> flowableEmitter) {
            LPKVOSubject<T> subject = mSubject.get();
            if (subject == null) {
                return;
            }
            // The cancel action captures this same instance, so exactly this registration is
            // removed.
            OnParameterChangedListener<T> listener = flowableEmitter::onNext;
            subject.registerParameterChangedListener(listener);
            flowableEmitter.setCancellable(() -> {
                if (mSubject == null) {
                    return;
                }
                LPKVOSubject<T> s = mSubject.get();
                if (s == null) {
                    return;
                }
                s.unregisterParameterChangedListener(listener);
            });
        }
    }


}
