/*
 * Routes incoming websocket JSON messages to one listener per "message_type" value. Callers first
 * register a model class and a listener under a key. onMessage looks that key up, builds a model
 * from the JSON and hands it to the listener's onResponseModel. Listeners are kept in a
 * ConcurrentHashMap, so registering, unregistering and dispatching can run on different threads
 * without extra locking.
 */
package com.baijiayun.livebase.network;

import com.baijiayun.livebase.models.LPDataModel;
import com.baijiayun.livebase.models.LPJsonModel;
import com.baijiayun.network.webscoket.IBJNetworkClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.ConcurrentHashMap;

public class BJYWSServer {
    protected Gson gson = new Gson();
    protected static final String LP_WS_KEY_MESSAGE_TYPE = "message_type";
    protected ConcurrentHashMap<String, ResponseListener> responseListeners = new ConcurrentHashMap<>();

    /**
     * Messages are dropped with no callback when their type has no registered entry or the entry
     * has no class.
     */
    protected void onMessage(IBJNetworkClient bjWebSocketClient, JsonObject jsonObject) {
        String key = jsonObject.get(LP_WS_KEY_MESSAGE_TYPE).getAsString();
        ResponseListener responseListener = responseListeners.get(key);
        if (responseListener == null) {
            return;
        }

        Class<? extends LPDataModel> clazz = responseListener.clazz;
        if (clazz == null) {
            return;
        }

        LPDataModel model;
        // LPJsonModel receives the raw JsonObject unparsed, so its listener sees every field; any
        // other class is filled by Gson field mapping.
        if (LPJsonModel.class.equals(clazz)) {
            LPJsonModel jsonModel = new LPJsonModel();
            jsonModel.data = jsonObject;
            model = jsonModel;
        } else {
            model = gson.fromJson(jsonObject, clazz);
        }
        OnResponseModelListener lis = responseListener.listener;
        if (lis != null) {
            lis.onResponseModel(model);
        }
    }


    public <T> void registerResponseListenerAndModel(Class<T> clazz, OnResponseModelListener<T> lis, String responseKey) {
        ResponseListener responseListener = new ResponseListener();
        responseListener.responseKey = responseKey;
        responseListener.clazz = clazz;
        responseListener.listener = lis;
        // put replaces an earlier registration for the same key, so only the latest listener for a
        // message type is called.
        responseListeners.put(responseKey, responseListener);
    }


    public <T> void unregisterResponseListener(String responseKey) {
        responseListeners.remove(responseKey);
    }

    public interface OnResponseModelListener<T> {
        void onResponseModel(T dataModel);
        void onError(Exception e);
    }

    public static class ResponseListener {
        public String responseKey;
        public Class clazz;
        public OnResponseModelListener listener;
    }
}
