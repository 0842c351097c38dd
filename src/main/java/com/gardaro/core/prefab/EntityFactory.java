package com.gardaro.core.prefab;

import box2dLight.ChainLight;
import box2dLight.PointLight;
import box2dLight.RayHandler;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Agent;
import com.gardaro.agent.Behavior;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.k.colour.ColourHolder;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.EventHandler;
import com.gardaro.b.prefab.ObjectSettings;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.b.prefab.PhysicsConfig;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.ShapeSettings;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.component.ComponentBase;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.Renderable;
import com.gardaro.core.Assets;
import com.gardaro.core.Copyable;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics.CollisionFilter;
import com.gardaro.physics.CollisionHandler;

/**
 * Builds the running entity a spawn description asks for, from its template and its model: the
 * agent with its behaviours and named components (the model's properties among them), the body
 * with one fixture per shaped part, what each part draws, its lights, the sounds and the collision
 * handlers; then tells the registered handlers.
 */
public final class EntityFactory {

    /** Told of each entity once it is built, with what it was built from. */
    private final Array<EventHandler> handlers = new Array<>();

    public void register(EventHandler handler) {
        handlers.add(handler);
    }

    public Entity build(PooledEntity description) {
        EntityTemplate template = description.getTemplate();
        PrefabModel model = description.model != null ? description.model : new PrefabModel();
        Entity entity = new Entity();
        entity.name = description.name;
        entity.agent = template.agent.duplicate();
        entity.parent = entity.agent;
        entity.agent.name = description.name;
        entity.components = entity.agent.properties;
        entity.properties = entity.agent.properties;

        // The agent's own properties were shared with the template by duplicate: they get their copies too
        install(entity.agent, new ObjectMap(entity.agent.properties));
        install(entity.agent, template.components);
        install(entity.agent, model.properties);

        Body body = createBody(template.physics, model);
        body.setUserData(entity);
        entity.physics.body = body;

        for (EntityPart part : (Iterable<EntityPart>) template.parts) {
            if (part.config != null) {
                createFixture(entity, body, part, template.physics, model);
            }
            if (part.image != null) {
                addRenderable(entity, ImageFactory.create(part.image, part.image.getX(), part.image.getY(), part.image.getRotation(), part.image.renderGraph));
            }
        }

        for (ObjectSettings settings : (Iterable<ObjectSettings>) template.objectSettings) {
            // An unnamed light is kept by its place, so that it goes with the entity all the same
            String name = settings.name != null ? settings.name : "light" + entity.physics.handlers.size;
            entity.physics.handlers.put(name, createLight(entity, body, settings));
        }
        for (SoundDefinition sound : (Iterable<SoundDefinition>) template.sounds) {
            entity.audio.addDefinition(sound);
        }
        for (CollisionHandler handler : (Iterable<CollisionHandler>) template.actions) {
            entity.agent.collisions.addBeginHandler((CollisionHandler) handler.copy());
        }
        for (CollisionHandler handler : (Iterable<CollisionHandler>) template.listeners) {
            entity.agent.collisions.addPreHandler((CollisionHandler) handler.copy());
        }
        for (CollisionHandler handler : (Iterable<CollisionHandler>) template.resetActions) {
            entity.agent.collisions.addEndHandler((CollisionHandler) handler.copy());
        }

        // Behaviours scheduled by name are components of the entity too
        for (ObjectMap.Entry<String, Object> named : (ObjectMap.Entries<String, Object>) entity.agent.stateMachine.namedTasks.entries()) {
            if (!entity.components.containsKey(named.key)) {
                entity.components.put(named.key, named.value);
            }
        }
        entity.agent.enterWorld(entity);

        entity.component = (ComponentBase) template.component.copy();
        entity.component.setOwner(entity);
        entity.component.handle(model);
        // A handler may spawn entities itself (a puzzle block its parts): each build walks the
        // handlers with an iterator of its own
        for (EventHandler handler : new Array.ArrayIterator<>(handlers)) {
            handler.handle(entity, description);
        }
        return entity;
    }

    /**
     * Named components and properties go into the agent's properties, each its own copy where it
     * can be copied; a behaviour is also scheduled under its name, so findBehavior finds it.
     */
    private void install(Agent agent, ObjectMap values) {
        for (ObjectMap.Entry<String, Object> value : (ObjectMap.Entries<String, Object>) values.entries()) {
            Object copy = value.value instanceof Copyable ? ((Copyable) value.value).copy() : value.value;
            if (copy instanceof Behavior) {
                agent.addNamedBehavior(value.key, (Behavior) copy);
            }
            agent.setProperty(value.key, copy);
        }
    }

    private Body createBody(PhysicsConfig physics, PrefabModel model) {
        BodyDef def = new BodyDef();
        def.type = physics.bodyType;
        def.position.set(model.x, model.y);
        def.angle = model.rotation + physics.angle;
        def.bullet = physics.bullet;
        def.awake = physics.awake;
        def.allowSleep = physics.allowSleep;
        def.fixedRotation = physics.fixedRotation;
        def.linearDamping = physics.linearDamping;
        def.angularDamping = physics.angularDamping;
        def.gravityScale = physics.gravityScale;
        return GameContext.physics.getWorld().createBody(def);
    }

