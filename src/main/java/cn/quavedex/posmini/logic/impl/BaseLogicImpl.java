package cn.quavedex.posmini.logic.impl;

import cn.quavedex.posmini.logic.BaseLogic;

/**
 * 基础的 业务逻辑 父类
 */

public class BaseLogicImpl implements BaseLogic {

}
