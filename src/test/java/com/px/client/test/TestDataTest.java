package com.px.client.test;

import static org.junit.Assert.assertEquals;

import com.px.table.Table;

import org.junit.Test;

/**
 * The sample areas and tables read from their space-separated rows.
 */
public class TestDataTest {

    @Test
    public void tableRowGivesItsNumberAndWaiter() {
        Table table = new TestData().getAreas().get(0).getTables().get(0);

        assertEquals(999, table.getNumber());
        assertEquals("number", table.getWaiter());
    }
}
