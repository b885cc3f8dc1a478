/*
 * Puts a given directory at the front of a ClassLoader's native library search path by reaching
 * into its pathList object through reflection. MessageEvent.ErrorFactory.findField and findMethod
 * look up each member. addNativeLibraryPath picks a strategy by API level. On newer versions it
 * tries the one-argument makePathElements form and falls back to the three-argument form. On older
 * versions it tries the three-argument form and falls back to rewriting the
 * nativeLibraryDirectories array directly.
 */
package app.nativeloader;

import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core2.MessageEvent;

import tech.sud.logger.LogUtils;

public abstract class NativeLibraryInjector {

    /**
     * Rebuilds nativeLibraryPathElements with the given directory first, then the other app
     * directories, then the system ones. Example: app dirs [A, X, B] with X given become [X, A,
     * B], and with system dirs [S] the elements are built from [X, A, B, S].
     */
    public static void injectNativeDirFirst(ClassLoader classLoader, File nativeLibraryDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Find the pathList field of the classloader
        Object dexPathList = MessageEvent.ErrorFactory.findField(classLoader, "pathList").get(classLoader);

        // Find the real nativeLibraryDirectories
        List<File> libDirs = (List<File>) MessageEvent.ErrorFactory.findField(dexPathList, "nativeLibraryDirectories").get(dexPathList);
        // A replacement list made here is not written back to nativeLibraryDirectories; only the
        // rebuilt path elements carry it.
        if (libDirs == null) {
            libDirs = new ArrayList<>(2);
        }

        // 删除列表中已有的同一目录
        Iterator<File> it = libDirs.iterator();
        while (it.hasNext()) {
            File libDir = it.next();
            if (nativeLibraryDir.equals(libDir)) {
                it.remove();
                // Stops at the first match, so only one earlier copy of the directory is removed.
                break;
            }
        }

        // 把目录加到头部
        libDirs.add(0, nativeLibraryDir);

        // Append the system native library directories
        List<File> systemNativeLibraryDirectories = (List<File>) MessageEvent.ErrorFactory.findField(dexPathList, "systemNativeLibraryDirectories").get(dexPathList);
        if (systemNativeLibraryDirectories == null) {
            systemNativeLibraryDirectories = new ArrayList<>(2);
        }

        // Generate new paths (array field*)
        Method makePathElements = MessageEvent.ErrorFactory.findMethod(dexPathList, "makePathElements", List.class);
        List<File> allDirs = new ArrayList<>(libDirs.size() + systemNativeLibraryDirectories.size() + 1);
        allDirs.addAll(libDirs);
        allDirs.addAll(systemNativeLibraryDirectories);
        // The returned element array replaces the loader's lookup list, so the new order takes
        // effect only once it is set below.
        Object[] newPathElements = (Object[]) makePathElements.invoke(dexPathList, allDirs);

        MessageEvent.ErrorFactory.findField(dexPathList, "nativeLibraryPathElements").set(dexPathList, newPathElements);
    }

    /**
     * Handles layouts where nativeLibraryDirectories is a File array. It builds a new array with
     * the directory first and drops every other entry equal to it, unlike the list versions, which
     * drop only the first match.
     */
    public static void setNativeDirsArray(ClassLoader classLoader, File nativeLibraryDir) throws IllegalAccessException, NoSuchFieldException {
        // Find the pathList field of the classloader
        Object dexPathList = MessageEvent.ErrorFactory.findField(classLoader, "pathList").get(classLoader);

        // Find the real nativeLibraryDirectories
        Field f = MessageEvent.ErrorFactory.findField(dexPathList, "nativeLibraryDirectories");
        File[] nativeLibraryDirs = (File[]) f.get(dexPathList);

        List<File> libDirs = new ArrayList<>(nativeLibraryDirs.length + 1);
        libDirs.add(nativeLibraryDir);
        for (File file : nativeLibraryDirs) {
            if (!nativeLibraryDir.equals(file)) {
                libDirs.add(file);
            }
        }
        f.set(dexPathList, libDirs.toArray(new File[0]));
    }

    /**
     * Same steps as injectNativeDirFirst, but it uses the three-argument makePathElements, passing
     * null for the File argument and a new empty list as the third.
     */
    public static void injectNativeDirApi23(ClassLoader classLoader, File nativeLibraryDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Find the pathList field of the classloader
        Object dexPathList = MessageEvent.ErrorFactory.findField(classLoader, "pathList").get(classLoader);

        // Find the real nativeLibraryDirectories
        List<File> libDirs = (List<File>) MessageEvent.ErrorFactory.findField(dexPathList, "nativeLibraryDirectories").get(dexPathList);
        if (libDirs == null) {
            libDirs = new ArrayList<>(2);
        }

        // 删除列表中已有的同一目录
        Iterator<File> it = libDirs.iterator();
        while (it.hasNext()) {
            File libDir = it.next();
            if (nativeLibraryDir.equals(libDir)) {
                it.remove();
                break;
            }
        }

        // 把目录加到头部
        libDirs.add(0, nativeLibraryDir);

        // Append the system native library directories
        List<File> systemNativeLibraryDirectories = (List<File>) MessageEvent.ErrorFactory.findField(dexPathList, "systemNativeLibraryDirectories").get(dexPathList);
        if (systemNativeLibraryDirectories == null) {
            systemNativeLibraryDirectories = new ArrayList<>(2);
        }

        // Generate new paths (array field*)
        Method makePathElements = MessageEvent.ErrorFactory.findMethod(dexPathList, "makePathElements", List.class, File.class, List.class);
        List<File> allDirs = new ArrayList<>(libDirs.size() + systemNativeLibraryDirectories.size() + 1);
        allDirs.addAll(libDirs);
        allDirs.addAll(systemNativeLibraryDirectories);
        Object[] newPathElements = (Object[]) makePathElements.invoke(dexPathList, allDirs, null, new ArrayList<>());

        MessageEvent.ErrorFactory.findField(dexPathList, "nativeLibraryPathElements").set(dexPathList, newPathElements);
    }

    /**
     * add so lib library path to ClassLoader
     *
     * @param classLoader      target ClassLoader
     * @param nativeLibraryDir so lib dir
     */
    public static void addNativeLibraryPath(ClassLoader classLoader, File nativeLibraryDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // A missing directory leaves the class loader untouched and reports nothing.
        if (!nativeLibraryDir.exists()) {
            return;
        }

        // && binds tighter than ||, so this reads as (API 25 preview) or API above 25. Example:
        // SDK_INT 26 takes this branch; SDK_INT 25 with PREVIEW_SDK_INT 0 takes the else branch.
        if (Build.VERSION.SDK_INT == 25 && Build.VERSION.PREVIEW_SDK_INT != 0 || Build.VERSION.SDK_INT > 25) {
            try {
                injectNativeDirFirst(classLoader, nativeLibraryDir);
            } catch (Throwable e) {
                // The first failure is only logged; an exception from the fallback call is not
                // caught and reaches the caller.
                LogUtils.file("SudLoadLibrary", LogUtils.getErrorInfo(e));

                // 兼容方式来处理
                injectNativeDirApi23(classLoader, nativeLibraryDir);
            }
        } else {
            try {
                injectNativeDirApi23(classLoader, nativeLibraryDir);
            } catch (Throwable e) {
                // Same pattern for older versions: log, then try the array-rewriting way, whose
                // exceptions propagate.
                LogUtils.file("SudLoadLibrary", LogUtils.getErrorInfo(e));

                // 兼容方式来处理
                setNativeDirsArray(classLoader, nativeLibraryDir);
            }
        }
    }

}
