package com.chen.ui;

public interface TableLineData {
  /**
   * load datas.
   * @return datas
   */
  String[] loadDatas();

  /**
   * Background color applied to the whole row when data is bound.
   */
  int getBackGroundColor();
}
