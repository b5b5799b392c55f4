/*
 * Collects the conversion plugins for one receipt pipeline in three ordered lists: a before list
 * typed on PrintReceiptData<P>, and during and after lists both typed on CalculateReceiptData<C>.
 * The add methods drop null, append otherwise and return this, so registrations can be chained in
 * one expression. Each getter returns the live list when it has entries and
 * Collections.emptyList() when it has none. Append order is the order the getters expose, and the
 * class itself runs no plugin.
 */
package com.sankuai.erp.core.parser.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.utils.CollectionsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于保存转化插件
 *
 * @param <C> any class which implement CalculateElement
 * @param <P> any class which implement PrintElement
 */
public class ConvertPluginSet<P extends PrintElement, C extends CalculateElement> {
    /**
     * Shared by every PatchProxy check in this class; each method passes it with its own key, and
     * when the check reports a replacement, the call is dispatched to it and the rest of the body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在通道转化前服务
     */
    private List<ConverterPlugin<PrintReceiptData<P>>> mConvertBeforePlugins;

    /**
     * 在通道转化中服务
     */
    private List<ConverterPlugin<CalculateReceiptData<C>>> mConvertPlugins;

    /**
     * 在通道转化后服务
     */
    private List<ConverterPlugin<CalculateReceiptData<C>>> mConvertAfterPlugins;

    public ConvertPluginSet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "834c9197365647a4f6e93e9e3808509f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "834c9197365647a4f6e93e9e3808509f", new Class[0], Void.TYPE);
            return;
        }
        // The lists are created up front so the add methods can append without null checks;
        // ArrayList keeps duplicates, so adding the same plugin twice keeps both entries.
        mConvertBeforePlugins = new ArrayList<>();
        mConvertPlugins = new ArrayList<>();
        mConvertAfterPlugins = new ArrayList<>();
    }

    public ConvertPluginSet<P, C> addConvertBeforePlugin(ConverterPlugin<PrintReceiptData<P>> plugin) {
        if (PatchProxy.isSupport(new Object[]{plugin}, this, changeQuickRedirect, false, "46fba0a7498df7da658ed044fe32fdea", 4611686018427387904L, new Class[]{ConverterPlugin.class}, ConvertPluginSet.class)) {
            return (ConvertPluginSet) PatchProxy.accessDispatch(new Object[]{plugin}, this, changeQuickRedirect, false, "46fba0a7498df7da658ed044fe32fdea", new Class[]{ConverterPlugin.class}, ConvertPluginSet.class);
        }
        // A null plugin is ignored rather than stored, so this method never puts null into the
        // list, yet it still returns this to keep a chain going.
        if (plugin == null) {
            return this;
        }
        // Appending at the end makes registration order the order callers read back.
        mConvertBeforePlugins.add(plugin);
        return this;
    }

    public ConvertPluginSet<P, C> addConvertingPlugin(ConverterPlugin<CalculateReceiptData<C>> plugin) {
        if (PatchProxy.isSupport(new Object[]{plugin}, this, changeQuickRedirect, false, "c152a979c845e7e6618038f244df3e11", 4611686018427387904L, new Class[]{ConverterPlugin.class}, ConvertPluginSet.class)) {
            return (ConvertPluginSet) PatchProxy.accessDispatch(new Object[]{plugin}, this, changeQuickRedirect, false, "c152a979c845e7e6618038f244df3e11", new Class[]{ConverterPlugin.class}, ConvertPluginSet.class);
        }
        // The same null rule applies; the during and after lists share one element type, so only
        // the method chosen decides which stage a plugin lands in.
        if (plugin == null) {
            return this;
        }
        mConvertPlugins.add(plugin);
        return this;
    }

    public ConvertPluginSet<P, C> addConvertAfterPlugin(ConverterPlugin<CalculateReceiptData<C>> plugin) {
        if (PatchProxy.isSupport(new Object[]{plugin}, this, changeQuickRedirect, false, "b8cad7025b5e2410b397e9edda8ca9f3", 4611686018427387904L, new Class[]{ConverterPlugin.class}, ConvertPluginSet.class)) {
            return (ConvertPluginSet) PatchProxy.accessDispatch(new Object[]{plugin}, this, changeQuickRedirect, false, "b8cad7025b5e2410b397e9edda8ca9f3", new Class[]{ConverterPlugin.class}, ConvertPluginSet.class);
        }
        if (plugin == null) {
            return this;
        }
        mConvertAfterPlugins.add(plugin);
        return this;
    }

    /**
     * 获得在通道转化前服务
     */
    public List<ConverterPlugin<PrintReceiptData<P>>> getConvertBeforePlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1424805be1c417279815c5450e9654d2", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1424805be1c417279815c5450e9654d2", new Class[0], List.class);
        }
        // When empty, an immutable Collections.emptyList() is returned, which throws on add;
        // otherwise the field itself is returned, so changes made through it alter this set.
        if (CollectionsUtil.isEmpty(mConvertBeforePlugins)) {
            return Collections.emptyList();
        }
        return mConvertBeforePlugins;
    }

    /**
     * 获得在通道转化中服务
     */
    public List<ConverterPlugin<CalculateReceiptData<C>>> getConvertPlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d986929b95742ea057496a92df3a99d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d986929b95742ea057496a92df3a99d", new Class[0], List.class);
        }
        if (CollectionsUtil.isEmpty(mConvertPlugins)) {
            return Collections.emptyList();
        }
        return mConvertPlugins;
    }

    /**
     * 获得在通道转化后服务
     */
    public List<ConverterPlugin<CalculateReceiptData<C>>> getConvertAfterPlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acc6aa8d2383d2b40e8a06a01638d550", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acc6aa8d2383d2b40e8a06a01638d550", new Class[0], List.class);
        }
        if (CollectionsUtil.isEmpty(mConvertAfterPlugins)) {
            return Collections.emptyList();
        }
        return mConvertAfterPlugins;
    }
}
