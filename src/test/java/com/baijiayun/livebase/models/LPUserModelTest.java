/*
 * Exercises LPUserModel's identity by user id or number, hashing that agrees with that equality,
 * the two-way replacement link, the copy helpers that turn null strings into empty ones, and
 * reading by Gson and Java serialization. The private user helper builds each model from an id and
 * a number, and the tests share no state.
 */
package com.baijiayun.livebase.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baijiayun.livebase.context.LPConstants;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LPUserModelTest {

    /**
     * Number is set on the public field after the id constructor, so each test controls both parts
     * of the identity.
     */
    private static LPUserModel user(String id, String number) {
        LPUserModel user = new LPUserModel(id);
        user.number = number;
        return user;
    }

    @Test
    public void usersAreEqualByIdOrNumber() {
        // Two users are equal when either the id or the number matches, and unequal only when both
        // differ. A user never equals an object of another type, such as a String.
        assertEquals(user("1", "a"), user("1", "b"));
        assertEquals(user("1", "a"), user("2", "a"));
        assertNotEquals(user("1", "a"), user("2", "b"));
        assertNotEquals(user("1", "a"), "1");
    }

    @Test
    public void equalUsersFindEachOtherInHashSets() {
        // Since user("1","a") equals user("2","a"), both must hash alike for the lookup to
        // succeed. Two users with null ids are expected to match each other even when their
        // numbers differ.
        Set<LPUserModel> users = new HashSet<>(List.of(user("1", "a")));
        assertTrue(users.contains(user("2", "a")));
        assertTrue(users.contains(user("1", "b")));
        assertTrue(new HashSet<>(List.of(user(null, "c"))).contains(user(null, "d")));
    }

    @Test
    public void replacementNeedsBothLinks() {
        // a can replace b only when both links hold: a.replaceUserNumber names b's number and
        // b.userNumberReplaceMe names a's number. b has no forward link to a, so the reverse check
        // fails. Pointing b's back link at "c1" breaks the pair.
        LPUserModel a = user("1", "a1");
        a.replaceUserNumber = "b1";
        LPUserModel b = user("2", "b1");
        b.userNumberReplaceMe = "a1";
        assertTrue(a.canReplaceOtherUser(b));
        assertFalse(b.canReplaceOtherUser(a));
        b.userNumberReplaceMe = "c1";
        assertFalse(a.canReplaceOtherUser(b));
    }

    @Test
    public void copiesNormaliseNullStrings() {
        LPUserModel source = new LPUserModel("7");
        source.type = LPConstants.LPUserType.Teacher;
        source.endType = LPConstants.LPEndType.Android;
        source.groupId = 3;

        // newLPUserModel copies the id, type and endType, turns the null name, number and avatar
        // into "", and leaves groupId at 0 instead of copying 3.
        LPUserModel copy = LPUserModel.newLPUserModel(source);
        assertEquals("7", copy.userId);
        assertEquals("", copy.name);
        assertEquals("", copy.number);
        assertEquals("", copy.avatar);
        assertEquals(LPConstants.LPUserType.Teacher, copy.type);
        assertEquals(LPConstants.LPEndType.Android, copy.endType);
        assertEquals(0, copy.groupId);

        LPUserModel target = new LPUserModel("x");
        target.groupId = 5;
        // setUser copies the source into an existing model and likewise turns a null cameraCover
        // into "". The target keeps its own groupId of 5.
        target.setUser(source);
        assertEquals("7", target.userId);
        assertEquals("", target.cameraCover);
        assertEquals(5, target.groupId);
    }

    @Test
    public void gsonReadsServerNamesAndCodes() throws Exception {
        Gson gson = new Gson();
        // The server JSON uses the keys id, end_type, group and video_state with numeric codes.
        // Audio "3" reads as Occupied and video "0" as Normal. The key isForbidChat set to true
        // still leaves the field false.
        LPUserModel user = gson.fromJson("{\"id\":\"9\",\"number\":\"n\",\"type\":1,\"end_type\":4,\"status\":1,"
                + "\"group\":2,\"audioState\":\"3\",\"video_state\":\"0\",\"isAudition\":true,\"groupItem\":{},"
                + "\"isForbidChat\":true}", LPUserModel.class);
        assertEquals("9", user.userId);
        assertEquals(LPConstants.LPUserType.Teacher, user.type);
        assertEquals(LPConstants.LPEndType.Android, user.endType);
        assertEquals(LPConstants.LPUserState.Invisible, user.status);
        assertEquals(2, user.groupId);
        assertEquals(LPConstants.MediaState.Occupied, user.audioState);
        assertEquals(LPConstants.MediaState.Normal, user.videoState);
        assertTrue(user.isAudition);
        assertFalse(user.isForbidChat);
        // The camelCase key endType is read too. End type 3 is iOS, while 4 gave Android above.
        assertEquals(LPConstants.LPEndType.iOS, gson.fromJson("{\"endType\":3}", LPUserModel.class).endType);

        // The model, its group included, travels serialized.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization writes the whole object graph, so groupItem's class must be
        // Serializable and must come back non-null.
        new ObjectOutputStream(bytes).writeObject(user);
        LPUserModel back = (LPUserModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("9", back.userId);
        assertNotNull(back.groupItem);
    }
}
