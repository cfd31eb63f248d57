/*
 * Records the replaced value on every set, notified or not, and exposes it through
 * getLastParameter. Example: starting from 1, setParameter(2) leaves last at 1, then
 * setParameterWithoutNotify(3) leaves it at 2.
 */
package com.baijiayun.livebase.utils;

public class LPKVOSubjectWithLastValue<T> extends LPKVOSubject<T>{
    public LPKVOSubjectWithLastValue() {
    }

    public LPKVOSubjectWithLastValue(T parameter) {
        super(parameter);
        last = null;
    }

    private T last;
    @Override
    public void setParameter(T parameter) {
        last = this.parameter;
        this.parameter = parameter;
        notifyParameterChanged();
    }

    @Override
    public void setParameterWithoutNotify(T parameter) {
        last = this.parameter;
        this.parameter = parameter;
    }
    public T getLastParameter() {
        return last;
    }
}
