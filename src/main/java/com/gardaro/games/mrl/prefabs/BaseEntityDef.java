/*
 * Base for definition classes whose one create method returns an EntityTemplate.
 */
package com.gardaro.games.mrl.prefabs;

import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.resources.DefinitionFactory;

abstract public class BaseEntityDef implements DefinitionFactory {

   abstract public EntityTemplate create();

}
