/*
 * Same fan-out as the Observable response emitter, but for Flowable subscribers. Every subscribe
 * stores its emitter in a shared list and registers a listener under the response key, plus the
 * "s_"-prefixed key when supportSmallBlackboard is true. Each server response or error goes to
 * every emitter in the list. A cancelled emitter is completed and removed. The server listeners
 * for the key are unregistered only after the list becomes empty.
 */
package com.baijiayun.livebase.utils;

import com.baijiayun.livebase.network.BJYWSServer;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

public class LPWSResponseEmitterFlowable<T> implements FlowableOnSubscribe<T> {
    private BJYWSServer server;
    private Class<T> clazz;
    private String responseKey;
    private boolean supportSmallBlackboard;
    private ArrayList<FlowableEmitter<T>> flowableEmitterList;

    /**
     * Takes a raw Class, so whether clazz matches T is not checked at compile time.
     */
    public LPWSResponseEmitterFlowable(BJYWSServer server, Class clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitterFlowable(BJYWSServer server, Class clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.responseKey = responseKey;
        this.clazz = clazz;
        this.supportSmallBlackboard = supportSmallBlackboard;
        flowableEmitterList = new ArrayList<>();
    }

    @Override
    public void subscribe(FlowableEmitter<T> e) {
        flowableEmitterList.add(e);
        BJYWSServer.OnResponseModelListener<T> onResponseListener = new BJYWSServer.OnResponseModelListener<T>() {
            @Override
            public void onResponseModel(T result) {
                // Copying the list lets a cancel triggered during delivery remove an emitter
                // without breaking the loop.
                for (FlowableEmitter<T> flowableEmitter : new ArrayList<>(flowableEmitterList)) {
                    flowableEmitter.onNext(result);
                }
            }

            @Override
            public void onError(Exception error) {
                for (FlowableEmitter<T> flowableEmitter : new ArrayList<>(flowableEmitterList)) {
                    flowableEmitter.onError(error);
                }
            }
        };
        server.registerResponseListenerAndModel(clazz, onResponseListener, responseKey);
        if (supportSmallBlackboard) {
            server.registerResponseListenerAndModel(clazz, onResponseListener, "s_" + responseKey);
        }
        // Removal plus the emptiness check means later subscribers on this instance keep the
        // server listeners alive.
        e.setCancellable(() -> {

            e.onComplete();
            flowableEmitterList.remove(e);
            if (flowableEmitterList.isEmpty()) {
                server.unregisterResponseListener(responseKey);
                if (supportSmallBlackboard) {
                    server.unregisterResponseListener("s_"+responseKey);
                }
            }
        });
    }
}
