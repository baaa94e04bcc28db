// Stand-in for Minecraft's MultiPackResourceManager: reads <root>/<ns>/<path> from the class path.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.LinkedHashMap;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private final String root;

    public MultiPackResourceManager(String root) {
        this.root = root;
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation id) {
        // Gives the first match on the class path, where Minecraft searches its packs.
        URL url = getClass().getClassLoader().getResource(root + "/" + id.getNamespace() + "/" + id.getPath());
        return Optional.ofNullable(url).map(Resource::new);
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = getClass().getClassLoader().getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                // Only class path roots that are folders on disk are listed; roots inside jars are
                // skipped, unlike Minecraft, which lists resources from every pack.
                if (url.getProtocol().equals("file")) {
                    File[] namespaces = new File(url.toURI()).listFiles(File::isDirectory);
                    for (File ns : namespaces == null ? new File[0] : namespaces) walk(new File(ns, path), ns.getName(), path, filter, found);
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private void walk(File dir, String namespace, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> found) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) walk(f, namespace, path + "/" + f.getName(), filter, found);
            else add(ResourceLocation.fromNamespaceAndPath(namespace, path + "/" + f.getName()), filter, found);
        }
    }

    private void add(ResourceLocation id, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> found) {
        if (filter.test(id)) getResource(id).ifPresent(r -> found.put(id, r));
    }
}
