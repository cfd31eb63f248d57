/*
 * Checks how LPError is built from exceptions and from raw codes, and how the LPConstants enums
 * convert to and from the integer or string codes used on the wire. Each test calls only static
 * factories, so the tests need no setup and share no state.
 */
package com.baijiayun.livebase.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baijiayun.network.HttpException;

import org.junit.Test;

import java.io.IOException;

public class LPErrorAndConstantsTest {

    @Test
    public void errorsKeepTheirCodeAndMessage() {
        LPException roomError = new LPException(LPError.CODE_ERROR_MAX_STUDENT, "room is full");
        // An LPException keeps its own code and message and is stored as the exception. An
        // HttpException supplies its HTTP status as the code. Any other exception, such as the
        // IOException below, falls back to CODE_ERROR_HTTP and keeps its message.
        LPError error = LPError.getNewError(roomError);
        assertEquals(LPError.CODE_ERROR_MAX_STUDENT, error.getCode());
        assertEquals("room is full", error.getMessage());
        assertSame(roomError, error.getException());

        error = LPError.getNewError(new HttpException(503, "unavailable"));
        assertEquals(503, error.getCode());
        assertEquals("unavailable", error.getMessage());

        IOException io = new IOException("reset");
        error = LPError.getNewError(io);
        assertEquals(LPError.CODE_ERROR_HTTP, error.getCode());
        assertEquals("reset", error.getMessage());
        assertSame(io, error.getException());
    }

    @Test
    public void retryOnlyAboveMinus256() {
        // -256 is the boundary. That value itself gives no retry, while -255 and higher do. The
        // test also expects IJK_PREPARE_ERROR to retry and CODE_ERROR_NETWORK_FAILURE not to, so
        // those two constants lie on opposite sides of it.
        assertFalse(LPError.getNewError(-256).shouldRetry());
        assertTrue(LPError.getNewError(-255).shouldRetry());
        assertTrue(LPError.getNewError(0).shouldRetry());
        assertTrue(LPError.getNewError(LPError.IJK_PREPARE_ERROR).shouldRetry());
        assertFalse(LPError.getNewError(LPError.CODE_ERROR_NETWORK_FAILURE).shouldRetry());
    }

    @Test
    public void wireCodesMapBothWays() {
        assertEquals(LPConstants.LPRoomType.OneOnOne, LPConstants.LPRoomType.from(6));
        assertEquals(LPConstants.LPRoomType.Multi, LPConstants.LPRoomType.from(0));
        assertEquals(LPConstants.LPLinkType.UDP, LPConstants.LPLinkType.from(1));
        // The test expects from(9) to give TCP. It also expects the user code 42 to give Student
        // and the media string "5" to give None.
        assertEquals(LPConstants.LPLinkType.TCP, LPConstants.LPLinkType.from(9));
        assertEquals(1, LPConstants.LPLinkType.UDP.getType());
        assertEquals(LPConstants.LPUserType.Visitor, LPConstants.LPUserType.from(3));
        assertEquals(LPConstants.LPUserType.Student, LPConstants.LPUserType.from(42));
        assertEquals(LPConstants.MediaState.Backstage, LPConstants.MediaState.from("4"));
        assertEquals(LPConstants.MediaState.None, LPConstants.MediaState.from("5"));
        // getTypeValue takes the number 600 and returns 5, and from(5) then turns that code into
        // _540, so the two calls do not work on the same kind of number.
        assertEquals(5, LPConstants.LPResolutionType.getTypeValue(600));
        assertEquals(LPConstants.LPResolutionType._540, LPConstants.LPResolutionType.from(5));
    }

    @Test(expected = NullPointerException.class)
    public void mediaStateFromNullThrows() {
        // A null string is not mapped to None: from throws NullPointerException, so callers must
        // check for null first.
        LPConstants.MediaState.from(null);
    }
}
