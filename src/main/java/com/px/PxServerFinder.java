/*
 * Looks for servers on the local network by UDP broadcast. findServer builds a finder and passes
 * the timeout, callback and optional name filter to the inherited findServers, aimed at
 * 255.255.255.255. getFindData supplies the encrypted probe bytes, and processPacket turns each
 * reply into a PxServerInfo passed to findOne.
 */
package com.px;

import com.chen.find.FindCallBack;
import com.chen.find.ServerFinder;
import com.chen.login.PxServerInfo;
import com.chen.message.Message;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringArrayList;

import java.net.DatagramPacket;

public class PxServerFinder extends ServerFinder<PxServerInfo>{

    /**
     *
     * @param findPcID   要匹配的服务器名称 如果为null则找所有
     * @param findTime  最大超时时间 ms
     * @param callBack 回调接口
     * @return 返回值
     */
    public static int findServer( String findPcID, int findTime, FindCallBack<PxServerInfo> callBack){
        PxServerFinder finder=  new PxServerFinder(); 	
       return  finder.findServers(findTime, callBack, findPcID, "255.255.255.255");
    }

    @Override
    public boolean processPacket(DatagramPacket packet) {
        PxServerInfo info;
        StringArrayList result = new StringArrayList(8);
        int ret= Message.decodeCryptMessage(null, new AccessOut(packet.getData(),0, packet.getLength()), "px", result);
        // A reply counts only if decoding returns -1, it yields at least four fields so indexes 1
        // to 3 exist, and field 0 parses to 12. Any other reply is logged in Base64 and answered
        // with true without calling findOne.
        if(ret!=-1||result.size()<=3||NumTool.atoi( result.get(0))!=12){
            Log.d("ff","fail ip=%s len=%d data=%s", packet.getSocketAddress(), packet.getLength(), BASE64.encode(packet.getData(), packet.getLength()));
            return true;
        }
        info=new PxServerInfo(packet.getAddress().getHostAddress());
        info.setUuid(result.get(1));
        info.setPcName( result.get(2));
        info.setDesc(result.get(3));
        info.setState(1);
        return  findOne(info);
    }

    @Override
    public byte[] getFindData() {
        AccessOut outData= AccessOut.getFromPool();
        try {
            return Message.encodeCryptMessage(outData, null,"px", 136,11).toByteArray();
        }finally{
            // The pooled buffer is closed in finally even if encoding throws. toByteArray has
            // already produced the result before this runs.
            IOTool.safeClose(outData);
        }
    }
}
