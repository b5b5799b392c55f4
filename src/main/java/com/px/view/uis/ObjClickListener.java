/*
 * Callback that is given the object a click belongs to.
 */
package com.px.view.uis;

public interface ObjClickListener<T extends Object> {
    public void onClick(T object);
}
