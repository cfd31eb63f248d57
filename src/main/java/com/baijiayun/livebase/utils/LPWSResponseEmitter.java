/*
 * Bridges server responses for one response key into an Observable, sending each decoded model or
 * error to every emitter subscribed through this instance. Each subscribe adds its emitter to a
 * shared list. It then registers a listener under the key, plus the "s_"-prefixed key when
 * supportSmallBlackboard is set. Cancelling an emitter removes it from the list. The key's server
 * listeners are unregistered only once no emitter remains.
 */
package com.baijiayun.livebase.utils;

import com.baijiayun.livebase.network.BJYWSServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class LPWSResponseEmitter<T> implements ObservableOnSubscribe<T> {
    private BJYWSServer server;
    private Class<T> clazz;
    private String responseKey;
    private boolean supportSmallBlackboard;
    /**
     * Emitters of all current subscribers, shared by every listener this instance registers.
     */
    private ArrayList<ObservableEmitter<T>> observableEmitterList;

    public LPWSResponseEmitter(BJYWSServer server, Class<T> clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitter(BJYWSServer server, Class<T> clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.responseKey = responseKey;
        this.clazz = clazz;
        this.supportSmallBlackboard = supportSmallBlackboard;
        observableEmitterList = new ArrayList<>();
    }

    @Override
    public void subscribe(ObservableEmitter<T> e) {
        observableEmitterList.add(e);
        BJYWSServer.OnResponseModelListener<T> onResponseListener = new BJYWSServer.OnResponseModelListener<T>() {
            @Override
            public void onResponseModel(T result) {
                // Iterating over a copy lets an emitter's cancel action remove it from the list
                // mid-delivery without a ConcurrentModificationException.
                for (ObservableEmitter<T> observableEmitter : new ArrayList<>(observableEmitterList)) {
                    observableEmitter.onNext(result);
                }
            }

            @Override
            public void onError(Exception error) {
                for (ObservableEmitter<T> observableEmitter : new ArrayList<>(observableEmitterList)) {
                    observableEmitter.onError(error);
                }
            }
        };
        server.registerResponseListenerAndModel(clazz, onResponseListener, responseKey);
        if (supportSmallBlackboard) {
            server.registerResponseListenerAndModel(clazz, onResponseListener, "s_" + responseKey);
        }
        // Runs on dispose. The server-side registrations for the key, and for its prefixed twin,
        // survive until the last emitter leaves.
        e.setCancellable(() -> {
            e.onComplete();
            observableEmitterList.remove(e);
            if (observableEmitterList.isEmpty()) {
                server.unregisterResponseListener(responseKey);
                if (supportSmallBlackboard) {
                    server.unregisterResponseListener("s_" + responseKey);
                }
            }
        });
    }
}
