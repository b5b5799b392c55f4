/*
 * Connects the print core to Android. init stores the application context, printer config, disk
 * log config and reporter channel in static fields, and the overridden getters give the core its
 * Android implementations. onInit throws unless a context and a config were stored, so init must
 * run before it. Most getters return shared instances, but the bitmap data converter, measure
 * factory, bitmap factory, network monitor tools and printer-info tool are built fresh on every
 * call.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.erp.core.CashBox;
import com.sankuai.erp.core.DriverFactory;
import com.sankuai.erp.core.DriverManager;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.NsdManager;
import com.sankuai.erp.core.PrinterService;
import com.sankuai.erp.core.SearchCenter;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;
import com.sankuai.erp.core.utils.DBUtils;
import com.sankuai.erp.core.utils.ImageUtils;
import com.sankuai.erp.core.utils.NetworkMonitorUtil;
import com.sankuai.erp.core.utils.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterInfoUtils;
import com.sankuai.erp.peripheral.monitor.ReporterChannel;
import com.sankuai.erp.print.image.AndroidBitmapDataConverter;
import com.sankuai.erp.print.image.AndroidBitmapFactory;
import com.sankuai.erp.print.image.AndroidPaintCache;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;
import com.sankuai.print.log.impl.DiskLogConfig;

/**
 * 安卓系统依赖注入
 */
public class AndroidEnvironment extends Environment {
    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidEnvironment");

    /**
     * Shared instance. The constructor stays public, so other instances can exist, but every
     * instance writes to the same static context and log config.
     */
    public static volatile AndroidEnvironment INSTANCE = new AndroidEnvironment();

    /**
     * Holds default disk log settings until init replaces them, so getLogConfig returns a built
     * default even before init runs.
     */
    private static DiskLogConfig LOG_CONFIG = new DiskLogConfig.Builder().build();

    /**
     * Stays null until the four-argument init sets it, and onInit fails while it is null.
     */
    public static Context CONTEXT;

    public static Context getContext() {
        return CONTEXT;
    }


    public AndroidEnvironment() {
    }


    /**
     * 初始化Android环境
     *
     * @param context
     */
    public void init(Context context) {
        // Uses default printer and disk log settings built from empty builders.
        init(context, new PrinterConfig.Builder().build(), new DiskLogConfig.Builder().build());
    }

    /**
     * 初始化Android环境
     *
     * @param context
     * @param config
     * @param logConfig
     */
    public void init(@NonNull Context context, @NonNull PrinterConfig config, @NonNull DiskLogConfig logConfig) {
        // Delegates with a null reporter channel, so REPORTER_CHANNEL ends up null on this path.
        init(context, config, logConfig, null);
    }

    /**
     * 初始化Android环境
     *
     * @param context
     * @param config
     * @param logConfig
     * @param channel
     */
    public void init(@NonNull Context context, @NonNull PrinterConfig config, @NonNull DiskLogConfig logConfig, @NonNull ReporterChannel channel) {
        // The application context is kept rather than the caller's context, so this static field
        // does not hold an activity or service beyond its life.
        CONTEXT = context.getApplicationContext();
        CONFIG = config;
        LOG_CONFIG = logConfig;
        REPORTER_CHANNEL = channel;
        // SDK_VERSION is assigned only here, so it is set only after init has run.
        SDK_VERSION = "1.6.3.6.4";
        LOGGER.info("init() -> PrinterConfig:{}", config.toString());
    }

    public static DiskLogConfig getLogConfig() {
        return LOG_CONFIG;
    }

    @Override
    public void onInit() {
        // Both checks depend on init having run, and each message names the missing value.
        if (CONTEXT == null) {
            throw new IllegalArgumentException("Context is null ! You must onInit a Context");
        }
        if (CONFIG == null) {
            throw new IllegalArgumentException("PrinterConfig is null ! You must onInit a PrinterConfig");
        }
    }

    @Override
    public void onDestroy() {
        // Only the paint cache is torn down here. The static context and config stay set, so a
        // later onInit still passes without calling init again.
        AndroidPaintCache.destroy();
    }

    @Override
    public PrinterService.IPrinterService getPrinterService() {
        return AndroidPrinterService.INSTANCE;
    }

    @Override
    public DriverManager.IDriverManager getDriverManager() {
        return AndroidDriverManager.INSTANCE;
    }

    @Override
    public DriverFactory.IDriverFactory getDriverFactory() {
        return AndroidDriverFactory.getInstance();
    }

    @Override
    public SearchCenter.ISearchCenter getSearchCenter() {
        return AndroidSearchCenter.INSTANCE;
    }

    @Override
    public CashBox.ICashBox getCashBox() {
        return AndroidCashBox.INSTANCE;
    }

    @Override
    public ImageUtils.ImageTool getImageTool() {
        return AndroidImageTool.INSTANCE;
    }

    @Override
    public PrinterInfoUtils.PrinterInfoTool getPrinterInfoTool() {
        // A new tool is built on each call, and its lookup returns null for every puid, so no
        // printer info comes from this environment.
        return new PrinterInfoUtils.PrinterInfoTool() {
            @Override
            public PrinterInfoUtils.PrinterInfo getPrinterInfoByPuid(String puid) {
                return null;
            }
        };
    }

    @Override
    public DBUtils.DBTool getDBTool() {
        return AndroidDBTool.INSTANCE;
    }

    @Override
    public BitmapDataConverter getBitmapDataConverter(ReceiptTransform receiptTransform) {
        // A new converter is created for each call and bound to the given transform.
        return new AndroidBitmapDataConverter(receiptTransform);
    }

    @Override
    public MeasureToolFactory.ITextMeasurerFactory getMeasureFactory() {
        return new AndroidMeasureFactory();
    }

    @Override
    public BitmapFactory.IFactory getBitmapFactory() {
        return new AndroidBitmapFactory();
    }

    @Override
    public NsdManager.INsdManager getNsdManager() {
        return AndroidNsdManager.getInstance();
    }

    @Override
    public NetworkUtils.NetworkTool getNetworkTool() {
        return AndroidNetworkTool.INSTANCE;
    }

    @Override
    public NetworkMonitorUtil.NetworkMonitorTools getNetworkMonitorTools() {
        return new AndroidNetworkMonitorTools();
    }
}
