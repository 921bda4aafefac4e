/*
 * Stand-in for the Robust hotfix runtime's PatchProxy (com.meituan.robust), which no registry
 * serves. Every instrumented method of the project asks it whether a patch replaces the method;
 * it dispatches to the ChangeQuickRedirect that the caller hands in and answers "not supported"
 * when there is none.
 */
package com.meituan.robust;

public class PatchProxy {

    private PatchProxy() {
    }

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                    boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        if (changeQuickRedirect == null) {
            return false;
        }
        return changeQuickRedirect.isSupport(methodName(current, changeQuickRedirect, methodNumber),
                withCurrent(paramsArray, current, isStatic));
    }

    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                        boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        if (changeQuickRedirect == null) {
            return null;
        }
        return changeQuickRedirect.accessDispatch(methodName(current, changeQuickRedirect, methodNumber),
                withCurrent(paramsArray, current, isStatic));
    }

    public static void accessDispatchVoid(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                          boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        accessDispatch(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType);
    }

    public static PatchProxyResult proxy(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(paramsArray, current, changeQuickRedirect, isStatic, methodNumber,
                    paramsClassTypes, returnType);
        }
        return result;
    }

    private static String methodName(Object current, ChangeQuickRedirect redirect, int methodNumber) {
        // Robust builds this key from the caller's stack frame as class:method:isStatic:number.
        // This stub uses only the number and the runtime class of current, or of the patch itself
        // for static calls.
        String className = current != null ? current.getClass().getName() : redirect.getClass().getName();
        return className + ":" + methodNumber;
    }

    /** An instance method's patch gets the object it runs on as its last argument. */
    private static Object[] withCurrent(Object[] paramsArray, Object current, boolean isStatic) {
        Object[] params = paramsArray == null ? new Object[0] : paramsArray;
        if (isStatic || current == null) {
            return params;
        }
        Object[] all = new Object[params.length + 1];
        System.arraycopy(params, 0, all, 0, params.length);
        all[params.length] = current;
        return all;
    }
}
