/*
 * Runs several cloud records through their binary, base64 or JSON forms and checks the fields that
 * were set. The binary and base64 passes use version 24307 for both writing and reading. A combo
 * with no detail lines is also converted into one order line.
 */
package com.px.cloud.db.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chen.util.AccessOut;
import com.px.cloud.db.CloudSingleOrder;
import com.px.cloud.db.vip.CloudUseVipMoneyArg;
import com.px.order.ComboOrder;
import com.px.order.Pay;

import org.junit.Test;

/**
 * Round trips of the cloud dish replies and events that the POS passes on, and of a member payment.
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
        // A fresh AccessOut is built over the written bytes, so reading starts at the beginning of
        // the data.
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
        // The only check on the bind state is isBind after the round trip; the raw value is not
        // compared.
        assertTrue(back.isBind());
    }

    @Test
    public void vipMoneyArgJsonKeepsItsPays() {
        CloudUseVipMoneyArg arg = new CloudUseVipMoneyArg();
        arg.setCardId("8001");
        arg.setPays(new Pay[]{new Pay("12", 30)});
        CloudUseVipMoneyArg back = CloudUseVipMoneyArg.READER.readObject(arg.toJson());
        assertEquals("12", back.getPays()[0].getPayMethodId());
        // The delta of 0 means the money must come back exactly.
        assertEquals(30, back.getPays()[0].getMoney(), 0);
    }

    @Test
    public void comboWithoutDetailsConverts() {
        ComboOrder combo = new ComboOrder();
        combo.setNum(2);
        combo.setNeed(60);
        // The combo has a need of 60 over 2 portions, and the line is expected to carry 30, which
        // is 60 / 2, even though no details, and several nulls and false flags, are passed.
        CloudSingleOrder food = new CloudSingleOrder(combo, false, null, 0, false, false, null);
        assertEquals(30, food.getNeed(), 0);
    }
}
