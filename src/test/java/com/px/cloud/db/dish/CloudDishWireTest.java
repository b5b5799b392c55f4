package com.px.cloud.db.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chen.util.AccessOut;

import org.junit.Test;

/**
 * Binary round trips of the cloud dish replies and events that the POS passes on.
 */
public class CloudDishWireTest {

    @Test
    public void gqResRetKeepsItsCode() {
        CloudGqResRet ret = new CloudGqResRet();
        ret.setSuccess(false);
        ret.setCode(500);
        ret.setMessage("服务异常");
        AccessOut out = new AccessOut(64);
        assertTrue(ret.write(out, 24307));
        CloudGqResRet back = CloudGqResRet.READER.readObject(new AccessOut(out.toByteArray()), 24307);
        assertEquals(500, back.getCode());
        assertEquals("服务异常", back.getMessage());
    }

    @Test
    public void wmBindEventKeepsBoundState() {
        CloudWmBindInfo info = new CloudWmBindInfo();
        info.setWmType(2);
        info.setBindState(30117);
        CloudWmBindInfo back = CloudWmBindInfo.READER.readBase64(info.toBase64(24307), 24307);
        assertEquals(2, back.getWmType());
        assertTrue(back.isBind());
    }
}
