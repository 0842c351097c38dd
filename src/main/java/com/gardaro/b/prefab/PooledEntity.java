/*
 * Holds a named entity reference that can resolve its EntityTemplate from a held template, a
 * template path or an EntityLoader. It recycles instances through a static pool. release clears
 * all references and pushes the instance onto the pool, and obtain pops one back or makes a new
 * one. A caller then fills the instance in with setup or setupWithGroup.
 */
package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Assets;
import com.gardaro.exceptions.LoadException;

public final class PooledEntity {

    // released instances kept for reuse by obtain()
    static Array pool = new Array();

    /**
     * Set to true only on instances that obtain creates fresh.
     */
    boolean pooled = false;
    public String name;
    public String group;
    private String templatePath;
    public PrefabModel model;
    private EntityTemplate template;
    private EntityLoader loader;

    public PooledEntity() {
    }

    public PooledEntity(String name, String group, String templatePath, PrefabModel model) {
        this.name = name;
        this.group = group;
        this.templatePath = templatePath;
        this.model = model;
    }

    public PooledEntity(String templatePath, PrefabModel model) {
        this.templatePath = templatePath;
        this.model = model;
    }

    /**
     * Nulls every reference field but leaves pooled as it is. The caller must stop using e
     * afterwards, since obtain may hand the same object out again.
     */
    public static void release(PooledEntity e) {
        e.name = null;
        e.group = null;
        e.templatePath = null;
        e.template = null;
        e.loader = null;
        e.model = null;
        pool.add(e);
    }

    public static PooledEntity obtain() {
        PooledEntity result;
        // Reuses a released instance when pool.size > 0, otherwise creates one.
        if (pool.size > 0) {
            result = (PooledEntity) pool.pop();
        } else {
            result = new PooledEntity();
            // A popped instance is returned with whatever pooled value it already had.
            result.pooled = true;
        }
        return result;
    }

    /**
     * Tries the held template first, then loads by templatePath, then falls back to the loader. A
     * loaded definition is not stored in template, so each call with only a path asks
     * Assets.definitions again.
     */
    public EntityTemplate getTemplate() {
        EntityTemplate result;
        if (template != null) {
            result = template;
        } else if (templatePath != null) {
            try {
                result = Assets.definitions.getDefinition(templatePath);
            } catch (LoadException e) {
                // A failed load is passed on with its cause, as EntityLoader.build does.
                throw new RuntimeException(e);
            }
        } else {
            // Reached only when both template and templatePath are null, so loader must be set
            // here. After release all three are null.
            result = loader.build();
        }
        return result;
    }

    public void setup(String templatePath, PrefabModel model) {
        this.templatePath = templatePath;
        this.model = model;
    }

    public void setupWithGroup(String name, String templatePath, PrefabModel model) {
        this.group = name;
        this.templatePath = templatePath;
        this.model = model;
    }

    /**
     * Uses the same precedence as getTemplate: templatePath, then the template's tag, then the
     * loader's templatePath.
     */
    public String getId() {
        return templatePath != null ? templatePath : template != null ? template.tag : loader.templatePath;

    }

    public boolean hasLoader() {
        return loader != null;
    }
}
