package com.chen.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chen.json.JsonObject;
import com.chen.login.PxServerInfo;
import com.px.dic.Dic;

import org.junit.Test;

/**
 * Round trips of tree models through Saveable: binary, base64, arrays, an older layout and json;
 * a string array's booleans; a string saved to a file.
 */
public class SaveableTest {

    private static Dic dic(long id, String content) {
        Dic d = new Dic(content, "memo " + id, 3);
        d.setId(id);
        d.setCode("C" + id);
        d.setUpTime(1700000000000L + id);
        return d;
    }

    private static void assertDic(Dic expected, Dic actual, boolean withId) {
        assertNotNull(actual);
        assertEquals(expected.getCode(), actual.getCode());
        assertEquals(expected.getContent(), actual.getContent());
        assertEquals(expected.getMemo(), actual.getMemo());
        assertEquals(expected.getState(), actual.getState());
        assertEquals(expected.getUpTime(), actual.getUpTime());
        assertEquals(withId ? expected.getId() : 0L, actual.getId());
    }

    @Test
    public void binaryAndBase64RoundTrip() {
        Dic d = dic(42, "不辣");
        AccessOut out = new AccessOut(64);
        assertTrue(d.write(out, 24307));
        assertDic(d, Dic.READER.readObject(new AccessOut(out.toByteArray()), 24307), true);

        String b64 = d.toBase64(24307);
        assertTrue(b64.startsWith("H4sIAA"));
        assertDic(d, Dic.READER.readBase64(b64, 24307), true);
        assertDic(d, Dic.READER.readObjectWithVersion(d.toBase64WithVersion(27)), false);
    }

    @Test
    public void olderVersionLeavesOutNewerFields() {
        Dic d = dic(7, "微辣");
        AccessOut old = new AccessOut(64);
        d.write(old, 27);
        AccessOut cur = new AccessOut(64);
        d.write(cur, 28);
        assertEquals(cur.size() - 8, old.size());
        assertDic(d, Dic.READER.readObject(old, 27), false);
    }

    @Test
    public void arraysAndOptionalObjects() throws Exception {
        Dic[] dics = {dic(1, "a"), null, dic(2, "b")};
        Dic[] back = Dic.READER.readArray(Saveable.saveableArrayToString(dics, 24307), 24307);
        assertEquals(2, back.length);
        assertDic(dics[0], back[0], true);
        assertDic(dics[2], back[1], true);

        AccessOut out = new AccessOut(64);
        Saveable.writeSaveable(out, null, 24307);
        Saveable.writeSaveable(out, dics[2], 24307);
        Saveable.writeSaveableArray(out, new Dic[0], 24307);
        AccessOut in = new AccessOut(out.toByteArray());
        assertNull(Dic.READER.readCheckObject(in, 24307));
        assertDic(dics[2], Dic.READER.readCheckObject(in, 24307), true);
        assertNull(Dic.READER.readArray(in, 24307));
        assertEquals(0, in.available());
        // a count that the data can not hold is refused
        assertNull(Dic.READER.readArray(new AccessOut(new byte[]{0, 0, 1, 0}), 24307));
    }

    @Test
    public void jsonRoundTrip() {
        PxServerInfo info = new PxServerInfo("192.168.1.20");
        info.setUuid("u-1");
        info.setPcName("收银台\"1\"");
        info.setDesc("小馆_1");
        info.setState(1);
        String text = info.toJson().toString();
        PxServerInfo back = PxServerInfo.READER.readObject(JsonObject.parse(text));
        assertEquals("192.168.1.20", back.getIp());
        assertEquals("u-1", back.getUuid());
        assertEquals("收银台\"1\"", back.getPcName());
        assertEquals("小馆", back.getHotelName());
        assertEquals(1, back.getState());
        assertNull(JsonObject.parse("{\"a\":"));
    }

    @Test
    public void modifiedUtf8MatchesJavaIo() throws Exception {
        String s = "a\u0000中𝄞";
        AccessOut out = new AccessOut(16);
        out.writeUTF(s);
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        new java.io.DataOutputStream(bo).writeUTF(s);
        assertArrayEquals(bo.toByteArray(), out.toByteArray());
        assertEquals(s, new AccessOut(bo.toByteArray()).readUTF());
    }

    @Test
    public void stringArrayBooleanReadsBackAsInt() {
        String[] array = new String[2];
        StringArrayWriter writer = new StringArrayWriter(array);
        writer.writeBoolean(true);
        writer.writeBoolean(false);
        StringArrayReader reader = new StringArrayReader(array);
        assertEquals(1, reader.readBooleanInt());
        assertEquals(0, reader.readBooleanInt());
    }

    @Test
    public void savingToAFullDiskFails() {
        assertFalse(FileTool.saveString("/dev/full", "x"));
    }
}
