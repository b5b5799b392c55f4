package com.sankuai.erp.core.utils;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 解析小票 XML 模板，失败时为 null。
 */
public final class XmlUtil {

    private XmlUtil() {
    }

    public static Document parserXml(String xml) {
        if (StringUtil.isEmpty(xml)) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The text is sent to the parser as UTF-8 bytes. A prolog that declares another
            // encoding makes the parser decode those bytes with that encoding instead.
            return builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Malformed XML and parser setup errors both give null.
            return null;
        }
    }
}
