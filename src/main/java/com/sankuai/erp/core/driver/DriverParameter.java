/*
 * Bundles one connection setting with two flow-control settings, one kept for bitmap data and one
 * general. All three are set only in the constructor and read through getters.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.FlowControlParameter;

public class DriverParameter {
    private ConnectionParameter mConnectionParameter;
    /**
     * This has the same type as the general flow-control setting below, but is stored and returned
     * separately for bitmap data.
     */
    private FlowControlParameter mBitmapParameter;
    private FlowControlParameter mFlowControlParameter;

    public DriverParameter(ConnectionParameter connectionParameter, FlowControlParameter bitmapParameter, FlowControlParameter flowControlParameter) {
        mConnectionParameter = connectionParameter;
        mBitmapParameter = bitmapParameter;
        mFlowControlParameter = flowControlParameter;
    }

    public ConnectionParameter getConnectionParameter() {
        return mConnectionParameter;
    }

    public FlowControlParameter getBitmapParameter() {
        return mBitmapParameter;
    }

    public FlowControlParameter getFlowControlParameter() {
        return mFlowControlParameter;
    }
}
