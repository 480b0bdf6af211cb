// Replacement of the app's backend (test scope): finds route classes and seed files.
package com.lorlador.server;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Lists the files directly in a class-path folder (directories and jars), sorted by name. */
final class ClassPathScan {

    private ClassPathScan() {
    }

    static List<URL> resources(String folder, String suffix) {
        TreeMap<String, URL> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = ClassPathScan.class.getClassLoader().getResources(folder);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    File[] files = new File(root.toURI()).listFiles();
                    for (File file : files != null ? files : new File[0]) {
                        if (file.getName().endsWith(suffix)) {
                            found.put(file.getName(), file.toURI().toURL());
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        String rest = name.startsWith(folder + "/") ? name.substring(folder.length() + 1) : "";
                        if (rest.endsWith(suffix) && !rest.contains("/")) {
                            found.put(rest, new URL(root + "/" + rest));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(found.values());
    }

    /** The classes named *Routes in a package. */
    static List<String> routeClasses(String pkg) {
        List<String> names = new ArrayList<>();
        for (URL url : resources(pkg.replace('.', '/'), "Routes.class")) {
            String file = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
            names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
        }
        return names;
    }
}
