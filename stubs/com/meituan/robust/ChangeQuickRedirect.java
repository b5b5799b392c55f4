/*
 * Stand-in for the Robust hot-patch runtime (outside code that no registry serves): the type of the
 * changeQuickRedirect field that every instrumented class declares. No patch is ever installed here.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
