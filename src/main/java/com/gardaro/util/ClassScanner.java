/*
 * Turns a package name into a resource path, asks the context class loader for every root that
 * holds it, and loads each class file found directly under it. Jar roots are read entry by entry,
 * and folder roots by listing their files. Classes from all roots go into one list, so a package
 * split over several roots yields the classes of each. Any I/O or class loading failure ends the
 * whole scan with an unchecked exception.
 */
package com.gardaro.util;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of one package (not its sub-packages) on the class path, in folders and jars.
 */
public final class ClassScanner {

    public static List<Class> findClasses(String packageName) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String path = packageName.replace('.', '/');
        List<Class> classes = new ArrayList<>();
        try {
            Enumeration<URL> roots = loader.getResources(path);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The test for a '/' after the prefix drops sub-packages: for the path
                        // com/x, com/x/A.class is taken but com/x/y/B.class is not.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            // Cuts the six characters of ".class" and turns slashes back into dots
                            // to get the class name.
                            classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                        }
                    }
                } else {
                    // A file URL's path is percent-encoded, so it is decoded first; listFiles
                    // gives null when the path is not a readable folder.
                    File[] files = new File(URLDecoder.decode(root.getFile(), "UTF-8")).listFiles();
                    for (File file : files == null ? new File[0] : files) {
                        // Subfolders fail this test, so folder roots are never searched below the
                        // package itself.
                        if (file.getName().endsWith(".class")) {
                            String name = file.getName();
                            classes.add(loader.loadClass(packageName + '.' + name.substring(0, name.length() - 6)));
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not scan " + packageName, e);
        }
        return classes;
    }
}
