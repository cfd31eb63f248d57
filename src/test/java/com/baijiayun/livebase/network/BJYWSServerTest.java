/*
 * Drives BJYWSServer through a subclass that injects JSON messages and errors directly. It checks
 * that each emitter registers a listener under a message type, turns matching messages into
 * models, and removes the listener once its last subscriber leaves. The Observable and Flowable
 * paths are tested side by side, each test using the one RoomServer field.
 */
package com.baijiayun.livebase.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baijiayun.livebase.models.LPDataModel;
import com.baijiayun.livebase.models.LPJsonModel;
import com.baijiayun.livebase.utils.LPFlowable;
import com.baijiayun.livebase.utils.LPObservable;
import com.baijiayun.livebase.utils.LPWSResponseEmitter;
import com.baijiayun.livebase.utils.LPWSResponseEmitterFlowable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class BJYWSServerTest {

    /**
     * The emitter fills the public content field from the message's JSON key of the same name.
     */
    public static class ChatModel extends LPDataModel {
        public String content;
    }

    /**
     * A room server receives messages as the live room's own server does.
     */
    static class RoomServer extends BJYWSServer {
        void receive(String json) {
            // onMessage is given a null first argument; delivery depends only on the message_type
            // field of the parsed object.
            onMessage(null, JsonParser.parseString(json).getAsJsonObject());
        }

        void fail(String key, Exception error) {
            // Pushes the error straight to the listener registered under the key. A key with no
            // listener makes get return null, and the call then throws NullPointerException.
            responseListeners.get(key).listener.onError(error);
        }

        boolean listens(String key) {
            // Tells whether a key is still registered, which is how the tests prove that dispose
            // and error remove listeners.
            return responseListeners.containsKey(key);
        }
    }

    /**
     * JUnit makes a new test object for each test method, so every test starts with an empty
     * server.
     */
    private final RoomServer server = new RoomServer();

    @Test
    public void messagesReachObservableAsModels() {
        List<String> contents = new ArrayList<>();
        // Only messages whose message_type is "chat_receive" reach this subscriber, and the
        // "other" message is dropped. Disposing the only subscriber unregisters the key.
        Disposable disposable = LPObservable.create(new LPWSResponseEmitter<>(server, ChatModel.class, "chat_receive"))
                .subscribe(model -> contents.add(model.content));
        server.receive("{\"message_type\":\"chat_receive\",\"content\":\"hello\"}");
        server.receive("{\"message_type\":\"other\",\"content\":\"ignored\"}");
        assertEquals(List.of("hello"), contents);
        disposable.dispose();
        assertFalse(server.listens("chat_receive"));
    }

    @Test
    public void flowableKeepsRawJsonAndSmallBlackboardKey() {
        List<JsonObject> received = new ArrayList<>();
        // The extra true argument makes the flowable also listen on "s_page", the key with an "s_"
        // prefix. Messages on either key arrive with their raw JSON object in model.data.
        Disposable first = LPFlowable.create(new LPWSResponseEmitterFlowable<LPJsonModel>(server, LPJsonModel.class, "page", true))
                .subscribe(model -> received.add(model.data));
        List<JsonObject> second = new ArrayList<>();
        // One emitter serves two flowables. Both receive each "doc" message, and the key stays
        // registered until the second one is disposed.
        LPWSResponseEmitterFlowable<LPJsonModel> shared = new LPWSResponseEmitterFlowable<>(server, LPJsonModel.class, "doc");
        Disposable a = LPFlowable.create(shared).subscribe(model -> second.add(model.data));
        Disposable b = LPFlowable.create(shared).subscribe(model -> second.add(model.data));

        server.receive("{\"message_type\":\"page\",\"n\":1}");
        server.receive("{\"message_type\":\"s_page\",\"n\":2}");
        assertEquals(2, received.size());
        assertEquals(2, received.get(1).get("n").getAsInt());

        server.receive("{\"message_type\":\"doc\"}");
        assertEquals(2, second.size());
        a.dispose();
        assertTrue(server.listens("doc"));
        b.dispose();
        assertFalse(server.listens("doc"));
        // Disposing the flowable that listens on two keys removes both of them.
        first.dispose();
        assertFalse(server.listens("page"));
        assertFalse(server.listens("s_page"));
    }

    @Test
    public void everySubscriberGetsTheMessageAndTheErrorWhileOthersLeave() {
        List<String> events = new ArrayList<>();
        LPWSResponseEmitter<ChatModel> chat = new LPWSResponseEmitter<>(server, ChatModel.class, "chat_receive");
        // take(1) ends subscriber a after the first message. c subscribes after that message, so
        // it sees only the error. The error reaches the remaining subscribers in the order they
        // subscribed, and the key is then removed.
        LPObservable.create(chat).take(1).subscribe(model -> events.add("a " + model.content));
        LPObservable.create(chat).subscribe(model -> events.add("b " + model.content), error -> events.add("b " + error.getMessage()));
        server.receive("{\"message_type\":\"chat_receive\",\"content\":\"hello\"}");
        LPObservable.create(chat).subscribe(model -> events.add("c " + model.content), error -> events.add("c " + error.getMessage()));
        server.fail("chat_receive", new Exception("closed"));
        assertEquals(List.of("a hello", "b hello", "b closed", "c closed"), events);
        assertFalse(server.listens("chat_receive"));

        List<String> docs = new ArrayList<>();
        LPWSResponseEmitterFlowable<LPJsonModel> doc = new LPWSResponseEmitterFlowable<>(server, LPJsonModel.class, "doc");
        // Repeats the same sequence for the Flowable emitter and expects the same order of events.
        LPFlowable.create(doc).take(1).subscribe(model -> docs.add("a"));
        LPFlowable.create(doc).subscribe(model -> docs.add("b"), error -> docs.add("b " + error.getMessage()));
        server.receive("{\"message_type\":\"doc\"}");
        LPFlowable.create(doc).subscribe(model -> docs.add("c"), error -> docs.add("c " + error.getMessage()));
        server.fail("doc", new Exception("closed"));
        assertEquals(List.of("a", "b", "b closed", "c closed"), docs);
        assertFalse(server.listens("doc"));
    }
}
