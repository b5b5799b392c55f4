/*
 * Layout that places its children in a single line, in the direction set by HORIZONTAL or
 * VERTICAL, with a total weight shared among them.
 */
package com.chen.iui;

public interface ILineLayout extends ILayout{
    int HORIZONTAL= 0;
    int VERTICAL=1;

    void setWeightCount(int weights);

    int getOrientation();
}
