/*
 * Static facade for receipt templates: reads XML into a DOM, optionally validates it, strips text
 * nodes, and hands the tree to JSON, example or Velocity template transformers. Velocity is
 * configured once in the static block, so every method shares one engine whose string repository
 * takes templates under random UUID keys. Each such key is removed again in a finally block,
 * because string resource caching is on. The three transformers share one SettingMerger instance.
 */
package com.sankuai.sjst.print.receipt;

import com.google.gson.px.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.validator.ReceiptValidator;
import com.sankuai.sjst.print.receipt.definition.validator.SettingValidator;
import com.sankuai.sjst.print.receipt.definition.validator.TemplateValidator;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.merge.SettingMerger;
import com.sankuai.sjst.print.receipt.transformer.ExampleTransformer;
import com.sankuai.sjst.print.receipt.transformer.JsonTransformer;
import com.sankuai.sjst.print.receipt.transformer.TemplateTransformer;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;
import com.sankuai.sjst.print.receipt.velocity.ReceiptResourceManager;
import com.sankuai.sjst.print.receipt.velocity.type.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReceiptUtil {


    private static final Logger logger = LoggerFactory.getLogger(ReceiptUtil.class);
    private static final TemplateValidator templateValidator = new TemplateValidator();
    private static final ReceiptValidator receiptValidator = new ReceiptValidator();
    private static final SettingValidator settingValidator = new SettingValidator();
    /**
     * One merger instance is passed to all three transformers below, so they merge settings
     * through the same object.
     */
    private static final SettingMerger settingMerger = new SettingMerger();
    private static final ExampleTransformer exampleTansformer = new ExampleTransformer(settingMerger);
    private static final TemplateTransformer templateTransformer = new TemplateTransformer(settingMerger);
    private static final JsonTransformer jsonTransformer = new JsonTransformer(settingMerger);

    static {
        try {
            Velocity.setProperty("resource.loader", "string");
            Velocity.setProperty("string.resource.loader.class", "org.apache.velocity.runtime.resource.loader.StringResourceLoader");
            Velocity.setProperty("resource.manager.class", "com.sankuai.sjst.print.receipt.velocity.ReceiptResourceManager");
            Velocity.setProperty("runtime.introspector.uberspect", "com.sankuai.sjst.print.receipt.velocity.type.ReceiptUberspector");
            // Disables Velocity's built-in type conversion; the engine's method lookup goes
            // through the custom uberspector set on the line above.
            Velocity.setProperty("runtime.conversion.handler.class", "none");

            Velocity.setProperty("space.gobbling", "bc");
            Velocity.setProperty("directive.if.emptycheck", false);

            // 注册自定义指令
            StringBuilder sb = new StringBuilder();
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.ListDirective,");
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.AndDirective,");
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.UnionDirective,");
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.OrDirective,");
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.NumberDirective,");
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.MoneyDirective,");
            sb.append("com.sankuai.sjst.print.receipt.velocity.directive.TimeDirective");
            // Velocity expects one comma-separated list of directive class names, so the last
            // entry has no trailing comma.
            Velocity.setProperty("userdirective", sb.toString());

            // 开启缓存
            Velocity.setProperty("string.resource.loader.cache", true);
            // 每1s检查一次缓存
            Velocity.setProperty("string.resource.loader.modificationCheckInterval", "1");

            Velocity.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ReceiptUtil() {
    }

    /**
     * 加载模板 - 评估XML
     *
     * @param content
     * @param eval
     * @return
     * @throws Exception
     */
    public static Document loadDocument(String content, boolean eval) throws Exception {
        // The text is encoded as UTF-8 bytes before parsing, so the parser reads bytes rather than
        // a String.
        Document document = XmlUtil.read(new ByteArrayInputStream(content.getBytes("UTF-8")));
        loadDocumentHandle(document, eval);
        return document;
    }

    /**
     * 加载模板
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static Document loadDocument(File file) throws Exception {
        Document document = XmlUtil.read(file);
        // Files are always evaluated: there is no flag to skip validation on this path.
        loadDocumentHandle(document, true);
        return document;
    }

    /**
     * 加载模板 - 评估
     *
     * @param stream
     * @param eval
     * @return
     * @throws Exception
     */
    public static Document loadDocument(InputStream stream, boolean eval) throws Exception {
        Document document = XmlUtil.read(stream);
        loadDocumentHandle(document, eval);
        return document;
    }


    public static void loadDocumentHandle(Document document, boolean eval) throws Exception {
        Element receiptElement = document.getDocumentElement();
        // Validation runs on the tree before text nodes are stripped below. The template check
        // runs only when the root has a non-blank class attribute.
        if (eval) {
            validateDocument(document);
            String className = XmlUtil.getAttrString(receiptElement, AttrEnum.CLASS.getName());
            if (StringUtil.isNotBlank(className)) {
                validateTemplate(document, className);
            }
        }
        loadDocumentClear(receiptElement);
    }

    /**
     * 清理模板
     */
    private static void loadDocumentClear(Node node) {
        // Walks the tree depth-first and deletes text nodes. For example, in <a> x <b/> </a> the "
        // x " and " " texts are removed, then <b/> is visited.
        String nodeName = node.getNodeName();
        // Recursion stops at nodes matched by Validator.isNodeType with this flag and at CDATA
        // sections. Their own children are left alone, and CDATA nodes are never TEXT_NODE, so
        // they stay in the tree for extraGet and extraSplit.
        if (Validator.isNodeType(nodeName, 32) || node.getNodeType() == Node.CDATA_SECTION_NODE) {
            return;
        }

        NodeList list = node.getChildNodes();

        // Children are copied into lists first because getChildNodes is a live list; removing
        // nodes while indexing it would shift the indices and skip nodes.
        List<Node> childNodes = new ArrayList<>(list.getLength());
        List<Node> textNodes = new ArrayList<>(list.getLength());

        for (int i = 0; i < list.getLength(); ++i) {
            Node childNode = list.item(i);
            if (childNode.getNodeType() == Node.TEXT_NODE) {
                textNodes.add(childNode);
            } else {
                childNodes.add(childNode);
            }
        }

        for (Node childNode : textNodes) {
            node.removeChild(childNode);
        }

        for (Node childNode : childNodes) {
            loadDocumentClear(childNode);
        }

    }

    /**
     * 验证Document
     *
     * @param document
     * @throws Exception
     */
    public static void validateDocument(Document document) throws Exception {
        receiptValidator.validate(document);
    }

    /**
     * 验证模板 - 使用用户类
     *
     * @param document
     * @param className
     * @throws Exception
     */
    public static void validateTemplate(Document document, String className) throws Exception {
        String string = null;
        // A random key keeps concurrent validations from overwriting each other's template in the
        // shared string repository.
        String documentId = UUID.randomUUID().toString();
        try {
            // The document is first turned into Velocity source, which is registered under the key
            // and then parsed by Velocity.
            string = templateTransformer.transformValidate(document);
            StringResourceLoader.getRepository().putStringResource(documentId, string);
            Template template = Velocity.getTemplate(documentId);
            templateValidator.validate(template, className);
        } catch (Exception e) {
            throw e;
        } finally {
            // Both the repository entry and the resource manager's cache entry are removed whether
            // validation passes or throws, so per-call templates do not build up with caching
            // enabled.
            StringResourceLoader.getRepository().removeStringResource(documentId);
            ReceiptResourceManager.getInstance().removeCache(documentId);
        }
    }

    public static void validateSetting(Document document, JsonObject setting) throws Exception {
        settingValidator.validate(document, setting);
    }

    public static boolean validateSettingClear(Document document, JsonObject setting) throws Exception {
        // Delegates to SettingValidator.validateClear and returns its boolean result unchanged.
        return settingValidator.validateClear(document, setting);
    }

    public static String transformJson(Document document) throws Exception {
        return jsonTransformer.transformJson(document);
    }

    public static String transformJson(Document document, List<String> setting) throws Exception {
        // A null filter means only the setting list is supplied.
        return jsonTransformer.transformJson(document, setting, null);
    }

    public static String transformJson(Document document, Map<String, String> setting) throws Exception {
        // A null setting list means only the filter map is supplied.
        return jsonTransformer.transformJson(document, null, setting);
    }

    public static String transformJson(Document document, List<String> setting, Map<String, String> filter) throws Exception {
        return jsonTransformer.transformJson(document, setting, filter);
    }

    public static String transformExample(Document document, JsonObject modelMap, int options) throws Exception {
        // The four-argument overload with noIgnore set to false.
        return exampleTansformer.transform(document, modelMap, options, false);
    }

    public static String transformExample(Document document, JsonObject modelMap, int options, boolean noIgnore) throws Exception {
        return exampleTansformer.transform(document, modelMap, options, noIgnore);
    }

    public static String transformTemplate(Document document, JsonObject modelMap, int options) throws Exception {
        // The four-argument overload with clear set to false.
        return templateTransformer.transform(document, modelMap, options, false);
    }

    public static String transformTemplate(Document document, JsonObject modelMap, int options, boolean clear) throws Exception {
        return templateTransformer.transform(document, modelMap, options, clear);
    }

    public static String extraGet(Document document) {
        document.getDocumentElement();
        // Returns the text of the first CDATA section XmlUtil finds under the root, or null when
        // there is none; the document is not changed.
        List<CDATASection> cdataSections = XmlUtil.getCdataElement(document.getDocumentElement());
        return cdataSections.size() > 0 ? cdataSections.get(0).getTextContent() : null;
    }

    public static String extraSplit(Document document) {
        Element receiptElement = document.getDocumentElement();
        // Like extraGet, but the first section is also detached from the root, so later transforms
        // no longer see it.
        List<CDATASection> cdataSections = XmlUtil.getCdataElement(document.getDocumentElement());
        if (cdataSections.size() != 0) {
            CDATASection cdataSection = cdataSections.get(0);
            receiptElement.removeChild(cdataSection);
            return cdataSection.getTextContent();
        }
        return null;
    }

    /**
     * Renders raw Velocity source against a model and returns the output, or null if anything
     * fails; the error is only logged.
     */
    public static String fillTemplate(String content, Object model) {
        String documentId = UUID.randomUUID().toString();
        try {
            StringResourceLoader.getRepository().putStringResource(documentId, content);
            // A Map is used as the context directly and is cast to String keys. Any other object
            // is first converted by Context.toContext.
            VelocityContext velocityContext = model instanceof Map ? new VelocityContext((Map<String, Object>) model) : new VelocityContext(Context.toContext(model));
            StringWriter stringWriter = new StringWriter();
            // The template is fetched by key from the string repository registered in the static
            // block and merged as UTF-8 into the writer.
            Velocity.mergeTemplate(documentId, "UTF-8", velocityContext, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            logger.error("", e);
            return null;
        } finally {
            // Cleanup mirrors validateTemplate, so the key is freed after both success and
            // failure.
            StringResourceLoader.getRepository().removeStringResource(documentId);
            ReceiptResourceManager.getInstance().removeCache(documentId);
        }
    }

}
