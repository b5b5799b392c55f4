package cn.quavedex.posmini.logic;

/**
 * 业务逻辑处理类顶级接口
 */

public interface BaseLogic {
}
