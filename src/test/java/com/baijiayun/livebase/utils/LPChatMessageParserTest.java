/*
 * Checks how LPChatMessageParser sorts a chat string into image, emoji, named emoji or text, using
 * a list that holds one expression. After each parseMessage the parser exposes the type, key, url
 * and name. It also checks getDataFromContent, which here builds an LPMessageDataModel only for a
 * known emoji key or an image.
 */
package com.baijiayun.livebase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baijiayun.livebase.models.LPExpressionModel;
import com.baijiayun.livebase.models.LPMessageDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LPChatMessageParserTest {

    /**
     * The only expression the parser knows: key "smile", a Chinese name, an English name and a
     * URL. It is found by its bracketed name or by the "emoji:" key form.
     */
    private static LPExpressionModel smile() {
        LPExpressionModel model = new LPExpressionModel();
        model.key = "smile";
        model.name = "微笑";
        model.nameEn = "Smile";
        model.url = "http://img/smile.png";
        return model;
    }

    private final LPChatMessageParser parser = new LPChatMessageParser(Collections.singletonList(smile()));

    /**
     * parseMessage keeps its result inside the parser, so the getters must be read before the next
     * parse. The message itself serves as the assertion label.
     */
    private void assertParsed(String message, int type, String key, String url) {
        parser.parseMessage(message);
        assertEquals(message, type, parser.getType());
        assertEquals(message, key, parser.getKey());
        assertEquals(message, url, parser.getUrl());
    }

    @Test
    public void pickedEmojiIsReadBackAsThatEmoji() {
        // getBoxName gives the form a user inserts by picking the emoji, and it must parse back to
        // the same key and url.
        assertParsed(smile().getBoxName(), LPChatMessageParser.MESSAGE_TYPE_EMOJI, "smile", "http://img/smile.png");
    }

    @Test
    public void eachMessageFormIsRecognised() {
        assertParsed("[img:http://a/b.png]", LPChatMessageParser.MESSAGE_TYPE_IMG, null, "http://a/b.png");
        // A bracketed Chinese name matches, and the name itself is reported as the key. "hello
        // [smile]" is plain text because the whole message has to be a single token.
        assertParsed("[微笑]", LPChatMessageParser.MESSAGE_TYPE_EMOJI, "微笑", "http://img/smile.png");
        assertParsed("[emoji:smile]", LPChatMessageParser.MESSAGE_TYPE_EMOJI, "smile", "http://img/smile.png");
        // The named form splits at its first "|", so a "|" inside the URL stays part of the URL.
        assertParsed("[emoji:wave|http://img/w.png?a|b]", LPChatMessageParser.MESSAGE_TYPE_EMOJI_WITH_NAME, null, "http://img/w.png?a|b");
        assertEquals("wave", parser.getName());
        assertParsed("hello [smile]", LPChatMessageParser.MESSAGE_TYPE_TEXT, null, null);
        assertParsed("[unknown]", LPChatMessageParser.MESSAGE_TYPE_TEXT, null, null);
        // An unknown key after "emoji:" gives the text type but still reports that key, with no
        // url.
        assertParsed("[emoji:unknown]", LPChatMessageParser.MESSAGE_TYPE_TEXT, "unknown", null);
        assertParsed("", LPChatMessageParser.MESSAGE_TYPE_TEXT, null, null);
    }

    @Test
    public void dataFromContentOnlyForEmojiAndImages() {
        assertNull(parser.getDataFromContent("hi", 1, 1));
        // The named emoji with a URL parses as an emoji type, yet it yields no data model.
        assertNull(parser.getDataFromContent("[emoji:wave|http://img/w.png]", 1, 1));

        LPMessageDataModel emoji = parser.getDataFromContent("[emoji:smile]", 1, 1);
        assertEquals("emoji", emoji.type);
        assertEquals("smile", emoji.key);
        // For emoji the given width and height are ignored and width stays 0; for images they are
        // copied in.
        assertEquals(0, emoji.width);

        // toImageMessage wraps a URL in a form that getDataFromContent reads back as an image.
        LPMessageDataModel image = parser.getDataFromContent(LPChatMessageParser.toImageMessage("http://a/b.png"), 640, 480);
        assertEquals("image", image.type);
        assertEquals("http://a/b.png", image.url);
        assertEquals(640, image.width);
        assertEquals(480, image.height);
    }
}
