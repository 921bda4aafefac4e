/*
 * Backend stand-in (test code, not part of the app): builds the hotfix patch file that the
 * stand-in serves at /patch/<patch version>.jar for a published patch (updateRepair). Written from
 * the app's callers: HotfixManager hands the downloaded file to Robust's PatchExecutor
 * (stubs/robust), which loads <app package>.PatchesInfoImpl from it (PatchManipulateImp) and puts
 * the ChangeQuickRedirect that getPatchedClassesInfo() names for a class into that class's static
 * changeQuickRedirect field. The patch built here replaces one method: VersionUtil.getAppVersionName
 * (its PatchProxy guard's number 4494) answers the patch version. The host is a JVM, so the file
 * holds class files, written with ASM.
 */
package com.brivivo.app.cheok.server;

import static org.objectweb.asm.Opcodes.ACC_PUBLIC;
import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.ARETURN;
import static org.objectweb.asm.Opcodes.INVOKESPECIAL;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.INVOKEVIRTUAL;
import static org.objectweb.asm.Opcodes.IRETURN;
import static org.objectweb.asm.Opcodes.RETURN;
import static org.objectweb.asm.Opcodes.V1_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;

final class PatchJar {
    static final String INFO = "com/brivivo/app/cheok/PatchesInfoImpl";
    static final String PATCHED = "com.brivivo.app.commonlib.version.VersionUtil";
    static final String REDIRECT = "com/brivivo/app/cheok/patch/VersionUtilPatch";
    static final int GET_APP_VERSION_NAME = 4494;

    private PatchJar() {
    }

    static byte[] jar(String patchVersion) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes)) {
            jar.putNextEntry(new JarEntry(INFO + ".class"));
            jar.write(info());
            jar.putNextEntry(new JarEntry(REDIRECT + ".class"));
            jar.write(redirect(patchVersion));
        }
        return bytes.toByteArray();
    }

    /** PatchesInfoImpl: getPatchedClassesInfo() is {VersionUtil: VersionUtilPatch}. */
    private static byte[] info() {
        ClassWriter cw = open(INFO, null);
        MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, "getPatchedClassesInfo", "()Ljava/util/Map;", null, null);
        mv.visitLdcInsn(PATCHED);
        mv.visitLdcInsn(REDIRECT.replace('/', '.'));
        mv.visitMethodInsn(INVOKESTATIC, "java/util/Collections", "singletonMap", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/util/Map;", false);
        mv.visitInsn(ARETURN);
        return close(cw, mv);
    }

    /** The ChangeQuickRedirect: supports "...:4494" and answers it with the patch version. */
    private static byte[] redirect(String patchVersion) {
        ClassWriter cw = open(REDIRECT, "com/meituan/robust/ChangeQuickRedirect");
        MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, "isSupport", "(Ljava/lang/String;[Ljava/lang/Object;)Z", null, null);
        mv.visitVarInsn(ALOAD, 1);
        mv.visitLdcInsn(":" + GET_APP_VERSION_NAME);
        mv.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "endsWith", "(Ljava/lang/String;)Z", false);
        mv.visitInsn(IRETURN);
        mv.visitMaxs(0, 0);
        mv = cw.visitMethod(ACC_PUBLIC, "accessDispatch", "(Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", null, null);
        mv.visitLdcInsn(patchVersion);
        mv.visitInsn(ARETURN);
        return close(cw, mv);
    }

    /** A public class with its no-argument constructor. */
    private static ClassWriter open(String name, String iface) {
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cw.visit(V1_8, ACC_PUBLIC, name, null, "java/lang/Object", iface == null ? null : new String[]{iface});
        MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
        mv.visitVarInsn(ALOAD, 0);
        mv.visitMethodInsn(INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
        mv.visitInsn(RETURN);
        mv.visitMaxs(0, 0);
        return cw;
    }

    private static byte[] close(ClassWriter cw, MethodVisitor mv) {
        mv.visitMaxs(0, 0);
        cw.visitEnd();
        return cw.toByteArray();
    }
}
