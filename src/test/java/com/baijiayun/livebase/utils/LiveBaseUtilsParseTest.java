/*
 * Checks that LiveBaseUtils turns enter-room Uri links into sign or join-code models. Both
 * snake_case and camelCase parameter names are read, defaults are filled in, and null is returned
 * when the required sign or code is missing or empty.
 */
package com.baijiayun.livebase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livebase.models.LPSignEnterRoomModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveBaseUtilsParseTest {

    @Test
    public void signLinkGivesEnterRoomModel() {
        // user_avatar is percent-encoded twice: Uri decodes one level and the sign parser decodes
        // the other, giving a plain URL. user_role 1 gives Teacher.
        LPSignEnterRoomModel model = LiveBaseUtils.parseSignEnterRoomModel(Uri.parse(
                "bjy://enter?room_id=123&user_name=Ann&user_number=n1&user_role=1&group_id=2&sign=s1"
                        + "&user_avatar=http%253A%252F%252Fa%252Fb.png&replaceUserNumber=old&customStr=c"));
        assertEquals(123L, model.roomId);
        assertEquals("Ann", model.userName);
        assertEquals("n1", model.userNumber);
        assertEquals(LPConstants.LPUserType.Teacher, model.userType);
        assertEquals(2, model.groupId);
        assertEquals("s1", model.sign);
        assertEquals("http://a/b.png", model.userAvatar);
        assertEquals("old", model.replaceUserNumber);
        assertEquals("c", model.customStr);
    }

    @Test
    public void signLinkDefaultsAndMissingSign() {
        LPSignEnterRoomModel model = LiveBaseUtils.parseSignEnterRoomModel(Uri.parse("bjy://enter?sign=s&userName=Bo"));
        // Without group_id the group is -1, the room id is 0 and the user type is Student. The
        // camelCase userName is read as well.
        assertEquals(-1, model.groupId);
        assertEquals(0L, model.roomId);
        assertEquals(LPConstants.LPUserType.Student, model.userType);
        assertEquals("Bo", model.userName);
        // An empty sign gives null even when a room id is present.
        assertNull(LiveBaseUtils.parseSignEnterRoomModel(Uri.parse("bjy://enter?room_id=1&sign=")));
    }

    @Test
    public void joinCodeLinkWithEitherNames() {
        LPJoinCodeEnterRoomModel camel = LiveBaseUtils.parseJoinCodeEnterRoomModel(Uri.parse(
                "bjy://enter?joinCode=abc&userName=Ann&userType=2&userAvatar=http%253A%252F%252Fa"));
        assertEquals("abc", camel.joinCode);
        assertEquals("Ann", camel.userName);
        // userType 2 gives Assistant.
        assertEquals(LPConstants.LPUserType.Assistant, camel.userType);
        // The join-code parser does not decode a second time, so one level of encoding stays in
        // the avatar.
        assertEquals("http%3A%2F%2Fa", camel.userAvatar);

        LPJoinCodeEnterRoomModel snake = LiveBaseUtils.parseJoinCodeEnterRoomModel(Uri.parse("bjy://enter?code=xyz&user_name=Bo"));
        // "code" is accepted as well as "joinCode", and without a user type the result is Student.
        assertEquals("xyz", snake.joinCode);
        assertEquals("Bo", snake.userName);
        assertEquals(LPConstants.LPUserType.Student, snake.userType);

        // A link with no join code under either name gives null.
        assertNull(LiveBaseUtils.parseJoinCodeEnterRoomModel(Uri.parse("bjy://enter?user_name=Bo")));
    }
}
