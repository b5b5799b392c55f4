/*
 * Password variant of ITextField that declares nothing of its own.
 */
package com.chen.iui;

public interface IPasswordField extends ITextField{

}
