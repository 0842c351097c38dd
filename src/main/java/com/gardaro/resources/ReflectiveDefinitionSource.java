/*
 * Finds an entity template by scanning the classes in packageName for a DefinitionFactory whose
 * simple class name equals the requested name, creating it with its no-argument constructor and
 * calling create. Results go into the public definitions map, which is checked first on every
 * call.
 */
package com.gardaro.resources;

import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.util.ClassScanner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectiveDefinitionSource implements DefinitionSource {
    Logger log = LoggerFactory.getLogger(ReflectiveDefinitionSource.class);
    public Map definitions = new HashMap();
    private Map definitionCache = new HashMap();
    String name;
    String packageName;

    public ReflectiveDefinitionSource(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    @Override
    public final EntityTemplate getDefinition(String name) {
        // A name that was looked up and not found is stored as null, so later calls return null
        // here without scanning again.
        if (definitions.containsKey(name)) {
            return (EntityTemplate) definitions.get(name);
        } else {
            try {
                EntityTemplate defn = null;
                boolean found = false;
                // Scanning stops at the first matching class; classes that are not
                // DefinitionFactory implementations are skipped even when their simple name
                // matches.
                Iterator definitionClasses = ClassScanner.findClasses(packageName).iterator();
                while (definitionClasses.hasNext()) {
                    Class classkeClass = (Class) definitionClasses.next();
                    log.info("Checking " + classkeClass.getName() + " for object getter to match " + name);
                    if (DefinitionFactory.class.isAssignableFrom(classkeClass)) {
                        if (classkeClass.getSimpleName().equals(name)) {
                            // newInstance needs an accessible no-argument constructor, otherwise
                            // it throws one of the exceptions caught below.
                            DefinitionFactory objectGetter = (DefinitionFactory) classkeClass.newInstance();
                            defn = objectGetter.create();
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    log.error("No object found for: " + name + " in " + packageName);
                }
                definitions.put(name, defn);
                return defn;
            } catch (InstantiationException | IllegalAccessException e) {
                log.error("Could not get Object Definition: " + e.getMessage(), e);
                return null;
            }
        }
    }
}