    /**
     * The fixture's user data is the part's own agent, a child of the entity's under the part's
     * (or else the shape's) name: what it finds and holds is the part's, while it shares the
     * entity's collision dispatcher, so contacts with any fixture reach the entity's handlers. The collision filter of the shape's name, if
     * there is one, sets its category and mask.
     */
    private void createFixture(Entity entity, Body body, EntityPart part, PhysicsConfig physics, PrefabModel model) {
        EntityConfig config = part.config;
        FixtureDef def = new FixtureDef();
        def.shape = createShape(config, model);
        def.density = config.density;
        def.friction = config.friction;
        def.restitution = config.restitution;
        def.isSensor = config.sensor || physics.sensor;
        CollisionFilter filter = Assets.collisionFilters == null ? null : Assets.collisionFilters.lookupFilter(config.name);
        if (filter != null) {
            def.filter.categoryBits = filter.categoryBits;
            def.filter.maskBits = filter.maskBits;
        }
        Fixture fixture = body.createFixture(def);
        def.shape.dispose();

        Agent agent = part.agent.duplicate();
        agent.name = part.name != null ? part.name : config.name;
        agent.fixture = fixture;
        agent.collisions = entity.agent.collisions;
        install(agent, new ObjectMap(agent.properties));
        install(agent, part.properties);
        entity.agent.addChild(agent);
        // Parts of one name share a key among the children: each takes the entity's world itself
        agent.enterWorld(entity);
        fixture.setUserData(agent);
    }

    /**
     * Width and height, times the scale, are the full size of a BOX (times the model's width and
     * height where it gives them) and the diameter of a CIRCLE; a BOX turns by the rotation, in degrees. POLYGON and EDGE take the points in the config's tags.
     */
    private Shape createShape(EntityConfig config, PrefabModel model) {
        switch (config.type) {
            case ShapeType.CIRCLE: {
                CircleShape circle = new CircleShape();
                circle.setRadius(config.width * config.scale / 2);
                circle.setPosition(config.offset);
                return circle;
            }
            case ShapeType.POLYGON: {
                PolygonShape polygon = new PolygonShape();
                polygon.set((Vector2[]) config.tags.toArray(new Vector2[0]));
                return polygon;
            }
            case ShapeType.EDGE: {
                EdgeShape edge = new EdgeShape();
                edge.set((Vector2) config.tags.get(0), (Vector2) config.tags.get(1));
                return edge;
            }
            default: {
                PolygonShape box = new PolygonShape();
                // A size the model gives (BoxFactory's boxes, the rod strips) stretches the box; 0 keeps it
                float width = config.width * config.scale * (model.width != 0 ? model.width : 1);
                float height = config.height * config.scale * (model.height != 0 ? model.height : 1);
                box.setAsBox(width / 2, height / 2, config.offset, config.rotation * MathUtils.degreesToRadians);
                return box;
            }
        }
    }

    /**
     * Every light reaches as far as its settings' scale, with as many rays as their zOrder: an
     * OffsetSettings is a point light at its offset from the body, a ShapeSettings a chain light
     * along its vertices, cast to the side its layer gives (1 or -1).
     * The holder also keeps the renderable of the same name, if the entity has one.
     */
    private ColourHolder createLight(Entity entity, Body body, ObjectSettings settings) {
        ColourHolder holder = new ColourHolder(settings);
        RayHandler lights = GameContext.renderer.getRenderer();
        if (settings instanceof OffsetSettings) {
            OffsetSettings point = (OffsetSettings) settings;
            PointLight light = new PointLight(lights, point.zOrder, holder.colour, point.scale, 0, 0);
            light.attachToBody(body, point.offset.x, point.offset.y);
            holder.tint = light;
        } else {
            ShapeSettings chain = (ShapeSettings) settings;
            holder.tint = new ChainLight(lights, chain.zOrder, holder.colour, chain.scale, chain.layer, chain.vertices);
            holder.tint.attachToBody(body);
        }
        holder.sprite = entity.scene.find(settings.name);
        return holder;
    }

    /**
     * Renderables are grouped by render graph, then by z order, in the entity's scene.
     */
    private void addRenderable(Entity entity, Renderable renderable) {
        renderable.attach(entity);
        String graph = renderable.getRenderGraph();
        Array<RenderBucket> buckets = (Array<RenderBucket>) entity.scene.layers.get(graph);
        if (buckets == null) {
            buckets = new Array<>();
            entity.scene.put(graph, buckets);
        }
        RenderBucket bucket = null;
        for (RenderBucket candidate : buckets) {
            if (candidate.zOrder == renderable.getZIndex()) {
                bucket = candidate;
            }
        }
        if (bucket == null) {
            bucket = new RenderBucket();
            bucket.zOrder = renderable.getZIndex();
            bucket.attach(entity);
            buckets.add(bucket);
        }
        bucket.add(renderable);
    }
}
