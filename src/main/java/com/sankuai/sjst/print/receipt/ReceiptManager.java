/*
 * Reads receipt XML documents from queryers, folds documents whose root element carries the
 * fragment attribute into the others, and turns each remaining document into Velocity template
 * text. Each text is stored in StringResourceLoader's repository under a name built from document
 * name, paper width and driver flag. load runs document loading and then setting-based template
 * generation on a background thread, and getInstance waits for that thread on a latch. The
 * document cache is static, so every instance, including the one loadSetting creates, sees the
 * same documents. fillTemplate merges caller data into a stored template by that same name.
 */
package com.sankuai.sjst.print.receipt;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Driver;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.merge.FragmentMerger;
import com.sankuai.sjst.print.receipt.model.DocumentQueryer;
import com.sankuai.sjst.print.receipt.model.Setting;
import com.sankuai.sjst.print.receipt.model.SettingMapper;
import com.sankuai.sjst.print.receipt.model.SettingQueryer;
import com.sankuai.sjst.print.receipt.util.XmlUtil;
import com.sankuai.sjst.print.receipt.velocity.ReceiptResourceManager;
import com.sankuai.sjst.print.receipt.velocity.type.Context;

import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResource;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * 小票打印管理
 */
public class ReceiptManager {

    private static final Logger                 logger          = LoggerFactory.getLogger(ReceiptManager.class);
    /**
     * Stays null until load is first called with input, so getInstance does not block in programs
     * that never call load; each such load call replaces it with a new latch.
     */
    private static      CountDownLatch         loadComplete;

    /**
     * 文档对象缓存
     */
    private static      Map<String, Document>  documents       = new ConcurrentHashMap<>();

    /**
     * 片段合并
     */
    private static final FragmentMerger         fragmentMerger  = new FragmentMerger();

