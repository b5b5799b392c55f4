/*
 * Works out which serial ports a printer is attached to on the current Android device, and turns
 * each port into a device path and an id. getDevice first reads a board config file from private
 * storage and converts it. Only if that yields nothing does it parse a bundled asset list and pick
 * the best entry for the device's brand, model and firmware. The resulting SerialDevice.Serial
 * entries feed getSerialFileName and getSerialPuid, and acquirePermission tries to make the port
 * file readable and writable before use. All methods are static and keep no state besides the
 * logger and the flow-control constants.
 */
package com.sankuai.erp.print.driver.serial;

import android.os.Build;
import android.support.annotation.Nullable;

import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.GsonUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.utils.AssetsUtils;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SerialUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger("SerialUtils");

    /**
     * Chunk size in bytes per write: 8 when a port's crts flag is set in the config, 256
     * otherwise. getSerial copies one of the two into each Serial.
     */
    private static final int CRTS_FOLW_SIZE = 8, FOLW_SIZE = 256;
    /**
     * Pause in milliseconds after each chunk, chosen the same way: 300 with crts, 400 without.
     */
    private static final int CRTS_FOLW_INTERVAL = 300, FOLW_INTERVAL = 400;

    public SerialUtils() {

    }

    /**
     * Returns null rather than throwing when neither source gives a device, because any exception
     * is caught and logged below.
     */
    public static SerialDevice getDevice() {
        try {
            SerialDevice device = getDeviceFromConfigFile();
            //返回从设备配置文件中读取的设备信息
            if(null != device){
                return device;
            }
            LOGGER.info("getDevice -> assert config");
            //从assets中的SerialPrinterConfig.json文件读取设备信息
            List<SerialDevice> devices = GsonUtil.fromJsonList(AssetsUtils.assetsToString("SerialPrinterConfig.json"), SerialDevice.class);
            // The asset is read as a JSON array of SerialDevice entries, and an empty list ends
            // the lookup with null.
            if (CommonUtils.isEmpty(devices)) {
                LOGGER.warn("SerialDevice is null");
                return null;
            }

            //过滤找出最匹配的设备配置
            return filterSerialDevice(devices, android.os.Build.BRAND, android.os.Build.MODEL, PlatformUtils.getSystemProperty("ro.product.firmware", null));
        } catch (Exception e) {
            LOGGER.error("getDevice ->  ", e);
        }
        return null;
    }

    /**
     * 从设备 硬件配置文件中获取配置信息
     */
    private static SerialDevice getDeviceFromConfigFile(){

        // The text is empty when the file is missing and null when reading it threw.
        String gsonStr = getSaobaDeviceConfigStr();
        if(StringUtil.isEmpty(gsonStr)){
            LOGGER.error("getDeviceFromConfigFile -> not config file");
            return null;
        }
        LOGGER.info("getDeviceFromConfigFile -> {} ",gsonStr);
        // The board config is parsed as a single JSON object, unlike the asset, which is a list.
        SaBaoDeviceConfig config =GsonUtil.fromJson(gsonStr,SaBaoDeviceConfig.class);
        return convertToSerialDevice(config);

    }

    /**
     * 将saobaos硬件配置转换为SerialDevice
     */
    private static @Nullable SerialDevice convertToSerialDevice(@Nullable SaBaoDeviceConfig config){
        //判断设备配置信息是否为null
        if(config == null){
            return null;
        }
        // Brand and model come from the running build, not from the config, so this result always
        // describes the local device.
        SerialDevice device = new SerialDevice();
        device.setModel(Build.MODEL);
        device.setBrand(Build.BRAND);
        //是否支持钱箱
        SaBaoDeviceConfig.CashBoxBean cashBoxBean = config.getCashBox();
        // With no cash-box section, the flag keeps whatever default SerialDevice has.
        if(cashBoxBean != null){
            device.setCashBox(cashBoxBean.getSupport() == 1);
        }
        //串口等相关信息
        List<SaBaoDeviceConfig.SerialPrinterBean> serialPrinterBeen =config.getSerialPrinter();
        List<SerialDevice.Serial> serials = getSerial(serialPrinterBeen);
        // A config with no usable port counts as no config at all, which makes getDevice fall back
        // to the asset list.
        if(serials == null || serials.isEmpty()){
            LOGGER.error("convertToSerialDevice -> not serialPrinter");
            return null;
        }
        device.setPrinterSerials(serials);
        return device;
    }

    /**
     * 将saobao硬件配置转换为SerialDevice.Seria
     */
    private static List<SerialDevice.Serial> getSerial(List<SaBaoDeviceConfig.SerialPrinterBean> serialPrinterBeen){
        // Never returns null: skipped or null entries only make the list shorter, possibly empty.
        List<SerialDevice.Serial> serials = new ArrayList<SerialDevice.Serial>();
        if(serialPrinterBeen != null && !serialPrinterBeen.isEmpty()) {
            for (SaBaoDeviceConfig.SerialPrinterBean serialPrinterBean : serialPrinterBeen) {
                if (serialPrinterBean != null) {
                    int serialPrinterSupport = serialPrinterBean.getSupport();
                    //支持串口使用
                    if (serialPrinterSupport == 1) {
                        //解析出串口名字和串口端口号
                        String[] serialArrays = getSerialFromName(serialPrinterBean.getSerialPort());
                        // A name with no digits cannot give a port, so the entry is dropped.
                        if (serialArrays == null) {
                            continue;
                        }
                        SerialDevice.Serial serial = new SerialDevice.Serial();
                        serial.setBaudRate(serialPrinterBean.getBaudRate());
                        serial.setName(serialArrays[0]);
                        // If the port fails to parse, for example because it has too many digits
                        // for an int, the entry is kept with portValid false. Its path and id are
                        // then built from the name alone.
                        try {
                            serial.setPort(Integer.parseInt(serialArrays[1]));
                            serial.setPortValid(true);
                        }catch (Exception e){
                            serial.setPortValid(false);
                            LOGGER.error("getSerial() -> parseInt is Exception ",e);
                        }

                        serial.setCrts(serialPrinterBean.getCrtscts() == 1);
                        serial.setCashBox(serialPrinterBean.getCashBox() == 1);
                        serial.setFlowSize(serial.isCrts() ? CRTS_FOLW_SIZE : FOLW_SIZE);
                        serial.setFlowInterval(serial.isCrts() ? CRTS_FOLW_INTERVAL : FOLW_INTERVAL);
                        serials.add(serial);
                    }
                }
            }

        }
        return serials;
    }

    /**
     * 将一个串口名称解析上成串口名和端口号
     * @return String数组，0位是串口名，1位是端口号
     */
    private static String [] getSerialFromName(String serialName){
        if(StringUtil.isEmpty(serialName)){
            return null;
        }
        //统计serialName中非数字字符的个数，作为串口名的长度nameEndIndex
        int nameEndIndex =0;
        // Example: "ttyS3" has four non-digit characters, so it splits into "ttyS" and "3". "ttyS"
        // alone counts 4 of 4 and returns null.
        for(int i=0;i<serialName.length();i++){
            char charItem = serialName.charAt(i);
            if(charItem < '0' || charItem > '9'){
                nameEndIndex++;
            }
        }
        //如果整个字符串都是非数字，则无法解析出端口号，返回null
        if(nameEndIndex >= serialName.length()){
            return null;
        }

        String name = serialName.substring(0,nameEndIndex);
        String port = serialName.substring(nameEndIndex);
        String[] values = new String[2];
        values[0] = name;
        values[1] = port;
        return values;
    }

    /**
     * 从硬件配置信息的串口获取串口配置信息
     */
    private static String getSaobaDeviceConfigStr(){
        // The file is read as text and its lines are joined with no separator, so the JSON must
        // not depend on line breaks.
        String seriaConfigFile = "/mnt/private/config/mainboardport.config";
        FileInputStream inputStream = null;
        InputStreamReader inputReader = null;
        BufferedReader bufferedReader = null;
        File f = new File(seriaConfigFile);
        StringBuilder gsonStr = new StringBuilder();
        try{
            // A missing file gives an empty string, which the caller reads as no config.
            if(!f.isFile() || !f.exists()){
                return "";
            }
            inputStream = new FileInputStream(f);
            inputReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputReader);
            String line= null;
            while( (line = bufferedReader.readLine()) != null ){
                gsonStr.append(line);
            }

            return gsonStr.toString();
        }catch (Exception e){
            LOGGER.error("getSaobaDeviceConfigStr() -> 读取设备信息失败",e);
            return null;
        }finally {
            // Each reader is closed in turn, outermost first, whichever of them got created before
            // a failure.
            CloseableUtil.close(bufferedReader);
            CloseableUtil.close(inputReader);
            CloseableUtil.close(inputStream);
        }
    }

    /**
     * Preference order: a single model match; then a model match whose extra occurs in the
     * firmware string; then one with no extra and the same brand; then one with no extra and no
     * brand; else the default entry, which has neither brand nor model. Example: two entries for
     * model M, with extras "A1" and null, and firmware "X-A1-2": the first entry wins.
     */
    private static SerialDevice filterSerialDevice(List<SerialDevice> devices, String brand, String model, String firmware) {
        SerialDevice device = null;
        List<SerialDevice> matchList = new ArrayList<>();
        //查询所有模型匹配的设备配置, 如果不存在，返回默认配置
        for (SerialDevice d : devices) {
            if (CommonUtils.safeEquals(d.getModel(), model)) {
                matchList.add(d);
            }
            // If several entries lack both brand and model, the last one in the list becomes the
            // default.
            if (d.getBrand() == null && d.getModel() == null) {
                device = d;
            }
        }
        //没有匹配的设备，返回默认配置
        if (matchList.size() == 0) {
            return device;
        }
        //只有唯一模型匹配的设备配置，直接返回
        if (matchList.size() == 1) {
            return matchList.get(0);
        }
        //配置extra字段匹配FIRMWARE
        for (SerialDevice d : matchList) {
            // Within each pass, the first matching entry in list order wins.
            if (d.getExtra() != null && firmware != null && firmware.contains(d.getExtra())) {
                return d;
            }
        }
        //device extra为空，品牌匹配
        for (SerialDevice d : matchList) {
            if (d.getExtra() == null && CommonUtils.safeEquals(brand, d.getBrand())) {
                return d;
            }
        }
        //device extra为空，品牌为空
        for (SerialDevice d : matchList) {
            if (d.getExtra() == null && d.getBrand() == null) {
                return d;
            }
        }
        //返回默认配置
        return device;
    }


    /**
     * Example: name "ttyS" with port 3 gives "/dev/ttyS3", and with portValid false it gives
     * "/dev/ttyS". A null serial gives an empty string.
     */
    public static String getSerialFileName(SerialDevice.Serial serial) {
        if (serial == null) {
            return "";
        }
        //如果serial端口号存在，则拼接上端口号，否则，仅返回串行名称
        if(serial.isPortValid()) {
            return "/dev/" + serial.getName() + serial.getPort();
        }else{
            return "/dev/" + serial.getName();
        }
    }

    /**
     * Follows the same scheme as the file name, e.g. "SERIAL-ttyS-3" or "SERIAL-ttyS", so the id
     * and the device path stay in step.
     */
    public static String getSerialPuid(SerialDevice.Serial serial) {
        if (serial == null) {
            return "";
        }
        //如果serial端口号存在，则拼接上端口号，否则，仅返回串行名称
        if(serial.isPortValid()) {
            return "SERIAL-" + serial.getName() + "-" + serial.getPort();
        }else{
            return "SERIAL-" + serial.getName() ;
        }

    }

    /**
     * 获取串口操作权限
     */
    public static boolean acquirePermission(File file) {
        // A null or missing file gives false without trying anything.
        if (file != null && file.exists()) {
            //当前应用是否有串口操作权限
            if (!file.canRead() || !file.canWrite()) {
                try {
                    //如果串口错作权限不足，则提升串口操作权限
                    Process localProcess = Runtime.getRuntime().exec("/system/bin/su");
                    final String cmd = "chmod 777 " + file.getAbsolutePath() + "\n" +
                            "exit\n";
                    localProcess.getOutputStream().write(cmd.getBytes());
                    localProcess.getOutputStream().flush();
                    localProcess.getOutputStream().close();
                    // Success needs both a zero exit code and the file really being readable and
                    // writable afterwards.
                    if (localProcess.waitFor() == 0 && file.canRead() && file.canWrite()) {
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    LOGGER.error("acquirePermission error -> file: " + file.getAbsolutePath(), e);
                    return false;
                }
            }
            // The file is already readable and writable, so nothing is changed.
            return true;
        }
        return false;
    }

}
