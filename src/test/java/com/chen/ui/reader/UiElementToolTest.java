/*
 * Builds two layout files, packs them into one byte array with UiElementTool.toAo and reads the
 * array back with readGroup. The test then looks each element up by its path and checks its type,
 * its text attribute and its height base.
 */
package com.chen.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.Test;

/**
 * A group of layouts packed by UiElementTool's list writer and loaded back with readGroup.
 */
public class UiElementToolTest {

    /**
     * Each layout holds one element with the given type and a "text" attribute, wrapped under a
     * path; the 800 passed here is read back later as the height base.
     */
    private static FileUiElement file(String path, String type, String text) {
        UiElement e = new UiElement();
        e.setType(type);
        e.addAttr("text", text);
        return new FileUiElement(path, e, 480, 800);
    }

    @Test
    public void groupWrittenByListWriterReadsBack() {
        byte[] data = UiElementTool.toAo(Arrays.asList(file("a.xml", "Label", "one"),
                file("b.xml", "Button", "two")), 1).toByteArray();
        UiElementGroup group = UiElementTool.readGroup(data);
        assertNotNull(group);
        UiElement b = group.findUiElement("b.xml");
        assertEquals("Button", b.getType());
        assertEquals("two", b.getStringValue("text"));
        assertEquals(800, group.getElementMap().get("a.xml").getHeightBase());
    }
}
