package com.sankuai.erp.core.utils;

import com.sankuai.diagnosis.support.DiagnosisConfigVO;
import com.sankuai.erp.print.utils.AssetsUtils;

import java.util.List;

/**
 * 诊断信息的收集与诊断配置（assets 中的 PrinterDiagnosisConfig.json，没有时为空）。
 */
public final class DiagnosisUtil {

    private static final String CONFIG_FILE = "PrinterDiagnosisConfig.json";

    private DiagnosisUtil() {
    }

    /**
     * A null list, or a null or empty entry, is ignored, so callers can pass results straight in.
     */
    public static void addInfo(List<String> infos, String info) {
        if (infos != null && !StringUtil.isEmpty(info)) {
            infos.add(info);
        }
    }

    public static List<DiagnosisConfigVO> loadDiagnosisConfig() {
        // An empty or null asset text gives an empty list, not null.
        return GsonUtil.fromJsonList(AssetsUtils.assetsToString(CONFIG_FILE), DiagnosisConfigVO.class);
    }
}
