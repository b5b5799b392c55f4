/*
 * Keeps a host-to-IP table built from the "sharkdns" Luban config, read once at construction when
 * NVLinker has a Luban object and again whenever the registered listener reports a change.
 * setConfig parses the JSON: "o2", or else "o", turns the feature on, "sni" sets the static SNI
 * flag, and each "l" entry yields a lowercased white-list host plus, when it has IPs, a DNSModel.
 * inflate swaps the finished map into the shared table under the write lock, while getDNSModel
 * reads under the read lock, so readers see either the old table or the new one whole. instance()
 * hands out a single shared object using double-checked locking.
 */
package com.dianping.nvnetwork.httpdns;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.ILubanChangeListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class HttpDNSLuban {

    private static final String LUBAN_HTTPDNS_KEY = "sharkdns";
    /**
     * Volatile so that double-checked locking in instance() never publishes a partly built object.
     */
    private static volatile HttpDNSLuban httpDNSLuban;
    /**
     * Only replaced as a whole by inflate and only read through getDNSModel, both guarded by the
     * lock pair below.
     */
    private HashMap<String, DNSModel> dnsModelHashMap;
    private ReentrantReadWriteLock reentrantReadWriteLock;
    private ReentrantReadWriteLock.ReadLock readLock;
    private ReentrantReadWriteLock.WriteLock writeLock;

    //是否支持httpdns
    private volatile boolean isSupportedHttpDNS;

    /**
     * 标识Luban里是否需要SNI能力
     * 若为true则需要，若为false则不需要
     */

    public static boolean supportSNI = true;

    public boolean isSupportedHttpDNS() {
        return isSupportedHttpDNS;
    }

    private ILubanChangeListener listener;

    public HttpDNSLuban() {
        dnsModelHashMap = new HashMap<>();
        reentrantReadWriteLock = new ReentrantReadWriteLock();
        readLock = reentrantReadWriteLock.readLock();
        writeLock = reentrantReadWriteLock.writeLock();
        isSupportedHttpDNS = false;
        listener = new ILubanChangeListener() {
            @Override
            public void onChange(String key, JsonObject data) {
                if (data != null) {
                    setConfig(data);
                }
            }
        };
        // Must run after listener is assigned, because it registers that listener and may call
        // setConfig right away.
        registerHttpDNS();
    }

    public static HttpDNSLuban instance() {
        if (httpDNSLuban == null) {
            synchronized (HttpDNSLuban.class) {
                // Second check inside the lock stops two racing threads from each building an
                // instance.
                if (httpDNSLuban == null) {
                    httpDNSLuban = new HttpDNSLuban();
                }
            }
        }
        return httpDNSLuban;
    }

    /**
     * Builds the new table in a local map and publishes it only at the end. Example: an "l" entry
     * with "h" "Foo" and two IPs gives white-list host "foo" and one DNSModel keyed "foo" holding
     * both IPs, if isValid accepts it.
     */
    private void setConfig(JsonObject data) {
        Map<String, DNSModel> dnsModelMap = new HashMap<>();
        //httpdns白名单
        List<String> whiteUrlList = new java.util.LinkedList<String>();

        Log.d("nvdns", "luban config " + data);
        if (data != null) {
            boolean isOpen = false;
            // "o2" wins over "o"; with neither key, the switch stays off.
            if (data.has("o2")) {
                isOpen = data.get("o2").getAsBoolean();
            } else if (data.has("o")) {
                isOpen = data.get("o").getAsBoolean();
            }
            // Applied whether or not the switch is on.
            if (data.has("sni")) {
                supportSNI = data.get("sni").getAsBoolean();
            }
            if (isOpen) {
                // Reached only when the switch is on; a config without "l" is treated like an
                // empty host list.
                JsonArray hosts = data.getAsJsonArray("l");
                if (hosts == null || hosts.size() == 0) {
                    // This return skips the publishing steps at the end, so the previous white
                    // list and table stay in place.
                    return;
                }
                isSupportedHttpDNS = true;
                for (int i = 0; i < hosts.size(); i++) {
                    JsonObject hostObject = hosts.get(i).getAsJsonObject();
                    String host = hostObject.get("h").getAsString();
                    JsonArray ipsList = hostObject.getAsJsonArray("l");
                    if (!TextUtils.isEmpty(host)) {
                        // Keys are stored lowercase, so getDNSModel only finds a host passed in
                        // lowercase.
                        host = host.toLowerCase();
                        whiteUrlList.add(host);
                    }
                    if (ipsList != null && ipsList.size() > 0) {
                        List<String> ipList = new LinkedList<>();
                        for (int j = 0; j < ipsList.size(); j++) {
                            ipList.add(ipsList.get(j).getAsString());
                        }
                        // A host is added to the white list even without IPs, but it gets a table
                        // entry only when it has both a name and at least one IP.
                        if (!ipList.isEmpty() && !TextUtils.isEmpty(host)) {
                            DNSModel dnsModel = new DNSModel();
                            dnsModel.setHost(host);
                            dnsModel.setIp(ipList);
                            if (dnsModel.isValid()) {
                                dnsModelMap.put(host, dnsModel);
                            }
                        }
                    }
                }
            }
        } else {
            isSupportedHttpDNS = false;
        }
        // When the switch is off, an empty list and an empty map are published, which clears
        // earlier state.
        HttpDnsUtil.setHttpDnsWhiteHostList(whiteUrlList);
        inflate(dnsModelMap);
    }

    /**
     * Returns null for any host not in the current table.
     */
    public DNSModel getDNSModel(String host) {
        try {
            readLock.lock();
            return dnsModelHashMap.get(host);
        } finally {
            readLock.unlock();
        }
    }


    private void inflate(Map<String, DNSModel> map) {
        try {
            writeLock.lock();
            dnsModelHashMap.clear();
            dnsModelHashMap.putAll(map);
        } finally {
            writeLock.unlock();
        }
    }


    private void registerHttpDNS() {
        // Without Luban, no listener is registered and the table stays empty.
        if (NVLinker.getLuban() == null) {
            isSupportedHttpDNS = false;
            return;
        }
        NVLinker.registerLubanCallback(LUBAN_HTTPDNS_KEY, listener);
        JsonObject data = NVLinker.getLuban().get(LUBAN_HTTPDNS_KEY);
        if (data != null) {
            setConfig(data);
        }
    }
}
