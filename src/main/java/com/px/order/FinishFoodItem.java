/*
 * Acts as one node in a chain of food items, tying a ServerOrder to a SingleOrder and, optionally,
 * a ComboOrder. Nodes are linked through next by addItem, while prev only changes through its
 * setter.
 */
package com.px.order;

public class FinishFoodItem {
	@SuppressWarnings("unused")
	private static final String TAG ="FinishFoodItem";
	private ServerOrder serverOrder;		//服务器项目
	private SingleOrder singleOrder;		//单品子项目
	private FinishFoodItem next;			//下一个项目
	private FinishFoodItem prev;			//上一个项目
	
	private ComboOrder comboOrder;//套点子项目
	public FinishFoodItem(ServerOrder serverOrder, SingleOrder singleOrder, ComboOrder comboOrder) {
		super();
		this.serverOrder = serverOrder;
		this.singleOrder = singleOrder;
		this.comboOrder = comboOrder;
		this.next = null;
	}

	
	public ServerOrder getServerOrder() {
		return serverOrder;
	}
	
	public void setServerOrder(ServerOrder serverOrder) {
		this.serverOrder = serverOrder;
	}
	
	public SingleOrder getSingleOrder() {
		return singleOrder;
	}

    public ComboOrder getComboOrder(){return comboOrder;}

	
	public void setSingleOrder(SingleOrder singleOrder) {
		this.singleOrder = singleOrder;
	}

    public void setComboOrder(ComboOrder Co){this.comboOrder = Co;}

	/*
	 * 变成字符串方法
	 */
	@Override
	public String toString(){
        // Reads singleOrder, so singleOrder must be non-null here, just as in getQuickFinishId and
        // isFinish.
        return "FinishFoodItem{ quickId = " + singleOrder.getQuickFinishId() +"}";
	}
	
	public int getQuickFinishId(){
		return singleOrder.getQuickFinishId();
	}
	
	public FinishFoodItem getNext() {
		return next;
	}

	
	public void setNext(FinishFoodItem next) {
		this.next = next;
	}
	
	/**
	 * Walks the chain recursively and attaches the new node after the last one. prev is not set,
	 * and the recursion goes as deep as the chain is long.
	 */
	public void addItem(FinishFoodItem next){
		if(this.next == null){				//当前已经没有子项目了
			this.next = next;//直接作为子项目保存
		}else{
			this.next.addItem(next);//递归保存
		}
	}

	/**
	 * True once the finished count reaches the ordered count or the order is cancelled. Example:
	 * num 3, finishNum 3 gives true.
	 */
	public boolean isFinish(){
		return this.singleOrder.getFinishNum()>=this.singleOrder.getNum() || this.singleOrder.isCancel();
	}

	
	public FinishFoodItem getPrev() {
		return prev;
	}

	
	public void setPrev(FinishFoodItem prev) {
		this.prev = prev;
	}

}
