/*
 * Routes incoming events by integer type to registered CmEventProcess handlers, and wraps a
 * CmPosMain built from the client info. startListener hands this object to CmPosMain as the
 * listener, so events arrive through onReceiveEvent. A type with no handler is only logged.
 */
package com.cm.event;

import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.cm.pos.CmClient;
import com.cm.pos.CmEventListenerImpl;
import com.cm.pos.CmPosMain;
import com.cm.pos.PosClientInfo;

import java.util.HashMap;

public class CmProcess extends CmEventListenerImpl {
private static final String TAG="CmProcess";
	/**
	 * Keyed by event type; one handler per type, and a later registration replaces the earlier
	 * one.
	 */
	private final HashMap<Integer,CmEventProcess> cmEventProcess=new HashMap<Integer,CmEventProcess>(64);
	private final CmPosMain cmPosMain;

	private final String devType;
	
	public CmProcess(String dType,PosClientInfo posClientInfo){
		this.devType=dType;
		cmPosMain=new CmPosMain(posClientInfo);
	}

	//hands the event to its registered process; false if none is registered
	public boolean onRecieveCmEvent(int type, JsonObject data) {
		CmEventProcess cep=cmEventProcess.get(type);
		if(cep!=null){
			cep.processEvent(type, data);
			return true;
		}
		
		return false;
	}
	
	public void regEventProcess(int type,CmEventProcess ce){
		if(ce!=null){
			synchronized(cmEventProcess){
				cmEventProcess.put(type, ce);
			}
		}
	}
	public void unRegEventProcess(int type,CmEventProcess ce){
		if(ce!=null){
			synchronized(cmEventProcess){
				CmEventProcess cp=cmEventProcess.get(type);
				// Identity check: only the handler currently registered is removed, so an older
				// handler cannot remove a newer replacement for the same type.
				if( ce==cp){
					cmEventProcess.remove(type);
				}
			}
		}
	}
	
	public void onInfoChange(){
		    cmPosMain.onPosClientInfoChange();
	}

	public void stopListener(){
		cmPosMain.stopListener();
	}
	
	public void startListener(){
		cmPosMain.startListener(devType, this);
	}
	@Override
	protected void onReceiveEvent(int type, JsonObject data) {
		CmEventProcess cep;
		synchronized(cmEventProcess){
			cep=cmEventProcess.get(type);
		}
		if(cep!=null){
			cep.processEvent(type, data);
		}else{
			Log.w(TAG,"event no process type=%d",type);
		}
	}

	public CmClient connCloud(String ip){
		return cmPosMain.connCloud(ip);
	}
	
	public PosClientInfo getPosClientInfo(){
		return cmPosMain.getPosClientInfo();
	}
}