    /**
     * The instance is built when InstanceHolder is first touched, which happens only inside
     * getInstance, and JVM class initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static ReceiptManager instance = new ReceiptManager();
    }

    /**
     * 等待异步加载完成（最多30秒）后返回单例
     */
    public static ReceiptManager getInstance() {
        // The wait is capped at 30 seconds; on timeout or interruption the singleton is still
        // returned, so callers may see documents and templates that are only partly loaded.
        if (loadComplete != null) {
            try {
                loadComplete.await(30000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return InstanceHolder.instance;
    }

    /**
     * Left public because loadSetting builds its own instance; all state it reaches is static, so
     * any instance works on the same cache.
     */
    public ReceiptManager() {

    }

    static {
        try {
            // Forces ReceiptUtil to initialise together with this class; if it cannot be found,
            // only a stack trace is printed and this class still loads.
            Class.forName("com.sankuai.sjst.print.receipt.ReceiptUtil");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步加载文档xml模板
     *
     * @param documentQueryers 查询文档xml
     * @param settingQueryer   查询国标设置
     */
    public static void load(final List<DocumentQueryer> documentQueryers,
                            final SettingQueryer settingQueryer) {
        // With both arguments null nothing happens and any earlier latch stays in place.
        if (documentQueryers == null && settingQueryer == null) {
            return;
        }
        // The latch is set before the thread starts, so a getInstance call made right after load
        // returns already waits for the thread.
        loadComplete = new CountDownLatch(1);
        new Thread() {
            @Override
            public void run() {
                try {
                    // Documents must be loaded first, because loadSetting builds templates only
                    // for documents already in the cache.
                    loadDocument(documentQueryers);
                    loadSetting(settingQueryer);
                } catch (Exception e) {
                    logger.error("", e);
                } finally {
                    // Counting down in finally releases waiters even when loading throws.
                    loadComplete.countDown();
                }
            }
        }.start();
    }

    /**
     * 加载文档xml模板
     *
     * @param documentQueryers 查询文档xml
     */
    public static void loadDocument(List<DocumentQueryer> documentQueryers) {
        // A null list leaves the cache untouched; a non-null list clears it first, so a reload
        // replaces the earlier documents rather than adding to them.
        if (documentQueryers != null) {
            documents.clear();
            Map<String, Document> fragments = new ConcurrentHashMap<String, Document>();
            for (DocumentQueryer documentQueryer : documentQueryers) {
                try {
                    // A queryer whose XML cannot be read or parsed is logged and skipped, and the
                    // rest still load.
                    Document document = XmlUtil.read(documentQueryer.queryDocument());
                    // Documents flagged as fragments are kept only in the local map for merging
                    // and never enter the cache.
                    if (document.getDocumentElement().hasAttribute(AttrEnum.FRAGMENT.getName())) {
                        fragments.put(documentQueryer.getName(), document);
                        continue;
                    }
                    documents.put(documentQueryer.getName(), document);
                } catch (Exception e) {
                    logger.error("load XML error：" + documentQueryer.getName(), e);
                }
            }
            try {
                // If merging fails the error is logged and the documents are still passed to
                // ReceiptUtil below.
                fragmentMerger.merge(documents, fragments);
            } catch (Exception e) {
                logger.error("load XML error：", e);
            }
            for (Map.Entry<String, Document> entry : documents.entrySet()) {
                try {
                    // Each document is handled on its own, so a failure on one is logged and the
                    // others still go through.
                    ReceiptUtil.loadDocumentHandle(entry.getValue(), true);
                } catch (Exception e) {
                    logger.error("load XML error：" + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * 加载国标配置
     *
     * @param settingQueryer 获取国标配置
     */
    public static void loadSetting(SettingQueryer settingQueryer) {
        try {
            // Without a queryer the mapper is null, so every template below is generated with a
            // null setting.
            SettingMapper mapper = (settingQueryer == null ? null : settingQueryer.querySettings());
            ReceiptManager receiptManager = new ReceiptManager();
            for (Map.Entry<String, Document> entry : documents.entrySet()) {
                String key = entry.getKey();
                Document document = entry.getValue();
                // The document's tspl attribute decides which widths apply: only Width values
                // whose isTspl matches get a template.
                boolean tspl = XmlUtil.getAttrBooleanValue(document.getDocumentElement(), AttrEnum.TSPL.getName());
                for (Width width : Width.values()) {
                    if (width.isTspl() == tspl) {
                        // Settings are looked up per document name and paper width, so one
                        // document can get different settings at different widths.
                        Setting setting = mapper == null ? null : mapper.getSetting(key, width.getPaper());
                        try {
                            // A failure at one width is logged and the loop moves on to the next
                            // width and document.
                            receiptManager.updateTemplate(key, document, setting, width.getPaper());
                        } catch (Exception e) {
                            logger.error("加载票据转模板异常：" + key, e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("load setting error：", e);
        }
    }

    /**
     * 查询文档模板
     *
     * @return 返回文档模板Map
     */
    public Map<String, Document> queryDocument() {
        // The view is backed by the live cache, so later loads show through it, but callers cannot
        // change it.
        return Collections.unmodifiableMap(documents);
    }

    /**
     * 查询文档模板
     *
     * @param name 文档名
     */
    public Document queryDocument(String name) throws Exception {
        return documents.get(name);
    }

    /**
     * 获取模板转换后结果
     *
     * @return 返回模板字符串Map
     */
    public Map<String, String> queryTemplate() {
        // The TreeMap keeps the combined result sorted by template name across all documents.
        Map<String, Document> docs = queryDocument();
        Map<String, String> templates = new TreeMap<String, String>();
        for (Map.Entry<String, Document> entry : docs.entrySet()) {
            templates.putAll(queryTemplate(entry.getKey()));
        }
        return templates;
    }

    /**
     * 获取模板转换后结果
     *
     * @param name 文档名称
     * @return 返回模板字符串Map
     */
    public Map<String, String> queryTemplate(String name) {
        Map<String, String> templates = new HashMap<String, String>();
        // Every width and driver pair is probed, and pairs never generated are left out. For
        // example, name "order", paper 80, non-driver looks up "order_80_false".
        for (Width width : Width.values()) {
            for (Driver driver : Driver.values()) {
                String templateName = templateName(name, width.getPaper(), driver.isDriver());
                StringResource stringResource = StringResourceLoader.getRepository().getStringResource(templateName);
                if (stringResource != null) {
                    templates.put(templateName, stringResource.getBody());
                }
            }
        }
        return templates;
    }

    /**
     * 获取模板转换后结果
     *
     * @param name   文档名称
     * @param paper  纸张宽度
     * @param driver 是否驱动票据
     * @return 返回打印模板
     */
    public String queryTemplate(String name, int paper, boolean driver) {
        StringResource stringResource = StringResourceLoader.getRepository()
            .getStringResource(templateName(name, paper, driver));
        // Null here means no template has been generated for this name, width and driver flag.
        if (stringResource == null) {
            return null;
        }
        return stringResource.getBody();
    }

    /**
     * 生成模板
     *
     * @param name    文档名称
     * @param setting 国标配置
     * @return 返回模板字符串
     */
    public synchronized Map<String, String> updateTemplate(String name, Setting setting) throws Exception {
        Document document = queryDocument(name);
        // An unknown name fails with ReceiptException rather than returning an empty map.
        if (document == null) {
            throw new ReceiptException("not found document " + name);
        }
        return updateTemplate(name, document, setting);
    }

    /**
     * 生成模板
     *
     * @param name     文档名称
     * @param document 模板信息
     * @param setting  国标配置
     * @return 返回模板字符串
     */
    public synchronized Map<String, String> updateTemplate(String name, Document document, Setting setting)
        throws Exception {
        Map<String, String> templates = new HashMap<String, String>();
        // Width selection follows the same tspl rule that loadSetting uses.
        boolean tspl = XmlUtil.getAttrBooleanValue(document.getDocumentElement(), AttrEnum.TSPL.getName());
        for (Width width : Width.values()) {
            if (width.isTspl() == tspl) {
                templates.putAll(updateTemplate(name, document, setting, width.getPaper()));
            }
        }
        return templates;
    }

    /**
     * 生成模板
     *
     * @param name  文档名称
     * @param setting 国标配置
     * @param paper 纸宽
     * @return 返回模板字符串
     */
    public synchronized Map<String, String> updateTemplate(String name, Setting setting, int paper)
        throws Exception {
        Document document = queryDocument(name);
        if (document == null) {
            throw new ReceiptException("not found document " + name);
        }
        return updateTemplate(name, document, setting, paper);
    }

    /**
     * 生成模板
     *
     * @param name     文档名称
     * @param document 模板文档信息
     * @param setting  国标配置
     * @param paper    纸宽
     * @return 返回模板字符串
     */
    public synchronized Map<String, String> updateTemplate(String name, Document document, Setting setting, int paper)
        throws Exception {
        // Only the presence of the driver attribute matters, not its value; when present, a second
        // template with driver true is built.
        boolean driver = document.getDocumentElement().hasAttribute(AttrEnum.DRIVER.getName());
        Map<String, String> templates = new HashMap<String, String>();

        if (setting != null) {
            // before runs once ahead of both transformations and after once they finish. If a
            // transformation throws, after is not called.
            setting.before(document);
        }

        templates.putAll(updateTemplate(name, document, setting, paper, false));

        if (driver) {
            templates.putAll(updateTemplate(name, document, setting, paper, true));
        }

        if (setting != null) {
            setting.after(document);
        }

        return templates;
    }

    private Map<String, String> updateTemplate( String name, Document document, Setting setting, int paper,
        boolean driver) throws Exception {
        StringResourceRepository repository = StringResourceLoader.getRepository();
        String templateName = templateName(name, paper, driver);
        // Only the setting's data goes to the transformer; the Setting itself is used just for
        // before and after.
        String result = ReceiptUtil.transformTemplate(document, setting == null ? null : setting.getData(),
            paper, driver);
        // Putting under an existing name replaces the earlier template text.
        repository.putStringResource(templateName, result);
        // Evicts the cached parsed template so the next fillTemplate reads the new text instead of
        // the old one.
        ReceiptResourceManager.getInstance().removeCache(templateName);
        return Collections.singletonMap(templateName, result);
    }

    /**
     * 填充模板
     *
     * @param name 模板名
     * @param paper 纸宽
     * @param data 填充参数
     */
    public String fillTemplate(String name, int paper, Object data) throws Exception {
        // Always uses the non-driver template for the given width.
        return fillTemplate(name, data, paper, false);
    }

    /**
     * 填充模板
     *
     * @param name 模板名
     * @param data 填充参数
     * @param paper 纸宽
     * @param driver 正文或副联
     * @return 填充模板数据后的小票
     */
    public String fillTemplate(String name, Object data, int paper, boolean driver) throws Exception {
        // A Map is used directly as the Velocity context through an unchecked cast. Any other
        // object is first converted by Context.toContext.
        VelocityContext context = data instanceof Map ? new VelocityContext((Map<String, Object>) data) : new VelocityContext(
            Context.toContext(data));
        StringWriter stringWriter = new StringWriter();
        // The name resolves through Velocity's configured loaders, with the template read as
        // UTF-8; a name never passed to updateTemplate makes Velocity throw.
        Velocity.mergeTemplate(templateName(name, paper, driver), "UTF-8", context, stringWriter);
        return stringWriter.toString();
    }

    /**
     * 模板名称
     *
     * @param name   名称
     * @param paper  纸宽
     * @param driver 是否副联
     * @return 调用时填充的模板名称
     */
    private static String templateName(String name, int paper, boolean driver) {
        // For example, name "order", paper 58, driver true gives "order_58_true", the key shared
        // by storage, lookup and filling.
        return name + "_" + paper + "_" + driver;
    }

}
