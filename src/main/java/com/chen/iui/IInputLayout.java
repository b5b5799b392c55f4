/*
 * Layout whose rows can be given a minimum height.
 */
package com.chen.iui;

public interface IInputLayout extends ILayout {

        void setLineMinHeight(int minHeight);
}
