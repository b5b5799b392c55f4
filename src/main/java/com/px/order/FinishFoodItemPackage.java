/*
 * Keeps one finished item plus a chain of waiting items, along with a flag telling whether the
 * head's start time has passed. addItem builds the chain, and removeWait unlinks items from it.
 * checkTimeOut returns the delay before the next check and collects the orders of the chain
 * whenever the flag flips.
 */
package com.px.order;

import java.util.ArrayList;

public class FinishFoodItemPackage {
	
	@SuppressWarnings("unused")
	private static final String TAG ="FinishFoodItemPackage";
	private FinishFoodItem finished;
	private FinishFoodItem waitFinish;
	/**
	 * Set from the head of the waiting chain, by comparing its start time with the time last
	 * checked.
	 */
	private boolean timeOut = false;

	public FinishFoodItem getFinished() {
		return finished;
	}

	
	public void setFinished(FinishFoodItem finished) {
		this.finished = finished;
	}

	
	public FinishFoodItem getWaitFinish() {
		return waitFinish;
	}

	
	public void setWaitFinish(FinishFoodItem waitFinish) {
		this.waitFinish = waitFinish;
	}

	/*
	 * 添加item
	 */
    public void addItem(FinishFoodItem foodItem,boolean finished,long time){
    	// A finished item replaces the previous one; only waiting items are chained.
    	if(finished){	//已完成的
    		this.finished = foodItem;
    	}else{	//待完成的
			if(waitFinish == null){
				timeOut = foodItem.getSingleOrder().getStartTime()<time;
				waitFinish = foodItem;
			}else{
				waitFinish.addItem(foodItem);
			}
		}
    }

	/**
	 * Returns the fixed 60*60*1000 when nothing is waiting, when the flag is set and force is
	 * false, or when the head's start time has passed. Otherwise it returns the gap until that
	 * start time; for example, start = curTime+5000 gives 5000. When the flag flips, each distinct
	 * ServerOrder in the chain is added to timeOutOrders.
	 */
	public long checkTimeOut(long curTime,boolean force ,ArrayList<ServerOrder> timeOutOrders){
    	if(waitFinish == null || (!force && timeOut))
    		return  60*60*1000;

    	long startTime = waitFinish.getSingleOrder().getStartTime();
		boolean timeOut = startTime<curTime;
		long delay = timeOut ? 60*60*1000 : startTime-curTime;
		if(timeOut != this.timeOut){
			this.timeOut = timeOut;
			FinishFoodItem temp = waitFinish;
			while (temp != null){
				ServerOrder order = temp.getServerOrder();
				if(!timeOutOrders.contains(order)){
					timeOutOrders.add(order);
				}
				temp = temp.getNext();
			}
		}
    	return delay;
	}

	public void removeWait(FinishFoodItem item){
		if(item == null || waitFinish == null)
			return;

		// Removing the head clears the flag so the next check recomputes it for the new head.
		// Removing a later node leaves the flag as it is.
		if(item == waitFinish){
			waitFinish = item.getNext();
			timeOut = false;
			return;
		}
		FinishFoodItem temp = waitFinish;
		while (temp != null){
			if(temp.getNext() == item){
				temp.setNext(item.getNext());
				return;
			}
			temp = temp.getNext();
		}
	}
}
