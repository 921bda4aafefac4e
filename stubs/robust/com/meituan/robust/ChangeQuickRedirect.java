/*
 * Stand-in for the Robust hotfix runtime's ChangeQuickRedirect (com.meituan.robust), which no
 * registry serves. Written from the project's callers: a patch class implements it and is put
 * into a class's static changeQuickRedirect field; PatchProxy hands it each guarded call.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    /** Whether this patch replaces the method; methodName is "class:methodNumber". */
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    /** Runs the replacement of the method and returns its result (null for void). */
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
